/*
 * Holds typed references to the annotation quick-action views: a color button, a delete button,
 * thickness controls and a thickness RecyclerView. The single inflate overload requires a parent,
 * adds the layout's contents straight into it, and then binds the parent itself. Because of this,
 * getRoot returns the caller's container and not a view that belongs to this layout. bind checks
 * seven children in order and throws with the first missing ID's name.
 */
package vn.bellevik.pdffill.pdfsign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import vn.bellevik.pdffill.pdfsign.R;

public final class LayoutQuickActionAnnotationBinding implements ViewBinding {
  /**
   * This is the parent passed to inflate or the view passed to bind, with no cast to any layout
   * class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView btnColor;

  @NonNull
  public final AppCompatImageView btnDeleteText;

  @NonNull
  public final AppCompatImageView btnHideThickNess;

  @NonNull
  public final AppCompatTextView btnThickNessUp;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final LinearLayout llThickNess;

  @NonNull
  public final RecyclerView recyclerThickNess;

  private LayoutQuickActionAnnotationBinding(@NonNull View rootView,
      @NonNull AppCompatImageView btnColor, @NonNull AppCompatImageView btnDeleteText,
      @NonNull AppCompatImageView btnHideThickNess, @NonNull AppCompatTextView btnThickNessUp,
      @NonNull LinearLayout llAction, @NonNull LinearLayout llThickNess,
      @NonNull RecyclerView recyclerThickNess) {
    this.rootView = rootView;
    this.btnColor = btnColor;
    this.btnDeleteText = btnDeleteText;
    this.btnHideThickNess = btnHideThickNess;
    this.btnThickNessUp = btnThickNessUp;
    this.llAction = llAction;
    this.llThickNess = llThickNess;
    this.recyclerThickNess = recyclerThickNess;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * No overload without a parent exists, because the inflated views need a container to be added
   * to.
   */
  @NonNull
  public static LayoutQuickActionAnnotationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with a NullPointerException whose message is parent before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent, which is why parent, and not
    // the inflate result, is passed to bind.
    inflater.inflate(R.layout.layout_quick_action_annotation, parent);
    return bind(parent);
  }

  /**
   * Any view whose descendants carry these seven IDs can be bound, since no cast to a particular
   * root class is applied.
   */
  @NonNull
  public static LayoutQuickActionAnnotationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup so that a break reports the right view. For example, a
    // missing llThickNess leaves id at R.id.llThickNess and skips the recyclerThickNess lookup.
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

      id = R.id.btnHideThickNess;
      AppCompatImageView btnHideThickNess = ViewBindings.findChildViewById(rootView, id);
      if (btnHideThickNess == null) {
        break missingId;
      }

      id = R.id.btnThickNessUp;
      AppCompatTextView btnThickNessUp = ViewBindings.findChildViewById(rootView, id);
      if (btnThickNessUp == null) {
        break missingId;
      }

      id = R.id.llAction;
      LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.llThickNess;
      LinearLayout llThickNess = ViewBindings.findChildViewById(rootView, id);
      if (llThickNess == null) {
        break missingId;
      }

      id = R.id.recyclerThickNess;
      RecyclerView recyclerThickNess = ViewBindings.findChildViewById(rootView, id);
      if (recyclerThickNess == null) {
        break missingId;
      }

      // Reached only when all seven views were found.
      return new LayoutQuickActionAnnotationBinding(rootView, btnColor, btnDeleteText,
          btnHideThickNess, btnThickNessUp, llAction, llThickNess, recyclerThickNess);
    }
    // Reports the missing view by its resource name rather than by its integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
