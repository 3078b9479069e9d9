/*
 * Sets up the app process: it starts Koin, installs a global RxJava error handler, initializes the
 * AdMob and AppLovin SDKs, then applies the saved night mode and language. initKoin must run
 * first, because the injected fields resolve through Koin on first use. The class also acts as its
 * own activity lifecycle listener. onActivityStarted records the started activity in
 * currentActivity, and a process-level observer reads that field to show an app-open ad when the
 * app returns to the foreground. Splash creation preloads interstitials, and destroying
 * MainProActivity tears down native ads and resets the interstitial helper.
 */
package vn.bellevik.pdffill.pdfsign

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.support.multidex.MultiDex
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner
import com.applovin.sdk.AppLovinSdk
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.safedk.android.internal.DexBridge
import com.safedk.android.utils.Logger
import io.reactivex.rxjava3.exceptions.UndeliverableException
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import java.util.Locale
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import timber.log.Timber
import vn.bellevik.pdffill.pdfsign.data.di.diModules
import vn.bellevik.pdffill.pdfsign.data.rx.DestroyNativeAds
import vn.bellevik.pdffill.pdfsign.data.rx.RxBus
import vn.bellevik.pdffill.pdfsign.features.ui.common.SplashActivity
import vn.bellevik.pdffill.pdfsign.features.ui.completed.SuperCompletedActivity
import vn.bellevik.pdffill.pdfsign.features.ui.download.DownloadActivity
import vn.bellevik.pdffill.pdfsign.features.ui.main.MainProActivity
import vn.bellevik.pdffill.pdfsign.features.ui.main.list_pdf.PreviewActivity
import vn.bellevik.pdffill.pdfsign.features.ui.main.pdf_cma_editor.PdfEditorActivity
import vn.bellevik.pdffill.pdfsign.features.ui.main.pdf_convert.TxtHtmlToPdfActivity
import vn.bellevik.pdffill.pdfsign.features.ui.main.pdf_extract_text.ExtractTextActivity
import vn.bellevik.pdffill.pdfsign.features.ui.main.pdf_merge.MergeActivity
import vn.bellevik.pdffill.pdfsign.features.ui.main.pdf_organize_pages.EditPageActivity
import vn.bellevik.pdffill.pdfsign.features.ui.main.pdf_organize_pages.OrganizePageActivity
import vn.bellevik.pdffill.pdfsign.features.ui.main.pdf_set_pass.SetPasswordActivity
import vn.bellevik.pdffill.pdfsign.features.ui.main.pdf_split.PdfSplitActivity
import vn.bellevik.pdffill.pdfsign.features.ui.main.photo.PhotoActivity
import vn.bellevik.pdffill.pdfsign.features.ui.pdf.PdfActivity
import vn.bellevik.pdffill.pdfsign.google.CMAInterstitialUtil
import vn.bellevik.pdffill.pdfsign.google.applovin.ApplovinInterstitialUtil
import vn.bellevik.pdffill.pdfsign.google.new3.OpenAds
import vn.talrolor.common_lib.helper.AppPreference

open class PdfApplication : Application(), Application.ActivityLifecycleCallbacks {

    companion object {
        /**
         * Process-wide holder of thumbnail bitmaps. It starts as an empty list and lives as long
         * as the process.
         */
        var listThumbnailPdf: List<Bitmap> = listOf()
    }

    /**
     * Both injected fields are lazy and resolve on first access. They must not be read before
     * initKoin has run in onCreate.
     */
    private val cmaInterstitialUtil: CMAInterstitialUtil by inject()
    private val appPreference: AppPreference by inject()
    /**
     * Written by onActivityStarted and read by lifecycleEventObserver. It is null whenever the
     * most recently started activity is not in the allowlist.
     */
    private var currentActivity: Activity? = null

    private fun initApplovin() {
        // The mediation provider is set before initializeSdk so the SDK starts with it.
        AppLovinSdk.getInstance( this@PdfApplication ).mediationProvider = "max"
        AppLovinSdk.getInstance( this@PdfApplication ).initializeSdk {}
        AppLovinSdk.getInstance( this@PdfApplication ).settings.setTestDeviceAdvertisingIds(
            listOf(
                "YOUR_APPLOVIN_TEST_DEVICE_ID_1",
                "YOUR_APPLOVIN_TEST_DEVICE_ID_2"
            )
        )
    }

    private fun initKoin() {
        startKoin {
            androidContext(this@PdfApplication)
            modules(diModules)
        }
    }

    private fun initRxJava() {
        // Undeliverable errors are only logged, everything else is rethrown
        RxJavaPlugins.setErrorHandler { e ->
            if (e is UndeliverableException) {
                Timber.e(e)
                return@setErrorHandler
            }
            throw e
        }
    }

    private fun initAds() {
        MobileAds.initialize(
            this
        ) {}
        val testDeviceIds = listOf("YOUR_ADMOB_TEST_DEVICE_ID")
        val configuration =
            RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build()
        MobileAds.setRequestConfiguration(configuration)
        // Lifecycle callbacks are registered only here, so activity tracking and ad preloading
        // depend on initAds having run.
        registerActivityLifecycleCallbacks(this)

        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleEventObserver)
    }

    /**
     * The app-open ad is shown only when a process ON_START arrives while currentActivity is set.
     * For example, returning to the app on PdfActivity shows an ad, but returning on
     * MainProActivity finds null and shows nothing.
     */
    private val lifecycleEventObserver = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_START -> {
                currentActivity?.let { activity ->
                    OpenAds.getInstance(activity)
                        .showAdFromBackground(activity)
                }
            }
            else -> {}
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Only SplashActivity creation triggers the AdMob and AppLovin interstitial preloads.
        // Other activities never start these loads here.
        if (activity is SplashActivity) {
            // load ad splash
            cmaInterstitialUtil.loadAd("YOUR_ADMOB_INTERSTITIAL_UNIT_ID")
            ApplovinInterstitialUtil.getInstance( activity, AppPreference( activity  ) ).loadAds(
                "YOUR_APPLOVIN_INTERSTITIAL_UNIT_ID")
        }
    }

    override fun onActivityStarted(activity: Activity) {
        // Each start overwrites the field. Starting any activity outside this list clears it to
        // null, which suppresses the foreground ad.
        currentActivity = if (activity is PdfActivity
            || activity is DownloadActivity
            || activity is ExtractTextActivity
            || activity is TxtHtmlToPdfActivity
            || activity is PhotoActivity
            || activity is OrganizePageActivity
            || activity is EditPageActivity
            || activity is PdfEditorActivity
            || activity is MergeActivity
            || activity is SetPasswordActivity
            || activity is SuperCompletedActivity
            || activity is PdfSplitActivity
            || activity is PreviewActivity
        ) {
            activity
        } else {
            null
        }
        // cache ads
        OpenAds.getInstance(activity).loadAd(activity)
    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Only the destruction of MainProActivity broadcasts DestroyNativeAds on RxBus and resets
        // the AdMob interstitial state.
        if (activity is MainProActivity) {
            RxBus.send(DestroyNativeAds())
            cmaInterstitialUtil.resetAds()
        }
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // MultiDex is installed right after the base context is attached, before onCreate runs.
        MultiDex.install(this);

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }


    override fun onCreate() {
        Logger.d("SafeDK|SafeDK: App> Lvn/bellevik/pdffill/pdfsign/PdfApplication;->onCreate()V")
        // DexBridge.appClassOnCreateBefore is called before super.onCreate and before any SDK
        // setup.
        DexBridge.appClassOnCreateBefore(this)
        super.onCreate()
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        // The init order matters: Koin must start before appPreference is read below, and initAds
        // registers the lifecycle callbacks that later read cmaInterstitialUtil.
        initKoin()
        initRxJava()
        initAds()
        initApplovin()

        // Any stored value other than -99 is passed to setDefaultNightMode. -99 leaves the default
        // mode untouched.
        if (appPreference.modeTheme3 != -99) {
            AppCompatDelegate.setDefaultNightMode(appPreference.modeTheme3)
        }

        if (appPreference.isSelectedLanguage) {
            // The locale is changed only when a language was chosen and it differs from the device
            // language. For example, a default of "en" with a saved "vi" applies "vi", while a
            // saved "en" does nothing.
            if (Locale.getDefault().language != appPreference.currentLanguage) {
                AppCompatDelegate.setApplicationLocales(
                    LocaleListCompat.forLanguageTags(
                        appPreference.currentLanguage
                    )
                )
            }
        }
    }
}
