/*
 * Binds the activity_pdf_convert layout to three children: editorText, myAdView, and a toolBar
 * wrapped in LayoutToolbarConvertTxtHtmlBinding. inflate builds the tree and defers to bind, which
 * looks the children up in that order and throws at the first one missing.
 */
package vn.bellevik.pdffill.pdfsign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.bellevik.pdffill.pdfsign.R;
import vn.bellevik.pdffill.pdfsign.features.extension.HtmlTextEditor;
import vn.bellevik.pdffill.pdfsign.google.new_ad.MyAdView;

public final class ActivityPdfConvertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HtmlTextEditor editorText;

  @NonNull
  public final MyAdView myAdView;

  /**
   * Holds the nested binding made from the toolBar view, not the view itself.
   */
  @NonNull
  public final LayoutToolbarConvertTxtHtmlBinding toolBar;

  private ActivityPdfConvertBinding(@NonNull ConstraintLayout rootView,
      @NonNull HtmlTextEditor editorText, @NonNull MyAdView myAdView,
      @NonNull LayoutToolbarConvertTxtHtmlBinding toolBar) {
    this.rootView = rootView;
    this.editorText = editorText;
    this.myAdView = myAdView;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfConvertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static ActivityPdfConvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so that bind receives the layout root itself; attaching, when
    // asked for, is done by hand afterwards.
    View root = inflater.inflate(R.layout.activity_pdf_convert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Makes three lookups in order. If editorText and myAdView are found but toolBar is not, the
   * NullPointerException names toolBar. The root is cast to ConstraintLayout only after all three
   * succeed.
   */
  @NonNull
  public static ActivityPdfConvertBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.editorText;
      HtmlTextEditor editorText = ViewBindings.findChildViewById(rootView, id);
      if (editorText == null) {
        break missingId;
      }

      id = R.id.myAdView;
      MyAdView myAdView = ViewBindings.findChildViewById(rootView, id);
      if (myAdView == null) {
        break missingId;
      }

      id = R.id.toolBar;
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      LayoutToolbarConvertTxtHtmlBinding binding_toolBar = LayoutToolbarConvertTxtHtmlBinding.bind(toolBar);

      return new ActivityPdfConvertBinding((ConstraintLayout) rootView, editorText, myAdView,
          binding_toolBar);
    }
    // id still holds the failing id here, and getResourceName turns it into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
