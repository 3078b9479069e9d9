// Stand-in for Google Play Billing (not served): an in-app product (deprecated API); only tests make one (see BillingClient.setTestProducts).
package com.android.billingclient.api;

import androidx.annotation.VisibleForTesting;

public class SkuDetails {
    final String sku;
    final String type;
    private final String price;
    private final long originalPriceAmountMicros;

    @VisibleForTesting
    public SkuDetails(String sku, String type, String price, long originalPriceAmountMicros) {
        this.sku = sku;
        this.type = type;
        this.price = price;
        this.originalPriceAmountMicros = originalPriceAmountMicros;
    }

    public String getSku() {
        return sku;
    }

    public String getPrice() {
        return price;
    }

    public long getOriginalPriceAmountMicros() {
        return originalPriceAmountMicros;
    }
}
