/*
 * Inflates a ConstraintLayout-rooted layout and binds fourteen of its descendants: buttons,
 * labels, a progress bar, two radio buttons and their radio group, a RecyclerView and two edit
 * fields. The inflate overloads create the tree and pass its root to bind. bind resolves every id
 * in a fixed order and constructs the binding only when all are found; the first missing id ends
 * the search and is reported by name in the thrown exception. Callers read the public fields to
 * wire the views and use getRoot to show the layout.
 */
package vn.bellevik.pdffill.pdfsign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.bellevik.pdffill.pdfsign.R;

public final class BottomsheetDialogCreatePdfBinding implements ViewBinding {
  /**
   * Top-level ConstraintLayout of the inflated layout; getRoot returns it, and the fourteen fields
   * below are found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatButton btnCreateBlankPDF;

  @NonNull
  public final AppCompatTextView lblBackground;

  @NonNull
  public final AppCompatTextView lblDocument;

  @NonNull
  public final AppCompatTextView lblOrientation;

  @NonNull
  public final AppCompatTextView lblTitle;

  @NonNull
  public final AppCompatTextView lblTotalPageNumber;

  @NonNull
  public final ProgressBar prgCreating;

  /**
   * Held as a separate field even though it is looked up independently of rbgOrientation; bind
   * searches the whole subtree, so nesting inside the group does not affect the lookup.
   */
  @NonNull
  public final RadioButton rabLandscape;

  @NonNull
  public final RadioButton rabPortrait;

  @NonNull
  public final RadioGroup rbgOrientation;

  @NonNull
  public final RecyclerView rcvColors;

  @NonNull
  public final AppCompatEditText txtDocumentName;

  @NonNull
  public final AppCompatEditText txtTotalPageNumber;

  /**
   * Private and called only from bind after all fourteen lookups succeed, so none of these fields
   * is ever null on an instance.
   */
  private BottomsheetDialogCreatePdfBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull AppCompatButton btnCreateBlankPDF,
      @NonNull AppCompatTextView lblBackground, @NonNull AppCompatTextView lblDocument,
      @NonNull AppCompatTextView lblOrientation, @NonNull AppCompatTextView lblTitle,
      @NonNull AppCompatTextView lblTotalPageNumber, @NonNull ProgressBar prgCreating,
      @NonNull RadioButton rabLandscape, @NonNull RadioButton rabPortrait,
      @NonNull RadioGroup rbgOrientation, @NonNull RecyclerView rcvColors,
      @NonNull AppCompatEditText txtDocumentName, @NonNull AppCompatEditText txtTotalPageNumber) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnCreateBlankPDF = btnCreateBlankPDF;
    this.lblBackground = lblBackground;
    this.lblDocument = lblDocument;
    this.lblOrientation = lblOrientation;
    this.lblTitle = lblTitle;
    this.lblTotalPageNumber = lblTotalPageNumber;
    this.prgCreating = prgCreating;
    this.rabLandscape = rabLandscape;
    this.rabPortrait = rabPortrait;
    this.rbgOrientation = rbgOrientation;
    this.rcvColors = rcvColors;
    this.txtDocumentName = txtDocumentName;
    this.txtTotalPageNumber = txtTotalPageNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetDialogCreatePdfBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root has no layout params from a container
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetDialogCreatePdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's own root, which bind expects;
    // the parent is only used for layout params.
    View root = inflater.inflate(R.layout.bottomsheet_dialog_create_pdf, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetDialogCreatePdfBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnClose;
      // findChildViewById looks only beneath the root; a view under this id that is not an
      // AppCompatImageView raises ClassCastException at this typed assignment.
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnCreateBlankPDF;
      AppCompatButton btnCreateBlankPDF = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateBlankPDF == null) {
        break missingId;
      }

      id = R.id.lblBackground;
      AppCompatTextView lblBackground = ViewBindings.findChildViewById(rootView, id);
      if (lblBackground == null) {
        break missingId;
      }

      id = R.id.lblDocument;
      AppCompatTextView lblDocument = ViewBindings.findChildViewById(rootView, id);
      if (lblDocument == null) {
        break missingId;
      }

      id = R.id.lblOrientation;
      AppCompatTextView lblOrientation = ViewBindings.findChildViewById(rootView, id);
      if (lblOrientation == null) {
        break missingId;
      }

      id = R.id.lblTitle;
      AppCompatTextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      id = R.id.lblTotalPageNumber;
      AppCompatTextView lblTotalPageNumber = ViewBindings.findChildViewById(rootView, id);
      if (lblTotalPageNumber == null) {
        break missingId;
      }

      id = R.id.prgCreating;
      ProgressBar prgCreating = ViewBindings.findChildViewById(rootView, id);
      if (prgCreating == null) {
        break missingId;
      }

      id = R.id.rabLandscape;
      // Both radio buttons are resolved from the root like every other view, not through
      // rbgOrientation, which is looked up on its own afterwards.
      RadioButton rabLandscape = ViewBindings.findChildViewById(rootView, id);
      if (rabLandscape == null) {
        break missingId;
      }

      id = R.id.rabPortrait;
      RadioButton rabPortrait = ViewBindings.findChildViewById(rootView, id);
      if (rabPortrait == null) {
        break missingId;
      }

      id = R.id.rbgOrientation;
      RadioGroup rbgOrientation = ViewBindings.findChildViewById(rootView, id);
      if (rbgOrientation == null) {
        break missingId;
      }

      // Twelfth in the sequence; it is reported only when the eleven ids before it were all found.
      id = R.id.rcvColors;
      RecyclerView rcvColors = ViewBindings.findChildViewById(rootView, id);
      if (rcvColors == null) {
        break missingId;
      }

      id = R.id.txtDocumentName;
      AppCompatEditText txtDocumentName = ViewBindings.findChildViewById(rootView, id);
      if (txtDocumentName == null) {
        break missingId;
      }

      id = R.id.txtTotalPageNumber;
      AppCompatEditText txtTotalPageNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalPageNumber == null) {
        break missingId;
      }

      // The cast succeeds only when bind was given the root of this layout, a ConstraintLayout;
      // any other root type throws ClassCastException.
      return new BottomsheetDialogCreatePdfBinding((ConstraintLayout) rootView, btnClose,
          btnCreateBlankPDF, lblBackground, lblDocument, lblOrientation, lblTitle, lblTotalPageNumber,
          prgCreating, rabLandscape, rabPortrait, rbgOrientation, rcvColors, txtDocumentName,
          txtTotalPageNumber);
    }
    // Converts the id of the failed lookup into its full resource name. For example, if all ids up
    // to rbgOrientation resolve but rcvColors does not, id holds R.id.rcvColors at the break and
    // the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as NullPointerException, so callers that expect all views to be present do not need a
    // separate check on the fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
