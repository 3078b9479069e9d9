/*
 * Callback taking a nullable Intent that does nothing when it is invoked.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.completed

import android.content.Intent

internal object SuperCompletedActivityOpenStorageActivityClosure : (Intent?) -> Unit {

    override fun invoke(intent: Intent?) {
    }
}
