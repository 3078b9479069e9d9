/*
 * Wraps the activity_list_pdf layout so an activity can reach its views without repeated lookups.
 * inflate creates the tree from the layout and hands it to bind. bind finds a text view, a button,
 * a RecyclerView and a toolbar under the root, in that order, and wraps the toolbar with
 * LayoutToolbarNormalBinding. The object cannot change once built, and getRoot returns the same
 * view that was passed to bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.bellevik.pdffill.pdfsign.R;

public final class ActivityListPdfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as AppCompatTextView. If the layout puts an unrelated view class under this id, the
   * assignment in bind throws ClassCastException instead of producing null.
   */
  @NonNull
  public final AppCompatTextView btnOpenInternalStorage;

  @NonNull
  public final AppCompatButton btnSelect;

  @NonNull
  public final RecyclerView rvPdfList;

  @NonNull
  public final LayoutToolbarNormalBinding toolBar;

  private ActivityListPdfBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnOpenInternalStorage, @NonNull AppCompatButton btnSelect,
      @NonNull RecyclerView rvPdfList, @NonNull LayoutToolbarNormalBinding toolBar) {
    this.rootView = rootView;
    this.btnOpenInternalStorage = btnOpenInternalStorage;
    this.btnSelect = btnSelect;
    this.rvPdfList = rvPdfList;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListPdfBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root gets no layout params from a
    // container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is the layout's own top view; attaching,
    // when asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_list_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListPdfBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnOpenInternalStorage;
      // id is set before every search, so a failed check leaves the missing view's id for the
      // message.
      AppCompatTextView btnOpenInternalStorage = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenInternalStorage == null) {
        break missingId;
      }

      id = R.id.btnSelect;
      AppCompatButton btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.rvPdfList;
      RecyclerView rvPdfList = ViewBindings.findChildViewById(rootView, id);
      if (rvPdfList == null) {
        break missingId;
      }

      id = R.id.toolBar;
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      // This lookup only proves the toolbar view is present; its inner views are handled by
      // LayoutToolbarNormalBinding.bind.
      LayoutToolbarNormalBinding binding_toolBar = LayoutToolbarNormalBinding.bind(toolBar);

      return new ActivityListPdfBinding((ConstraintLayout) rootView, btnOpenInternalStorage,
          btnSelect, rvPdfList, binding_toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though the cause is a missing view, so a
    // caller catching by type must catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
