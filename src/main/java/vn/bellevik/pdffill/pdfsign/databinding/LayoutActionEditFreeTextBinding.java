/*
 * Binds the views of the layout_action_edit_free_text layout to typed fields, so callers can use
 * them without looking each one up. Both inflate overloads end in bind, and bind also works on a
 * root that was inflated elsewhere. bind looks up nine required child views by id in a fixed order
 * and stops at the first one it cannot find, naming it in a NullPointerException. An instance
 * holds only these references and the root, so it stays usable as long as that view tree does.
 */
package vn.bellevik.pdffill.pdfsign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.bellevik.pdffill.pdfsign.R;

/**
 * Implements ViewBinding, so generic code can reach the root through getRoot. The only way to get
 * an instance is through bind.
 */
public final class LayoutActionEditFreeTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView btnFontSizeDown;

  @NonNull
  public final AppCompatImageView btnFontSizeUp;

  @NonNull
  public final AppCompatImageView btnStyleClose;

  @NonNull
  public final AppCompatTextView editInputText;

  @NonNull
  public final TextView lblFontSize;

  @NonNull
  public final TextView lblTitleColor;

  @NonNull
  public final TextView lblTitleFontSize;

  @NonNull
  public final LinearLayoutCompat lnlFontSize;

  @NonNull
  public final RecyclerView rcvColors;

  /**
   * Private, so every instance comes from bind, which has already found each argument in the tree.
   */
  private LayoutActionEditFreeTextBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView btnFontSizeDown, @NonNull AppCompatImageView btnFontSizeUp,
      @NonNull AppCompatImageView btnStyleClose, @NonNull AppCompatTextView editInputText,
      @NonNull TextView lblFontSize, @NonNull TextView lblTitleColor,
      @NonNull TextView lblTitleFontSize, @NonNull LinearLayoutCompat lnlFontSize,
      @NonNull RecyclerView rcvColors) {
    this.rootView = rootView;
    this.btnFontSizeDown = btnFontSizeDown;
    this.btnFontSizeUp = btnFontSizeUp;
    this.btnStyleClose = btnStyleClose;
    this.editInputText = editInputText;
    this.lblFontSize = lblFontSize;
    this.lblTitleColor = lblTitleColor;
    this.lblTitleFontSize = lblTitleFontSize;
    this.lnlFontSize = lnlFontSize;
    this.rcvColors = rcvColors;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActionEditFreeTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActionEditFreeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when the caller asks to attach. The parent still supplies layout params,
    // but inflate then returns the layout's own root rather than the parent, and bind needs that
    // root.
    View root = inflater.inflate(R.layout.layout_action_edit_free_text, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActionEditFreeTextBinding bind(@NonNull View rootView) {
    // Records the id being looked up so a missing view can be named in the error.
    int id;
    // Each failed lookup breaks out of this labelled block to the error path below it, so the
    // return at its end runs only when all nine views were found.
    missingId: {
      id = R.id.btnFontSizeDown;
      // findChildViewById searches below rootView, not rootView itself, so an id placed on the
      // root would count as missing.
      AppCompatImageView btnFontSizeDown = ViewBindings.findChildViewById(rootView, id);
      if (btnFontSizeDown == null) {
        break missingId;
      }

      id = R.id.btnFontSizeUp;
      AppCompatImageView btnFontSizeUp = ViewBindings.findChildViewById(rootView, id);
      if (btnFontSizeUp == null) {
        break missingId;
      }

      id = R.id.btnStyleClose;
      AppCompatImageView btnStyleClose = ViewBindings.findChildViewById(rootView, id);
      if (btnStyleClose == null) {
        break missingId;
      }

      id = R.id.editInputText;
      AppCompatTextView editInputText = ViewBindings.findChildViewById(rootView, id);
      if (editInputText == null) {
        break missingId;
      }

      id = R.id.lblFontSize;
      TextView lblFontSize = ViewBindings.findChildViewById(rootView, id);
      if (lblFontSize == null) {
        break missingId;
      }

      id = R.id.lblTitleColor;
      TextView lblTitleColor = ViewBindings.findChildViewById(rootView, id);
      if (lblTitleColor == null) {
        break missingId;
      }

      id = R.id.lblTitleFontSize;
      TextView lblTitleFontSize = ViewBindings.findChildViewById(rootView, id);
      if (lblTitleFontSize == null) {
        break missingId;
      }

      id = R.id.lnlFontSize;
      LinearLayoutCompat lnlFontSize = ViewBindings.findChildViewById(rootView, id);
      if (lnlFontSize == null) {
        break missingId;
      }

      id = R.id.rcvColors;
      RecyclerView rcvColors = ViewBindings.findChildViewById(rootView, id);
      if (rcvColors == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type fails here
      // with a ClassCastException.
      return new LayoutActionEditFreeTextBinding((FrameLayout) rootView, btnFontSizeDown,
          btnFontSizeUp, btnStyleClose, editInputText, lblFontSize, lblTitleColor,
          lblTitleFontSize, lnlFontSize, rcvColors);
    }
    // Runs only after a break, with id still holding the lookup that failed. For example, if
    // btnFontSizeUp is absent, the message names that id rather than btnFontSizeDown, which was
    // found before it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
