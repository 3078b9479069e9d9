/*
 * Update dialog action that calls openCHPlayForceUpdate with the activity's package name, then
 * records the time through appPreference.updateForceTime.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.main

import vn.talrolor.common_lib.extension.openCHPlayForceUpdate

internal class MainProActivityShowUpdateDialogClosure1x1x1(
    private val activity: MainProActivity
) : (() -> Unit) {
    override fun invoke() {
        activity.openCHPlayForceUpdate(activity.packageName)
        activity.appPreference.updateForceTime()
    }
}
