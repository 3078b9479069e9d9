/*
 * Base of the dialogs: its CompositeDisposable is cleared in onDestroy, and appPreference is built
 * on first use, which needs the fragment to be attached.
 */
package vn.talrolor.common_lib.dialog

import androidx.fragment.app.DialogFragment
import io.reactivex.rxjava3.disposables.CompositeDisposable
import vn.talrolor.common_lib.helper.AppPreference

open class BaseDialogFragment : DialogFragment() {
    val compositeDisposable = CompositeDisposable()
    val appPreference: AppPreference by lazy { AppPreference(requireContext()) }

    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }
}
