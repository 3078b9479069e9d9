/*
 * Binds the help_dialog layout to typed fields: a title, a guide image, a message and an OK
 * control inside a FrameLayout root. inflate inflates the layout and passes the root to bind. bind
 * finds the four children by ID in turn and throws a NullPointerException naming the first one
 * that is absent, so a built instance never has a null field.
 */
package vn.bellevik.pdffill.pdfsign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.bellevik.pdffill.pdfsign.R;

/**
 * Trang: Hướng dẫn (Help)
 *
 * Thành phần: FrameLayout chứa tiêu đề (title), ảnh hướng dẫn (imgGuide),
 * nội dung (message) và nút OK (btnOK)
 */
public final class HelpDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as AppCompatTextView, so the layout element with this ID must be that class or a
   * subclass, or the typed lookup in bind fails with a ClassCastException.
   */
  @NonNull
  public final AppCompatTextView btnOK;

  @NonNull
  public final AppCompatImageView imgGuide;

  @NonNull
  public final AppCompatTextView message;

  /**
   *
   * Tiêu đề của hộp thoại.
   **/
  @NonNull
  public final AppCompatTextView title;

  private HelpDialogBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView btnOK,
      @NonNull AppCompatImageView imgGuide, @NonNull AppCompatTextView message,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.btnOK = btnOK;
    this.imgGuide = imgGuide;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from the parent's type,
    // while false keeps the root unattached until the explicit addView below.
    View root = inflater.inflate(R.layout.help_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpDialogBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block to the throw; reaching the return means all four
    // views were found.
    missingId: {
      id = R.id.btnOK;
      AppCompatTextView btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.imgGuide;
      AppCompatImageView imgGuide = ViewBindings.findChildViewById(rootView, id);
      if (imgGuide == null) {
        break missingId;
      }

      id = R.id.message;
      AppCompatTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type fails here
      // with a ClassCastException instead of the missing-view error.
      return new HelpDialogBinding((FrameLayout) rootView, btnOK, imgGuide, message, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
