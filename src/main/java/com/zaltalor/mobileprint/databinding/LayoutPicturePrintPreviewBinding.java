/*
 * Binds layout_picture_print_preview, whose RelativeLayout root holds a delete icon, a picture
 * image and a frame view, into typed fields. bind looks up the three children in order. It either
 * returns a binding with every field set or throws, naming the first absent id.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class LayoutPicturePrintPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivPreviewPic;

  /**
   * Same object as rootView, taken by casting the root rather than by a lookup.
   */
  @NonNull
  public final RelativeLayout rlRootPicturePreview;

  /**
   * Typed as plain View, so the layout may use any view class for this frame.
   */
  @NonNull
  public final View viewFrame;

  private LayoutPicturePrintPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivDelete, @NonNull AppCompatImageView ivPreviewPic,
      @NonNull RelativeLayout rlRootPicturePreview, @NonNull View viewFrame) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivPreviewPic = ivPreviewPic;
    this.rlRootPicturePreview = rlRootPicturePreview;
    this.viewFrame = viewFrame;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPicturePrintPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPicturePrintPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for layout params but not attached. Attaching happens just below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_picture_print_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPicturePrintPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_preview_pic;
      AppCompatImageView ivPreviewPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviewPic == null) {
        break missingId;
      }

      // The cast sits between lookups. A root that is not a RelativeLayout fails with a
      // ClassCastException only after ivDelete and ivPreviewPic have been found.
      RelativeLayout rlRootPicturePreview = (RelativeLayout) rootView;

      id = R.id.view_frame;
      View viewFrame = ViewBindings.findChildViewById(rootView, id);
      if (viewFrame == null) {
        break missingId;
      }

      return new LayoutPicturePrintPreviewBinding((RelativeLayout) rootView, ivDelete, ivPreviewPic,
          rlRootPicturePreview, viewFrame);
    }
    // id still holds the failed lookup, for example R.id.view_frame when only the frame is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
