/*
 * Gives typed access to the shimmer banner layout, whose root must be a ShimmerFrameLayout. Both
 * inflate overloads build the view tree, add it to a parent only on request, and pass the new root
 * to bind. bind finds two plain views and a text view by id, and reuses the root itself as
 * shimmerAdBanner. A missing child makes bind throw a NullPointerException naming that child's
 * resource.
 */
package vn.bellevik.pdffill.pdfsign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import vn.bellevik.pdffill.pdfsign.R;

public final class LayoutShimmerBannerBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final View shimmer1;

  @NonNull
  public final View shimmer3;

  @NonNull
  public final ShimmerFrameLayout shimmerAdBanner;

  @NonNull
  public final TextView textView;

  private LayoutShimmerBannerBinding(@NonNull ShimmerFrameLayout rootView, @NonNull View shimmer1,
      @NonNull View shimmer3, @NonNull ShimmerFrameLayout shimmerAdBanner,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.shimmer1 = shimmer1;
    this.shimmer3 = shimmer3;
    this.shimmerAdBanner = shimmerAdBanner;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShimmerBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root comes back detached and without layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShimmerBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params; the explicit addView below
    // does any attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_shimmer_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShimmerBannerBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id set to that view's id.
    int id;
    missingId: {
      id = R.id.shimmer1;
      View shimmer1 = ViewBindings.findChildViewById(rootView, id);
      if (shimmer1 == null) {
        break missingId;
      }

      id = R.id.shimmer3;
      View shimmer3 = ViewBindings.findChildViewById(rootView, id);
      if (shimmer3 == null) {
        break missingId;
      }

      // The root stands in for shimmerAdBanner, so it is not searched for as a child. A root of
      // another type fails here with a ClassCastException, but only after both shimmer views were
      // found.
      ShimmerFrameLayout shimmerAdBanner = (ShimmerFrameLayout) rootView;

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // rootView and shimmerAdBanner end up as the same object, so getRoot() and shimmerAdBanner
      // refer to one view.
      return new LayoutShimmerBannerBinding((ShimmerFrameLayout) rootView, shimmer1, shimmer3,
          shimmerAdBanner, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
