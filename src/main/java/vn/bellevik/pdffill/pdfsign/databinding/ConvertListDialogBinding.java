/*
 * Wraps the views of the convert_list_dialog layout so callers reach its two divider views and
 * four text items through typed fields instead of repeated id lookups. Either inflate overload
 * builds the layout and hands the root to bind, which finds each required child, checks that it
 * exists and builds the single instance. Callers may also call bind directly on a root they
 * already inflated. The fields are fixed at construction, so a binding stays tied to the one view
 * tree it was made from.
 */
package vn.bellevik.pdffill.pdfsign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.bellevik.pdffill.pdfsign.R;

public final class ConvertListDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final View dividerHtml;

  @NonNull
  public final View dividerText;

  @NonNull
  public final AppCompatTextView htmlToPdf;

  @NonNull
  public final AppCompatTextView pdfToImage;

  @NonNull
  public final AppCompatTextView pdfToTxt;

  @NonNull
  public final AppCompatTextView textToPdf;

  private ConvertListDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull View dividerHtml, @NonNull View dividerText, @NonNull AppCompatTextView htmlToPdf,
      @NonNull AppCompatTextView pdfToImage, @NonNull AppCompatTextView pdfToTxt,
      @NonNull AppCompatTextView textToPdf) {
    this.rootView = rootView;
    this.dividerHtml = dividerHtml;
    this.dividerText = dividerText;
    this.htmlToPdf = htmlToPdf;
    this.pdfToImage = pdfToImage;
    this.pdfToTxt = pdfToTxt;
    this.textToPdf = textToPdf;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ConvertListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout parameters are not resolved against any
    // container and nothing is attached; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConvertListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so the returned view is the layout root rather than
    // parent; attaching is then done by hand. In that case parent must be non-null, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.convert_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConvertListDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so on a break the shared variable names
    // the first missing view and later ids are never checked. Example: if dividerHtml is found but
    // dividerText is not, the message names dividerText even when htmlToPdf is also absent.
    missingId: {
      id = R.id.dividerHtml;
      View dividerHtml = ViewBindings.findChildViewById(rootView, id);
      if (dividerHtml == null) {
        break missingId;
      }

      id = R.id.dividerText;
      View dividerText = ViewBindings.findChildViewById(rootView, id);
      if (dividerText == null) {
        break missingId;
      }

      id = R.id.htmlToPdf;
      AppCompatTextView htmlToPdf = ViewBindings.findChildViewById(rootView, id);
      if (htmlToPdf == null) {
        break missingId;
      }

      id = R.id.pdfToImage;
      AppCompatTextView pdfToImage = ViewBindings.findChildViewById(rootView, id);
      if (pdfToImage == null) {
        break missingId;
      }

      id = R.id.pdfToTxt;
      AppCompatTextView pdfToTxt = ViewBindings.findChildViewById(rootView, id);
      if (pdfToTxt == null) {
        break missingId;
      }

      id = R.id.textToPdf;
      AppCompatTextView textToPdf = ViewBindings.findChildViewById(rootView, id);
      if (textToPdf == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayoutCompat; binding any other root type
      // throws ClassCastException.
      return new ConvertListDialogBinding((LinearLayoutCompat) rootView, dividerHtml, dividerText,
          htmlToPdf, pdfToImage, pdfToTxt, textToPdf);
    }
    // Reached only by a break out of the labeled block; turns the numeric id into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
