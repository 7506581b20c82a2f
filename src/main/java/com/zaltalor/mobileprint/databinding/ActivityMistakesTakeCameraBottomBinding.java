/*
 * Binds the activity_mistakes_take_camera_bottom layout: a ConstraintLayout root with two text
 * views, an image view and a further text view found by id, plus the root kept again under its own
 * field. Both inflate methods lead to bind, which checks the ids in field order and throws an
 * exception naming the first one that is absent. The constructor runs only after every lookup has
 * succeeded.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class ActivityMistakesTakeCameraBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView atvCameraPhoto;

  @NonNull
  public final AppCompatTextView atvCameraWechat;

  /**
   * Refers to the root itself rather than a child, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clCsOperationLayout;

  @NonNull
  public final AppCompatImageView ivTakePhotoButton;

  @NonNull
  public final AppCompatTextView tvCsCertificateType;

  private ActivityMistakesTakeCameraBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView atvCameraPhoto, @NonNull AppCompatTextView atvCameraWechat,
      @NonNull ConstraintLayout clCsOperationLayout, @NonNull AppCompatImageView ivTakePhotoButton,
      @NonNull AppCompatTextView tvCsCertificateType) {
    this.rootView = rootView;
    this.atvCameraPhoto = atvCameraPhoto;
    this.atvCameraWechat = atvCameraWechat;
    this.clCsOperationLayout = clCsOperationLayout;
    this.ivTakePhotoButton = ivTakePhotoButton;
    this.tvCsCertificateType = tvCsCertificateType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMistakesTakeCameraBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMistakesTakeCameraBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; parent, if given, only supplies layout params until addView attaches the
    // view, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_mistakes_take_camera_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMistakesTakeCameraBottomBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with id set to that view's id for the error below.
    int id;
    missingId: {
      // Example of the order rule: if atv_camera_photo is present and atv_camera_wechat is absent,
      // the second break leaves id at R.id.atv_camera_wechat, which the message then names.
      id = R.id.atv_camera_photo;
      AppCompatTextView atvCameraPhoto = ViewBindings.findChildViewById(rootView, id);
      if (atvCameraPhoto == null) {
        break missingId;
      }

      id = R.id.atv_camera_wechat;
      AppCompatTextView atvCameraWechat = ViewBindings.findChildViewById(rootView, id);
      if (atvCameraWechat == null) {
        break missingId;
      }

      // The child search never returns the root, so this field is the root cast directly; a root
      // that is not a ConstraintLayout throws ClassCastException here, only after both atv_ ids
      // were found.
      ConstraintLayout clCsOperationLayout = (ConstraintLayout) rootView;

      id = R.id.iv_take_photo_button;
      AppCompatImageView ivTakePhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (ivTakePhotoButton == null) {
        break missingId;
      }

      id = R.id.tv_cs_certificate_type;
      AppCompatTextView tvCsCertificateType = ViewBindings.findChildViewById(rootView, id);
      if (tvCsCertificateType == null) {
        break missingId;
      }

      // Built only when all four child lookups succeeded; the root fills both the rootView and
      // clCsOperationLayout arguments.
      return new ActivityMistakesTakeCameraBottomBinding((ConstraintLayout) rootView, atvCameraPhoto,
          atvCameraWechat, clCsOperationLayout, ivTakePhotoButton, tvCsCertificateType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
