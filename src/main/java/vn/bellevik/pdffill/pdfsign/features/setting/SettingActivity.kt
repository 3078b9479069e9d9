/*
 * Settings screen that shows the app version, a notification switch and a pro banner, and sends
 * taps to other screens, store pages, sharing and a feedback dialog. onCreate inflates the binding
 * and calls initView, which fills the views in initData and then wires the taps in initAction.
 * onResume runs after that and on every return to the screen. It reads the notification permission
 * and the pro flag again so that changes made elsewhere show up. Every later method depends on the
 * binding field set in onCreate.
 */
package vn.bellevik.pdffill.pdfsign.features.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import vn.bellevik.pdffill.pdfsign.R
import vn.bellevik.pdffill.pdfsign.databinding.ActivitySettingBinding
import vn.bellevik.pdffill.pdfsign.features.ui.common.BaseActivity
import vn.bellevik.pdffill.pdfsign.features.ui.common.WebViewActivity
import vn.bellevik.pdffill.pdfsign.features.ui.language.LanguageActivity
import vn.bellevik.pdffill.pdfsign.features.ui.new_mode_tutorial.NewModeActivity
import vn.bellevik.pdffill.pdfsign.features.ui.pro.Super20kProActivity
import vn.talrolor.common_lib.dialog.FeedbackBottomSheetDialog
import vn.talrolor.common_lib.extension.click
import vn.talrolor.common_lib.extension.gone
import vn.talrolor.common_lib.extension.isAndroid13
import vn.talrolor.common_lib.extension.isPostNotificationAllow
import vn.talrolor.common_lib.extension.openAppNotificationSettings
import vn.talrolor.common_lib.extension.openCHPlayForceUpdate
import vn.talrolor.common_lib.extension.rateOnCHPlay
import vn.talrolor.common_lib.extension.shareApp
import vn.talrolor.common_lib.extension.showOnce
import vn.talrolor.common_lib.extension.visible

class SettingActivity : BaseActivity() {

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, SettingActivity::class.java)
        }
    }

    private lateinit var binding: ActivitySettingBinding

    /**
     * This getter has no backing field, so each read calls isPostNotificationAllow again instead
     * of caching the first answer.
     */
    private val isPostNotificationAllow: Boolean
        get() = isPostNotificationAllow(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        initData()
        initAction()
    }

    /**
     * Reads appPreference.isPro() on each call: a pro user gets ctlPro hidden and others get it
     * shown. It is called from onResume, so a change to the flag while away takes effect on
     * return.
     */
    private fun bindViewPro() {
        val isPro = appPreference.isPro()
        if (isPro) {
            binding.ctlPro.gone()
        } else {
            binding.ctlPro.visible()
        }
    }

    private fun initData() {
        // The version text is a fixed literal passed as the format argument of
        // txt_current_version, not read from the installed package.
        binding.lblVersion.text = String.format(
            getString(R.string.txt_current_version),
            "4.1.2"
        )
        // The switch is hidden unless isAndroid13() is true, but it still gets its checked state
        // and text below.
        binding.switchNotification.visibility = if (isAndroid13()) View.VISIBLE else View.GONE
        // The checked state is set before the listener below is attached, so this first value does
        // not open the notification settings.
        binding.switchNotification.isChecked = isPostNotificationAllow
        binding.switchNotification.text = if (isPostNotificationAllow) {
            getString(R.string.notifications_turned_on)
        } else {
            getString(R.string.notifications_turned_off)
        }
        // Turning the switch on sends the user to the system notification settings
        binding.switchNotification.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // Turning the switch off has no branch here.
                openAppNotificationSettings(this)
            }
        }
    }

    private fun initAction() {
        // Each click call returns a Disposable, and all ten are added to compositeDisposable from
        // BaseActivity.
        compositeDisposable.addAll(
            binding.toolbar.btnBack.click {
                finish()
            },
            binding.btnSelectMode.click {
                startActivity(NewModeActivity.createIntent(this, true))
            },
            binding.btnLanguage.click {
                startActivity(LanguageActivity.createIntent(this, true))
            },
            binding.lblCheckForUpdate.click {
                openCHPlayForceUpdate(this, packageName)
            },
            binding.btnOpenRateDialog.click { openRateApp() },
            binding.lblFeedback.click { openFeedback() },
            binding.lblPrivatePolicy.click {
                openPolicy(getString(R.string.title_policy), getString(R.string.url_policy))
            },
            binding.lblLicence.click {
                openPolicy(getString(R.string.title_licence), getString(R.string.url_licenses))
            },
            binding.btnShareApp.click {
                // This passes a fixed package id literal, not the packageName used by the update
                // and rate rows.
                shareApp(
                    this,
                    "vn.smartapp.signpdf.fillpdf",
                    getString(R.string.app_name)
                )
            },
            binding.ctlPro.click {
                startActivity(Super20kProActivity.createIntent(this, false))
            }
        )
    }

    /**
     * Used by both the policy row and the licence row, each passing a title and URL from string
     * resources.
     */
    private fun openPolicy(title: String, url: String) {
        startActivity(WebViewActivity.newIntent(this, title, url))
    }

    private fun openFeedback() {
        // The dialog is built inside the lambda and tied to the tag string.
        supportFragmentManager.showOnce("FeedbackBottomSheetDialog") {
            FeedbackBottomSheetDialog.newInstance()
        }
    }

    private fun openRateApp() {
        rateOnCHPlay(this, packageName)
    }

    override fun onResume() {
        super.onResume()
        // Repeats the switch setup from initData with a fresh permission read, since the user may
        // have changed it in system settings.
        binding.switchNotification.isChecked = isPostNotificationAllow
        binding.switchNotification.text = if (isPostNotificationAllow) {
            getString(R.string.notifications_turned_on)
        } else {
            getString(R.string.notifications_turned_off)
        }
        bindViewPro()
    }

}
