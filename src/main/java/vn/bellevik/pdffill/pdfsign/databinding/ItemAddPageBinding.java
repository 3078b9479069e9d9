/*
 * Binds the item_add_page layout to typed fields: a page thumbnail, a page number, a select icon,
 * edit and delete icons and the root ConstraintLayout. inflate inflates the layout and passes the
 * root to bind. bind looks up five child IDs in a fixed order, throwing with the first one
 * missing. It also takes rootLayout from the root itself, so that field and getRoot refer to the
 * same object.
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

/**
 * RecyclerView Item: Trang PDF (Page)
 * Bao gồm: thumbnail, số trang, biểu tượng chọn, nút sửa và nút xoá trang
 */
public final class ItemAddPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconDeletePage;

  @NonNull
  public final AppCompatImageView iconEditPage;

  @NonNull
  public final AppCompatImageView imgPageSelect;

  /**
   * Ảnh thumbnail nhỏ thể hiện trang PDF.
   *
   **/
  @NonNull
  public final AppCompatImageView pageThumbnail;

  /**
   * Same object as rootView. It is assigned by casting the root in bind, not by an ID lookup, so
   * it is never reported as missing.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView tvPageNumber;

  private ItemAddPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconDeletePage, @NonNull AppCompatImageView iconEditPage,
      @NonNull AppCompatImageView imgPageSelect, @NonNull AppCompatImageView pageThumbnail,
      @NonNull ConstraintLayout rootLayout, @NonNull AppCompatTextView tvPageNumber) {
    this.rootView = rootView;
    this.iconDeletePage = iconDeletePage;
    this.iconEditPage = iconEditPage;
    this.imgPageSelect = imgPageSelect;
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
  public static ItemAddPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): there is no parent for layout params and no
    // attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets the item root, not the parent; the optional addView
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.item_add_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddPageBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is iconDeletePage, iconEditPage, imgPageSelect, pageThumbnail, tvPageNumber; if
    // several are absent, the earliest in this order is the one reported.
    missingId: {
      id = R.id.iconDeletePage;
      AppCompatImageView iconDeletePage = ViewBindings.findChildViewById(rootView, id);
      if (iconDeletePage == null) {
        break missingId;
      }

      id = R.id.iconEditPage;
      AppCompatImageView iconEditPage = ViewBindings.findChildViewById(rootView, id);
      if (iconEditPage == null) {
        break missingId;
      }

      id = R.id.imgPageSelect;
      AppCompatImageView imgPageSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgPageSelect == null) {
        break missingId;
      }

      id = R.id.pageThumbnail;
      AppCompatImageView pageThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (pageThumbnail == null) {
        break missingId;
      }

      // This step falls between two lookups but cannot break out, since it only casts the root; a
      // root that is not a ConstraintLayout throws ClassCastException here, before tvPageNumber is
      // searched.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tvPageNumber;
      AppCompatTextView tvPageNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPageNumber == null) {
        break missingId;
      }

      // All five lookups succeeded and rootLayout equals rootView, so the constructor receives the
      // root object twice.
      return new ItemAddPageBinding((ConstraintLayout) rootView, iconDeletePage, iconEditPage,
          imgPageSelect, pageThumbnail, rootLayout, tvPageNumber);
    }
    // Example: if only tvPageNumber is absent, the four image lookups and the root cast pass, id
    // is R.id.tvPageNumber, and its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
