/*
 * Binds the bottomsheet_dialog_feedback layout: a LinearLayoutCompat root holding a text view,
 * btnFeedback, and an edit text, txtFeedback. inflate produces the root and always finishes in
 * bind, which resolves both children or throws naming the first one absent.
 */
package vn.talrolor.common_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.talrolor.common_lib.R;

public final class BottomsheetDialogFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView btnFeedback;

  @NonNull
  public final AppCompatEditText txtFeedback;

  /**
   * This is reachable only from bind, so both child references are non-null in every instance.
   */
  private BottomsheetDialogFeedbackBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView btnFeedback, @NonNull AppCompatEditText txtFeedback) {
    this.rootView = rootView;
    this.btnFeedback = btnFeedback;
    this.txtFeedback = txtFeedback;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetDialogFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetDialogFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches manually below, so parent only shapes the root's LayoutParams;
    // attaching with a null parent throws at addView.
    View root = inflater.inflate(R.layout.bottomsheet_dialog_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetDialogFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If btnFeedback is missing, the lookup of txtFeedback is skipped and the error names
    // btnFeedback.
    missingId: {
      id = R.id.btnFeedback;
      AppCompatTextView btnFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedback == null) {
        break missingId;
      }

      id = R.id.txtFeedback;
      AppCompatEditText txtFeedback = ViewBindings.findChildViewById(rootView, id);
      if (txtFeedback == null) {
        break missingId;
      }

      // This cast requires the root to be a LinearLayoutCompat; any other type throws
      // ClassCastException here.
      return new BottomsheetDialogFeedbackBinding((LinearLayoutCompat) rootView, btnFeedback,
          txtFeedback);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
