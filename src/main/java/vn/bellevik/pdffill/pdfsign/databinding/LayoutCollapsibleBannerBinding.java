/*
 * Binds six views of the layout_collapsible_banner layout: two FrameLayouts, a TextView, a
 * ShimmerFrameLayout and two plain Views. Its single inflate form adds the layout's views into a
 * parent supplied by the caller and then binds that parent. As a result, getRoot returns the
 * caller's container rather than a view of this layout. bind looks the views up below the root in
 * a fixed order and throws a NullPointerException naming the first id it cannot find.
 */
package vn.bellevik.pdffill.pdfsign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.Objects;

import vn.bellevik.pdffill.pdfsign.R;

public final class LayoutCollapsibleBannerBinding implements ViewBinding {
    /**
     * A plain View with no cast in bind, so any container can serve as root as long as the six ids
     * are found beneath it.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final FrameLayout adManagerAdView;

    @NonNull
    public final TextView lblAds;

    @NonNull
    public final FrameLayout llAdManagerAdView;

    @NonNull
    public final ShimmerFrameLayout loadingBannerAds;

    @NonNull
    public final View shimmer1;

    @NonNull
    public final View viewPaddingAd;

    private LayoutCollapsibleBannerBinding(@NonNull View rootView,
                                           @NonNull FrameLayout adManagerAdView, @NonNull TextView lblAds,
                                           @NonNull FrameLayout llAdManagerAdView,
                                           @NonNull ShimmerFrameLayout loadingBannerAds, @NonNull View shimmer1,
                                           @NonNull View viewPaddingAd) {
        this.rootView = rootView;
        this.adManagerAdView = adManagerAdView;
        this.lblAds = lblAds;
        this.llAdManagerAdView = llAdManagerAdView;
        this.loadingBannerAds = loadingBannerAds;
        this.shimmer1 = shimmer1;
        this.viewPaddingAd = viewPaddingAd;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCollapsibleBannerBinding inflate(@NonNull LayoutInflater inflater,
                                                         @NonNull ViewGroup parent) {
        // Rejects a null parent with the message "parent" before anything is inflated, since both
        // the inflate and the bind below work on parent.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.layout_collapsible_banner, parent);
        // Binds parent rather than an inflated root. Ids are therefore searched among all of
        // parent's descendants, not only the ones this layout added.
        return bind(parent);
    }

    @NonNull
    public static LayoutCollapsibleBannerBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is stored before each lookup so the throw names the missing view. For instance, with
        // shimmer1 absent, four lookups succeed, the fifth breaks out, and the message ends with
        // the full resource name of R.id.shimmer1.
        missingId:
        {
            id = R.id.adManagerAdView;
            FrameLayout adManagerAdView = ViewBindings.findChildViewById(rootView, id);
            if (adManagerAdView == null) {
                break missingId;
            }

            id = R.id.lblAds;
            TextView lblAds = ViewBindings.findChildViewById(rootView, id);
            if (lblAds == null) {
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

            id = R.id.shimmer1;
            View shimmer1 = ViewBindings.findChildViewById(rootView, id);
            if (shimmer1 == null) {
                break missingId;
            }

            id = R.id.viewPaddingAd;
            View viewPaddingAd = ViewBindings.findChildViewById(rootView, id);
            if (viewPaddingAd == null) {
                break missingId;
            }

            return new LayoutCollapsibleBannerBinding(rootView, adManagerAdView, lblAds,
                    llAdManagerAdView, loadingBannerAds, shimmer1, viewPaddingAd);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
