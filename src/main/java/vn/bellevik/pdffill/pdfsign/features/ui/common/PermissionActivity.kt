/*
 * Gates entry to the main screen behind privacy-policy consent and storage access. Accept works
 * only while the policy box is checked. When isAndroidR() is true it sends the user to the
 * all-files access settings page; otherwise it requests read and write storage through
 * RxPermissions. Once access is present, onCallAdsFull opens MainProActivity, first forcing an
 * interstitial for non-pro users, and finishes this screen. A native ad is loaded on create and
 * released in onDestroy.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.common

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import com.safedk.android.utils.Logger
import com.tbruyelle.rxpermissions3.RxPermissions
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import vn.bellevik.pdffill.pdfsign.R
import vn.bellevik.pdffill.pdfsign.databinding.ActivityPermissionBinding
import vn.bellevik.pdffill.pdfsign.features.ui.main.MainProActivity
import vn.talrolor.common_lib.dialog.CommonDialog
import vn.talrolor.common_lib.extension.click
import vn.talrolor.common_lib.extension.gone
import vn.talrolor.common_lib.extension.isAndroidR
import vn.talrolor.common_lib.extension.openAppSystemSettings
import vn.talrolor.common_lib.extension.showOnce
import vn.talrolor.common_lib.extension.visible

class PermissionActivity : BaseActivity() {
    /**
     * Set in onCreate; onDestroy checks isInitialized because it can run without it.
     */
    lateinit var binding: ActivityPermissionBinding

    /**
     * Registered as a property initializer so registration happens before the activity starts. The
     * result code is ignored: the callback only rechecks the access state, so backing out without
     * granting leaves the user on this screen.
     */
    private val startForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (Environment.isExternalStorageManager()) {
            onCallAdsFull()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPermissionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        // Falls back to the AppLovin native ad when the AdMob native ad fails to load
        binding.cmaNativeAd.loadCMAAd("YOUR_ADMOB_NATIVE_AD_UNIT_ID",{
            if(!it){
                binding.applovinNativeLargeView.visible()
                binding.cmaNativeAd.gone()
                binding.applovinNativeLargeView.loadAds("YOUR_APPLOVIN_NATIVE_AD_UNIT_ID")
            }
        })
    }

    private fun initView() {
        // Both click subscriptions are kept in compositeDisposable.
        compositeDisposable.addAll(
            binding.btnAccept.click { requestStoragePermission() },
            binding.btnReadNow.click { openPolicy() },
        )
        // Unchecking the box disables Accept again, so consent must stay checked to proceed.
        binding.chkPrivacyPolicy.setOnCheckedChangeListener { _, isChecked ->
            binding.btnAccept.isEnabled = isChecked
        }
    }

    private fun updateStateButton() {
        if (!::binding.isInitialized) return
        binding.btnAccept.text = "Open Home"
        compositeDisposable.add(
            binding.btnAccept.click { onCallAdsFull() }
        )
    }

    private fun requestStorageManager() {
        // The package:<packageName> data URI scopes the settings page to this app, and the result
        // returns to startForResult.
        val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.data = Uri.parse(String.format("package:%s", packageName))
        intent.putExtra(Intent.EXTRA_RETURN_RESULT, true)
        startForResult.launch(intent)
    }

    private fun requestStoragePermission() {
        if (isAndroidR()) {
            // If access is already granted, the settings round trip is skipped and the flow
            // continues at once.
            if (!Environment.isExternalStorageManager()) {
                requestStorageManager()
            } else {
                onCallAdsFull()
            }
        } else {
            // The request emits true only when both permissions are granted, and its result is
            // observed on the main thread because it drives UI.
            compositeDisposable.add(
                RxPermissions(this)
                    .request(
                        READ_EXTERNAL_STORAGE,
                        WRITE_EXTERNAL_STORAGE
                    )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        if (it) {
                            onCallAdsFull()
                        } else {
                            // On denial the user is offered the system settings page for this app.
                            showErrorDialog()
                        }
                    }, {
                    })
            )
        }
    }

    private fun showErrorDialog() {
        // Shown under the tag "CommonDialog"; the OK button opens this app's system settings.
        showOnce(supportFragmentManager, "CommonDialog") {
            CommonDialog.newInstance(
                "Permission",
                "Please allow access all files",
                "Open setting",
                true
            ).apply {
                setOnOkListener { this@PermissionActivity.openAppSystemSettings(packageName) }
            }
        }
    }

    private fun onCallAdsFull() {
        // Pro users go straight to the main screen with no ad.
        if (appPreference.isPro()) {
            openMain()
        } else {
            binding.lnlLoadAds.visible()
            // The loading overlay is shown first; the interstitial starts 600 ms later, and its
            // completion hides the overlay before navigating.
            binding.root.postDelayed({
                callForceAdsBeforeAction("YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID") {
                    binding.lnlLoadAds.gone()
                    openMain()
                }
            }, 600)
        }
    }

    fun openMain() {
        safedkStartActivity(
            this,
            MainProActivity.createIntent(this)
        )
        // Finishing removes this screen, so back from the main screen does not return here.
        finish()
    }

    private fun openPolicy() {
        val title = getString(R.string.title_policy)
        val url = getString(R.string.url_policy)
        // The policy opens on top and this screen stays, so the user comes back to the checkbox.
        safedkStartActivity(
            this,
            WebViewActivity.newIntent(this, title, url)
        )
    }

    override fun onDestroy() {
        // Guards against onDestroy running before the layout was inflated.
        if (this::binding.isInitialized) {
            binding.cmaNativeAd.destroyNativeAd()
        }
        super.onDestroy()
    }

    companion object {
        fun createIntent(context: Context) = Intent(context, PermissionActivity::class.java)

        // Logs the call, then starts the activity unless the intent is null
        @JvmStatic
        fun safedkStartActivity(
            activity: PermissionActivity,
            intent: Intent?
        ) {
            Logger.d("SafeDK-Special|SafeDK: Call> Lvn/bellevik/pdffill/pdfsign/features/ui/common/PermissionActivity;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            activity.startActivity(intent)
        }
    }
}
