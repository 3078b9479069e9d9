/*
 * Binds the views of the activity_process layout into typed final fields: two buttons, two text
 * views, two LinearLayoutCompat containers, an ad view and a ProgressBar. inflate builds the tree
 * from the layout resource and hands its root to bind. bind looks up all eight ids in field order
 * and builds no nested binding, since the layout has no toolbar include here. Either every view is
 * found and a complete object is returned, or the first missing id is reported in a
 * NullPointerException.
 */
package vn.bellevik.pdffill.pdfsign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.bellevik.pdffill.pdfsign.R;
import vn.bellevik.pdffill.pdfsign.google.new_ad.MyAdView;

public final class ActivityProcessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnDone;

  @NonNull
  public final AppCompatButton btnRunBackground;

  @NonNull
  public final AppCompatTextView currentProgress;

  @NonNull
  public final AppCompatTextView fileName;

  /**
   * Shares its type with llProcessing, so a swapped id in the layout would still bind without
   * error; only the id tells the two containers apart.
   */
  @NonNull
  public final LinearLayoutCompat llCongratulation;

  @NonNull
  public final LinearLayoutCompat llProcessing;

  @NonNull
  public final MyAdView myAdView;

  /**
   * A platform ProgressBar rather than an AppCompat widget, so the view under this id must be a
   * ProgressBar or a subclass.
   */
  @NonNull
  public final ProgressBar prgProcessing;

  /**
   * Private, so instances come only from bind, which has already checked all eight views for null.
   */
  private ActivityProcessBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnDone, @NonNull AppCompatButton btnRunBackground,
      @NonNull AppCompatTextView currentProgress, @NonNull AppCompatTextView fileName,
      @NonNull LinearLayoutCompat llCongratulation, @NonNull LinearLayoutCompat llProcessing,
      @NonNull MyAdView myAdView, @NonNull ProgressBar prgProcessing) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.btnRunBackground = btnRunBackground;
    this.currentProgress = currentProgress;
    this.fileName = fileName;
    this.llCongratulation = llCongratulation;
    this.llProcessing = llProcessing;
    this.myAdView = myAdView;
    this.prgProcessing = prgProcessing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProcessBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout's top view rather than parent, so bind searches
    // the right tree.
    View root = inflater.inflate(R.layout.activity_process, parent, false);
    // A caller passing true must also pass a non-null parent, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProcessBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnDone;
      // findChildViewById searches the root's children and their subtrees, not the root itself. A
      // view of the wrong class under this id throws ClassCastException here instead of being
      // reported as missing.
      AppCompatButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnRunBackground;
      AppCompatButton btnRunBackground = ViewBindings.findChildViewById(rootView, id);
      if (btnRunBackground == null) {
        break missingId;
      }

      id = R.id.currentProgress;
      // Shares its type with fileName; only the id separates the two text views.
      AppCompatTextView currentProgress = ViewBindings.findChildViewById(rootView, id);
      if (currentProgress == null) {
        break missingId;
      }

      id = R.id.fileName;
      AppCompatTextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.llCongratulation;
      LinearLayoutCompat llCongratulation = ViewBindings.findChildViewById(rootView, id);
      if (llCongratulation == null) {
        break missingId;
      }

      id = R.id.llProcessing;
      LinearLayoutCompat llProcessing = ViewBindings.findChildViewById(rootView, id);
      if (llProcessing == null) {
        break missingId;
      }

      id = R.id.myAdView;
      MyAdView myAdView = ViewBindings.findChildViewById(rootView, id);
      if (myAdView == null) {
        break missingId;
      }

      id = R.id.prgProcessing;
      ProgressBar prgProcessing = ViewBindings.findChildViewById(rootView, id);
      if (prgProcessing == null) {
        break missingId;
      }

      // Reached only once all eight lookups succeed; a root that is not a ConstraintLayout fails
      // the cast.
      return new ActivityProcessBinding((ConstraintLayout) rootView, btnDone, btnRunBackground,
          currentProgress, fileName, llCongratulation, llProcessing, myAdView, prgProcessing);
    }
    // id holds the first failed lookup. For example, if llCongratulation is absent, the message
    // names it and llProcessing, myAdView and prgProcessing are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
