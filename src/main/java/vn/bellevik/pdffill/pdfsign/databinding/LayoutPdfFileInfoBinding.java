/*
 * Holds typed references to the views of the PDF file info layout: seven AppCompatTextView
 * actions, an action container, a thumbnail and three text views. An instance is made by inflating
 * the layout through one of the inflate overloads, or by calling bind on a root that already
 * exists. bind finds each child by ID in declaration order and throws, naming the first ID it
 * cannot find, before any object is built. The action entries are declared as AppCompatTextView,
 * so the views in the layout must be of that type.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.bellevik.pdffill.pdfsign.R;

public final class LayoutPdfFileInfoBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot and expected to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnBookmark;

  @NonNull
  public final AppCompatTextView btnConvert;

  @NonNull
  public final AppCompatTextView btnDelete;

  @NonNull
  public final AppCompatTextView btnEditor;

  @NonNull
  public final AppCompatTextView btnRename;

  @NonNull
  public final AppCompatTextView btnShare;

  @NonNull
  public final AppCompatTextView btnSplit;

  @NonNull
  public final LinearLayoutCompat llAction;

  @NonNull
  public final AppCompatImageView thumbnail;

  @NonNull
  public final AppCompatTextView tvInfoFile;

  @NonNull
  public final AppCompatTextView tvPdfPath;

  @NonNull
  public final AppCompatTextView tvTitleName;

  /**
   * Reached only from bind, with twelve views that have all been checked for null.
   */
  private LayoutPdfFileInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnBookmark, @NonNull AppCompatTextView btnConvert,
      @NonNull AppCompatTextView btnDelete, @NonNull AppCompatTextView btnEditor,
      @NonNull AppCompatTextView btnRename, @NonNull AppCompatTextView btnShare,
      @NonNull AppCompatTextView btnSplit, @NonNull LinearLayoutCompat llAction,
      @NonNull AppCompatImageView thumbnail, @NonNull AppCompatTextView tvInfoFile,
      @NonNull AppCompatTextView tvPdfPath, @NonNull AppCompatTextView tvTitleName) {
    this.rootView = rootView;
    this.btnBookmark = btnBookmark;
    this.btnConvert = btnConvert;
    this.btnDelete = btnDelete;
    this.btnEditor = btnEditor;
    this.btnRename = btnRename;
    this.btnShare = btnShare;
    this.btnSplit = btnSplit;
    this.llAction = llAction;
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
   * Same as the three-argument overload with no parent and no attaching.
   */
  @NonNull
  public static LayoutPdfFileInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is handed to the inflater only so the root's layout params can be built; attach stays
   * false so that root is the inflated layout and not the parent. attachToParent true with a null
   * parent fails at addView.
   */
  @NonNull
  public static LayoutPdfFileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_pdf_file_info, parent, false);
    if (attachToParent) {
      // This must run before bind, or the returned binding would hold a view that was never added.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each assignment from findChildViewById carries an implicit cast to the declared field type, so
   * a view in the layout with the right ID but a different class throws ClassCastException instead
   * of being skipped.
   */
  @NonNull
  public static LayoutPdfFileInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID it is about to look up, so a break always leaves id pointing at the
    // view that was missing. For example, if btnRename and btnShare are both absent, the break
    // happens at btnRename and only that ID is reported.
    missingId: {
      id = R.id.btnBookmark;
      AppCompatTextView btnBookmark = ViewBindings.findChildViewById(rootView, id);
      if (btnBookmark == null) {
        break missingId;
      }

      id = R.id.btnConvert;
      AppCompatTextView btnConvert = ViewBindings.findChildViewById(rootView, id);
      if (btnConvert == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      AppCompatTextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnEditor;
      AppCompatTextView btnEditor = ViewBindings.findChildViewById(rootView, id);
      if (btnEditor == null) {
        break missingId;
      }

      id = R.id.btnRename;
      AppCompatTextView btnRename = ViewBindings.findChildViewById(rootView, id);
      if (btnRename == null) {
        break missingId;
      }

      id = R.id.btnShare;
      AppCompatTextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btnSplit;
      AppCompatTextView btnSplit = ViewBindings.findChildViewById(rootView, id);
      if (btnSplit == null) {
        break missingId;
      }

      id = R.id.llAction;
      LinearLayoutCompat llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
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

      // The root is cast to LinearLayout only here, after all lookups have passed.
      return new LayoutPdfFileInfoBinding((LinearLayout) rootView, btnBookmark, btnConvert,
          btnDelete, btnEditor, btnRename, btnShare, btnSplit, llAction, thumbnail, tvInfoFile,
          tvPdfPath, tvTitleName);
    }
    // Builds the message from the resource name of the missing ID, such as one ending in
    // id/btnRename, and ends bind with a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
