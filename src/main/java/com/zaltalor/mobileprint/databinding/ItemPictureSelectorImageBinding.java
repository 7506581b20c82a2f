/*
 * Binds the item_picture_selector_image layout: a FrameLayout root with a mask view, two image
 * views, a count text view and two RelativeLayouts. bind looks up the six children in a fixed
 * order and hands them to the private constructor. The first absent id stops the search and
 * becomes the exception message. The inflate overloads only produce a root and delegate to bind.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class ItemPictureSelectorImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View imageSelectStateMaskLayerView;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ImageView ivPickOrNot;

  @NonNull
  public final TextView selectNumTextView;

  @NonNull
  public final RelativeLayout selectRadioLayout;

  @NonNull
  public final RelativeLayout takePhotoButton;

  private ItemPictureSelectorImageBinding(@NonNull FrameLayout rootView,
      @NonNull View imageSelectStateMaskLayerView, @NonNull ImageView ivContent,
      @NonNull ImageView ivPickOrNot, @NonNull TextView selectNumTextView,
      @NonNull RelativeLayout selectRadioLayout, @NonNull RelativeLayout takePhotoButton) {
    this.rootView = rootView;
    this.imageSelectStateMaskLayerView = imageSelectStateMaskLayerView;
    this.ivContent = ivContent;
    this.ivPickOrNot = ivPickOrNot;
    this.selectNumTextView = selectNumTextView;
    this.selectRadioLayout = selectRadioLayout;
    this.takePhotoButton = takePhotoButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPictureSelectorImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPictureSelectorImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the item root; the parent, if given, only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.item_picture_selector_image, parent, false);
    // Requires a non-null parent when true; addView on null throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPictureSelectorImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.image_select_state_mask_layer_view;
      View imageSelectStateMaskLayerView = ViewBindings.findChildViewById(rootView, id);
      if (imageSelectStateMaskLayerView == null) {
        break missingId;
      }

      id = R.id.iv_content;
      // findChildViewById takes its return type from the variable, so a view with this id that is
      // not an ImageView fails here with ClassCastException rather than reaching the null check.
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_pick_or_not;
      ImageView ivPickOrNot = ViewBindings.findChildViewById(rootView, id);
      if (ivPickOrNot == null) {
        break missingId;
      }

      id = R.id.select_num_textView;
      TextView selectNumTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectNumTextView == null) {
        break missingId;
      }

      id = R.id.select_radio_layout;
      RelativeLayout selectRadioLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectRadioLayout == null) {
        break missingId;
      }

      // Last lookup: if only take_photo_button is absent, the five earlier views are found and
      // then discarded, and the message names this id.
      id = R.id.take_photo_button;
      RelativeLayout takePhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoButton == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after every child has
      // been found.
      return new ItemPictureSelectorImageBinding((FrameLayout) rootView,
          imageSelectStateMaskLayerView, ivContent, ivPickOrNot, selectNumTextView,
          selectRadioLayout, takePhotoButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
