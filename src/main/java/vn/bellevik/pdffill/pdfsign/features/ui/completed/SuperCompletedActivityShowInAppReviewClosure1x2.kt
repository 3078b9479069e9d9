/*
 * Callback that, once invoked with a nullable Void, records in the activity's preferences that the
 * rate prompt is never shown again.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.completed

internal class SuperCompletedActivityShowInAppReviewClosure1x2(private val activity: SuperCompletedActivity) :
    (Void?) -> Unit {
    override fun invoke(p1: Void?) {
        activity.appPreference.setNeverShowRate(true)
    }
}
