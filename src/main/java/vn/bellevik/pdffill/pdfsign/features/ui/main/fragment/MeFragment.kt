/*
 * Builds the settings screen: it shows the version, the stored theme mode and the current
 * language, and wires each row to a screen, a store page, a share action, a feedback sheet or a
 * web page. The base class inflates the view through onInitializeView and then calls
 * onViewInitialized. Labels and click handlers are set up only when isViewCreated is false. Each
 * click subscription is collected in compositeDisposable.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.main.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import vn.bellevik.pdffill.pdfsign.R
import vn.bellevik.pdffill.pdfsign.databinding.FragmentMeBinding
import vn.bellevik.pdffill.pdfsign.features.ui.common.WebViewActivity
import vn.bellevik.pdffill.pdfsign.features.ui.language.LanguageActivity
import vn.bellevik.pdffill.pdfsign.features.ui.main.bottom_view.BaseCachedViewFragment
import vn.bellevik.pdffill.pdfsign.features.ui.new_mode_tutorial.NewModeActivity
import vn.talrolor.common_lib.dialog.FeedbackBottomSheetDialog
import vn.talrolor.common_lib.extension.click
import vn.talrolor.common_lib.extension.openCHPlayForceUpdate
import vn.talrolor.common_lib.extension.rateOnCHPlay
import vn.talrolor.common_lib.extension.shareApp
import vn.talrolor.common_lib.extension.showOnce

class MeFragment : BaseCachedViewFragment() {

    /**
     * Holds the inflated binding. The binding getter throws a NullPointerException if it is read
     * before onInitializeView assigns it.
     */
    private var _binding: FragmentMeBinding? = null
    private val binding get() = _binding!!

    override fun onInitializeView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewInitialized(
        view: View,
        savedInstanceState: Bundle?,
        isViewCreated: Boolean
    ) {
        // Setup runs only when isViewCreated is false. Otherwise the labels and handlers already
        // on the view are left as they are.
        if (!isViewCreated) {
            initView()
        }
    }

    private fun initView() {
        // Labels are filled before handlers are attached. Both steps return early and do nothing
        // if the fragment has no context.
        initData()

        initAction()
    }

    private fun initData() {
        val context = this.context ?: return

        binding.toolbar.btnBack.visibility = View.INVISIBLE

        // The txt_current_version string is used as a format pattern, and the version text is
        // passed as its argument.
        binding.txtCurrentVersion.text = String.format(
            getString(R.string.txt_current_version),
            "4.1.2"
        )

        val mode = appPreference.modeTheme3

        // Maps the stored night mode to a label. MODE_NIGHT_NO gives light_mode and MODE_NIGHT_YES
        // gives night_mode. Any other value, for example MODE_NIGHT_FOLLOW_SYSTEM, falls through
        // to system_mode.
        val text = when (mode) {
            AppCompatDelegate.MODE_NIGHT_NO -> {
                context.getString(R.string.light_mode)
            }
            AppCompatDelegate.MODE_NIGHT_YES -> {
                context.getString(R.string.night_mode)
            }
            else -> {
                context.getString(R.string.system_mode)
            }
        }

        binding.txtCurrentMode.text = text

        binding.txtCurrentLanguage.text = appPreference.getCurrentLanguageText()
    }

    private fun initAction() {
        val context = this.context ?: return

        // Each click call returns a subscription, and all of them are added here in a single call.
        // Check-for-update, rating and sharing all pass the same store package id.
        compositeDisposable.addAll(
            binding.toolbar.btnBack.click {
                finish()
            },
            binding.btnSelectMode.click {
                startActivity(NewModeActivity.createIntent(context, true))
            },
            binding.btnSelectLanguage.click {
                startActivity(LanguageActivity.createIntent(context, true))
            },
            binding.lblCheckForUpdate.click {
                context.openCHPlayForceUpdate("com.cma.pdf.pdffiller.sign.fill")
            },
            binding.btnOpenRateDialog.click {
                openRateApp()
            },
            binding.lblFeedback.click {
                openFeedback()
            },
            binding.lblPrivatePolicy.click {
                openPolicy(getString(R.string.title_policy), getString(R.string.url_policy))
            },
            binding.lblLicence.click {
                openPolicy(getString(R.string.title_licence), getString(R.string.url_licenses))
            },
            binding.btnShareApp.click {
                context.shareApp("com.cma.pdf.pdffiller.sign.fill", getString(R.string.app_name))
            }
        )
    }

    private fun openPolicy(title: String, url: String) {
        val context = this.context ?: return
        startActivity(WebViewActivity.newIntent(context, title, url))
    }

    private fun openFeedback() {
        // The string is the tag passed to showOnce. The lambda builds a new feedback sheet only
        // when showOnce invokes it.
        childFragmentManager.showOnce("FeedbackBottomSheetDialog") {
            FeedbackBottomSheetDialog.newInstance()
        }
    }

    private fun openRateApp() {
        // If the fragment is detached, context is null and the safe call skips opening the store
        // page.
        context?.rateOnCHPlay("com.cma.pdf.pdffiller.sign.fill")
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {
        val TAG: String = MeFragment::class.java.simpleName

        /**
         * Attaches an empty Bundle as arguments, and this class reads no arguments from it.
         */
        fun newInstance(): MeFragment {
            val args = Bundle()
            val fragment = MeFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
