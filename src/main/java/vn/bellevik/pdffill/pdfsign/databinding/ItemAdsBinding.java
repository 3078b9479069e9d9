/*
 * Binds the views of the item_ads layout to typed fields: inflate builds the view tree and hands
 * its root to bind, which looks up the one MyAdView child and stores it with the root. The root
 * RelativeLayout is exposed twice, through getRoot and as rootAds, and both refer to the same
 * object.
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
import vn.bellevik.pdffill.pdfsign.google.new_ad.MyAdView;

public final class ItemAdsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MyAdView myAdView;

    @NonNull
    public final RelativeLayout rootAds;

    private ItemAdsBinding(@NonNull RelativeLayout rootView, @NonNull MyAdView myAdView,
            @NonNull RelativeLayout rootAds) {
        this.rootView = rootView;
        this.myAdView = myAdView;
        this.rootAds = rootAds;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAdsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAdsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching. With true the inflater would
        // return parent instead of the new root, and bind needs the root. parent still supplies
        // the root's layout params.
        View root = inflater.inflate(R.layout.item_ads, parent, false);
        if (attachToParent) {
            // Precondition: calling with attachToParent true and a null parent throws
            // NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAdsBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id.
        int id;
        missingId: {
            MyAdView myAdView = ViewBindings.findChildViewById(rootView, R.id.myAdView);
            if (myAdView == null) {
                id = R.id.myAdView;
                break missingId;
            }
            // This is not a lookup. The root itself is cast, so a root that is not a
            // RelativeLayout fails with ClassCastException.
            RelativeLayout rootAds = (RelativeLayout) rootView;

            return new ItemAdsBinding((RelativeLayout) rootView, myAdView, rootAds);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
