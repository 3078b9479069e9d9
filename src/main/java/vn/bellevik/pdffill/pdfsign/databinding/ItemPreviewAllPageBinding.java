/*
 * Binds the item_preview_all_page layout to an object with typed, non-null references to its root
 * ConstraintLayout, three child views, and a rootLayout field that is the root again. Either
 * inflate overload passes the inflated root to bind. Bind looks up the children by id, reuses the
 * root for rootLayout, and throws an exception naming the first missing id.
 */
package vn.bellevik.pdffill.pdfsign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.bellevik.pdffill.pdfsign.R;

public final class ItemPreviewAllPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnSelected;

  @NonNull
  public final AppCompatImageView pageThumbnail;

  /**
   * Not looked up by id: bind assigns the root itself, so this field and getRoot return the same
   * object.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView tvPageNumber;

  private ItemPreviewAllPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnSelected, @NonNull AppCompatImageView pageThumbnail,
      @NonNull ConstraintLayout rootLayout, @NonNull AppCompatTextView tvPageNumber) {
    this.rootView = rootView;
    this.btnSelected = btnSelected;
    this.pageThumbnail = pageThumbnail;
    this.rootLayout = rootLayout;
    this.tvPageNumber = tvPageNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreviewAllPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreviewAllPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes the inflater return this layout's root while parent still
    // shapes its layout params. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_preview_all_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreviewAllPageBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // id is set before each search, so a break leaves it naming the child that was not found.
    // Lookups run in the listed order.
    missingId: {
      id = R.id.btnSelected;
      AppCompatImageView btnSelected = ViewBindings.findChildViewById(rootView, id);
      if (btnSelected == null) {
        break missingId;
      }

      id = R.id.pageThumbnail;
      AppCompatImageView pageThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (pageThumbnail == null) {
        break missingId;
      }

      // No lookup happens here, so id keeps pageThumbnail's id but nothing can break. If the root
      // is not a ConstraintLayout, this cast throws ClassCastException before tvPageNumber is
      // searched.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tvPageNumber;
      AppCompatTextView tvPageNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPageNumber == null) {
        break missingId;
      }

      // The root is stored twice, as rootView and as rootLayout, under the same ConstraintLayout
      // type.
      return new ItemPreviewAllPageBinding((ConstraintLayout) rootView, btnSelected, pageThumbnail,
          rootLayout, tvPageNumber);
    }
    // For example, with btnSelected and pageThumbnail present but tvPageNumber missing, the
    // message names the tvPageNumber resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
