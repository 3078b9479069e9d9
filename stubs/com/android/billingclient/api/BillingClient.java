// Stand-in for Google Play Billing (not served): connects, finds no purchase and lists no product unless a test's own setTestProducts call sets them, a purchase flow answers USER_CANCELED; only a test's own setTestPurchases call makes it answer paid.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import androidx.annotation.VisibleForTesting;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {
    private static List<Purchase> testPurchases = Collections.emptyList();
    private static List<ProductDetails> testProducts = Collections.emptyList();
    private static List<SkuDetails> testSkus = Collections.emptyList();

    private final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile int connectionState = ConnectionState.DISCONNECTED;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /** Test hook: the purchases the store reports from now on. Nothing in the app calls it. */
    @VisibleForTesting
    public static void setTestPurchases(List<Purchase> purchases) {
        testPurchases = new ArrayList<>(purchases);
    }

    /** Test hook: the products the store lists from now on, answered for the ids and type asked. Nothing in the app calls it. */
    @VisibleForTesting
    public static void setTestProducts(List<ProductDetails> products, List<SkuDetails> skus) {
        testProducts = new ArrayList<>(products);
        testSkus = new ArrayList<>(skus);
    }

    public static Builder newBuilder(Context context) {
        // The context is ignored in this stub; Play Billing's newBuilder keeps it for binding to
        // the Play Store.
        return new Builder();
    }

    public void startConnection(BillingClientStateListener stateListener) {
        connectionState = ConnectionState.CONNECTING;
        main.post(() -> {
            connectionState = ConnectionState.CONNECTED;
            // Setup here always succeeds on the next main-loop turn; the real client can report
            // errors such as BILLING_UNAVAILABLE.
            stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
        });
    }

    public void endConnection() {
        connectionState = ConnectionState.CLOSED;
    }

    public boolean isReady() {
        return connectionState == ConnectionState.CONNECTED;
    }

    public int getConnectionState() {
        return connectionState;
    }

    private BillingResult result() {
        return isReady()
                ? new BillingResult(BillingResponseCode.OK, "")
                : new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Service not connected");
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        // Acknowledging only checks the connection here and records nothing, unlike Play Billing.
        BillingResult result = result();
        main.post(() -> responseListener.onAcknowledgePurchaseResponse(result));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        BillingResult result = result();
        // Every set purchase is returned whatever product type the params ask for; Play Billing
        // returns only purchases of that type.
        List<Purchase> purchases = isReady() ? new ArrayList<>(testPurchases) : new ArrayList<>();
        main.post(() -> responseListener.onQueryPurchasesResponse(result, purchases));
    }

    public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams params, PurchaseHistoryResponseListener responseListener) {
        queryPurchaseHistoryAsync(params.productType, responseListener);
    }

    public void queryPurchaseHistoryAsync(String skuType, PurchaseHistoryResponseListener responseListener) {
        BillingResult result = result();
        List<PurchaseHistoryRecord> records = null;
        if (isReady()) {
            records = new ArrayList<>();
            for (Purchase purchase : testPurchases) records.add(new PurchaseHistoryRecord(purchase.getProducts()));
        }
        List<PurchaseHistoryRecord> answer = records;
        main.post(() -> responseListener.onPurchaseHistoryResponse(result, answer));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        BillingResult result = result();
        List<ProductDetails> products = new ArrayList<>();
        for (QueryProductDetailsParams.Product asked : params.productList) {
            for (ProductDetails product : testProducts) {
                if (isReady() && asked.productId.equals(product.productId) && asked.productType.equals(product.productType)) products.add(product);
            }
        }
        main.post(() -> responseListener.onProductDetailsResponse(result, products));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        BillingResult result = result();
        List<SkuDetails> skus = new ArrayList<>();
        for (SkuDetails sku : testSkus) {
            if (isReady() && params.skusList.contains(sku.sku) && sku.type.equals(params.type)) skus.add(sku);
        }
        main.post(() -> responseListener.onSkuDetailsResponse(result, skus));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!isReady()) return result();
        List<Purchase> purchases = new ArrayList<>(testPurchases);
        main.post(() -> {
            if (purchases.isEmpty()) {
                listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED, "User canceled"), null);
            } else {
                listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK, ""), purchases);
            }
        });
        return new BillingResult(BillingResponseCode.OK, "");
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            // Builds even without enablePendingPurchases(); Play Billing's build() throws
            // IllegalArgumentException then.
            return new BillingClient(listener);
        }
    }

    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
    }

    public static final class ConnectionState {
        public static final int DISCONNECTED = 0;
        public static final int CONNECTING = 1;
        public static final int CONNECTED = 2;
        public static final int CLOSED = 3;
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }
}
