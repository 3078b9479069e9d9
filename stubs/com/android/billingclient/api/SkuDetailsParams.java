// Stand-in for Google Play Billing (not served): an in-app product query (deprecated API).
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public class SkuDetailsParams {
    final List<String> skusList;
    final String type;

    private SkuDetailsParams(List<String> skusList, String type) {
        this.skusList = skusList;
        this.type = type;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private List<String> skusList = new ArrayList<>();
        private String type;

        public Builder setSkusList(List<String> skusList) {
            this.skusList = new ArrayList<>(skusList);
            return this;
        }

        public Builder setType(String type) {
            this.type = type;
            return this;
        }

        /**
         * Builds with no type or list; Play Billing's build throws when either is unset.
         */
        public SkuDetailsParams build() {
            return new SkuDetailsParams(skusList, type);
        }
    }
}
