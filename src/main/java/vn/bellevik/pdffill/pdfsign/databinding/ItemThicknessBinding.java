/*
 * Wraps the item_thickness layout, which holds a single image under a ConstraintLayout root. The
 * inflate overloads inflate that layout and then call bind. bind looks up the image by id and
 * builds the holder, or throws with the id's resource name when the image is absent.
 */
package vn.bellevik.pdffill.pdfsign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.bellevik.pdffill.pdfsign.R;

public final class ItemThicknessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView itemThickNess;

  private ItemThicknessBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView itemThickNess) {
    this.rootView = rootView;
    this.itemThickNess = itemThickNess;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThicknessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent container, leaving the root detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThicknessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Inflation itself never attaches, and the addView
    // call below does so on request.
    View root = inflater.inflate(R.layout.item_thickness, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThicknessBinding bind(@NonNull View rootView) {
    // Holds the id being searched, so the exception after the block names it.
    int id;
    missingId: {
      id = R.id.itemThickNess;
      AppCompatImageView itemThickNess = ViewBindings.findChildViewById(rootView, id);
      if (itemThickNess == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout. A root of any other type throws ClassCastException.
      return new ItemThicknessBinding((ConstraintLayout) rootView, itemThickNess);
    }
    // Reached only when itemThickNess is not found. getResourceName supplies the readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
