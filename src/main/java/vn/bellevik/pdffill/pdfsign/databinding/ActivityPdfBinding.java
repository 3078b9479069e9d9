/*
 * Binds the activity_pdf layout to typed fields. inflate builds the view tree from
 * R.layout.activity_pdf and hands its root to bind. bind looks up every required child by id and
 * passes the results to the private constructor. The views with ids fillForm, layoutAnnotation and
 * toolBar are found as plain views and wrapped in their own binding objects first, so callers
 * reach their inner views through those nested bindings. The finished object holds only final
 * references and does no later lookups.
 */
package vn.bellevik.pdffill.pdfsign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import vn.bellevik.pdffill.pdfsign.R;
import vn.bellevik.pdffill.pdfsign.features.ui.pdf.annotation.AnnotationActionView;
import vn.bellevik.pdffill.pdfsign.features.ui.pdf.annotation.QuickActionHighLightView;
import vn.bellevik.pdffill.pdfsign.features.ui.pdf.fill_form.FreeTextActionView;
import vn.bellevik.pdffill.pdfsign.features.ui.pdf.signature.QuickActionFillFormView;
import vn.bellevik.pdffill.pdfsign.google.CollapsibleBannerView;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * each field is assigned once there.
 */
public final class ActivityPdfBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and handed out by getRoot; bind casts the passed
   * view to ConstraintLayout, so a root of another type fails at that cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton btnEdit;

  @NonNull
  public final AppCompatTextView currentPage;

  @NonNull
  public final RelativeLayout documentViewHolder;

  /**
   * Holds the binding built by LayoutFillFormActionBinding.bind from the fillForm view, not the
   * view itself; layoutAnnotation below is wrapped the same way.
   */
  @NonNull
  public final LayoutFillFormActionBinding fillForm;

  @NonNull
  public final LayoutAnnotationBinding layoutAnnotation;

  @NonNull
  public final FrameLayout llAction;

  @NonNull
  public final FrameLayout llAds;

  @NonNull
  public final CollapsibleBannerView myAdView;

  @NonNull
  public final AnnotationActionView quickActionAnnotation;

  @NonNull
  public final QuickActionHighLightView quickActionDrawHighlight;

  @NonNull
  public final QuickActionFillFormView quickActionFillForm;

  @NonNull
  public final FreeTextActionView quickActionFreeText;

  @NonNull
  public final RecyclerView recyclerColor;

  @NonNull
  public final AppCompatSeekBar thickNessDraw;

  /**
   * Binding wrapped around the view found under the toolBar id, built during bind before
   * construction.
   */
  @NonNull
  public final LayoutToolbarPdfBinding toolBar;

  /**
   * Receives views that bind has already checked for null and stores each one as given, with no
   * lookup or validation of its own.
   */
  private ActivityPdfBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton btnEdit, @NonNull AppCompatTextView currentPage,
      @NonNull RelativeLayout documentViewHolder, @NonNull LayoutFillFormActionBinding fillForm,
      @NonNull LayoutAnnotationBinding layoutAnnotation, @NonNull FrameLayout llAction,
      @NonNull FrameLayout llAds, @NonNull CollapsibleBannerView myAdView,
      @NonNull AnnotationActionView quickActionAnnotation,
      @NonNull QuickActionHighLightView quickActionDrawHighlight,
      @NonNull QuickActionFillFormView quickActionFillForm,
      @NonNull FreeTextActionView quickActionFreeText, @NonNull RecyclerView recyclerColor,
      @NonNull AppCompatSeekBar thickNessDraw, @NonNull LayoutToolbarPdfBinding toolBar) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.currentPage = currentPage;
    this.documentViewHolder = documentViewHolder;
    this.fillForm = fillForm;
    this.layoutAnnotation = layoutAnnotation;
    this.llAction = llAction;
    this.llAds = llAds;
    this.myAdView = myAdView;
    this.quickActionAnnotation = quickActionAnnotation;
    this.quickActionDrawHighlight = quickActionDrawHighlight;
    this.quickActionFillForm = quickActionFillForm;
    this.quickActionFreeText = quickActionFreeText;
    this.recyclerColor = recyclerColor;
    this.thickNessDraw = thickNessDraw;
    this.toolBar = toolBar;
  }

  /**
   * Returns the same view that was passed to bind, typed as ConstraintLayout; this is the view to
   * display or attach.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has no parent to build layout params for the root from and
   * nothing is attached; the caller places the returned root itself.
   */
  @NonNull
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is wanted, so the returned view is
    // always the layout's own root and never the parent; parent is still passed so the inflater
    // can build layout params for the root from it.
    View root = inflater.inflate(R.layout.activity_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each required id in a fixed order and stops at the first one not found. For example, a
   * tree that lacks currentPage fails before documentViewHolder is looked at, and the message
   * names currentPage. findChildViewById searches the children of rootView, not rootView itself.
   * Because its generic result is assigned to a typed local, a view of the wrong class under a
   * known id throws ClassCastException rather than taking the missing-view path.
   */
  @NonNull
  public static ActivityPdfBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnEdit;
      FloatingActionButton btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.currentPage;
      AppCompatTextView currentPage = ViewBindings.findChildViewById(rootView, id);
      if (currentPage == null) {
        break missingId;
      }

      id = R.id.documentViewHolder;
      RelativeLayout documentViewHolder = ViewBindings.findChildViewById(rootView, id);
      if (documentViewHolder == null) {
        break missingId;
      }

      id = R.id.fillForm;
      // Included layouts are fetched as plain View and wrapped only after the null check, so a
      // missing fillForm never reaches LayoutFillFormActionBinding.bind.
      View fillForm = ViewBindings.findChildViewById(rootView, id);
      if (fillForm == null) {
        break missingId;
      }
      LayoutFillFormActionBinding binding_fillForm = LayoutFillFormActionBinding.bind(fillForm);

      id = R.id.layoutAnnotation;
      View layoutAnnotation = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnnotation == null) {
        break missingId;
      }
      LayoutAnnotationBinding binding_layoutAnnotation = LayoutAnnotationBinding.bind(layoutAnnotation);

      id = R.id.llAction;
      FrameLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.llAds;
      FrameLayout llAds = ViewBindings.findChildViewById(rootView, id);
      if (llAds == null) {
        break missingId;
      }

      id = R.id.myAdView;
      CollapsibleBannerView myAdView = ViewBindings.findChildViewById(rootView, id);
      if (myAdView == null) {
        break missingId;
      }

      id = R.id.quickActionAnnotation;
      AnnotationActionView quickActionAnnotation = ViewBindings.findChildViewById(rootView, id);
      if (quickActionAnnotation == null) {
        break missingId;
      }

      id = R.id.quickActionDrawHighlight;
      QuickActionHighLightView quickActionDrawHighlight = ViewBindings.findChildViewById(rootView, id);
      if (quickActionDrawHighlight == null) {
        break missingId;
      }

      id = R.id.quickActionFillForm;
      QuickActionFillFormView quickActionFillForm = ViewBindings.findChildViewById(rootView, id);
      if (quickActionFillForm == null) {
        break missingId;
      }

      id = R.id.quickActionFreeText;
      FreeTextActionView quickActionFreeText = ViewBindings.findChildViewById(rootView, id);
      if (quickActionFreeText == null) {
        break missingId;
      }

      id = R.id.recyclerColor;
      RecyclerView recyclerColor = ViewBindings.findChildViewById(rootView, id);
      if (recyclerColor == null) {
        break missingId;
      }

      id = R.id.thickNessDraw;
      AppCompatSeekBar thickNessDraw = ViewBindings.findChildViewById(rootView, id);
      if (thickNessDraw == null) {
        break missingId;
      }

      id = R.id.toolBar;
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      LayoutToolbarPdfBinding binding_toolBar = LayoutToolbarPdfBinding.bind(toolBar);

      // Reached only when all fifteen lookups succeeded; the root is cast to ConstraintLayout only
      // now, after every id check has passed.
      return new ActivityPdfBinding((ConstraintLayout) rootView, btnEdit, currentPage,
          documentViewHolder, binding_fillForm, binding_layoutAnnotation, llAction, llAds, myAdView,
          quickActionAnnotation, quickActionDrawHighlight, quickActionFillForm, quickActionFreeText,
          recyclerColor, thickNessDraw, binding_toolBar);
    }
    // Runs only after a break, with id still holding the id that failed; getResourceName turns
    // that integer into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
