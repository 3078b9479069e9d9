/*
 * Binds the activity_pdf_cma_editor layout. inflate builds the tree and defers to bind, which
 * collects the required children in order. bind wraps actionContentEdit, actionImageEdit,
 * actionStyleEdit and toolbar in their own binding classes, then passes everything to the private
 * constructor. Every other view is found by id, but containerState is not looked up at all: it is
 * the root FrameLayout itself, so it is the same object that getRoot returns. The result holds
 * only final references fixed at bind time.
 */
package vn.bellevik.pdffill.pdfsign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.landeto.pdf_editor.CMAEditorWebView;

import vn.bellevik.pdffill.pdfsign.R;
import vn.bellevik.pdffill.pdfsign.google.CollapsibleBannerView;

/**
 * Created only through bind or inflate, since the constructor is private.
 */
public final class ActivityPdfCmaEditorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The three action fields hold bindings of included layouts, each built during bind from the
   * view found under its id.
   */
  @NonNull
  public final LayoutActionEditViewBinding actionContentEdit;

  @NonNull
  public final LayoutActionEditImageViewBinding actionImageEdit;

  @NonNull
  public final LayoutActionStyleViewBinding actionStyleEdit;

  @NonNull
  public final AppCompatTextView btnProcessCancel;

  @NonNull
  public final CMAEditorWebView cmaEditorWebView;

  /**
   * Refers to the root view, not a separate child; bind fills it from a cast of rootView instead
   * of an id lookup, so it can never be the missing view.
   */
  @NonNull
  public final FrameLayout containerState;

  @NonNull
  public final ConstraintLayout ctlFileProcess;

  @NonNull
  public final FrameLayout llAds;

  @NonNull
  public final LottieAnimationView lottieFileProcess;

  @NonNull
  public final CollapsibleBannerView myAdView;

  /**
   * Binding built by ToolbarEditorBetaBinding.bind from the view with id toolbar.
   */
  @NonNull
  public final ToolbarEditorBetaBinding toolbar;

  @NonNull
  public final AppCompatTextView txtProcessing;

  /**
   * Stores the checked views and nested bindings unchanged; rootView and containerState arrive as
   * the same object.
   */
  private ActivityPdfCmaEditorBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutActionEditViewBinding actionContentEdit,
      @NonNull LayoutActionEditImageViewBinding actionImageEdit,
      @NonNull LayoutActionStyleViewBinding actionStyleEdit,
      @NonNull AppCompatTextView btnProcessCancel, @NonNull CMAEditorWebView cmaEditorWebView,
      @NonNull FrameLayout containerState, @NonNull ConstraintLayout ctlFileProcess,
      @NonNull FrameLayout llAds, @NonNull LottieAnimationView lottieFileProcess,
      @NonNull CollapsibleBannerView myAdView, @NonNull ToolbarEditorBetaBinding toolbar,
      @NonNull AppCompatTextView txtProcessing) {
    this.rootView = rootView;
    this.actionContentEdit = actionContentEdit;
    this.actionImageEdit = actionImageEdit;
    this.actionStyleEdit = actionStyleEdit;
    this.btnProcessCancel = btnProcessCancel;
    this.cmaEditorWebView = cmaEditorWebView;
    this.containerState = containerState;
    this.ctlFileProcess = ctlFileProcess;
    this.llAds = llAds;
    this.lottieFileProcess = lottieFileProcess;
    this.myAdView = myAdView;
    this.toolbar = toolbar;
    this.txtProcessing = txtProcessing;
  }

  /**
   * Returns the root FrameLayout, the same reference held in containerState.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfCmaEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it after
   * inflation.
   */
  @NonNull
  public static ActivityPdfCmaEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout's root, which bind needs
    // because it casts that view to FrameLayout.
    View root = inflater.inflate(R.layout.activity_pdf_cma_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs eleven id lookups in order and fails at the first one not found, naming it in a
   * NullPointerException. findChildViewById searches only below rootView, which is why the root is
   * taken directly for containerState.
   */
  @NonNull
  public static ActivityPdfCmaEditorBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.actionContentEdit;
      View actionContentEdit = ViewBindings.findChildViewById(rootView, id);
      if (actionContentEdit == null) {
        break missingId;
      }
      LayoutActionEditViewBinding binding_actionContentEdit = LayoutActionEditViewBinding.bind(actionContentEdit);

      id = R.id.actionImageEdit;
      View actionImageEdit = ViewBindings.findChildViewById(rootView, id);
      if (actionImageEdit == null) {
        break missingId;
      }
      LayoutActionEditImageViewBinding binding_actionImageEdit = LayoutActionEditImageViewBinding.bind(actionImageEdit);

      id = R.id.actionStyleEdit;
      View actionStyleEdit = ViewBindings.findChildViewById(rootView, id);
      if (actionStyleEdit == null) {
        break missingId;
      }
      LayoutActionStyleViewBinding binding_actionStyleEdit = LayoutActionStyleViewBinding.bind(actionStyleEdit);

      id = R.id.btnProcessCancel;
      AppCompatTextView btnProcessCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnProcessCancel == null) {
        break missingId;
      }

      id = R.id.cmaEditorWebView;
      CMAEditorWebView cmaEditorWebView = ViewBindings.findChildViewById(rootView, id);
      if (cmaEditorWebView == null) {
        break missingId;
      }

      // No id check here: the root doubles as containerState. This cast runs before the remaining
      // lookups, so a root that is not a FrameLayout throws ClassCastException here, before
      // ctlFileProcess or any later id is checked.
      FrameLayout containerState = (FrameLayout) rootView;

      id = R.id.ctlFileProcess;
      ConstraintLayout ctlFileProcess = ViewBindings.findChildViewById(rootView, id);
      if (ctlFileProcess == null) {
        break missingId;
      }

      id = R.id.llAds;
      FrameLayout llAds = ViewBindings.findChildViewById(rootView, id);
      if (llAds == null) {
        break missingId;
      }

      id = R.id.lottieFileProcess;
      LottieAnimationView lottieFileProcess = ViewBindings.findChildViewById(rootView, id);
      if (lottieFileProcess == null) {
        break missingId;
      }

      id = R.id.myAdView;
      CollapsibleBannerView myAdView = ViewBindings.findChildViewById(rootView, id);
      if (myAdView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarEditorBetaBinding binding_toolbar = ToolbarEditorBetaBinding.bind(toolbar);

      id = R.id.txtProcessing;
      AppCompatTextView txtProcessing = ViewBindings.findChildViewById(rootView, id);
      if (txtProcessing == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root cast repeats the earlier one, so
      // rootView and containerState point to one view.
      return new ActivityPdfCmaEditorBinding((FrameLayout) rootView, binding_actionContentEdit,
          binding_actionImageEdit, binding_actionStyleEdit, btnProcessCancel, cmaEditorWebView,
          containerState, ctlFileProcess, llAds, lottieFileProcess, myAdView, binding_toolbar,
          txtProcessing);
    }
    // Only reached through a break, with id still set to the first missing view; its resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
