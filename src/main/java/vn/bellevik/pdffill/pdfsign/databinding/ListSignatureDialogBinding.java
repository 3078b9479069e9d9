/*
 * Wraps R.layout.list_signature_dialog in typed references to its heading and date texts, a
 * create-signature text, two dividers and two signature images, all under a LinearLayout root. The
 * inflate overloads build the tree and then call bind. bind checks seven ids in a fixed order and
 * constructs the binding only if every one resolves. The fields are final and set once in the
 * private constructor, so callers can use any of them without null checks.
 */
package vn.bellevik.pdffill.pdfsign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.bellevik.pdffill.pdfsign.R;

public final class ListSignatureDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView ListSignature;

  @NonNull
  public final AppCompatTextView createDate;

  @NonNull
  public final AppCompatTextView createSignature;

  /**
   * Typed as a plain View, so the lookup accepts any view class under this id.
   */
  @NonNull
  public final View dividerSignature1;

  @NonNull
  public final View dividerSignature2;

  @NonNull
  public final AppCompatImageView imageSignature1;

  @NonNull
  public final AppCompatImageView imageSignature2;

  private ListSignatureDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView ListSignature, @NonNull AppCompatTextView createDate,
      @NonNull AppCompatTextView createSignature, @NonNull View dividerSignature1,
      @NonNull View dividerSignature2, @NonNull AppCompatImageView imageSignature1,
      @NonNull AppCompatImageView imageSignature2) {
    this.rootView = rootView;
    this.ListSignature = ListSignature;
    this.createDate = createDate;
    this.createSignature = createSignature;
    this.dividerSignature1 = dividerSignature1;
    this.dividerSignature2 = dividerSignature2;
    this.imageSignature1 = imageSignature1;
    this.imageSignature2 = imageSignature2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSignatureDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSignatureDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given to the inflater only for layout params. Attaching happens in the next step
    // and only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_signature_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSignatureDialogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.ListSignature;
      AppCompatTextView ListSignature = ViewBindings.findChildViewById(rootView, id);
      if (ListSignature == null) {
        break missingId;
      }

      id = R.id.createDate;
      AppCompatTextView createDate = ViewBindings.findChildViewById(rootView, id);
      if (createDate == null) {
        break missingId;
      }

      id = R.id.createSignature;
      AppCompatTextView createSignature = ViewBindings.findChildViewById(rootView, id);
      if (createSignature == null) {
        break missingId;
      }

      id = R.id.dividerSignature1;
      // Any view class satisfies this lookup; only a missing id breaks out.
      View dividerSignature1 = ViewBindings.findChildViewById(rootView, id);
      if (dividerSignature1 == null) {
        break missingId;
      }

      id = R.id.dividerSignature2;
      View dividerSignature2 = ViewBindings.findChildViewById(rootView, id);
      if (dividerSignature2 == null) {
        break missingId;
      }

      id = R.id.imageSignature1;
      AppCompatImageView imageSignature1 = ViewBindings.findChildViewById(rootView, id);
      if (imageSignature1 == null) {
        break missingId;
      }

      id = R.id.imageSignature2;
      AppCompatImageView imageSignature2 = ViewBindings.findChildViewById(rootView, id);
      if (imageSignature2 == null) {
        break missingId;
      }

      // Reached only when all seven views were found. The root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new ListSignatureDialogBinding((LinearLayout) rootView, ListSignature, createDate,
          createSignature, dividerSignature1, dividerSignature2, imageSignature1, imageSignature2);
    }
    // Order matters for the message. If createDate and imageSignature2 are both absent, the search
    // stops at createDate, which is checked third, and only that id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
