/*
 * Binds the thirteen required views of the layout_action_edit_image_view layout to typed fields
 * under a FrameLayout root. Every route to an instance passes through bind: the one-argument
 * inflate delegates to the three-argument one, and that one inflates and then calls bind. bind
 * resolves the ids one after another in a fixed order and gives up at the first view it cannot
 * find, throwing a NullPointerException that carries that view's resource name. Fields are final
 * and set once, so the binding reflects the tree as it was at bind time.
 */
package vn.bellevik.pdffill.pdfsign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.bellevik.pdffill.pdfsign.R;

/**
 * Callers treat the public fields as always present, because bind refuses to build an instance
 * when any of them is missing.
 */
public final class LayoutActionEditImageViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout btnAbove;

  @NonNull
  public final LinearLayout btnBelow;

  @NonNull
  public final LinearLayout btnChangeImage;

  @NonNull
  public final LinearLayout btnFlipH;

  @NonNull
  public final LinearLayout btnFlipV;

  @NonNull
  public final LinearLayout btnImageDelete;

  @NonNull
  public final AppCompatImageView btnImageEditClose;

  @NonNull
  public final LinearLayout btnRotate;

  @NonNull
  public final ImageView imgAbove;

  @NonNull
  public final ImageView imgBelow;

  @NonNull
  public final TextView lblOpacity;

  @NonNull
  public final LinearLayout lnlOpacity;

  @NonNull
  public final SeekBar sebOpacity;

  /**
   * Private, so no instance can exist with an unresolved view; bind passes in exactly what it
   * found.
   */
  private LayoutActionEditImageViewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout btnAbove, @NonNull LinearLayout btnBelow,
      @NonNull LinearLayout btnChangeImage, @NonNull LinearLayout btnFlipH,
      @NonNull LinearLayout btnFlipV, @NonNull LinearLayout btnImageDelete,
      @NonNull AppCompatImageView btnImageEditClose, @NonNull LinearLayout btnRotate,
      @NonNull ImageView imgAbove, @NonNull ImageView imgBelow, @NonNull TextView lblOpacity,
      @NonNull LinearLayout lnlOpacity, @NonNull SeekBar sebOpacity) {
    this.rootView = rootView;
    this.btnAbove = btnAbove;
    this.btnBelow = btnBelow;
    this.btnChangeImage = btnChangeImage;
    this.btnFlipH = btnFlipH;
    this.btnFlipV = btnFlipV;
    this.btnImageDelete = btnImageDelete;
    this.btnImageEditClose = btnImageEditClose;
    this.btnRotate = btnRotate;
    this.imgAbove = imgAbove;
    this.imgBelow = imgBelow;
    this.lblOpacity = lblOpacity;
    this.lnlOpacity = lnlOpacity;
    this.sebOpacity = sebOpacity;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActionEditImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActionEditImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so that inflate returns the inflated root itself; when the
    // caller wants attachment, the root is added by hand just below.
    View root = inflater.inflate(R.layout.layout_action_edit_image_view, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActionEditImageViewBinding bind(@NonNull View rootView) {
    // Records the id being looked up so a missing view can be named in the error.
    int id;
    // A break skips the rest of this block and reaches the error path, so once one view is
    // missing, later ids are not looked up.
    missingId: {
      id = R.id.btnAbove;
      // Looks only among rootView's descendants; a match on rootView itself is not returned.
      LinearLayout btnAbove = ViewBindings.findChildViewById(rootView, id);
      if (btnAbove == null) {
        break missingId;
      }

      id = R.id.btnBelow;
      LinearLayout btnBelow = ViewBindings.findChildViewById(rootView, id);
      if (btnBelow == null) {
        break missingId;
      }

      id = R.id.btnChangeImage;
      LinearLayout btnChangeImage = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeImage == null) {
        break missingId;
      }

      id = R.id.btnFlipH;
      LinearLayout btnFlipH = ViewBindings.findChildViewById(rootView, id);
      if (btnFlipH == null) {
        break missingId;
      }

      id = R.id.btnFlipV;
      LinearLayout btnFlipV = ViewBindings.findChildViewById(rootView, id);
      if (btnFlipV == null) {
        break missingId;
      }

      id = R.id.btnImageDelete;
      LinearLayout btnImageDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnImageDelete == null) {
        break missingId;
      }

      id = R.id.btnImageEditClose;
      AppCompatImageView btnImageEditClose = ViewBindings.findChildViewById(rootView, id);
      if (btnImageEditClose == null) {
        break missingId;
      }

      id = R.id.btnRotate;
      LinearLayout btnRotate = ViewBindings.findChildViewById(rootView, id);
      if (btnRotate == null) {
        break missingId;
      }

      // The lookup order decides which id gets reported. If imgAbove and sebOpacity were both
      // missing, the error would name imgAbove, because it is checked first and the search stops
      // there.
      id = R.id.imgAbove;
      ImageView imgAbove = ViewBindings.findChildViewById(rootView, id);
      if (imgAbove == null) {
        break missingId;
      }

      id = R.id.imgBelow;
      ImageView imgBelow = ViewBindings.findChildViewById(rootView, id);
      if (imgBelow == null) {
        break missingId;
      }

      id = R.id.lblOpacity;
      TextView lblOpacity = ViewBindings.findChildViewById(rootView, id);
      if (lblOpacity == null) {
        break missingId;
      }

      id = R.id.lnlOpacity;
      LinearLayout lnlOpacity = ViewBindings.findChildViewById(rootView, id);
      if (lnlOpacity == null) {
        break missingId;
      }

      id = R.id.sebOpacity;
      SeekBar sebOpacity = ViewBindings.findChildViewById(rootView, id);
      if (sebOpacity == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast requires the layout root to be
      // a FrameLayout.
      return new LayoutActionEditImageViewBinding((FrameLayout) rootView, btnAbove, btnBelow,
          btnChangeImage, btnFlipH, btnFlipV, btnImageDelete, btnImageEditClose, btnRotate, imgAbove,
          imgBelow, lblOpacity, lnlOpacity, sebOpacity);
    }
    // id still holds the lookup that failed, because each step sets it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
