/*
 * Binds the five required views of the layout_action_main layout to typed fields under a
 * FrameLayout root. The inflate overloads inflate the layout and hand the root to bind, and bind
 * can also be called on a root inflated elsewhere. bind looks up each id in a fixed order and
 * stops at the first absent view, throwing a NullPointerException with that view's resource name.
 * Instances only keep references; they never look views up again after bind.
 */
package vn.bellevik.pdffill.pdfsign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.bellevik.pdffill.pdfsign.R;

/**
 * Each public field is non-null, because bind throws before construction if any lookup fails.
 */
public final class LayoutActionMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayoutCompat btnToolConverter;

  @NonNull
  public final LinearLayoutCompat btnToolEditor;

  @NonNull
  public final LinearLayoutCompat btnToolMore;

  @NonNull
  public final LinearLayoutCompat btnToolSinger;

  @NonNull
  public final LinearLayoutCompat btnToolSplitter;

  /**
   * Private, so construction is possible only from bind with views it has already found.
   */
  private LayoutActionMainBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayoutCompat btnToolConverter, @NonNull LinearLayoutCompat btnToolEditor,
      @NonNull LinearLayoutCompat btnToolMore, @NonNull LinearLayoutCompat btnToolSinger,
      @NonNull LinearLayoutCompat btnToolSplitter) {
    this.rootView = rootView;
    this.btnToolConverter = btnToolConverter;
    this.btnToolEditor = btnToolEditor;
    this.btnToolMore = btnToolMore;
    this.btnToolSinger = btnToolSinger;
    this.btnToolSplitter = btnToolSplitter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActionMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActionMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself, which bind expects. A true
    // attachToParent is honoured below and then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_action_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActionMainBinding bind(@NonNull View rootView) {
    // Records the id being looked up so a missing view can be named in the error.
    int id;
    // Any break jumps past this block to the error path, so views after the first missing one are
    // never looked up.
    missingId: {
      id = R.id.btnToolConverter;
      // findChildViewById looks among rootView's descendants only.
      LinearLayoutCompat btnToolConverter = ViewBindings.findChildViewById(rootView, id);
      if (btnToolConverter == null) {
        break missingId;
      }

      id = R.id.btnToolEditor;
      LinearLayoutCompat btnToolEditor = ViewBindings.findChildViewById(rootView, id);
      if (btnToolEditor == null) {
        break missingId;
      }

      id = R.id.btnToolMore;
      LinearLayoutCompat btnToolMore = ViewBindings.findChildViewById(rootView, id);
      if (btnToolMore == null) {
        break missingId;
      }

      id = R.id.btnToolSinger;
      LinearLayoutCompat btnToolSinger = ViewBindings.findChildViewById(rootView, id);
      if (btnToolSinger == null) {
        break missingId;
      }

      id = R.id.btnToolSplitter;
      LinearLayoutCompat btnToolSplitter = ViewBindings.findChildViewById(rootView, id);
      if (btnToolSplitter == null) {
        break missingId;
      }

      // All five views were found. The cast requires the layout's root to be a FrameLayout.
      return new LayoutActionMainBinding((FrameLayout) rootView, btnToolConverter, btnToolEditor,
          btnToolMore, btnToolSinger, btnToolSplitter);
    }
    // id holds the failed lookup: if btnToolSinger is missing, the message names it even though
    // btnToolSplitter is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
