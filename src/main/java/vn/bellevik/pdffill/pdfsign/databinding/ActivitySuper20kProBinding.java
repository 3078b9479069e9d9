/*
 * Holds typed references into the activity_super20k_pro layout, whose root is a StateFrameLayout.
 * inflate builds the tree and hands the root to bind. bind resolves two buttons, a content
 * container and four text views in a fixed order and stops at the first ID it cannot find.
 * containerState is not looked up at all; it is the root cast to its type, so it and getRoot() are
 * the same object.
 */
package vn.bellevik.pdffill.pdfsign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.bellevik.pdffill.pdfsign.R;
import vn.bellevik.pdffill.pdfsign.features.ui.main.state.StateFrameLayout;

public final class ActivitySuper20kProBinding implements ViewBinding {
  @NonNull
  private final StateFrameLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatButton btnSubscribe;

  /**
   * Same instance as rootView: bind assigns it from the root rather than searching by ID, so it
   * can never be missing.
   */
  @NonNull
  public final StateFrameLayout containerState;

  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final AppCompatTextView note;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView title2;

  @NonNull
  public final AppCompatTextView txPrice;

  private ActivitySuper20kProBinding(@NonNull StateFrameLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull AppCompatButton btnSubscribe,
      @NonNull StateFrameLayout containerState, @NonNull LinearLayoutCompat llContent,
      @NonNull AppCompatTextView note, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView title2, @NonNull AppCompatTextView txPrice) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSubscribe = btnSubscribe;
    this.containerState = containerState;
    this.llContent = llContent;
    this.note = note;
    this.title = title;
    this.title2 = title2;
    this.txPrice = txPrice;
  }

  @Override
  @NonNull
  public StateFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuper20kProBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the layout file are not applied and the
    // view stays unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuper20kProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_super20k_pro, parent, false);
    // Only this branch attaches the view; a true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuper20kProBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup. When a lookup returns null and the block is left, id
    // names exactly that view and the later views are never searched.
    missingId: {
      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnSubscribe;
      AppCompatButton btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      // The root is the container itself, so this step cannot fail and leaves id unchanged.
      StateFrameLayout containerState = (StateFrameLayout) rootView;

      id = R.id.llContent;
      LinearLayoutCompat llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.note;
      AppCompatTextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title2;
      AppCompatTextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.txPrice;
      AppCompatTextView txPrice = ViewBindings.findChildViewById(rootView, id);
      if (txPrice == null) {
        break missingId;
      }

      // Reaching this line means every lookup above returned a view, so no field of the new
      // binding is null.
      return new ActivitySuper20kProBinding((StateFrameLayout) rootView, btnClose, btnSubscribe,
          containerState, llContent, note, title, title2, txPrice);
    }
    // Reached only through a break. For example, if the price text is absent, id still holds
    // R.id.txPrice and the message ends with the resource name id/txPrice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
