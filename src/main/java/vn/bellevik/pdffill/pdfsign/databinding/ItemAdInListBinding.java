/*
 * Binds the item_ad_in_list layout, a FrameLayout holding one MyAdView, to typed fields. inflate
 * calls bind, which throws with the ID's resource name if that view is absent.
 */
package vn.bellevik.pdffill.pdfsign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.bellevik.pdffill.pdfsign.R;
import vn.bellevik.pdffill.pdfsign.google.new_ad.MyAdView;

/**
 * RecyclerView Item: Quảng Cáo
 * Khung chứa MyAdView trong danh sách
 */
public final class ItemAdInListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MyAdView myAdView;

  private ItemAdInListBinding(@NonNull FrameLayout rootView, @NonNull MyAdView myAdView) {
    this.rootView = rootView;
    this.myAdView = myAdView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdInListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdInListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind gets the layout root; when attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.item_ad_in_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdInListBinding bind(@NonNull View rootView) {
    int id;
    // With only one required view, the single break leads straight to the throw, with id set to
    // R.id.myAdView.
    missingId: {
      id = R.id.myAdView;
      MyAdView myAdView = ViewBindings.findChildViewById(rootView, id);
      if (myAdView == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root type throws ClassCastException here.
      return new ItemAdInListBinding((FrameLayout) rootView, myAdView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
