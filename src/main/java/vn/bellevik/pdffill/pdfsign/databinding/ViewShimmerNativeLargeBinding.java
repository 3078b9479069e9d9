/*
 * Binds the large native shimmer placeholder layout. The inflate methods build the view tree and
 * hand it to bind, which looks up five placeholder children by id and wraps them, with the root,
 * in one object whose fields are final. The root must itself be a ShimmerFrameLayout. It is stored
 * twice: as the private root that getRoot returns and as the public viewPlaceholder field. Lookups
 * start from whatever root is passed, so bind also works on a tree inflated elsewhere.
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

/** Main class carrying the ViewBinding for the <code>view_shimmer_native_large</code>
 layout resource. */
public final class ViewShimmerNativeLargeBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  /** A placeholder for the ad notification text. */
  @NonNull
  public final TextView adNotificationViewPlaceholder;

  /** A placeholder for the call to action button. */
  @NonNull
  public final View callToActionPlaceholder;

  /** A placeholder for the media content. */
  @NonNull
  public final View mediaViewPlaceholder;

  /** A placeholder for the main text. */
  @NonNull
  public final TextView primaryViewPlaceholder;

  /** A placeholder for an additional text. */
  @NonNull
  public final TextView tertiaryViewPlaceholder;

  /**
   * Same object as the root view, since bind assigns both from the one cast of rootView.
   */
  @NonNull
  public final ShimmerFrameLayout viewPlaceholder;

  /**
   * Private, so instances come only from bind after every lookup has returned a non-null view.
   */
  private ViewShimmerNativeLargeBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull TextView adNotificationViewPlaceholder, @NonNull View callToActionPlaceholder,
      @NonNull View mediaViewPlaceholder, @NonNull TextView primaryViewPlaceholder,
      @NonNull TextView tertiaryViewPlaceholder, @NonNull ShimmerFrameLayout viewPlaceholder) {
    this.rootView = rootView;
    this.adNotificationViewPlaceholder = adNotificationViewPlaceholder;
    this.callToActionPlaceholder = callToActionPlaceholder;
    this.mediaViewPlaceholder = mediaViewPlaceholder;
    this.primaryViewPlaceholder = primaryViewPlaceholder;
    this.tertiaryViewPlaceholder = tertiaryViewPlaceholder;
    this.viewPlaceholder = viewPlaceholder;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShimmerNativeLargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShimmerNativeLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params and the
    // attach happens below. When attachToParent is true, parent must be non-null because it is
    // then dereferenced.
    View root = inflater.inflate(R.layout.view_shimmer_native_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShimmerNativeLargeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Lookups run in a fixed order and the first null breaks out. For example, if
    // media_view_placeholder is absent, the two earlier lookups succeed, id ends as
    // R.id.media_view_placeholder, the exception names that resource, and
    // tertiary_view_placeholder is never searched.
    missingId: {
      id = R.id.ad_notification_view_placeholder;
      TextView adNotificationViewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (adNotificationViewPlaceholder == null) {
        break missingId;
      }

      id = R.id.call_to_action_placeholder;
      View callToActionPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (callToActionPlaceholder == null) {
        break missingId;
      }

      id = R.id.media_view_placeholder;
      View mediaViewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (mediaViewPlaceholder == null) {
        break missingId;
      }

      id = R.id.primary_view_placeholder;
      TextView primaryViewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (primaryViewPlaceholder == null) {
        break missingId;
      }

      id = R.id.tertiary_view_placeholder;
      TextView tertiaryViewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryViewPlaceholder == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ShimmerFrameLayout. The same
      // reference becomes both the root and viewPlaceholder.
      ShimmerFrameLayout viewPlaceholder = (ShimmerFrameLayout) rootView;

      return new ViewShimmerNativeLargeBinding((ShimmerFrameLayout) rootView,
          adNotificationViewPlaceholder, callToActionPlaceholder, mediaViewPlaceholder,
          primaryViewPlaceholder, tertiaryViewPlaceholder, viewPlaceholder);
    }
    // Reached only through a break. The numeric id is turned into its full resource name so the
    // message identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
