/*
 * Suspend callback that runs the activity's querySkuDetails; the coroutine scope it receives is
 * ignored.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.pro

import kotlinx.coroutines.CoroutineScope

internal class SuperZipProActivityConnectBillingOnBillingSetupFinishedClosure1x1(
    private val activity: SuperZipProActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.querySkuDetails()
    }
}
