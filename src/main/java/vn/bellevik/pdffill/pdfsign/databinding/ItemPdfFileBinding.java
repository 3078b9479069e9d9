/*
 * Binds the item_pdf_file layout to an object holding typed, non-null references to its root
 * ConstraintLayout and eight child views, among them a Lottie animation view and a
 * SquaredImageView. Both inflate overloads end in bind, which looks up each child by id in a fixed
 * order. Bind either returns a complete binding or throws, so a caller never receives a
 * half-filled instance. All fields are final and are set once, in the private constructor.
 */
package vn.bellevik.pdffill.pdfsign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import vn.bellevik.pdffill.pdfsign.R;
import vn.talrolor.common_lib.utils.SquaredImageView;

public final class ItemPdfFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnMoreInfo;

  @NonNull
  public final ConstraintLayout btnOpenFile;

  @NonNull
  public final AppCompatTextView folderName;

  @NonNull
  public final SquaredImageView iconFile;

  /**
   * A Lottie animation view that the binding only stores. Starting or stopping its animation is
   * left to the code that uses the binding.
   */
  @NonNull
  public final LottieAnimationView iconNew;

  @NonNull
  public final CardView llIconFile;

  @NonNull
  public final AppCompatTextView tvInfo;

  @NonNull
  public final AppCompatTextView tvNameFile;

  private ItemPdfFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnMoreInfo, @NonNull ConstraintLayout btnOpenFile,
      @NonNull AppCompatTextView folderName, @NonNull SquaredImageView iconFile,
      @NonNull LottieAnimationView iconNew, @NonNull CardView llIconFile,
      @NonNull AppCompatTextView tvInfo, @NonNull AppCompatTextView tvNameFile) {
    this.rootView = rootView;
    this.btnMoreInfo = btnMoreInfo;
    this.btnOpenFile = btnOpenFile;
    this.folderName = folderName;
    this.iconFile = iconFile;
    this.iconNew = iconNew;
    this.llIconFile = llIconFile;
    this.tvInfo = tvInfo;
    this.tvNameFile = tvNameFile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPdfFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's own layout_* attributes are not
    // applied until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPdfFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot stays false, so the inflater returns
    // this layout's root. Attaching, when requested, is done afterwards by hand, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_pdf_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPdfFileBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // Each step sets id before searching, so after a break id names the view that failed. The
    // checks run in the listed order, so only the first missing id is reported even when several
    // are absent.
    missingId: {
      id = R.id.btnMoreInfo;
      AppCompatImageView btnMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreInfo == null) {
        break missingId;
      }

      id = R.id.btnOpenFile;
      ConstraintLayout btnOpenFile = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenFile == null) {
        break missingId;
      }

      id = R.id.folderName;
      AppCompatTextView folderName = ViewBindings.findChildViewById(rootView, id);
      if (folderName == null) {
        break missingId;
      }

      id = R.id.iconFile;
      SquaredImageView iconFile = ViewBindings.findChildViewById(rootView, id);
      if (iconFile == null) {
        break missingId;
      }

      id = R.id.iconNew;
      LottieAnimationView iconNew = ViewBindings.findChildViewById(rootView, id);
      if (iconNew == null) {
        break missingId;
      }

      id = R.id.llIconFile;
      CardView llIconFile = ViewBindings.findChildViewById(rootView, id);
      if (llIconFile == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      AppCompatTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvNameFile;
      AppCompatTextView tvNameFile = ViewBindings.findChildViewById(rootView, id);
      if (tvNameFile == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. A root of another type fails
      // here with ClassCastException, but only after all eight lookups succeed.
      return new ItemPdfFileBinding((ConstraintLayout) rootView, btnMoreInfo, btnOpenFile,
          folderName, iconFile, iconNew, llIconFile, tvInfo, tvNameFile);
    }
    // getResourceName turns the int id into a readable package:type/entry name for the message.
    // For example, a layout lacking both tvInfo and tvNameFile reports tvInfo, because tvInfo is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
