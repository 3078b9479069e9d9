/*
 * Binds the item_ads_large layout: inflate builds the tree, then bind looks up an
 * ApplovinNativeLargeView and a CMANativeAdView under the root and keeps them with the root
 * RelativeLayout. Lookups run in declaration order, so when both are absent the error names
 * applovinNativeLargeView, the first one checked. rootAds is the root view itself, the same object
 * getRoot returns.
 */
package vn.bellevik.pdffill.pdfsign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.bellevik.pdffill.pdfsign.R;
import vn.bellevik.pdffill.pdfsign.google.CMANativeAdView;
import vn.bellevik.pdffill.pdfsign.google.applovin.ApplovinNativeLargeView;

public final class ItemAdsLargeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ApplovinNativeLargeView applovinNativeLargeView;

    @NonNull
    public final CMANativeAdView cmaNativeNormalAdView;

    @NonNull
    public final RelativeLayout rootAds;

    private ItemAdsLargeBinding(@NonNull RelativeLayout rootView,
            @NonNull ApplovinNativeLargeView applovinNativeLargeView,
            @NonNull CMANativeAdView cmaNativeNormalAdView, @NonNull RelativeLayout rootAds) {
        this.rootView = rootView;
        this.applovinNativeLargeView = applovinNativeLargeView;
        this.cmaNativeNormalAdView = cmaNativeNormalAdView;
        this.rootAds = rootAds;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAdsLargeBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent, so the root is not attached and gets no layout params
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAdsLargeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the call returns the new root rather than parent. Attaching,
        // if asked, is done by addView below.
        View root = inflater.inflate(R.layout.item_ads_large, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAdsLargeBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id.
        int id;
        missingId: {
            ApplovinNativeLargeView applovinNativeLargeView = ViewBindings.findChildViewById(rootView, R.id.applovinNativeLargeView);
            if (applovinNativeLargeView == null) {
                id = R.id.applovinNativeLargeView;
                break missingId;
            }
            CMANativeAdView cmaNativeNormalAdView = ViewBindings.findChildViewById(rootView, R.id.cmaNativeNormalAdView);
            if (cmaNativeNormalAdView == null) {
                id = R.id.cmaNativeNormalAdView;
                break missingId;
            }
            // rootAds is not searched for: it is the root cast again, which fails with
            // ClassCastException if the layout's top view is not a RelativeLayout.
            RelativeLayout rootAds = (RelativeLayout) rootView;

            return new ItemAdsLargeBinding((RelativeLayout) rootView, applovinNativeLargeView,
                    cmaNativeNormalAdView, rootAds);
        }
        // getResourceName turns the numeric id into its full resource name, of the form
        // package:id/cmaNativeNormalAdView, so the message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
