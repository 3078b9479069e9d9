/*
 * Holds typed references to the free-text quick-action views: six image buttons, two LinearLayouts
 * and the color RecyclerView. The only inflate overload requires a parent, inflates the layout
 * into it, and binds the parent, so getRoot returns that parent. bind can also be called directly
 * on any view that already contains these IDs. It checks nine children in order and throws, naming
 * the first missing one, before any object is built.
 */
package vn.bellevik.pdffill.pdfsign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import vn.bellevik.pdffill.pdfsign.R;

public final class LayoutQuickActionFreeTextBinding implements ViewBinding {
  /**
   * The container that was bound, either the parent given to inflate or the view given to bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView btnColor;

  @NonNull
  public final AppCompatImageView btnDeleteText;

  @NonNull
  public final AppCompatImageView btnDownSize;

  @NonNull
  public final AppCompatImageView btnEditText;

  @NonNull
  public final AppCompatImageView btnHideColor;

  @NonNull
  public final AppCompatImageView btnUpSize;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final LinearLayout llColor;

  @NonNull
  public final RecyclerView rcvColors;

  /**
   * Called only by bind, once all nine lookups have returned a view.
   */
  private LayoutQuickActionFreeTextBinding(@NonNull View rootView,
      @NonNull AppCompatImageView btnColor, @NonNull AppCompatImageView btnDeleteText,
      @NonNull AppCompatImageView btnDownSize, @NonNull AppCompatImageView btnEditText,
      @NonNull AppCompatImageView btnHideColor, @NonNull AppCompatImageView btnUpSize,
      @NonNull LinearLayout llAction, @NonNull LinearLayout llColor,
      @NonNull RecyclerView rcvColors) {
    this.rootView = rootView;
    this.btnColor = btnColor;
    this.btnDeleteText = btnDeleteText;
    this.btnDownSize = btnDownSize;
    this.btnEditText = btnEditText;
    this.btnHideColor = btnHideColor;
    this.btnUpSize = btnUpSize;
    this.llAction = llAction;
    this.llColor = llColor;
    this.rcvColors = rcvColors;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Requires a parent because the layout's views are added directly into it and that same parent
   * is then bound.
   */
  @NonNull
  public static LayoutQuickActionFreeTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws a NullPointerException with the message parent before inflation when no container is
    // given.
    Objects.requireNonNull(parent, "parent");
    // Attaching through the two-argument inflate means the return value would be parent anyway, so
    // it is ignored and parent is bound instead.
    inflater.inflate(R.layout.layout_quick_action_free_text, parent);
    return bind(parent);
  }

  /**
   * No cast is applied to rootView, so the root may be any view class. Each child, however, must
   * match its declared type, such as RecyclerView for rcvColors.
   */
  @NonNull
  public static LayoutQuickActionFreeTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID of the lookup in progress, so the break sends the missing view's ID
    // to the error path. For example, if llColor is absent, id is R.id.llColor and the rcvColors
    // lookup is skipped.
    missingId: {
      id = R.id.btnColor;
      AppCompatImageView btnColor = ViewBindings.findChildViewById(rootView, id);
      if (btnColor == null) {
        break missingId;
      }

      id = R.id.btnDeleteText;
      AppCompatImageView btnDeleteText = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteText == null) {
        break missingId;
      }

      id = R.id.btnDownSize;
      AppCompatImageView btnDownSize = ViewBindings.findChildViewById(rootView, id);
      if (btnDownSize == null) {
        break missingId;
      }

      id = R.id.btnEditText;
      AppCompatImageView btnEditText = ViewBindings.findChildViewById(rootView, id);
      if (btnEditText == null) {
        break missingId;
      }

      id = R.id.btnHideColor;
      AppCompatImageView btnHideColor = ViewBindings.findChildViewById(rootView, id);
      if (btnHideColor == null) {
        break missingId;
      }

      id = R.id.btnUpSize;
      AppCompatImageView btnUpSize = ViewBindings.findChildViewById(rootView, id);
      if (btnUpSize == null) {
        break missingId;
      }

      id = R.id.llAction;
      LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.llColor;
      LinearLayout llColor = ViewBindings.findChildViewById(rootView, id);
      if (llColor == null) {
        break missingId;
      }

      id = R.id.rcvColors;
      RecyclerView rcvColors = ViewBindings.findChildViewById(rootView, id);
      if (rcvColors == null) {
        break missingId;
      }

      // This line is reached only when every one of the nine lookups succeeded.
      return new LayoutQuickActionFreeTextBinding(rootView, btnColor, btnDeleteText, btnDownSize,
          btnEditText, btnHideColor, btnUpSize, llAction, llColor, rcvColors);
    }
    // Converts the missing int ID to its resource name, such as one ending in id/llColor, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
