/*
 * Binds the input_name_dialog layout to typed fields: a folder-name edit field, an output-path
 * text, a confirm button and the LinearLayoutCompat that holds the input. inflate inflates the
 * layout and delegates to bind. bind resolves four child IDs in order and throws, naming the first
 * one that is missing. rootLayout is not looked up but taken from the root view itself, so it and
 * getRoot return the same object.
 */
package vn.bellevik.pdffill.pdfsign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.bellevik.pdffill.pdfsign.R;

/**
 * Dialog: Nhập tên
 *
 * Thành phần: EditText (editFolderName), TextView hiển thị đường dẫn đầu ra (outputPath),
 * và nút
 * xác nhận (btnConvert)
 */
public final class InputNameDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnConvert;

  /**
   * Trường nhập liệu văn bản.
   *
   **/
  @NonNull
  public final AppCompatEditText editFolderName;

  @NonNull
  public final LinearLayoutCompat llInputName;

  /**
   * Văn bản hiển thị đường dẫn đầu ra.
   *
   **/
  @NonNull
  public final AppCompatTextView outputPath;

  /**
   * Same object as rootView. bind assigns it from the root without a lookup, so it can never be
   * the view reported as missing.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  private InputNameDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnConvert, @NonNull AppCompatEditText editFolderName,
      @NonNull LinearLayoutCompat llInputName, @NonNull AppCompatTextView outputPath,
      @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.btnConvert = btnConvert;
    this.editFolderName = editFolderName;
    this.llInputName = llInputName;
    this.outputPath = outputPath;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputNameDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): there is no parent to take layout params from and
    // nothing to attach to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputNameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.input_name_dialog, parent, false);
    // When this is true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputNameDialogBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is btnConvert, editFolderName, llInputName, outputPath; if several are
    // absent, only the first of these is reported.
    missingId: {
      id = R.id.btnConvert;
      AppCompatButton btnConvert = ViewBindings.findChildViewById(rootView, id);
      if (btnConvert == null) {
        break missingId;
      }

      id = R.id.editFolderName;
      AppCompatEditText editFolderName = ViewBindings.findChildViewById(rootView, id);
      if (editFolderName == null) {
        break missingId;
      }

      id = R.id.llInputName;
      LinearLayoutCompat llInputName = ViewBindings.findChildViewById(rootView, id);
      if (llInputName == null) {
        break missingId;
      }

      id = R.id.outputPath;
      AppCompatTextView outputPath = ViewBindings.findChildViewById(rootView, id);
      if (outputPath == null) {
        break missingId;
      }

      // This step has no lookup and cannot break out; the cast only succeeds if the layout's root
      // is a RelativeLayout.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new InputNameDialogBinding((RelativeLayout) rootView, btnConvert, editFolderName,
          llInputName, outputPath, rootLayout);
    }
    // Reached only through a break, so id is the ID whose lookup returned null. For example, a
    // missing outputPath puts that ID's resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
