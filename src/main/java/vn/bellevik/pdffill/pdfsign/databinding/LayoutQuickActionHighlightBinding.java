/*
 * Gives typed access to four image buttons that sit under a caller-supplied parent view. inflate
 * puts the layout's views into that parent and then hands the parent itself to bind. bind looks up
 * each required child by id in a fixed order. It either returns a binding holding all four
 * references or throws a NullPointerException naming the first id it could not find. The binding
 * holds no state beyond the references captured at construction.
 */
package vn.bellevik.pdffill.pdfsign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import vn.bellevik.pdffill.pdfsign.R;

public final class LayoutQuickActionHighlightBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView btnCopyText;

  @NonNull
  public final AppCompatImageView btnHighLight;

  @NonNull
  public final AppCompatImageView btnStrikethrough;

  @NonNull
  public final AppCompatImageView btnUnderline;

  /**
   * Private, so instances come only from bind, and only after every child lookup has returned a
   * non-null view.
   */
  private LayoutQuickActionHighlightBinding(@NonNull View rootView,
      @NonNull AppCompatImageView btnCopyText, @NonNull AppCompatImageView btnHighLight,
      @NonNull AppCompatImageView btnStrikethrough, @NonNull AppCompatImageView btnUnderline) {
    this.rootView = rootView;
    this.btnCopyText = btnCopyText;
    this.btnHighLight = btnHighLight;
    this.btnStrikethrough = btnStrikethrough;
    this.btnUnderline = btnUnderline;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQuickActionHighlightBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory because the views are inflated straight into it; a null parent fails
    // here with a NullPointerException whose message is "parent".
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate with a non-null root attaches the inflated views to that parent as
    // part of the call.
    inflater.inflate(R.layout.layout_quick_action_highlight, parent);
    // Binds the parent, so the child lookups search the parent's subtree and getRoot later returns
    // the parent.
    return bind(parent);
  }

  @NonNull
  public static LayoutQuickActionHighlightBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id set to that view's id.
    int id;
    missingId: {
      id = R.id.btnCopyText;
      AppCompatImageView btnCopyText = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyText == null) {
        break missingId;
      }

      id = R.id.btnHighLight;
      AppCompatImageView btnHighLight = ViewBindings.findChildViewById(rootView, id);
      if (btnHighLight == null) {
        break missingId;
      }

      id = R.id.btnStrikethrough;
      AppCompatImageView btnStrikethrough = ViewBindings.findChildViewById(rootView, id);
      if (btnStrikethrough == null) {
        break missingId;
      }

      id = R.id.btnUnderline;
      AppCompatImageView btnUnderline = ViewBindings.findChildViewById(rootView, id);
      if (btnUnderline == null) {
        break missingId;
      }

      return new LayoutQuickActionHighlightBinding(rootView, btnCopyText, btnHighLight,
          btnStrikethrough, btnUnderline);
    }
    // id still holds the lookup that failed; if btnCopyText is found but btnHighLight is absent,
    // the message ends with the btnHighLight resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
