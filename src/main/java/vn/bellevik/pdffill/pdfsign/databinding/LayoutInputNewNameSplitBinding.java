/*
 * Gives typed access to a FrameLayout-rooted layout with two text buttons, a file-name edit field
 * and four text views. The caller either inflates the layout, leaving the root detached or adding
 * it to a parent, or binds an existing tree. bind then confirms that all seven children exist
 * before building the binding. The fields are final and hold those same views for the binding's
 * lifetime.
 */
package vn.bellevik.pdffill.pdfsign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.bellevik.pdffill.pdfsign.R;

public final class LayoutInputNewNameSplitBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final AppCompatTextView btnInputName;

  @NonNull
  public final AppCompatEditText edtFileName;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView tvOutputFileName1;

  @NonNull
  public final AppCompatTextView tvOutputFileName2;

  @NonNull
  public final AppCompatTextView tvTitleFileName;

  private LayoutInputNewNameSplitBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView btnCancel, @NonNull AppCompatTextView btnInputName,
      @NonNull AppCompatEditText edtFileName, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView tvOutputFileName1, @NonNull AppCompatTextView tvOutputFileName2,
      @NonNull AppCompatTextView tvTitleFileName) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnInputName = btnInputName;
    this.edtFileName = edtFileName;
    this.title = title;
    this.tvOutputFileName1 = tvOutputFileName1;
    this.tvOutputFileName2 = tvOutputFileName2;
    this.tvTitleFileName = tvTitleFileName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInputNewNameSplitBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and attachToParent false, so the
    // result is not part of any hierarchy yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInputNewNameSplitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only shapes the root's layout params. Attaching happens afterwards
    // and only on request. A true attachToParent with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_input_new_name_split, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInputNewNameSplitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The seven lookups run in field order, and id is reassigned before each one. For example, if
    // only tvOutputFileName2 is absent, the five views before it are found and the thrown message
    // names tvOutputFileName2.
    missingId: {
      id = R.id.btnCancel;
      AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnInputName;
      AppCompatTextView btnInputName = ViewBindings.findChildViewById(rootView, id);
      if (btnInputName == null) {
        break missingId;
      }

      id = R.id.edtFileName;
      AppCompatEditText edtFileName = ViewBindings.findChildViewById(rootView, id);
      if (edtFileName == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvOutputFileName1;
      AppCompatTextView tvOutputFileName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOutputFileName1 == null) {
        break missingId;
      }

      id = R.id.tvOutputFileName2;
      AppCompatTextView tvOutputFileName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOutputFileName2 == null) {
        break missingId;
      }

      id = R.id.tvTitleFileName;
      AppCompatTextView tvTitleFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFileName == null) {
        break missingId;
      }

      // The FrameLayout cast is attempted only after every lookup has succeeded. Any other root
      // type throws ClassCastException here instead of the missing-view error.
      return new LayoutInputNewNameSplitBinding((FrameLayout) rootView, btnCancel, btnInputName,
          edtFileName, title, tvOutputFileName1, tvOutputFileName2, tvTitleFileName);
    }
    // Uses the id left by the failing lookup, so the error names the first missing view only, even
    // if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
