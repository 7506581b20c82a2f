/*
 * Gives typed access to the views of the activity_picture_stitching_preview layout, including two
 * included layouts exposed as their own bindings. Callers inflate through either inflate overload,
 * which hands the new root to bind, or call bind on a view they already have. bind checks thirteen
 * child IDs one after another and builds nested bindings for the crop-rotation and title includes
 * along the way. The instance is created only if every check passes; otherwise the first missing
 * ID, in lookup order, is reported in a NullPointerException.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.widget.EllipsizeButton;

public final class ActivityPictureStitchingPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EllipsizeButton addPhotoButton;

  /**
   * Kept as a plain View since only its identity and visibility-type operations are available
   * through this reference, not any widget-specific API.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatButton goPrintButton;

  /**
   * Wraps the included crop-rotation layout; its child views are resolved by
   * LayoutCropRotationBinding.bind during this class's bind.
   */
  @NonNull
  public final LayoutCropRotationBinding includeCropRotation;

  /**
   * Wraps the included title layout, resolved by ActivityTitleBinding.bind in the same way.
   */
  @NonNull
  public final ActivityTitleBinding includeTitle;

  @NonNull
  public final AppCompatImageView ivBordered;

  @NonNull
  public final LinearLayout llAllSelectPhoto;

  @NonNull
  public final LinearLayout llBottomButton;

  @NonNull
  public final LinearLayout llSingleSelectPhoto;

  @NonNull
  public final RelativeLayout rlPreviewTemplate;

  @NonNull
  public final RecyclerView rvPhotoFilter;

  @NonNull
  public final RecyclerView rvPuzzleTemplate;

  @NonNull
  public final AppCompatTextView tvBordered;

  private ActivityPictureStitchingPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull EllipsizeButton addPhotoButton, @NonNull View divider,
      @NonNull AppCompatButton goPrintButton, @NonNull LayoutCropRotationBinding includeCropRotation,
      @NonNull ActivityTitleBinding includeTitle, @NonNull AppCompatImageView ivBordered,
      @NonNull LinearLayout llAllSelectPhoto, @NonNull LinearLayout llBottomButton,
      @NonNull LinearLayout llSingleSelectPhoto, @NonNull RelativeLayout rlPreviewTemplate,
      @NonNull RecyclerView rvPhotoFilter, @NonNull RecyclerView rvPuzzleTemplate,
      @NonNull AppCompatTextView tvBordered) {
    this.rootView = rootView;
    this.addPhotoButton = addPhotoButton;
    this.divider = divider;
    this.goPrintButton = goPrintButton;
    this.includeCropRotation = includeCropRotation;
    this.includeTitle = includeTitle;
    this.ivBordered = ivBordered;
    this.llAllSelectPhoto = llAllSelectPhoto;
    this.llBottomButton = llBottomButton;
    this.llSingleSelectPhoto = llSingleSelectPhoto;
    this.rlPreviewTemplate = rlPreviewTemplate;
    this.rvPhotoFilter = rvPhotoFilter;
    this.rvPuzzleTemplate = rvPuzzleTemplate;
    this.tvBordered = tvBordered;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPictureStitchingPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root gets no container-derived layout
    // params until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPictureStitchingPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so the inflater returns the layout root itself rather than the
    // parent, which bind needs; parent is still passed so its layout params apply.
    View root = inflater.inflate(R.layout.activity_picture_stitching_preview, parent, false);
    if (attachToParent) {
      // Attaching happens here instead of in the inflater call; this needs a non-null parent
      // whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPictureStitchingPreviewBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      // Lookups run in this fixed order, and the first null one ends the block with id still set
      // to that view's ID, so when several views are missing only the earliest in this order is
      // reported.
      id = R.id.add_photo_button;
      EllipsizeButton addPhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (addPhotoButton == null) {
        break missingId;
      }

      id = R.id.divider;
      // Looked up as a plain View, so any widget type with this ID satisfies the check.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.go_print_button;
      AppCompatButton goPrintButton = ViewBindings.findChildViewById(rootView, id);
      if (goPrintButton == null) {
        break missingId;
      }

      id = R.id.include_crop_rotation;
      View includeCropRotation = ViewBindings.findChildViewById(rootView, id);
      if (includeCropRotation == null) {
        break missingId;
      }
      // The nested bind runs before the title lookup, so a view missing inside the crop-rotation
      // include throws from there, with that include's ID in the message, ahead of any later outer
      // check.
      LayoutCropRotationBinding binding_includeCropRotation = LayoutCropRotationBinding.bind(includeCropRotation);

      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // Same pattern for the title include; its failure would surface before iv_bordered and the
      // remaining outer views are examined.
      ActivityTitleBinding binding_includeTitle = ActivityTitleBinding.bind(includeTitle);

      id = R.id.iv_bordered;
      AppCompatImageView ivBordered = ViewBindings.findChildViewById(rootView, id);
      if (ivBordered == null) {
        break missingId;
      }

      id = R.id.ll_all_select_photo;
      LinearLayout llAllSelectPhoto = ViewBindings.findChildViewById(rootView, id);
      if (llAllSelectPhoto == null) {
        break missingId;
      }

      id = R.id.ll_bottom_button;
      LinearLayout llBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (llBottomButton == null) {
        break missingId;
      }

      id = R.id.ll_single_select_photo;
      LinearLayout llSingleSelectPhoto = ViewBindings.findChildViewById(rootView, id);
      if (llSingleSelectPhoto == null) {
        break missingId;
      }

      id = R.id.rl_preview_template;
      RelativeLayout rlPreviewTemplate = ViewBindings.findChildViewById(rootView, id);
      if (rlPreviewTemplate == null) {
        break missingId;
      }

      id = R.id.rv_photo_filter;
      RecyclerView rvPhotoFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotoFilter == null) {
        break missingId;
      }

      id = R.id.rv_puzzle_template;
      RecyclerView rvPuzzleTemplate = ViewBindings.findChildViewById(rootView, id);
      if (rvPuzzleTemplate == null) {
        break missingId;
      }

      id = R.id.tv_bordered;
      AppCompatTextView tvBordered = ViewBindings.findChildViewById(rootView, id);
      if (tvBordered == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found their views; the cast throws
      // ClassCastException if the given root is not a LinearLayout.
      return new ActivityPictureStitchingPreviewBinding((LinearLayout) rootView, addPhotoButton,
          divider, goPrintButton, binding_includeCropRotation, binding_includeTitle, ivBordered,
          llAllSelectPhoto, llBottomButton, llSingleSelectPhoto, rlPreviewTemplate, rvPhotoFilter,
          rvPuzzleTemplate, tvBordered);
    }
    // Only reached through a break; getResourceName converts id to its package:type/name form so
    // the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
