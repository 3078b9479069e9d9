/*
 * Callback given a new name that first removes the activity's inserted history entry and then
 * applies the new name.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.completed

internal class SuperCompletedActivityRenameFileClosure1x1x1(private val activity: SuperCompletedActivity) : (String) -> Unit {

    override fun invoke(newName: String) {
        activity.removeInsertHistory()
        activity.updateNewName(newName)
    }
}
