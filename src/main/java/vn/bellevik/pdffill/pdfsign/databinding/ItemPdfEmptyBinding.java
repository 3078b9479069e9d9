/*
 * Wraps the item_pdf_empty layout in an object that holds typed, non-null references to its root
 * ConstraintLayout and its two child views. Both inflate overloads end in bind. Bind looks up each
 * child by id once, so callers read fields afterwards instead of searching the view tree again.
 */
package vn.bellevik.pdffill.pdfsign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.bellevik.pdffill.pdfsign.R;

public final class ItemPdfEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnOpenStorage;

  @NonNull
  public final AppCompatTextView txtEmpty;

  private ItemPdfEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnOpenStorage, @NonNull AppCompatTextView txtEmpty) {
    this.rootView = rootView;
    this.btnOpenStorage = btnOpenStorage;
    this.txtEmpty = txtEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPdfEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPdfEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params fitted to that parent,
    // while the inflater still returns the layout's own root rather than the parent. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_pdf_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPdfEmptyBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnOpenStorage;
      AppCompatButton btnOpenStorage = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenStorage == null) {
        break missingId;
      }

      id = R.id.txtEmpty;
      AppCompatTextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      return new ItemPdfEmptyBinding((ConstraintLayout) rootView, btnOpenStorage, txtEmpty);
    }
    // Reached only through a break, so id holds the first view that was not found. For example, if
    // btnOpenStorage is present but txtEmpty is absent, the message names the txtEmpty resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
