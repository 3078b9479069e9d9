/*
 * Bottom-sheet dialog that hosts a tabbed pager of stamp and icon pages. A pick on any page is
 * passed to onActionClick with its page position and asset path, and then the dialog dismisses
 * itself. If onActionClick is null, the pick is dropped but the dialog still closes.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.pdf.fill_form

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import vn.bellevik.pdffill.pdfsign.features.ui.common.BaseBottomSheetDialogFragment
import vn.talrolor.common_lib.databinding.DialogStampIconBinding

class StampIconDialog: BaseBottomSheetDialogFragment() {

    private var _binding: DialogStampIconBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroy clears it.
     */
    private val binding
        get() = _binding!!

    var onActionClick: ((position: Int, path: String) -> Unit)? = null
    private val stampIconPagerAdapter by lazy {
        StampIconPagerAdapter(childFragmentManager)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogStampIconBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as? BottomSheetDialog)?.behavior?.isDraggable = false
        initView()
    }

    private fun initView() {
        context ?: return
        binding.viewPager.run {
            adapter = stampIconPagerAdapter
            // Setting the limit to the page count keeps every page loaded once it is created,
            // instead of recreating pages as tabs change.
            offscreenPageLimit = stampIconPagerAdapter.count
        }

        binding.tabLayout.setupWithViewPager(binding.viewPager)

        stampIconPagerAdapter.onSelectStampIcon = { p, s ->
            onActionClick?.invoke(p, s)
            dialog?.dismiss()
        }
    }

    override fun onDestroy() {
        _binding = null
        super.onDestroy()
    }

    companion object {
        const val TAG = "PdfFileInfoDialog"

        fun newInstance(): StampIconDialog {
            val args = Bundle()
            val fragment = StampIconDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
