/*
 * Base bottom sheet that opens fully expanded. It gives subclasses lazily injected AppPreference
 * and FileRepository instances, plus one shared CompositeDisposable that is cleared on detach.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.common

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.reactivex.rxjava3.disposables.CompositeDisposable
import org.koin.android.ext.android.inject
import vn.bellevik.pdffill.pdfsign.data.repository.FileRepository
import vn.talrolor.common_lib.helper.AppPreference

open class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {
    /**
     * Because it is cleared rather than disposed, it still accepts subscriptions added after a
     * detach.
     */
    val compositeDisposable = CompositeDisposable()
    val appPreference: AppPreference by inject()
    val fileRepository: FileRepository by inject()

    /**
     * The dialog exists after super.onStart, so the sheet is forced to STATE_EXPANDED here. The
     * as? cast skips any dialog that is not a BottomSheetDialog.
     */
    override fun onStart() {
        super.onStart()
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onDetach() {
        super.onDetach()
        compositeDisposable.clear()
    }
}
