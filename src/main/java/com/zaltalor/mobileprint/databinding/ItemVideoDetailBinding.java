/*
 * Inflates item_video_detail and binds six children of its LinearLayout root: a ConstraintLayout,
 * a plain View, two AppCompat image views, a nested LinearLayout and a TextView. The nested
 * llVideoTab shares the root's class but is a separate child found by its own id, so it is never
 * the same object as getRoot(). bind checks the six ids in a fixed order and reports the first one
 * absent.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class ItemVideoDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clVideoPreview;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView ivVideoPlay;

  @NonNull
  public final AppCompatImageView ivVideoPreview;

  @NonNull
  public final LinearLayout llVideoTab;

  @NonNull
  public final TextView tvSkipApplet;

  private ItemVideoDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clVideoPreview, @NonNull View divider,
      @NonNull AppCompatImageView ivVideoPlay, @NonNull AppCompatImageView ivVideoPreview,
      @NonNull LinearLayout llVideoTab, @NonNull TextView tvSkipApplet) {
    this.rootView = rootView;
    this.clVideoPreview = clVideoPreview;
    this.divider = divider;
    this.ivVideoPlay = ivVideoPlay;
    this.ivVideoPreview = ivVideoPreview;
    this.llVideoTab = llVideoTab;
    this.tvSkipApplet = tvSkipApplet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when a parent is given, so the view returned here is always this
    // layout's own root.
    View root = inflater.inflate(R.layout.item_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoDetailBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cl_video_preview;
      ConstraintLayout clVideoPreview = ViewBindings.findChildViewById(rootView, id);
      if (clVideoPreview == null) {
        break missingId;
      }

      // R.id.divider is one app-wide constant also used by other bindings in this package. The
      // lookup is confined to views under this root and returns the first match found there.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_video_play;
      AppCompatImageView ivVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPlay == null) {
        break missingId;
      }

      id = R.id.iv_video_preview;
      AppCompatImageView ivVideoPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPreview == null) {
        break missingId;
      }

      id = R.id.ll_video_tab;
      // Found by id among the root's children; findChildViewById does not match the root itself,
      // so this cannot pick up the outer LinearLayout.
      LinearLayout llVideoTab = ViewBindings.findChildViewById(rootView, id);
      if (llVideoTab == null) {
        break missingId;
      }

      id = R.id.tv_skip_applet;
      TextView tvSkipApplet = ViewBindings.findChildViewById(rootView, id);
      if (tvSkipApplet == null) {
        break missingId;
      }

      // Seven arguments go in constructor order. ivVideoPlay and ivVideoPreview share a type, so
      // swapping them would still compile.
      return new ItemVideoDetailBinding((LinearLayout) rootView, clVideoPreview, divider, ivVideoPlay,
          ivVideoPreview, llVideoTab, tvSkipApplet);
    }
    // Example: if only tv_skip_applet is absent, the five earlier lookups succeed, id ends as
    // tv_skip_applet, and that resource name closes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
