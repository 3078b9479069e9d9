/*
 * Sells a one-time premium upgrade through Google Play Billing and lets the user restore it from
 * purchase history. onCreate binds the views, wires the buttons, then connects a BillingClient;
 * once setup succeeds, querySkuDetails fetches the regular item (plus the sale-off item during a
 * flash sale), stores the one to sell in skuDetail and posts bindView to show the prices. The
 * purchase buttons launch the billing flow for skuDetail, and the result comes back through
 * purchasesUpdatedListener, which acknowledges bought items and then upgrades. Upgrading marks
 * premium in appPreference, opens MainProActivity and finishes the activities below this one in
 * the task.
 */
package vn.bellevik.pdffill.pdfsign.features.ui.pro

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.querySkuDetails
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import vn.bellevik.pdffill.pdfsign.R
import vn.bellevik.pdffill.pdfsign.databinding.ActivitySuperZipProBinding
import vn.bellevik.pdffill.pdfsign.features.ui.common.BaseActivity
import vn.bellevik.pdffill.pdfsign.features.ui.main.MainProActivity
import vn.talrolor.common_lib.extension.click
import vn.talrolor.common_lib.extension.gone
import vn.talrolor.common_lib.extension.setOneTimePurchase
import vn.talrolor.common_lib.extension.setSaleOffPurchase
import vn.talrolor.common_lib.extension.visible
import vn.talrolor.common_lib.helper.isNetworkConnected
import vn.talrolor.common_lib.utils.ToastUtil

class SuperZipProActivity : BaseActivity() {
    private lateinit var binding: ActivitySuperZipProBinding
    /**
     * Created in connectBilling, and every call goes through ?., so a call made before then does
     * nothing.
     */
    private var billingClient: BillingClient? = null
    /**
     * The item the purchase buttons sell. It stays null unless the query returns one or two items,
     * and while it is null onLaunchPurchase only shows an error toast.
     */
    private var skuDetail: SkuDetails? = null
    /**
     * Read once from the launching intent, and false when the extra or the intent is missing.
     */
    private val isFromSplash: Boolean by lazy {
        intent?.getBooleanExtra(KEY_FROM_SPLASH, false) ?: false
    }

    /**
     * Gets the result of every billing flow launched by this client.
     */
    private val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases ->

        val bundle = Bundle()
        // The logged state is fixed at 0 and is logged before the response code is checked, so
        // cancelled and failed flows are logged the same way.
        val purchaseState: Int = 0

        bundle.putInt("purchase_state", purchaseState)

        val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        firebaseAnalytics.logEvent("event_purchase", bundle)

        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    // Only purchased items that are not yet acknowledged are acknowledged here.
                    // That result is only logged and does not decide whether the upgrade runs.
                    if (!purchase.isAcknowledged) {
                        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.purchaseToken)
                            .build()
                        billingClient?.acknowledgePurchase(acknowledgePurchaseParams) { rs ->
                            val responseCode = rs.responseCode
                            val debugMessage = rs.debugMessage
                            Log.v("TAG_INAPP", "response code: $responseCode")
                            Log.v("TAG_INAPP", "debugMessage : $debugMessage")
                        }
                    }
                }
            }
            // Runs once after the loop for any OK response with a non-null list, whatever each
            // purchase's state. postDelayed moves the upgrade onto the UI thread after 300 ms.
            binding.btnOneTimePurchase.postDelayed({
                onUpgradeSuccess()
            }, 300)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySuperZipProBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Views must be bound before the listeners and billing callbacks touch binding, so these
        // calls keep this order.
        initView()
        setupListener()
        connectBilling()
    }

    private fun initView() {
        // Shows "-" until bindView fills in a real price.
        binding.btnOneTimePurchase.setOneTimePurchase("-")
        binding.btnPurchaseSellOff.gone()
        val res = if (isFromSplash) R.drawable.ic_cancel else R.drawable.ic_back
        binding.btnBack.setImageResource(res)
    }

    private fun setupListener() {
        compositeDisposable.addAll(
            binding.btnBack.click {
                onHandleBack()
            },
            binding.btnMonthlyPurchase.click { },
            binding.btnOneTimePurchase.click {
                onLaunchPurchase()
            },
            binding.btnPurchaseSellOff.click {
                onLaunchPurchase()
            },
            binding.btnRestorePurchase.click {
                onRestore()
            },
        )
    }

    /**
     * When opened from splash, back also starts MainProActivity before closing this screen.
     */
    private fun onHandleBack() {
        if (isFromSplash) {
            startActivity(MainProActivity.createIntent(this))
        }
        finish()
    }

    /**
     * Shows the loading bar, then builds a client that reports purchases to
     * purchasesUpdatedListener and accepts pending purchases.
     */
    private fun connectBilling() = binding.prgLoading.let { progress ->
        progress.visibility = View.VISIBLE
        billingClient = BillingClient.newBuilder(this)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases()
            .build()
        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // querySkuDetails suspends, so it runs in lifecycleScope, which is cancelled
                    // when the activity is destroyed.
                    lifecycleScope.launch {
                        querySkuDetails()
                    }
                } else {
                    ToastUtil.showToast(this@SuperZipProActivity, "Error connect. Try again later.")
                }
                // Runs right after the query is launched, so the loading bar hides before the
                // prices arrive.
                dismissLoading()
            }

            // A disconnect only shows a toast. The client is not reconnected here.
            override fun onBillingServiceDisconnected() {
                ToastUtil.showToast(this@SuperZipProActivity, "Error connect. Try again later.")
                dismissLoading()
            }
        })
    }

    private fun onUpgradeSuccess() {
        appPreference.upgradePremium()
        startActivity(MainProActivity.createIntent(this, true))
        // Finishes this activity and those below it in the task, so the MainProActivity just
        // started, with its flag set to true, is what remains.
        finishAffinity()
    }

    private fun dismissLoading() {
        // post makes the visibility change on the UI thread, whichever thread calls this.
        binding.prgLoading.post {
            binding.prgLoading.visibility = View.GONE
        }
    }

    private fun onRestore() {
        if (!isNetworkConnected()) {
            ToastUtil.showToast(this, "Please check internet connection")
            return
        }
        binding.prgLoading.visibility = View.VISIBLE
        // Searches in-app purchase history, not current purchases. Any record holding either
        // product id counts as owned.
        billingClient?.queryPurchaseHistoryAsync(BillingClient.SkuType.INAPP, { billingResult, historyRecordList ->
            binding.prgLoading.post {
                binding.prgLoading.visibility = View.GONE
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // A null history list gives a null skuList, which isNullOrEmpty treats like an
                    // empty one, so the "not a Pro member yet" toast shows.
                    val skuList = historyRecordList?.filter {
                        it.skus.contains(KEY_INAPP_SKU) || it.skus.contains(KEY_INAPP_SALE_OFF)
                    }
                    if (skuList.isNullOrEmpty()) {
                        ToastUtil.showToast(
                            this,
                            "Restore successfully, but you are not an ${getString(R.string.app_name)} Pro member yet."
                        )
                    } else {
                        ToastUtil.showToast(this, "Congratulations. Restore successfully.")
                        binding.btnRestorePurchase.postDelayed({
                            // The 200 ms delay leaves the success toast time to appear before the
                            // screens close.
                            onUpgradeSuccess()
                        }, 200)
                    }
                } else {
                    ToastUtil.showToast(this, "Error. Try again later")
                }
            }
        })
    }

    internal suspend fun querySkuDetails() {
        val skuList = ArrayList<String>()
        skuList.add(KEY_INAPP_SKU)
        // The sale-off item is only requested while appPreference reports a flash sale.
        if (appPreference.isFlashSale()) {
            skuList.add(KEY_INAPP_SALE_OFF)
        }
        val skuDetailsParams = SkuDetailsParams.newBuilder()
        skuDetailsParams.setSkusList(skuList).setType(BillingClient.SkuType.INAPP)
        // The query runs on the IO dispatcher. With no client the result is null, so the list
        // below is empty.
        val skuDetailsResult = withContext(Dispatchers.IO) {
            billingClient?.querySkuDetails(skuDetailsParams.build())
        }
        val skuDetailsListSorted = skuDetailsResult?.skuDetailsList ?: listOf()
        var skuOldDetails: SkuDetails? = null
        // With both items available, the sale-off item is sold and the regular one shown as the old price
        when (skuDetailsListSorted.size) {
            // A single item is sold as it is, with no old price, whichever id it has. An empty
            // list, or any other size, leaves skuDetail unchanged.
            1 -> {
                this.skuDetail = skuDetailsListSorted.first()
            }
            2 -> {
                this.skuDetail = skuDetailsListSorted.first { it.sku == KEY_INAPP_SALE_OFF }
                skuOldDetails = skuDetailsListSorted.first { it.sku == KEY_INAPP_SKU }
            }
        }
        // bindView gets skuOldDetails only in the two-item case. Otherwise it gets null and shows
        // the plain layout.
        binding.btnOneTimePurchase.post {
            bindView(skuOldDetails)
        }
    }

    private fun bindView(skuOld: SkuDetails?) {
        if (skuOld != null) {
            // The discount is taken from the two original micro amounts. For example, a sale at
            // 50,000,000 against 100,000,000 gives 100 - 50 = 50, shown as "-50%".
            val percent =
                100 - (skuDetail?.originalPriceAmountMicros ?: 0L).toFloat() * 100 / skuOld.originalPriceAmountMicros

            binding.lnlSaleOff.visible()
            binding.btnPurchaseSellOff.visible()
            // A zero or negative discount shows "-" instead of a percentage.
            binding.lblSalePercent.text = if (percent > 0) "-${percent.toInt()}%" else "-"
            binding.strokeOldPurchase.visible()

            // While the sale is on, the regular button shows only the old price and is disabled,
            // so only the sale-off button buys.
            binding.btnOneTimePurchase.isEnabled = false
            binding.strokeOldPurchase.visible()

            binding.btnPurchaseSellOff.setSaleOffPurchase(skuDetail?.price ?: "")
            binding.btnOneTimePurchase.setOneTimePurchase(skuOld.price)
        } else {
            binding.lnlSaleOff.gone()
            binding.btnPurchaseSellOff.gone()
            binding.strokeOldPurchase.gone()

            binding.btnOneTimePurchase.isEnabled = true
            binding.strokeOldPurchase.gone()

            // With no old price, the one-time button shows skuDetail's price in the sale-off
            // style, or "" if nothing has loaded.
            binding.btnOneTimePurchase.setSaleOffPurchase(skuDetail?.price ?: "")
        }
    }

    private fun onLaunchPurchase() {
        if (!isNetworkConnected()) {
            ToastUtil.showToast(this, "Please check internet connection")
            return
        }
        // A local copy, so the let block uses one fixed value even if the field changes.
        val skuDetail = this.skuDetail
        skuDetail?.let {
            val billingFlowParams = BillingFlowParams.newBuilder()
                .setSkuDetails(it)
                .build()
            // The purchase outcome arrives later in purchasesUpdatedListener, not through this
            // return value.
            billingClient?.launchBillingFlow(this, billingFlowParams)?.responseCode
        } ?: run {
            ToastUtil.showToast(this, "Error. Please try again later ")
        }
    }

    companion object {
        private const val KEY_FROM_SPLASH = "KEY_FROM_SPLASH"
        /**
         * fromSplash defaults to false, so callers outside the splash flow get the back icon and a
         * plain finish.
         */
        fun createIntent(context: Context, fromSplash: Boolean = false) =
            Intent(context, SuperZipProActivity::class.java).apply {
                putExtra(KEY_FROM_SPLASH, fromSplash)
            }

        /**
         * Product ids sent to Play Billing. querySkuDetails, bindView and onRestore all match on
         * these exact strings.
         */
        private const val KEY_INAPP_SKU = "zip_premium"
        private const val KEY_INAPP_SALE_OFF = "zip_sale_off"
    }

}
