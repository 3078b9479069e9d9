/*
 * Holds typed references to every view of the PDF file action dialog, so callers can reach each
 * button, text view, the thumbnail and the MyAdView without their own lookups. An instance comes
 * from either inflate overload or from bind on a root that is already inflated, and only bind
 * calls the private constructor. bind looks up twelve child views by ID in a fixed order. It
 * builds the object only when all of them are found, and otherwise throws an exception that names
 * the first missing ID. The root must be a LinearLayout and is what getRoot returns.
 */
package vn.bellevik.pdffill.pdfsign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.bellevik.pdffill.pdfsign.R;
import vn.bellevik.pdffill.pdfsign.google.new_ad.MyAdView;

public final class LayoutPdfFileActionDialogBinding implements ViewBinding {
  /**
   * The top-level view of the layout, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnAnnotate;

  @NonNull
  public final AppCompatButton btnConvert;

  @NonNull
  public final AppCompatButton btnEditor;

  @NonNull
  public final AppCompatButton btnPassword;

  @NonNull
  public final AppCompatButton btnSign;

  @NonNull
  public final AppCompatButton btnSplit;

  @NonNull
  public final LinearLayoutCompat llAction;

  @NonNull
  public final MyAdView myAdView;

  @NonNull
  public final AppCompatImageView thumbnail;

  @NonNull
  public final AppCompatTextView tvInfoFile;

  @NonNull
  public final AppCompatTextView tvPdfPath;

  @NonNull
  public final AppCompatTextView tvTitleName;

  /**
   * Only bind calls this, after every lookup has returned a non-null view, so each public field
   * stays non-null for the life of the object.
   */
  private LayoutPdfFileActionDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnAnnotate, @NonNull AppCompatButton btnConvert,
      @NonNull AppCompatButton btnEditor, @NonNull AppCompatButton btnPassword,
      @NonNull AppCompatButton btnSign, @NonNull AppCompatButton btnSplit,
      @NonNull LinearLayoutCompat llAction, @NonNull MyAdView myAdView,
      @NonNull AppCompatImageView thumbnail, @NonNull AppCompatTextView tvInfoFile,
      @NonNull AppCompatTextView tvPdfPath, @NonNull AppCompatTextView tvTitleName) {
    this.rootView = rootView;
    this.btnAnnotate = btnAnnotate;
    this.btnConvert = btnConvert;
    this.btnEditor = btnEditor;
    this.btnPassword = btnPassword;
    this.btnSign = btnSign;
    this.btnSplit = btnSplit;
    this.llAction = llAction;
    this.myAdView = myAdView;
    this.thumbnail = thumbnail;
    this.tvInfoFile = tvInfoFile;
    this.tvPdfPath = tvPdfPath;
    this.tvTitleName = tvTitleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's own root layout_* attributes get no parent to resolve
   * against, and the view stays detached until the caller adds it.
   */
  @NonNull
  public static LayoutPdfFileActionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater, but attach is always false there, so the parent only supplies
   * layout params. If attachToParent is true, parent must be non-null, because addView is then
   * called on it.
   */
  @NonNull
  public static LayoutPdfFileActionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_pdf_file_action_dialog, parent, false);
    // Attaching here rather than inside inflate keeps root as the inflated layout itself; an
    // attaching inflate would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout. Otherwise the cast in the final step throws
   * ClassCastException, and only after all twelve lookups have succeeded.
   */
  @NonNull
  public static LayoutPdfFileActionDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so a null result that breaks out of this block leaves id
    // holding the ID that was not found. For example, if btnConvert is absent, id stays
    // R.id.btnConvert, and the ten lookups after it never run.
    missingId: {
      id = R.id.btnAnnotate;
      AppCompatButton btnAnnotate = ViewBindings.findChildViewById(rootView, id);
      if (btnAnnotate == null) {
        break missingId;
      }

      id = R.id.btnConvert;
      AppCompatButton btnConvert = ViewBindings.findChildViewById(rootView, id);
      if (btnConvert == null) {
        break missingId;
      }

      id = R.id.btnEditor;
      AppCompatButton btnEditor = ViewBindings.findChildViewById(rootView, id);
      if (btnEditor == null) {
        break missingId;
      }

      id = R.id.btnPassword;
      AppCompatButton btnPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnPassword == null) {
        break missingId;
      }

      id = R.id.btnSign;
      AppCompatButton btnSign = ViewBindings.findChildViewById(rootView, id);
      if (btnSign == null) {
        break missingId;
      }

      id = R.id.btnSplit;
      AppCompatButton btnSplit = ViewBindings.findChildViewById(rootView, id);
      if (btnSplit == null) {
        break missingId;
      }

      id = R.id.llAction;
      LinearLayoutCompat llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.myAdView;
      MyAdView myAdView = ViewBindings.findChildViewById(rootView, id);
      if (myAdView == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      AppCompatImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.tvInfoFile;
      AppCompatTextView tvInfoFile = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoFile == null) {
        break missingId;
      }

      id = R.id.tvPdfPath;
      AppCompatTextView tvPdfPath = ViewBindings.findChildViewById(rootView, id);
      if (tvPdfPath == null) {
        break missingId;
      }

      id = R.id.tvTitleName;
      AppCompatTextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      // This line is reached only when all twelve lookups returned a view.
      return new LayoutPdfFileActionDialogBinding((LinearLayout) rootView, btnAnnotate, btnConvert,
          btnEditor, btnPassword, btnSign, btnSplit, llAction, myAdView, thumbnail, tvInfoFile,
          tvPdfPath, tvTitleName);
    }
    // getResourceName turns the int ID into its package:type/entry name, so in the btnConvert case
    // the message ends in id/btnConvert rather than showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
