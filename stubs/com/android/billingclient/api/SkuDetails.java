// Stand-in for Google Play Billing (not served): an in-app product (deprecated API; the stand-in store lists none).
package com.android.billingclient.api;

public class SkuDetails {
    private final String sku;
    private final String price;
    private final long originalPriceAmountMicros;

    private SkuDetails(String sku, String price, long originalPriceAmountMicros) {
        this.sku = sku;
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
