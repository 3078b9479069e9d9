/*
 * Binds three BottomTabView children of a LinearLayoutCompat root to final fields, giving callers
 * the tabs of the view_bottom_navigation layout. inflate builds the tree and delegates to bind.
 * bind resolves each tab by id in a fixed order and, if any is missing, throws and names the first
 * absent id.
 */
package vn.bellevik.pdffill.pdfsign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.bellevik.pdffill.pdfsign.R;
import vn.bellevik.pdffill.pdfsign.features.ui.main.bottom_view.BottomTabView;

public final class ViewBottomNavigationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The three tab fields share the project type BottomTabView; bind's assignment casts each found
   * view to it.
   */
  @NonNull
  public final BottomTabView bottomTabHome;

  @NonNull
  public final BottomTabView bottomTabMe;

  @NonNull
  public final BottomTabView bottomTabTool;

  private ViewBottomNavigationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull BottomTabView bottomTabHome, @NonNull BottomTabView bottomTabMe,
      @NonNull BottomTabView bottomTabTool) {
    this.rootView = rootView;
    this.bottomTabHome = bottomTabHome;
    this.bottomTabMe = bottomTabMe;
    this.bottomTabTool = bottomTabTool;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation. The explicit addView that follows runs
   * when attachToParent is true and needs parent to be non-null.
   */
  @NonNull
  public static ViewBottomNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_bottom_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomNavigationBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search so that, after a break, it identifies the tab that was not
    // found.
    missingId: {
      id = R.id.bottomTabHome;
      BottomTabView bottomTabHome = ViewBindings.findChildViewById(rootView, id);
      if (bottomTabHome == null) {
        break missingId;
      }

      id = R.id.bottomTabMe;
      BottomTabView bottomTabMe = ViewBindings.findChildViewById(rootView, id);
      if (bottomTabMe == null) {
        break missingId;
      }

      id = R.id.bottomTabTool;
      BottomTabView bottomTabTool = ViewBindings.findChildViewById(rootView, id);
      if (bottomTabTool == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new ViewBottomNavigationBinding((LinearLayoutCompat) rootView, bottomTabHome,
          bottomTabMe, bottomTabTool);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
