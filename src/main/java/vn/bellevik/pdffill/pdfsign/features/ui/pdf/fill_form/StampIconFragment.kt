/*
 * One page of the stamp picker. It loads the asset file names for its page position from
 * fileRepository, turns them into asset URLs and list items, and shows them in a grid through
 * PdfAdapter. Position 0 uses the icon folder, IconType items and three columns; every other
 * position uses img_stamp, StampType items and two columns. Each item's callback reports the
 * tapped path together with this page's position through onSelectIcon.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.pdf.fill_form

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import timber.log.Timber
import vn.bellevik.pdffill.pdfsign.databinding.FragmentStampIconBinding
import vn.bellevik.pdffill.pdfsign.features.ui.adapter.PdfAdapter
import vn.bellevik.pdffill.pdfsign.features.ui.adapter.PdfViewType
import vn.bellevik.pdffill.pdfsign.features.ui.common.BaseFragment
import vn.talrolor.common_lib.listener.Fun1Callback

class StampIconFragment() : BaseFragment() {

    private var _binding: FragmentStampIconBinding? = null
    private val binding
        get() = _binding!!

    private val pdfAdapter by lazy { PdfAdapter() }

    var onSelectIcon: ((position: Int, imageIcon: String) -> Unit)? = null

    /**
     * Read once on first use; a missing bundle or key gives page 0.
     */
    private val position by lazy {
        arguments?.getInt(EXTRA_POSITION) ?: 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentStampIconBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        loadData()
    }

    private fun initView() {
        val context = context ?: return
        binding.recyclerStampIcon.run {
            layoutManager = GridLayoutManager(context, if (position == 0) 3 else 2)
            adapter = pdfAdapter
        }

        // Asking the parent not to intercept keeps scrolling in the grid from being taken over by
        // the enclosing pager or sheet. Returning true marks every event as consumed.
        binding.recyclerStampIcon.setOnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            v.onTouchEvent(event)
            true
        }
    }

    private fun loadData() {
        // Mapping runs on whatever thread the repository stream emits on, and the adapter is only
        // touched on the main thread. Each result replaces the current items, errors are only
        // logged, and the subscription is added to compositeDisposable.
        val disposable = fileRepository.getAllStampIcon(position)
            .map { convert(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                pdfAdapter.run {
                    clearItems()
                    addItems(it)
                }
            }, {
                Timber.e(it)
            })

        compositeDisposable.add(disposable)
    }

    private fun convert(list: List<String>): List<PdfViewType> {
        val prefix = "file:///android_asset/" + (if (position == 0) "icon" else "img_stamp") + "/"

        return list.map {
            if (position == 0) {
                PdfViewType.IconType(iconUrl = prefix + it, iconName = it, selectIconUrl = Fun1Callback { path: String ->
                    onSelectIcon?.invoke(position, path)
                })
            } else {
                PdfViewType.StampType(iconUrl = prefix + it, iconName = it, selectIconUrl = Fun1Callback { path: String ->
                    onSelectIcon?.invoke(position, path)
                })
            }

        }
    }

    override fun onDestroy() {
        _binding = null
        super.onDestroy()
    }

    companion object {
        val TAG: String = StampIconFragment::class.java.simpleName
        private const val EXTRA_POSITION = "EXTRA_POSITION"

        fun newInstance(position: Int): StampIconFragment {
            val args = Bundle()
            args.putInt(EXTRA_POSITION, position)
            val fragment = StampIconFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
