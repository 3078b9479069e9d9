/*
 * Callback that, when invoked, asks the given activity to show its in-app review.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.completed

internal class SuperCompletedActivityOpenRateAppClosure1x1x1(private val activity: SuperCompletedActivity) : () -> Unit {

    override fun invoke() {
        activity.showInAppReview()
    }
}
