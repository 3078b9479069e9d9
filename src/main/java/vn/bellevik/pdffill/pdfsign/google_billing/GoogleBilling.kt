/*
 * Wraps Google Play Billing: it connects a BillingClient, loads subscription details for the plan
 * stored in preferences, launches the purchase flow and writes premium flags to AppPreference. The
 * usual order is connectBilling, then queryProductDetails, which fills productDetail, then
 * onLaunchPurchase, which uses productDetail. The purchase result comes back through
 * onPurchasesUpdated and is passed to onLaunchPurchaseCompleted. checkStateSubscriptions and
 * onRestoreForInApp rebuild the premium flags from active subscriptions and in-app purchase
 * history. All calls share the billingClient field, and connectBilling replaces it whenever it is
 * not connected.
 */
package vn.bellevik.pdffill.pdfsign.google_billing

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.QueryPurchasesParams
import timber.log.Timber
import vn.talrolor.common_lib.google.SingletonHolder
import vn.talrolor.common_lib.helper.AppPreference
import vn.talrolor.common_lib.helper.isNetworkConnected

class GoogleBilling(private val context: Context) : PurchasesUpdatedListener {
    private var billingClient: BillingClient? = null
    /**
     * Each access builds a new AppPreference around the same context.
     */
    private val appPreference: AppPreference
        get() = AppPreference(context)

    /**
     * The subscription ids below are matched in checkStateSubscriptions, and the two in-app ids in
     * onRestoreForInApp.
     */
    companion object : SingletonHolder<GoogleBilling, Context>(::GoogleBilling) {
        const val KEY_SKU_SUB_ID = "pdf_pro_3_day"
        const val KEY_SKU_SUB_ID_FOR_MONTH = "pdf_pro_a_month"
        const val KEY_SKU_SUB_ID_FOR_YEAR = "pdf_pro_a_year"

        const val KEY_SKU_SUB_ID_FOR_PRO = "pdf_vip_pro"
        const val KEY_SKU_SUB_ID_FOR_PRO_FREE = "pdf_vip_pro_free_3day"
        const val KEY_SKU_SUB_ID_FOR_PRO_MONTH = "pdf_vip_pro_month"
        const val KEY_SKU_SUB_ID_FOR_PRO_YEAR = "pdf_vip_pro_year"

        const val KEY_INAPP_SKU = "zip_premium"

        const val KEY_INAPP_SALE_OFF = "zip_sale_off"
    }

    /**
     * Receives true when an update arrives with an OK code and a non-null list. Receives false for
     * any other update, and from onLaunchPurchase when offline or when productDetail is null.
     */
    var onLaunchPurchaseCompleted: ((Boolean) -> Unit)? = null

    /**
     * Only queryProductDetails sets this. It stays null until that query returns a product.
     */
    private var productDetail: ProductDetails? = null


    fun getProductDetail() = productDetail

    fun connectBilling(
        connected: (() -> Unit)? = null, connectFailed: (() -> Unit)? = null,
    ) {
        if (!context.isNetworkConnected()) {
            connectFailed?.invoke()
            return
        }
        // Reuses the current client only when it reports CONNECTED. Any other state, or a null
        // client, falls through to build a fresh client.
        if (!(billingClient == null || billingClient?.connectionState != BillingClient.ConnectionState.CONNECTED)) {
            connected?.invoke()
            return
        }
        // Registering this object as the listener routes every purchase result to
        // onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(context)
            .setListener(this)
            .enablePendingPurchases()
            .build()
        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    connected?.invoke()
                } else {
                    connectFailed?.invoke()
                }
            }

            // Fires after a successful setup too, so one call can invoke connected and later
            // connectFailed.
            override fun onBillingServiceDisconnected() {
                connectFailed?.invoke()
            }
        })
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // Reports true even when no purchase in the list is PURCHASED, for example when the only
        // purchase is PENDING; only PURCHASED entries set the premium subscription flag.
        if ((billingResult.responseCode == BillingClient.BillingResponseCode.OK) && purchases != null) {
            for (purchase in purchases) {
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    appPreference.upgradePremiumSub(true)
                    // Purchases that are not acknowledged are acknowledged here. The result is
                    // only logged and does not change the value passed to the callback.
                    if (!purchase.isAcknowledged) {
                        val acknowledgePurchaseParams: AcknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.purchaseToken)
                            .build()
                        billingClient?. acknowledgePurchase(acknowledgePurchaseParams) { rs ->
                            Timber.e("PURCHASED response= ${rs.responseCode}, ${rs.debugMessage}")
                        }
                    }
                }
            }
            onLaunchPurchaseCompleted?.invoke(true)
        } else {
            onLaunchPurchaseCompleted?.invoke(false)
        }
    }

    fun onRestoreForInApp() {
        // Returns early only when a client exists but is not ready. A null client passes this
        // check, and the safe call below then does nothing.
        if (!(billingClient == null || billingClient?.isReady != false)) {
            return
        }
        if (!context.isNetworkConnected()) {
            return
        }
        val queryPurchaseHistoryParams =
            QueryPurchaseHistoryParams.newBuilder().setProductType("inapp").build()
        billingClient?.queryPurchaseHistoryAsync(queryPurchaseHistoryParams) { billingResult, list ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // Premium becomes true if any history record contains either in-app id. An OK
                // result with no match, or a null list, writes false. A non-OK result writes
                // nothing.
                val purchase = list?.filter {
                    it.products.contains(KEY_INAPP_SKU) || it.products.contains(KEY_INAPP_SALE_OFF)
                } ?: emptyList()
                appPreference.upgradePremium(purchase.isNotEmpty())
            }
        }
    }

    fun checkStateSubscriptions(
        onCheck: ((Boolean) -> Unit)? = null,
    ) {
        // Same readiness check as onRestoreForInApp, except that the caller is told false.
        if (!(billingClient == null || billingClient?.isReady != false)) {
            onCheck?.invoke(false)
            return
        }
        if (!context.isNetworkConnected()) {
            onCheck?.invoke(false)
            return
        }
        val queryPurchasesParams =
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS)
                .build()
        billingClient?.queryPurchasesAsync(queryPurchasesParams) { billingResult, listPurchaseRecord ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // Only the first record holding each id is checked, so a later record with the
                // same id is ignored.
                val week = listPurchaseRecord.firstOrNull { it.products.contains(KEY_SKU_SUB_ID) }
                val month = listPurchaseRecord.firstOrNull { it.products.contains(KEY_SKU_SUB_ID_FOR_MONTH) }
                val year = listPurchaseRecord.firstOrNull { it.products.contains(KEY_SKU_SUB_ID_FOR_YEAR) }

                val pro = listPurchaseRecord.firstOrNull { it.products.contains(KEY_SKU_SUB_ID_FOR_PRO)}
                val proFree = listPurchaseRecord.firstOrNull { it.products.contains(KEY_SKU_SUB_ID_FOR_PRO_FREE)}
                val proMonth = listPurchaseRecord.firstOrNull { it.products.contains(KEY_SKU_SUB_ID_FOR_PRO_MONTH)}
                val proYear = listPurchaseRecord.firstOrNull { it.products.contains(KEY_SKU_SUB_ID_FOR_PRO_YEAR)}

                // True when any of the seven matched purchases is auto-renewing. A subscription
                // that has been cancelled but is still inside its paid period reports false here
                // and clears premium.
                val isCheck = (week?.isAutoRenewing == true ||
                        month?.isAutoRenewing == true ||
                        year?.isAutoRenewing == true ||
                        pro?.isAutoRenewing == true ||
                        proFree?.isAutoRenewing == true ||
                        proMonth?.isAutoRenewing == true ||
                        proYear?.isAutoRenewing == true
                        )
                // The preference is written before the callback runs, so the callback sees the
                // updated flag.
                appPreference.upgradePremiumSub(isCheck)

                onCheck?.invoke(isCheck)
            } else {
                onCheck?.invoke(false)
            }
        }
    }


    fun queryProductDetails(
        onQuerySuccess: ((ProductDetails?) -> Unit)? = null,
    ) {
        // Requires the CONNECTED state, not just a non-null client. Otherwise the caller gets null
        // at once.
        if (!isConnected) {
            onQuerySuccess?.invoke(null)
            return
        }
        // For example, a stored skuId of 2 queries pdf_vip_pro_month, and any unmapped value
        // queries pdf_vip_pro.
        val productId = toSkuValue(appPreference.skuId)
        val productList = ArrayList<QueryProductDetailsParams.Product>()
        productList.add(QueryProductDetailsParams.Product.newBuilder().setProductId(productId)
            .setProductType(BillingClient.ProductType.SUBS).build())
        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(productList).build()
        // The billing result code is ignored. An empty list sets productDetail to null,
        // overwriting any earlier product.
        billingClient?.queryProductDetailsAsync(queryProductDetailsParams) { _, productDetailsList ->
            val queryProductDetail = productDetailsList.firstOrNull()
            this.productDetail = queryProductDetail
            onQuerySuccess?.invoke(queryProductDetail)
        }
    }

    fun onLaunchPurchase(activity: Activity) {
        val networkConnected = activity.isNetworkConnected()
        if (!networkConnected) {
            onLaunchPurchaseCompleted?.invoke(false)
            return
        }
        // When productDetail is null, the elvis branch reports false instead of launching.
        productDetail?.also {
            val productDetailsParamsList = ArrayList<BillingFlowParams.ProductDetailsParams>().apply {
                // Uses the first subscription offer's token, or an empty string when the product
                // has no offers.
                add(BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setOfferToken(it.subscriptionOfferDetails?.getOrNull(0)?.offerToken ?: "")
                    .setProductDetails(it)
                    .build())
            }
            val billingFlowParams =
                BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList)
                    .build()
            // The outcome arrives later in onPurchasesUpdated. The value this call returns is not
            // used.
            billingClient?.launchBillingFlow(activity, billingFlowParams)
        } ?: onLaunchPurchaseCompleted?.invoke(false)
    }


    val isConnected
        get() = billingClient?.connectionState == BillingClient.ConnectionState.CONNECTED

    fun disconnect() {
        // The field keeps the ended client, so the next connectBilling sees a state other than
        // CONNECTED and builds a new one.
        billingClient?.endConnection()
    }

    // Maps the stored plan id to its subscription product id.
    private fun toSkuValue(skuId: Int): String {
        // Values other than 1, 2 and 3, such as 0, fall back to the same id as 1.
        return when (skuId) {
            1 -> KEY_SKU_SUB_ID_FOR_PRO
            2 -> KEY_SKU_SUB_ID_FOR_PRO_MONTH
            3 -> KEY_SKU_SUB_ID_FOR_PRO_YEAR
            else -> KEY_SKU_SUB_ID_FOR_PRO
        }
    }
}
