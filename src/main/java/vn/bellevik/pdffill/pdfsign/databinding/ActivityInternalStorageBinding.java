/*
 * Holds typed references to the views of the activity_internal_storage layout: two RecyclerViews
 * and a toolbar wrapped in its own LayoutToolbarNormalBinding. inflate turns the layout resource
 * into a view tree and passes its root to bind. bind resolves each id under that root and either
 * returns a complete object or throws.
 */
package vn.bellevik.pdffill.pdfsign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.bellevik.pdffill.pdfsign.R;

public final class ActivityInternalStorageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Shares its type with recyclerView, so a swapped id in the layout would still bind without
   * error; only the id tells the two lists apart.
   */
  @NonNull
  public final RecyclerView recyclerPath;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LayoutToolbarNormalBinding toolBar;

  private ActivityInternalStorageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerPath, @NonNull RecyclerView recyclerView,
      @NonNull LayoutToolbarNormalBinding toolBar) {
    this.rootView = rootView;
    this.recyclerPath = recyclerPath;
    this.recyclerView = recyclerView;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInternalStorageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInternalStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root. With true, LayoutInflater would
    // return parent instead, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_internal_storage, parent, false);
    // A caller passing true must also pass a non-null parent, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInternalStorageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.recyclerPath;
      // Each lookup sets id before searching, so whichever check breaks out leaves its own id
      // behind for the message.
      RecyclerView recyclerPath = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPath == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolBar;
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      LayoutToolbarNormalBinding binding_toolBar = LayoutToolbarNormalBinding.bind(toolBar);

      // Reached only after all three lookups succeed; a root that is not a ConstraintLayout fails
      // this cast.
      return new ActivityInternalStorageBinding((ConstraintLayout) rootView, recyclerPath,
          recyclerView, binding_toolBar);
    }
    // Turns the failed numeric id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
