/*
 * Binds the item_pdf_list layout to an object of typed, non-null references to a FrameLayout root
 * and six child views, one of them a ConstraintLayout. The inflate overloads produce a root view
 * and hand it to bind. Bind searches for each child by id and returns a full binding only if all
 * six exist, and otherwise throws an exception naming the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.bellevik.pdffill.pdfsign.R;

public final class ItemPdfListBinding implements ViewBinding {
  /**
   * The root here is a FrameLayout, so getRoot is declared to return FrameLayout as well.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * btnChecked and iconCheckbox share a type but come from distinct ids, so each must exist on its
   * own in the layout.
   */
  @NonNull
  public final AppCompatImageView btnChecked;

  @NonNull
  public final ConstraintLayout btnOpenFile;

  @NonNull
  public final AppCompatImageView iconCheckbox;

  @NonNull
  public final AppCompatImageView thumbnail;

  @NonNull
  public final AppCompatTextView tvFileName;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemPdfListBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView btnChecked, @NonNull ConstraintLayout btnOpenFile,
      @NonNull AppCompatImageView iconCheckbox, @NonNull AppCompatImageView thumbnail,
      @NonNull AppCompatTextView tvFileName, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnChecked = btnChecked;
    this.btnOpenFile = btnOpenFile;
    this.iconCheckbox = iconCheckbox;
    this.thumbnail = thumbnail;
    this.tvFileName = tvFileName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPdfListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so container layout params are not applied
    // to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPdfListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false lets layout params match parent while still returning
    // this layout's root. Calling with attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pdf_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPdfListBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // Six lookups run in the listed order with id set first each time. A break leaves id equal to
    // the lookup that found nothing.
    missingId: {
      id = R.id.btnChecked;
      AppCompatImageView btnChecked = ViewBindings.findChildViewById(rootView, id);
      if (btnChecked == null) {
        break missingId;
      }

      id = R.id.btnOpenFile;
      ConstraintLayout btnOpenFile = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenFile == null) {
        break missingId;
      }

      id = R.id.iconCheckbox;
      AppCompatImageView iconCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (iconCheckbox == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      AppCompatImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.tvFileName;
      AppCompatTextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the root to be a FrameLayout. Another root type throws ClassCastException here,
      // once all six children were found.
      return new ItemPdfListBinding((FrameLayout) rootView, btnChecked, btnOpenFile, iconCheckbox,
          thumbnail, tvFileName, tvTitle);
    }
    // For example, a layout holding every view except thumbnail reports the thumbnail resource
    // name, since the earlier lookups passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
