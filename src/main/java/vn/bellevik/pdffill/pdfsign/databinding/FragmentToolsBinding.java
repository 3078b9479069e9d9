/*
 * Binds the views of the fragment_tools layout to typed fields, either through inflate, which
 * inflates the layout and then calls bind, or through bind on a view tree the caller already
 * holds. bind looks up each required child by ID in a fixed order and stops at the first one that
 * is absent, throwing with that ID's resource name. Only when all five are found does it call the
 * private constructor, so every instance has all fields set. The top toolbar is held as its own
 * nested binding rather than as a raw view.
 */
package vn.bellevik.pdffill.pdfsign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import vn.bellevik.pdffill.pdfsign.R;
import vn.bellevik.pdffill.pdfsign.google.new_ad.MyAdView;

/**
 * Trang: Công cụ PDF
 * Màn hình hiển thị danh sách các công cụ xử lý PDF
 *
 */
public final class FragmentToolsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to ConstraintLayout, so the layout's root
   * element must be that type.
   */
  @NonNull
  private final ConstraintLayout rootView;
 
  @NonNull
  public final MyAdView adView;
 
  @NonNull
  public final AppBarLayout appBarLayout;
 
  @NonNull
  public final CoordinatorLayout llHeader;
 
  /**
   * Thanh công cụ phía trên của trang.
   **/
  @NonNull
  public final LayoutToolbarToolsBinding menuTop;
 
  @NonNull
  public final RecyclerView recyclerPdf;
 
  private FragmentToolsBinding(@NonNull ConstraintLayout rootView, @NonNull MyAdView adView,
      @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout llHeader,
      @NonNull LayoutToolbarToolsBinding menuTop, @NonNull RecyclerView recyclerPdf) {
    this.rootView = rootView;
    this.adView = adView;
    this.appBarLayout = appBarLayout;
    this.llHeader = llHeader;
    this.menuTop = menuTop;
    this.recyclerPdf = recyclerPdf;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand afterwards, so the root passed
    // to bind is the layout's own root and not the parent; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToolsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block past the return to the throw below, with
    // id still holding the ID that was not found.
    missingId: {
      id = R.id.adView;
      MyAdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.llHeader;
      CoordinatorLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.menuTop;
      View menuTop = ViewBindings.findChildViewById(rootView, id);
      if (menuTop == null) {
        break missingId;
      }
      // The toolbar is an included layout, so its children are bound through its own binding,
      // which can itself throw if one of them is absent.
      LayoutToolbarToolsBinding binding_menuTop = LayoutToolbarToolsBinding.bind(menuTop);

      id = R.id.recyclerPdf;
      RecyclerView recyclerPdf = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPdf == null) {
        break missingId;
      }

      return new FragmentToolsBinding((ConstraintLayout) rootView, adView, appBarLayout,
          llHeader, binding_menuTop, recyclerPdf);
    }
    // Example: if llHeader is absent, id equals R.id.llHeader here, and the message ends with that
    // ID's resource name in the package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
