/*
 * Binds the item_action_main_signature layout to typed fields: an info text, an action name and an
 * icon inside a ConstraintLayout root. inflate builds the view tree and passes it to bind. bind
 * resolves the three IDs in order and throws a NullPointerException for the first one that is
 * absent, so no instance is created with a null field.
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
 * RecyclerView Item: Mục Chữ Ký
 * Gồm biểu tượng, tên hành động và dòng thông tin
 */
public final class ItemActionMainSignatureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Văn bản thông tin của hành động.
   *
   **/
  @NonNull
  public final AppCompatTextView actionInfo;

  /**
   * Must be an AppCompatTextView or subclass in the layout, because the typed lookup in bind casts
   * to that type.
   */
  @NonNull
  public final AppCompatTextView actionName;

  @NonNull
  public final AppCompatImageView imgIcon;

  private ItemActionMainSignatureBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView actionInfo, @NonNull AppCompatTextView actionName,
      @NonNull AppCompatImageView imgIcon) {
    this.rootView = rootView;
    this.actionInfo = actionInfo;
    this.actionName = actionName;
    this.imgIcon = imgIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActionMainSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActionMainSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the root detached, so the same bind path serves both the attached and the
    // unattached case; attaching happens by hand just below.
    View root = inflater.inflate(R.layout.item_action_main_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActionMainSignatureBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips the constructor call and goes straight to building the
    // error from id.
    missingId: {
      id = R.id.actionInfo;
      AppCompatTextView actionInfo = ViewBindings.findChildViewById(rootView, id);
      if (actionInfo == null) {
        break missingId;
      }

      id = R.id.actionName;
      AppCompatTextView actionName = ViewBindings.findChildViewById(rootView, id);
      if (actionName == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      AppCompatImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's root is a ConstraintLayout; otherwise this throws
      // ClassCastException.
      return new ItemActionMainSignatureBinding((ConstraintLayout) rootView, actionInfo,
          actionName, imgIcon);
    }
    // Example: if actionName is absent, id equals R.id.actionName and the message reports that
    // name; imgIcon is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
