/*
 * Binds the item_action_main_author layout to typed fields: an author-name text, an info text and
 * an icon inside a ConstraintLayout root. inflate inflates the layout and calls bind, which checks
 * actionAuthorName, actionInfo and imgIcon in that order. The first one not found stops the checks
 * and causes a NullPointerException that carries its resource name.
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
 * RecyclerView Item: Mục Tác giả
 * Gồm tên tác giả, dòng thông tin và biểu tượng
 */
public final class ItemActionMainAuthorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled only by bind from the view with ID actionAuthorName, which must be an AppCompatTextView
   * or subclass.
   */
  @NonNull
  public final AppCompatTextView actionAuthorName;

  /**
   * Văn bản thông tin của hành động.
   *
   **/
  @NonNull
  public final AppCompatTextView actionInfo;

  @NonNull
  public final AppCompatImageView imgIcon;

  private ItemActionMainAuthorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView actionAuthorName, @NonNull AppCompatTextView actionInfo,
      @NonNull AppCompatImageView imgIcon) {
    this.rootView = rootView;
    this.actionAuthorName = actionAuthorName;
    this.actionInfo = actionInfo;
    this.imgIcon = imgIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActionMainAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the inflater has no container to build the
    // root's layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActionMainAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind sees the layout root itself; addView then attaches it only when
    // asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_action_main_author, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActionMainAuthorBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so when a lookup breaks out of this block it still holds
    // the ID that was not found.
    missingId: {
      id = R.id.actionAuthorName;
      AppCompatTextView actionAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (actionAuthorName == null) {
        break missingId;
      }

      id = R.id.actionInfo;
      AppCompatTextView actionInfo = ViewBindings.findChildViewById(rootView, id);
      if (actionInfo == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      AppCompatImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      // Reached only after all three lookups returned views, so every field passed here is
      // non-null.
      return new ItemActionMainAuthorBinding((ConstraintLayout) rootView, actionAuthorName,
          actionInfo, imgIcon);
    }
    // Example: if imgIcon is absent, the first two lookups pass, id is R.id.imgIcon, and its
    // resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
