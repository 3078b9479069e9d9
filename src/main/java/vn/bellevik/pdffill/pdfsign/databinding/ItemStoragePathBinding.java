/*
 * Wraps the item_storage_path layout, which holds one path-name text view under a FrameLayout
 * root. The inflate overloads inflate that layout and call bind. bind finds the text view by id
 * and returns the holder, or throws naming the id if the text view is absent.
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

public final class ItemStoragePathBinding implements ViewBinding {
  /**
   * The root here is a FrameLayout, so getRoot returns that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView tvPathName;

  private ItemStoragePathBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView tvPathName) {
    this.rootView = rootView;
    this.tvPathName = tvPathName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoragePathBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoragePathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, and the parent only provides layout params. The root
    // is attached separately when attachToParent is true.
    View root = inflater.inflate(R.layout.item_storage_path, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoragePathBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up, so a failure can be reported by resource name.
    int id;
    missingId: {
      id = R.id.tvPathName;
      AppCompatTextView tvPathName = ViewBindings.findChildViewById(rootView, id);
      if (tvPathName == null) {
        break missingId;
      }

      // Casts the root to FrameLayout. A root of another type throws ClassCastException.
      return new ItemStoragePathBinding((FrameLayout) rootView, tvPathName);
    }
    // Reached only when tvPathName is not found below the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
