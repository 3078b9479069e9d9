/*
 * Wraps the item_preview_main_page layout in typed fields: a page thumbnail image, a page-number
 * text view and the root ConstraintLayout. Both inflate overloads build the view tree from that
 * layout and pass it to bind. bind can also be called directly on a view that was inflated
 * elsewhere. bind looks up each child by id and fills the private constructor, and it throws as
 * soon as any child is absent rather than returning a partly filled holder.
 */
package vn.bellevik.pdffill.pdfsign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.bellevik.pdffill.pdfsign.R;

public final class ItemPreviewMainPageBinding implements ViewBinding {
  /**
   * The same object as rootLayout. It stays private here and is exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView pageThumbnail;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvPageNumber;

  private ItemPreviewMainPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView pageThumbnail, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView tvPageNumber) {
    this.rootView = rootView;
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
  public static ItemPreviewMainPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent container, so the root gets no layout params from a container and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreviewMainPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root. The parent is passed only so the inflater can build
    // layout params for the root from it, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_preview_main_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreviewMainPageBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that when the block is left early the error names
    // the first child that was not found.
    int id;
    missingId: {
      id = R.id.pageThumbnail;
      AppCompatImageView pageThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (pageThumbnail == null) {
        break missingId;
      }

      // The root view itself serves as rootLayout, so it is cast rather than searched for. A root
      // of any other type fails here with ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tvPageNumber;
      TextView tvPageNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPageNumber == null) {
        break missingId;
      }

      return new ItemPreviewMainPageBinding((ConstraintLayout) rootView, pageThumbnail, rootLayout,
          tvPageNumber);
    }
    // Reached only through a break. For example, if pageThumbnail is found but tvPageNumber is
    // not, id still holds R.id.tvPageNumber and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
