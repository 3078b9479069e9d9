/*
 * Binds the layout_action_more layout under a ConstraintLayout root, holding two text views and
 * three included layouts. Each included layout is wrapped by bind in its own binding class.
 * Instances come only from bind, which the inflate overloads call after inflating. bind walks the
 * ids in a fixed order, and at the first missing view it throws a NullPointerException naming that
 * id. The nested binding calls run in the middle of that walk, so the nested bind for annotation
 * runs before author is even searched for.
 */
package vn.bellevik.pdffill.pdfsign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.bellevik.pdffill.pdfsign.R;

/**
 * Unlike the FrameLayout-rooted bindings, getRoot here returns a ConstraintLayout.
 */
public final class LayoutActionMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a binding of the included view found under the annotation id, not the view itself.
   */
  @NonNull
  public final ItemActionMainAnnotationBinding annotation;

  @NonNull
  public final ItemActionMainAuthorBinding author;

  @NonNull
  public final AppCompatTextView btnHideAll;

  @NonNull
  public final ItemActionMainSignatureBinding layoutFillForm;

  @NonNull
  public final AppCompatTextView tools;

  /**
   * Private, so every nested binding and view it receives has already been resolved by bind.
   */
  private LayoutActionMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemActionMainAnnotationBinding annotation,
      @NonNull ItemActionMainAuthorBinding author, @NonNull AppCompatTextView btnHideAll,
      @NonNull ItemActionMainSignatureBinding layoutFillForm, @NonNull AppCompatTextView tools) {
    this.rootView = rootView;
    this.annotation = annotation;
    this.author = author;
    this.btnHideAll = btnHideAll;
    this.layoutFillForm = layoutFillForm;
    this.tools = tools;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActionMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActionMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's own root; attachment, when requested, happens just
    // below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_action_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActionMoreBinding bind(@NonNull View rootView) {
    // Records the id being looked up so a missing view can be named in the error.
    int id;
    // A break leaves this block for the error path, skipping every later lookup and nested bind.
    missingId: {
      id = R.id.annotation;
      // Found as a plain View because only its id is needed here; its children are typed by the
      // nested binding's bind call.
      View annotation = ViewBindings.findChildViewById(rootView, id);
      if (annotation == null) {
        break missingId;
      }
      // This nested bind only runs once the included view has been found, so it never receives
      // null from this path.
      ItemActionMainAnnotationBinding binding_annotation = ItemActionMainAnnotationBinding.bind(annotation);

      id = R.id.author;
      View author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }
      ItemActionMainAuthorBinding binding_author = ItemActionMainAuthorBinding.bind(author);

      id = R.id.btnHideAll;
      AppCompatTextView btnHideAll = ViewBindings.findChildViewById(rootView, id);
      if (btnHideAll == null) {
        break missingId;
      }

      id = R.id.layoutFillForm;
      View layoutFillForm = ViewBindings.findChildViewById(rootView, id);
      if (layoutFillForm == null) {
        break missingId;
      }
      // The layoutFillForm view is bound with ItemActionMainSignatureBinding, not with a class
      // named after the field.
      ItemActionMainSignatureBinding binding_layoutFillForm = ItemActionMainSignatureBinding.bind(layoutFillForm);

      id = R.id.tools;
      AppCompatTextView tools = ViewBindings.findChildViewById(rootView, id);
      if (tools == null) {
        break missingId;
      }

      // Reached after all five lookups and the three nested binds return. The cast requires the
      // root to be a ConstraintLayout.
      return new LayoutActionMoreBinding((ConstraintLayout) rootView, binding_annotation,
          binding_author, btnHideAll, binding_layoutFillForm, tools);
    }
    // id holds whichever lookup failed, since each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
