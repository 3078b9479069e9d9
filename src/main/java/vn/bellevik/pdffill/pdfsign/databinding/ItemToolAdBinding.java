/*
 * Wraps the item_tool_ad layout: a MyAdView child inside a FrameLayout root. The inflate overloads
 * inflate that layout and call bind, which can also take a view inflated elsewhere. bind finds the
 * MyAdView by id, reuses the root as rootAds, and throws if the MyAdView is absent.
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

public final class ItemToolAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MyAdView myAdView;

  /**
   * The same object as the private rootView, exposed under its own name.
   */
  @NonNull
  public final FrameLayout rootAds;

  private ItemToolAdBinding(@NonNull FrameLayout rootView, @NonNull MyAdView myAdView,
      @NonNull FrameLayout rootAds) {
    this.rootView = rootView;
    this.myAdView = myAdView;
    this.rootAds = rootAds;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToolAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToolAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params during inflation. Attaching happens below
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_tool_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToolAdBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the error can name it.
    int id;
    missingId: {
      id = R.id.myAdView;
      MyAdView myAdView = ViewBindings.findChildViewById(rootView, id);
      if (myAdView == null) {
        break missingId;
      }

      // The root view is rootAds itself, so it is cast rather than searched for. A root that is
      // not a FrameLayout throws ClassCastException here.
      FrameLayout rootAds = (FrameLayout) rootView;

      return new ItemToolAdBinding((FrameLayout) rootView, myAdView, rootAds);
    }
    // Reached only when myAdView is not found below the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
