/*
 * Binds the view_camera_mask_mistakes layout, whose RelativeLayout root has one image child and
 * one text child. bind resolves the image first, then takes the root itself as
 * rlMistakesDashedBox, then resolves the text. It throws with the resource name of the first child
 * it cannot find. Both inflate overloads route through bind, so the same checks apply to every
 * entry point.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class ViewCameraMaskMistakesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivMistakesDashedBox;

  /**
   * The same object as getRoot(). bind fills it from the root rather than by searching for it.
   */
  @NonNull
  public final RelativeLayout rlMistakesDashedBox;

  @NonNull
  public final TextView tvMistakesDashedBox;

  private ViewCameraMaskMistakesBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivMistakesDashedBox,
      @NonNull RelativeLayout rlMistakesDashedBox, @NonNull TextView tvMistakesDashedBox) {
    this.rootView = rootView;
    this.ivMistakesDashedBox = ivMistakesDashedBox;
    this.rlMistakesDashedBox = rlMistakesDashedBox;
    this.tvMistakesDashedBox = tvMistakesDashedBox;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCameraMaskMistakesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment, so the caller is responsible for placing getRoot()
    // in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCameraMaskMistakesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_camera_mask_mistakes, parent, false);
    // parent must be non-null when attachToParent is true. inflate itself never attaches, so the
    // view is added exactly once.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCameraMaskMistakesBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_mistakes_dashed_box;
      AppCompatImageView ivMistakesDashedBox = ViewBindings.findChildViewById(rootView, id);
      if (ivMistakesDashedBox == null) {
        break missingId;
      }

      // The root fills this field by cast, with no lookup and no id set, so a missing-view error
      // can never name it. A root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout rlMistakesDashedBox = (RelativeLayout) rootView;

      id = R.id.tv_mistakes_dashed_box;
      TextView tvMistakesDashedBox = ViewBindings.findChildViewById(rootView, id);
      if (tvMistakesDashedBox == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as rlMistakesDashedBox.
      return new ViewCameraMaskMistakesBinding((RelativeLayout) rootView, ivMistakesDashedBox,
          rlMistakesDashedBox, tvMistakesDashedBox);
    }
    // Only the image or text lookups above can reach this point. id holds whichever of the two
    // failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
