/*
 * Binds the item_pick_up_image layout, a RelativeLayout holding three ImageViews and two plain
 * Views with ids v_gray_masking and v_white_masking. Either inflate overload inflates the layout
 * and passes it to bind. bind looks up the five ids in a fixed order and builds the binding only
 * when all are present. Otherwise it throws a NullPointerException naming the first missing id, so
 * the final fields are non-null for the binding's lifetime.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class ItemPickUpImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView camera;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ImageView ivPickOrNot;

  /**
   * Plain Views, so the layout may use any view class for v_gray_masking and v_white_masking.
   */
  @NonNull
  public final View vGrayMasking;

  @NonNull
  public final View vWhiteMasking;

  private ItemPickUpImageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView camera,
      @NonNull ImageView ivContent, @NonNull ImageView ivPickOrNot, @NonNull View vGrayMasking,
      @NonNull View vWhiteMasking) {
    this.rootView = rootView;
    this.camera = camera;
    this.ivContent = ivContent;
    this.ivPickOrNot = ivPickOrNot;
    this.vGrayMasking = vGrayMasking;
    this.vWhiteMasking = vWhiteMasking;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickUpImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPickUpImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns a binding over the inflated RelativeLayout, never the parent, because attachment is
    // left to addView below. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pick_up_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickUpImageBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is camera, iv_content, iv_pick_or_not, v_gray_masking, v_white_masking.
    // Whichever absent id comes first in that order is the one named in the exception.
    missingId: {
      id = R.id.camera;
      ImageView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.iv_content;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_pick_or_not;
      ImageView ivPickOrNot = ViewBindings.findChildViewById(rootView, id);
      if (ivPickOrNot == null) {
        break missingId;
      }

      id = R.id.v_gray_masking;
      View vGrayMasking = ViewBindings.findChildViewById(rootView, id);
      if (vGrayMasking == null) {
        break missingId;
      }

      id = R.id.v_white_masking;
      View vWhiteMasking = ViewBindings.findChildViewById(rootView, id);
      if (vWhiteMasking == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top view is not a RelativeLayout.
      return new ItemPickUpImageBinding((RelativeLayout) rootView, camera, ivContent, ivPickOrNot,
          vGrayMasking, vWhiteMasking);
    }
    // Turns the integer left in id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
