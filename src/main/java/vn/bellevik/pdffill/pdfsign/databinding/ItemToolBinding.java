/*
 * Wraps the item_tool layout in typed fields: an image, a FrameLayout container and a title text
 * under a LinearLayoutCompat root. The inflate overloads inflate that layout and hand it to bind.
 * bind resolves the three children by id and builds the holder only if all are present. Otherwise
 * it throws, naming the first id it could not find.
 */
package vn.bellevik.pdffill.pdfsign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.bellevik.pdffill.pdfsign.R;

public final class ItemToolBinding implements ViewBinding {
  /**
   * The root is a LinearLayoutCompat, and getRoot returns it with that type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imgPhoto;

  /**
   * A FrameLayout found below the root by its id, not the root itself.
   */
  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final AppCompatTextView title;

  private ItemToolBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imgPhoto, @NonNull FrameLayout layout,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.imgPhoto = imgPhoto;
    this.layout = layout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only supplies layout params. The root is added to the
    // parent by hand when requested.
    View root = inflater.inflate(R.layout.item_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToolBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup, so after a break it names the child that was not found.
    int id;
    missingId: {
      // Children are resolved in the order imgPhoto, layout, title, and the first one absent stops
      // the rest.
      id = R.id.imgPhoto;
      AppCompatImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.layout;
      FrameLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casts the root to LinearLayoutCompat. A root of another type throws ClassCastException.
      return new ItemToolBinding((LinearLayoutCompat) rootView, imgPhoto, layout, title);
    }
    // Reached only by a break. For example, if imgPhoto and layout are found but title is not, the
    // message names R.id.title's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
