/*
 * Binds seven controls of a dialog layout rooted in a RelativeLayout to typed final fields.
 * Construction goes through inflate, which builds and optionally attaches the hierarchy before
 * calling bind, or through bind on an existing tree. bind checks the ids in declaration order and
 * throws a NullPointerException naming the first absent one, so no half-filled instance is ever
 * created.
 */
package vn.bellevik.pdffill.pdfsign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.bellevik.pdffill.pdfsign.R;

public final class PdfToImageDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnConvert;

  @NonNull
  public final AppCompatEditText editFolderName;

  @NonNull
  public final AppCompatTextView imageType;

  @NonNull
  public final AppCompatTextView outputPath;

  /**
   * The group and the two radio buttons below are looked up separately by id; bind does not check
   * that the buttons sit inside this group.
   */
  @NonNull
  public final RadioGroup radImageType;

  @NonNull
  public final AppCompatRadioButton radJpg;

  @NonNull
  public final AppCompatRadioButton radPng;

  private PdfToImageDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnConvert, @NonNull AppCompatEditText editFolderName,
      @NonNull AppCompatTextView imageType, @NonNull AppCompatTextView outputPath,
      @NonNull RadioGroup radImageType, @NonNull AppCompatRadioButton radJpg,
      @NonNull AppCompatRadioButton radPng) {
    this.rootView = rootView;
    this.btnConvert = btnConvert;
    this.editFolderName = editFolderName;
    this.imageType = imageType;
    this.outputPath = outputPath;
    this.radImageType = radImageType;
    this.radJpg = radJpg;
    this.radPng = radPng;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfToImageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only to derive layout params. The root is added to parent afterwards
   * when attachToParent is true, which then requires parent to be non-null.
   */
  @NonNull
  public static PdfToImageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pdf_to_image_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfToImageDialogBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last assigned value survives a break and can name
    // the missing view below.
    int id;
    missingId: {
      id = R.id.btnConvert;
      AppCompatButton btnConvert = ViewBindings.findChildViewById(rootView, id);
      if (btnConvert == null) {
        break missingId;
      }

      // As with every lookup here, the result is cast to the local's type on assignment. An id
      // bound to a different widget class therefore ends in ClassCastException, not in the
      // missing-id path.
      id = R.id.editFolderName;
      AppCompatEditText editFolderName = ViewBindings.findChildViewById(rootView, id);
      if (editFolderName == null) {
        break missingId;
      }

      id = R.id.imageType;
      AppCompatTextView imageType = ViewBindings.findChildViewById(rootView, id);
      if (imageType == null) {
        break missingId;
      }

      id = R.id.outputPath;
      AppCompatTextView outputPath = ViewBindings.findChildViewById(rootView, id);
      if (outputPath == null) {
        break missingId;
      }

      id = R.id.radImageType;
      RadioGroup radImageType = ViewBindings.findChildViewById(rootView, id);
      if (radImageType == null) {
        break missingId;
      }

      id = R.id.radJpg;
      AppCompatRadioButton radJpg = ViewBindings.findChildViewById(rootView, id);
      if (radJpg == null) {
        break missingId;
      }

      id = R.id.radPng;
      AppCompatRadioButton radPng = ViewBindings.findChildViewById(rootView, id);
      if (radPng == null) {
        break missingId;
      }

      // This root cast expects the layout's top element to be a RelativeLayout.
      return new PdfToImageDialogBinding((RelativeLayout) rootView, btnConvert, editFolderName,
          imageType, outputPath, radImageType, radJpg, radPng);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
