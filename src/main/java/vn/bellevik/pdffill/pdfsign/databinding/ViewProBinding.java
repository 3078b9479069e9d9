/*
 * Wraps a layout whose only bound view is its LinearLayout root. bind performs no id lookups, so
 * it succeeds for any LinearLayout and throws ClassCastException for other view types.
 */
package vn.bellevik.pdffill.pdfsign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import vn.bellevik.pdffill.pdfsign.R;

public final class ViewProBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, since bind assigns the root to both.
   */
  @NonNull
  public final LinearLayout viewPro;

  private ViewProBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout viewPro) {
    this.rootView = rootView;
    this.viewPro = viewPro;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_pro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProBinding bind(@NonNull View rootView) {
    // This explicit null check stands in for the lookup-based failure path. A null view throws
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout viewPro = (LinearLayout) rootView;

    return new ViewProBinding((LinearLayout) rootView, viewPro);
  }
}
