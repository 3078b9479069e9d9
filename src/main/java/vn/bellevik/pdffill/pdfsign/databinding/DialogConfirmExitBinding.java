/*
 * Wraps the dialog_confirm_exit layout, giving typed access to its cancel and tap-to-exit text
 * buttons, its message label and an ad view of the app's own MyAdView type. The inflate overloads
 * create the layout and pass its root to bind. bind resolves the four required children in a fixed
 * order and either returns a binding or throws, naming the first one absent. The root must be a
 * FrameLayout, because bind casts it.
 */
package vn.bellevik.pdffill.pdfsign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.bellevik.pdffill.pdfsign.R;
import vn.bellevik.pdffill.pdfsign.google.new_ad.MyAdView;

public final class DialogConfirmExitBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final AppCompatTextView btnTapToExit;

  @NonNull
  public final AppCompatTextView lblDeleteMessage;

  /**
   * Typed as the app's own view class, so the layout element with this id must be that class or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final MyAdView myAdView;

  private DialogConfirmExitBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView btnCancel, @NonNull AppCompatTextView btnTapToExit,
      @NonNull AppCompatTextView lblDeleteMessage, @NonNull MyAdView myAdView) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnTapToExit = btnTapToExit;
    this.lblDeleteMessage = lblDeleteMessage;
    this.myAdView = myAdView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root. A true attachToParent then adds
    // it to parent, which must not be null in that case.
    View root = inflater.inflate(R.layout.dialog_confirm_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmExitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break sends control past the return with id still holding the id that failed. The order
    // here fixes which missing view the message reports, for example btn_cancel ahead of
    // btnTapToExit.
    missingId: {
      id = R.id.btn_cancel;
      AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnTapToExit;
      AppCompatTextView btnTapToExit = ViewBindings.findChildViewById(rootView, id);
      if (btnTapToExit == null) {
        break missingId;
      }

      id = R.id.lbl_delete_message;
      AppCompatTextView lblDeleteMessage = ViewBindings.findChildViewById(rootView, id);
      if (lblDeleteMessage == null) {
        break missingId;
      }

      id = R.id.myAdView;
      MyAdView myAdView = ViewBindings.findChildViewById(rootView, id);
      if (myAdView == null) {
        break missingId;
      }

      return new DialogConfirmExitBinding((FrameLayout) rootView, btnCancel, btnTapToExit,
          lblDeleteMessage, myAdView);
    }
    // getResourceName yields the full package:type/entry name, so the message shows the id as it
    // is named in resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
