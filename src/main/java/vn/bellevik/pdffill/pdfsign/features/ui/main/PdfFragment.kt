/*
 * Shows one home tab's PDF list, with toolbar buttons and native ad rows, the tab being picked by
 * the position argument. onViewCreated fills the toolbar, attaches the adapter to the recycler,
 * loads an interstitial and the header ad, then calls loadPdf. loadPdf asks fileRepository for the
 * tab's PDF type, converts the files into adapter rows and swaps the adapter contents on the main
 * thread. A ReloadHomeEvent from RxBus or a call to loadAllPdfFragment repeats that load, and
 * onResume refreshes the pro state from appPreference. All subscriptions are held in
 * compositeDisposable from BaseFragment.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import vn.bellevik.pdffill.pdfsign.R
import vn.bellevik.pdffill.pdfsign.data.model.PdfFile
import vn.bellevik.pdffill.pdfsign.data.model.toPdfType
import vn.bellevik.pdffill.pdfsign.data.rx.ReloadHomeEvent
import vn.bellevik.pdffill.pdfsign.data.rx.RxBus
import vn.bellevik.pdffill.pdfsign.data.rx.receive
import vn.bellevik.pdffill.pdfsign.databinding.FragmentPdfBinding
import vn.bellevik.pdffill.pdfsign.features.setting.SettingActivity
import vn.bellevik.pdffill.pdfsign.features.ui.adapter.PdfAdapter
import vn.bellevik.pdffill.pdfsign.features.ui.adapter.PdfViewType
import vn.bellevik.pdffill.pdfsign.features.ui.common.BaseFragment
import vn.bellevik.pdffill.pdfsign.features.ui.pro.Super20kProActivity
import vn.bellevik.pdffill.pdfsign.google.HomeNativeAdView
import vn.talrolor.common_lib.extension.click
import vn.talrolor.common_lib.extension.gone
import vn.talrolor.common_lib.extension.orDefault
import vn.talrolor.common_lib.extension.postDelay
import vn.talrolor.common_lib.extension.setDrawableEnd
import vn.talrolor.common_lib.extension.visible
import vn.talrolor.common_lib.listener.Fun1Callback
import vn.talrolor.common_lib.listener.VoidCallback

class PdfFragment : BaseFragment() {

    companion object {
        val TAG: String = PdfFragment::class.java.simpleName
        private const val ARGS_TITLE = "ARGS_TITLE"
        private const val ARGS_POSITION = "ARGS_POSITION"
        /**
         * Stores title and position in the arguments Bundle so they come back when the system
         * re-creates the fragment; position later picks both the file type and the ad screen.
         */
        fun newInstance(title: String, position: Int): PdfFragment {
            return PdfFragment().apply {
                arguments = Bundle().apply {
                    putString(ARGS_TITLE, title)
                    putInt(ARGS_POSITION, position)
                }
            }
        }
    }

    private var _binding: FragmentPdfBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroy sets _binding to null.
     */
    private val binding get() = _binding!!

    private val title by lazy {
        arguments?.getString(ARGS_TITLE) ?: ""
    }

    private val position by lazy {
        // A missing argument yields null here, which orDefault replaces with its fallback value.
        arguments?.getInt(ARGS_POSITION).orDefault()
    }

    private val pdfAdapter: PdfAdapter by lazy(PdfFragmentPdfAdapterClosure2)

    override fun onStart() {
        super.onStart()
        // Each ReloadHomeEvent posted on the bus reruns loadPdf, so the list picks up file changes
        // made on other screens.
        compositeDisposable.add(
            RxBus.receive(ReloadHomeEvent::class.java) {
                loadPdf()
            }
        )
    }

    private fun binViewPro() {
        // Returns early when no view is bound, because reading binding with _binding null would
        // throw.
        _binding ?: return
        if (appPreference.isPro) {
            binding.menuTop.btnUpgradePro.gone()
            binding.menuTop.title.setDrawableEnd(R.drawable.ic_pro)
        } else {
            binding.menuTop.btnUpgradePro.visible()
            binding.menuTop.title.setDrawableEnd(0)
            // Passes the remaining sale time in milliseconds, e.g. a timeSaleOff one hour ahead
            // gives 3,600,000, while one already past gives a negative number.
            binding.menuTop.btnUpgradePro.startTimeDiscount(
                appPreference.timeSaleOff - System.currentTimeMillis()
            )

        }
    }

    override fun onResume() {
        super.onResume()
        binViewPro()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPdfBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateToolbar()
        initView()
        cmaInterstitialUtil.loadAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX")
        loadAds()
        loadPdf()
    }

    /**
     * Maps tab positions to ad screens: 0 gives RECENT, 1 gives BOOKMARK, and any other value,
     * such as 2 or -1, gives ALL.
     */
    private fun Int.toHomeScreen(): HomeNativeAdView.HomeScreen {
        return when (this) {
            0 -> HomeNativeAdView.HomeScreen.RECENT
            1 -> HomeNativeAdView.HomeScreen.BOOKMARK
            else -> HomeNativeAdView.HomeScreen.ALL
        }
    }

    private fun loadAds() {
        // The second ad view is made visible and loaded only when the callback reports that the
        // first ad did not load.
        binding.adView.showAd(position.toHomeScreen()) { loaded ->
            // Fall back to the AppLovin native ad when the primary ad is not shown
            if (!loaded) {
                binding.applovinAdView.visibility = View.VISIBLE
                binding.applovinAdView.loadAds(position.toHomeScreen())
            }
        }
    }

    private fun updateToolbar() {
        binding.menuTop.title.text = title
        // The title is shown only to pro users, and tapping it opens the same pro screen as the
        // upgrade button.
        binding.menuTop.title.visibility = if (appPreference.isPro) View.VISIBLE else View.GONE

        compositeDisposable.addAll(
            binding.menuTop.title.click {
                context?.let {
                    startActivity(Super20kProActivity.createIntent(it))
                }
            },
            binding.menuTop.btnSetting.click {
                context?.let {
                    startActivity(SettingActivity.createIntent(it))
                }
            },
            binding.menuTop.btnUpgradePro.click {
                context?.let {
                    startActivity(Super20kProActivity.createIntent(it))
                }
            },
            binding.menuTop.btnHistory.click {
                PdfFragmentUpdateToolbarClosure4()
            }
        )
    }

    private fun initView() {
        val layoutManager = LinearLayoutManager(context)
        binding.recyclerPdf.run {
            this.layoutManager = layoutManager
            adapter = pdfAdapter
            // Item animations are turned off so the clear-then-add reload in loadPdf redraws
            // without animating every row.
            itemAnimator = null
        }
    }

    private fun loadPdf() {
        compositeDisposable.add(
            fileRepository.getAllPdfFile(position.toPdfType())
                .map { it.convert() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Clearing before adding makes each load replace the whole list instead of
                    // appending duplicates.
                    pdfAdapter.clearItems()
                    pdfAdapter.addItems(it)
                }, PdfFragmentLoadPdfClosure3)
        )
    }

    /**
     * Builds rows in a fixed order: an optional ad row when showNativeMain is true, the storage
     * row, then either one PdfType row per file or a single EmptyPdfType row when the list is
     * empty.
     */
    private fun List<PdfFile>.convert(): List<PdfViewType> {
        return buildList {
            if (appPreference.showNativeMain()) {
                PdfViewType.AdsHomeType()
                    .run(::add)
            }
            PdfViewType.InternalStorageType(
                homeScreen = position.toHomeScreen(),
                onActionClick = VoidCallback {
                    callAdsBeforeOpenNewScreen("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX") { }
                },
                openHistory = VoidCallback {
                    callAdsBeforeOpenNewScreen("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX") { }
                }
            ).run(::add)
            if (this@convert.isNotEmpty()) {
                this@convert.forEach {
                    // A copy of each file gets isHighLight set when its path equals
                    // lastCompletedPath, so among files a, b and c with lastCompletedPath equal to
                    // b's path, only b is highlighted.
                    PdfViewType.PdfType(
                        pdfFile = it.copy(isHighLight = it.path == appPreference.lastCompletedPath),
                        openFileEvent = Fun1Callback { pdfFile ->
                            callAdsBeforeOpenNewScreen(
                                "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                                PdfFragmentConvertClosure4x1x1(this@PdfFragment, pdfFile)
                            )
                        },
                        onSelectFileEvent = Fun1Callback { pdfFile ->
                            showPdfInfoDialog(pdfFile, PdfFragmentConvertClosure4x2x1(this@PdfFragment))
                        }
                    ).run(::add)
                }
            } else {
                // Shown only when the repository returned no files for this tab.
                PdfViewType.EmptyPdfType(
                    onOpenStorage = VoidCallback {
                        callAdsBeforeOpenNewScreen("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX") {
                            postDelay(100) { }
                        }
                    }
                ).run(::add)
            }
        }
    }

    internal fun loadAllPdfFragment() {
        // Reloads only PdfFragment instances held directly by the activity's support fragment
        // manager; fragments nested in a child fragment manager are not visited.
        activity?.supportFragmentManager?.apply {
            fragments.forEach {
                if (it is PdfFragment) {
                    it.loadPdf()
                }
            }
        }
    }

    override fun onDestroy() {
        // Dropping the binding releases the view hierarchy, and any later binding access throws.
        _binding = null
        super.onDestroy()
    }

}
