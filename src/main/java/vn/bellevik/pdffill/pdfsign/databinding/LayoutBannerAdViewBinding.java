/*
 * Binds four views from the layout_banner_ad_view layout: two FrameLayouts, a MaxAdView and a
 * ShimmerFrameLayout. The only inflate form adds the layout's views straight into a parent
 * supplied by the caller and then binds that parent, so the binding's root is the caller's
 * container. There is no way to inflate without a parent. bind searches below the given root in a
 * fixed order and throws a NullPointerException naming the first id it cannot find.
 */
package vn.bellevik.pdffill.pdfsign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.applovin.mediation.ads.MaxAdView;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.Objects;

import vn.bellevik.pdffill.pdfsign.R;

public final class LayoutBannerAdViewBinding implements ViewBinding {
    /**
     * Typed as a plain View because it is whatever container the caller supplied, not a view
     * created by this layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final FrameLayout adManagerAdView;

    @NonNull
    public final MaxAdView applovinAdView;

    @NonNull
    public final FrameLayout llAdManagerAdView;

    @NonNull
    public final ShimmerFrameLayout loadingBannerAds;

    private LayoutBannerAdViewBinding(@NonNull View rootView,
                                      @NonNull FrameLayout adManagerAdView,
                                      @NonNull MaxAdView applovinAdView,
                                      @NonNull FrameLayout llAdManagerAdView,
                                      @NonNull ShimmerFrameLayout loadingBannerAds) {
        this.rootView = rootView;
        this.adManagerAdView = adManagerAdView;
        this.applovinAdView = applovinAdView;
        this.llAdManagerAdView = llAdManagerAdView;
        this.loadingBannerAds = loadingBannerAds;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBannerAdViewBinding inflate(@NonNull LayoutInflater inflater,
                                                    @NonNull ViewGroup parent) {
        // Fails fast with the message "parent", because the two-argument inflate below attaches
        // into parent and bind then searches it.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.layout_banner_ad_view, parent);
        // Binds parent, not the result of inflate. The lookups therefore search everything under
        // parent, including views it held before this call.
        return bind(parent);
    }

    @NonNull
    public static LayoutBannerAdViewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is written before each lookup so the throw reports the exact missing view. If only
        // loadingBannerAds is missing, the first three lookups pass and the message names
        // R.id.loadingBannerAds.
        missingId:
        {
            id = R.id.adManagerAdView;
            FrameLayout adManagerAdView = ViewBindings.findChildViewById(rootView, id);
            if (adManagerAdView == null) {
                break missingId;
            }

            id = R.id.applovinAdView;
            MaxAdView applovinAdView = ViewBindings.findChildViewById(rootView, id);
            if (applovinAdView == null) {
                break missingId;
            }

            id = R.id.llAdManagerAdView;
            FrameLayout llAdManagerAdView = ViewBindings.findChildViewById(rootView, id);
            if (llAdManagerAdView == null) {
                break missingId;
            }

            id = R.id.loadingBannerAds;
            ShimmerFrameLayout loadingBannerAds = ViewBindings.findChildViewById(rootView, id);
            if (loadingBannerAds == null) {
                break missingId;
            }

            return new LayoutBannerAdViewBinding(rootView, adManagerAdView, applovinAdView,
                    llAdManagerAdView, loadingBannerAds);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
