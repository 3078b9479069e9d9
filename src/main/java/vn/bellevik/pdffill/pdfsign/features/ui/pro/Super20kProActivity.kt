/*
 * Shows a subscription offer screen. On creation it styles the legal note, wires the close and
 * subscribe buttons, and loads product pricing through SubRepository, first connecting the billing
 * client if GoogleBilling reports it is not connected. A state container shows its loading view
 * until pricing is bound or loading fails, and a failure exits the screen the same way the close
 * button does. Each Rx subscription is added to compositeDisposable and observed on the main
 * thread before views are touched. Leaving always goes through handleClose, a successful purchase
 * logs an analytics event and opens MainProActivity, and onDestroy disconnects billing.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.pro

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.animation.AnimationUtils
import com.android.billingclient.api.ProductDetails
import com.google.firebase.analytics.FirebaseAnalytics
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import org.koin.android.ext.android.inject
import timber.log.Timber
import vn.bellevik.pdffill.pdfsign.R
import vn.bellevik.pdffill.pdfsign.data.repository.SubRepository
import vn.bellevik.pdffill.pdfsign.databinding.ActivitySuper20kProBinding
import vn.bellevik.pdffill.pdfsign.features.ui.common.BaseActivity
import vn.bellevik.pdffill.pdfsign.features.ui.language.LanguageActivity
import vn.bellevik.pdffill.pdfsign.features.ui.main.MainProActivity
import vn.bellevik.pdffill.pdfsign.google_billing.GoogleBilling
import vn.talrolor.common_lib.extension.click
import vn.talrolor.common_lib.extension.openLink
import vn.talrolor.common_lib.extension.postDelay
import vn.talrolor.common_lib.extension.spannable.LinkTouchMovementMethod
import vn.talrolor.common_lib.extension.spannable.styleSpans
import vn.talrolor.common_lib.extension.spannable.withClickLinkSpan
import vn.talrolor.common_lib.extension.spannable.withStyleSpan
import vn.talrolor.common_lib.utils.ToastUtil
import android.widget.TextView

class Super20kProActivity : BaseActivity() {
    private lateinit var binding: ActivitySuper20kProBinding

    private val subRepository: SubRepository by inject()

    /**
     * Read lazily from the launching intent. A missing intent or extra gives false, so closing
     * then only finishes this screen.
     */
    private val isFromSplash: Boolean by lazy {
        intent?.getBooleanExtra(KEY_FROM_SPLASH, false) ?: false
    }

    private val listBillingPeriod: List<String> = listOf("P1W", "P1M", "P1Y")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySuper20kProBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        setTextAlertSuper20k(binding.note)
        setupListener()
        fetchData()
    }

    private fun fetchData() {
        binding.containerState.showLoading()
        // When already connected, the product query starts at once. Otherwise connectGoogleBilling
        // runs the query only after the repository's connect succeeds.
        if (GoogleBilling.getInstance(this).isConnected) {
            getProductDetail()
        } else {
            connectGoogleBilling()
        }
    }

    private fun connectGoogleBilling() {
        compositeDisposable.add(
            subRepository.connect()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ getProductDetail() }, {
                    ToastUtil.showToast(
                        context = this,
                        message = "Connect getting product information failed!.===> Next screen"
                    )
                    // This chain has no doAfterTerminate, so the loading view is cleared
                    // explicitly here before leaving.
                    binding.containerState.showContent()
                    handleClose()
                    Timber.e(it)
                })
        )
    }

    private fun getProductDetail() {
        // doAfterTerminate clears the loading view once the query completes or fails, so neither
        // bindView nor the error branch needs to do it.
        compositeDisposable.add(
            subRepository.followQueryProductDetail()
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate { binding.containerState.showContent() }
                .subscribe(
                    {
                        bindView(it)
                    },
                    {
                        ToastUtil.showToast(
                            context = this,
                            message = "Connect getting product information failed!.===> Next screen"
                        )
                        // A failed query leaves by the same route as the close button, so the user
                        // is never stuck on an empty offer.
                        handleClose()
                        Timber.e(it)
                    })
        )
    }

    // Maps an ISO-8601 billing period to its unit name, "week" for anything unknown
    private fun String.toTextTime(): String {
        return when(this) {
            "P1M" -> "month"
            "P1Y" -> "year"
            else -> "week"
        }
    }

    private fun bindView(productDetail: ProductDetails) {
        // Only the first offer is read. Phase 0 is shown as the sale price and phase 1 as the
        // regular price and period, so phases [intro, 49.000 đ per P1M] render as "Sale Off: intro
        // for first 3 days. Then 49.000 đ/month". Missing offers or phases give empty strings
        // instead of throwing.
        val priceList = productDetail.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList
        val discountPrice = priceList?.firstOrNull()?.formattedPrice ?: ""
        val mainPrice = priceList?.getOrNull(1)?.formattedPrice ?: ""
        val pricePeriod = priceList?.getOrNull(1)?.billingPeriod?.toTextTime() ?: ""
        binding.txPrice.text = String.format(
            "Sale Off: %s for first 3 days. Then %s/%s",
            discountPrice,
            mainPrice,
            pricePeriod
        )
    }

    private fun setupListener() {
        // The close button fades in using the fade_in_button_20k animation when the screen opens.
        binding.btnClose.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_in_button_20k))
        binding.btnClose.click {
            handleClose()
        }

        binding.btnSubscribe.click {
            handleSub()
        }
    }

    private fun handleSub() {
        compositeDisposable.add(
            subRepository.followLaunchPurchase(this)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ isSuccess ->
                    if (isSuccess) {
                        // On success, the move to the main screen waits 200 ms.
                        postDelay(200L) {
                            onUpgradeSuccess()
                        }
                    } else {
                        // A false result and a stream error both show the same retry toast and
                        // keep the user on this screen.
                        ToastUtil.showToast(
                            context = this,
                            message = "Purchase failed! Please try again"
                        )
                    }
                }, {
                    Timber.e(it)
                    ToastUtil.showToast(
                        context = this,
                        message = "Purchase failed! Please try again"
                    )
                })
        )
    }

    private fun onUpgradeSuccess() {
        // The event is logged with purchase_state 0 before navigating.
        FirebaseAnalytics.getInstance(this).logEvent("event_purchase", Bundle().apply { putInt("purchase_state", 0) })
        gotoMain()
    }

    private fun handleClose() {
        // From the splash flow, the user goes to the language screen if the preference allows it,
        // otherwise to the main screen. From anywhere else, this screen simply finishes and
        // reveals the one beneath it.
        if (isFromSplash) {
            if (appPreference.canShowLanguage()) {
                onShowLanguageSetting()
            } else {
                gotoMain()
            }
        } else {
            finish()
        }
    }

    private fun onShowLanguageSetting() {
        // The language screen is opened with isSplash set to false, and this activity finishes so
        // it is not left in the back stack.
        startActivity(
            LanguageActivity.createIntent(
                context = this,
                isSplash = false
            )
        )
        finish()
    }

    private fun gotoMain() {
        startActivity(MainProActivity.createIntent(this))
        finish()
    }

    private fun showAdInSplash() {
        callForSplash("ca-app-pub-0000000000000000/0000000000") {
            // runOnUiThread makes gotoMain run on the main thread, whatever thread the
            // callForSplash callback arrives on.
            runOnUiThread {
                gotoMain()
            }
        }
    }

    private fun setTextAlertSuper20k(textView: TextView) {
        // LinkTouchMovementMethod is what lets the click-link spans below react to taps.
        textView.movementMethod = LinkTouchMovementMethod()
        val context = textView.context
        // The text is assembled in order: the lead-in, the Terms link, " and ", the Privacy link,
        // " policies", a line break, and the auto-renew notice. The two plain pieces built inline
        // use colorNote20k at 12sp.
        textView.text = SpannableStringBuilder()
            .withStyleSpan("By continuing you agree to our ", styleSpans(context) {
                color(R.color.colorNote20k)
                size(R.dimen.text_size_12sp)
            })
            .withClickLinkSpan(context, "Terms") {
                context?.openLink("https://legal-pages.example/pdf_signer/terms")
            }
            .withStyleSpan(" and ", styleSpans(context) {
                color(R.color.colorNote20k)
                size(R.dimen.text_size_12sp)
            })
            .withClickLinkSpan(context, "Privacy")  {
                context?.openLink("https://legal-pages.example/pdf_signer/privacy/")
            }
            .withStyleSpan(" policies", styleSpans(context, Super20kProActivitySetTextAlertSuper20kSpannableClosure5))
            .withStyleSpan("\n", styleSpans(context, Super20kProActivitySetTextAlertSuper20kSpannableClosure6))
            .withStyleSpan("Subscription will auto-renew. Cancel anytime", styleSpans(context, Super20kProActivitySetTextAlertSuper20kSpannableClosure7))
    }

    override fun onBackPressed() {
        // Back is routed through handleClose without calling super, so from the splash flow it
        // navigates onward instead of just popping this screen.
        handleClose()
    }

    companion object {
        private const val KEY_FROM_SPLASH = "KEY_FROM_SPLASH"
        /**
         * fromSplash defaults to false, which makes closing simply finish the screen.
         */
        fun createIntent(context: Context, fromSplash: Boolean = false): Intent {
            return Intent(context, Super20kProActivity::class.java).apply {
                putExtra(KEY_FROM_SPLASH, fromSplash)
            }
        }
    }

    override fun onDestroy() {
        // The billing connection is released through the same singleton that fetchData checked,
        // before super.onDestroy runs.
        GoogleBilling.getInstance(this).disconnect()
        super.onDestroy()
    }
}
