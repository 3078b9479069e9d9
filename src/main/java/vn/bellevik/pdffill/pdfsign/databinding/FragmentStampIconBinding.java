/*
 * Binds the fragment_stamp_icon layout, a FrameLayout root with one required RecyclerView, so
 * callers get the list without a manual lookup. inflate creates the view and defers to bind, which
 * throws a NullPointerException naming recyclerStampIcon if it is absent.
 */
package vn.bellevik.pdffill.pdfsign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.bellevik.pdffill.pdfsign.R;

public final class FragmentStampIconBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerStampIcon;

  private FragmentStampIconBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerStampIcon) {
    this.rootView = rootView;
    this.recyclerStampIcon = recyclerStampIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStampIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStampIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the FrameLayout root itself, not the
    // parent. Attachment happens afterwards through addView.
    View root = inflater.inflate(R.layout.fragment_stamp_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStampIconBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, any break leaves id as recyclerStampIcon, so that is the only name the
    // error can report.
    missingId: {
      id = R.id.recyclerStampIcon;
      RecyclerView recyclerStampIcon = ViewBindings.findChildViewById(rootView, id);
      if (recyclerStampIcon == null) {
        break missingId;
      }

      // The root is cast rather than looked up, since findChildViewById searches only below it.
      return new FragmentStampIconBinding((FrameLayout) rootView, recyclerStampIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
