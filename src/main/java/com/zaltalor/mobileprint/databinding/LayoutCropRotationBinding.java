/*
 * Binds the crop-and-rotate toolbar layout and exposes its five ImageTextButton controls, with the
 * LinearLayout root also exposed as cropAndRotateFunctionLayout. The inflate overloads create the
 * view from R.layout.layout_crop_rotation without attaching, optionally add it to a parent, and
 * finish in bind. bind first treats the root as the layout field, then finds each button by ID in
 * a fixed order, and either builds the binding or throws a NullPointerException naming the first
 * absent ID. Callers reach the buttons only through the returned binding's final fields.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.widget.ImageTextButton;

public final class LayoutCropRotationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind assigns both from the one root view.
   */
  @NonNull
  public final LinearLayout cropAndRotateFunctionLayout;

  @NonNull
  public final ImageTextButton itbPhotoCropCorrection;

  @NonNull
  public final ImageTextButton itbPhotoHorizontalMirror;

  @NonNull
  public final ImageTextButton itbPhotoReturnSuperior;

  @NonNull
  public final ImageTextButton itbPhotoRotate;

  @NonNull
  public final ImageTextButton itbPhotoVerticalMirror;

  private LayoutCropRotationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cropAndRotateFunctionLayout,
      @NonNull ImageTextButton itbPhotoCropCorrection,
      @NonNull ImageTextButton itbPhotoHorizontalMirror,
      @NonNull ImageTextButton itbPhotoReturnSuperior, @NonNull ImageTextButton itbPhotoRotate,
      @NonNull ImageTextButton itbPhotoVerticalMirror) {
    this.rootView = rootView;
    this.cropAndRotateFunctionLayout = cropAndRotateFunctionLayout;
    this.itbPhotoCropCorrection = itbPhotoCropCorrection;
    this.itbPhotoHorizontalMirror = itbPhotoHorizontalMirror;
    this.itbPhotoReturnSuperior = itbPhotoReturnSuperior;
    this.itbPhotoRotate = itbPhotoRotate;
    this.itbPhotoVerticalMirror = itbPhotoVerticalMirror;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCropRotationBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflation: no parent supplies layout params, and the view is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCropRotationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation rather than by the inflater; attachToParent true
    // needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_crop_rotation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCropRotationBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    // Every button lookup writes its ID into id first, so breaking out leaves id holding the first
    // missing button's ID in the order crop correction, horizontal mirror, return superior,
    // rotate, vertical mirror.
    missingId: {
      // This cast happens before any lookup and outside the missing-ID path: a root that is not a
      // LinearLayout throws ClassCastException immediately.
      LinearLayout cropAndRotateFunctionLayout = (LinearLayout) rootView;

      id = R.id.itb_photo_crop_correction;
      ImageTextButton itbPhotoCropCorrection = ViewBindings.findChildViewById(rootView, id);
      if (itbPhotoCropCorrection == null) {
        break missingId;
      }

      id = R.id.itb_photo_horizontal_mirror;
      ImageTextButton itbPhotoHorizontalMirror = ViewBindings.findChildViewById(rootView, id);
      if (itbPhotoHorizontalMirror == null) {
        break missingId;
      }

      id = R.id.itb_photo_return_superior;
      ImageTextButton itbPhotoReturnSuperior = ViewBindings.findChildViewById(rootView, id);
      if (itbPhotoReturnSuperior == null) {
        break missingId;
      }

      id = R.id.itb_photo_rotate;
      ImageTextButton itbPhotoRotate = ViewBindings.findChildViewById(rootView, id);
      if (itbPhotoRotate == null) {
        break missingId;
      }

      id = R.id.itb_photo_vertical_mirror;
      ImageTextButton itbPhotoVerticalMirror = ViewBindings.findChildViewById(rootView, id);
      if (itbPhotoVerticalMirror == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null views, so no field of the new
      // binding is null.
      return new LayoutCropRotationBinding((LinearLayout) rootView, cropAndRotateFunctionLayout,
          itbPhotoCropCorrection, itbPhotoHorizontalMirror, itbPhotoReturnSuperior, itbPhotoRotate,
          itbPhotoVerticalMirror);
    }
    // Example: if both itb_photo_rotate and itb_photo_vertical_mirror are absent, the loop stops
    // at rotate, and the message names only package:id/itb_photo_rotate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
