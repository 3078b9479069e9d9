/*
 * Dialog action that passes the activity's own package name to openAppSystemSettings, so the
 * settings opened belong to this app.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.main

import vn.talrolor.common_lib.extension.openAppSystemSettings

internal class MainProActivityShowErrorStoragePermissionDialogClosure1x1x1(
    private val activity: MainProActivity
) : (() -> Unit) {
    override fun invoke() {
        activity.openAppSystemSettings(activity.packageName)
    }
}
