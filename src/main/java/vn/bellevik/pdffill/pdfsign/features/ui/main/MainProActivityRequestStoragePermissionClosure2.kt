/*
 * Error callback for the storage permission request; it accepts any Throwable and discards it.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.main

import io.reactivex.rxjava3.functions.Consumer

internal object MainProActivityRequestStoragePermissionClosure2 : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        // Permission request errors are ignored.
    }
}
