/*
 * Holds typed references to the views of the activity_camre_layout layout, so callers need not
 * look them up by id again. A caller either uses an inflate method, which inflates the layout and
 * passes its root to bind, or calls bind directly on a root that is already inflated. bind
 * resolves all eleven child views by id and builds an instance only when every one is found. The
 * fields are final, so the references stay fixed for the life of the binding.
 */
package com.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.camera.R;

public final class ActivityCamreLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it is private, so callers reach it only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout cameraPreviewLayout;

  @NonNull
  public final RelativeLayout cameraTip;

  @NonNull
  public final Button cancleButton;

  @NonNull
  public final ImageView cancleSaveButton;

  @NonNull
  public final ImageView flashButton;

  @NonNull
  public final RelativeLayout llConfirmLayout;

  @NonNull
  public final RelativeLayout llPhotoLayout;

  @NonNull
  public final ImageView maskImg;

  @NonNull
  public final ImageView passportEntryAndExitImg;

  @NonNull
  public final ImageView saveButton;

  @NonNull
  public final ImageView takePhotoButton;

  private ActivityCamreLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout cameraPreviewLayout, @NonNull RelativeLayout cameraTip,
      @NonNull Button cancleButton, @NonNull ImageView cancleSaveButton,
      @NonNull ImageView flashButton, @NonNull RelativeLayout llConfirmLayout,
      @NonNull RelativeLayout llPhotoLayout, @NonNull ImageView maskImg,
      @NonNull ImageView passportEntryAndExitImg, @NonNull ImageView saveButton,
      @NonNull ImageView takePhotoButton) {
    this.rootView = rootView;
    this.cameraPreviewLayout = cameraPreviewLayout;
    this.cameraTip = cameraTip;
    this.cancleButton = cancleButton;
    this.cancleSaveButton = cancleSaveButton;
    this.flashButton = flashButton;
    this.llConfirmLayout = llConfirmLayout;
    this.llPhotoLayout = llPhotoLayout;
    this.maskImg = maskImg;
    this.passportEntryAndExitImg = passportEntryAndExitImg;
    this.saveButton = saveButton;
    this.takePhotoButton = takePhotoButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCamreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCamreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent without
    // attaching the root; attaching is done explicitly below. When attachToParent is true, the
    // caller must supply a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_camre_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCamreLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup. When a view is missing, the break leaves id
    // holding that first absent id. Views are checked in field order, and those after the missing
    // one are never looked up.
    missingId: {
      id = R.id.camera_preview_layout;
      FrameLayout cameraPreviewLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (cameraPreviewLayout == null) {
        break missingId;
      }

      id = R.id.camera_tip;
      RelativeLayout cameraTip = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (cameraTip == null) {
        break missingId;
      }

      id = R.id.cancle_button;
      Button cancleButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (cancleButton == null) {
        break missingId;
      }

      id = R.id.cancle_save_button;
      ImageView cancleSaveButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cancleSaveButton == null) {
        break missingId;
      }

      id = R.id.flash_button;
      ImageView flashButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (flashButton == null) {
        break missingId;
      }

      id = R.id.ll_confirm_layout;
      RelativeLayout llConfirmLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (llConfirmLayout == null) {
        break missingId;
      }

      id = R.id.ll_photo_layout;
      RelativeLayout llPhotoLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPhotoLayout == null) {
        break missingId;
      }

      id = R.id.mask_img;
      ImageView maskImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (maskImg == null) {
        break missingId;
      }

      id = R.id.passport_entry_and_exit_img;
      ImageView passportEntryAndExitImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (passportEntryAndExitImg == null) {
        break missingId;
      }

      id = R.id.save_button;
      ImageView saveButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.take_photo_button;
      ImageView takePhotoButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (takePhotoButton == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The cast of the root throws
      // ClassCastException if the given view is not a RelativeLayout.
      return new ActivityCamreLayoutBinding((RelativeLayout) rootView, cameraPreviewLayout,
          cameraTip, cancleButton, cancleSaveButton, flashButton, llConfirmLayout, llPhotoLayout,
          maskImg, passportEntryAndExitImg, saveButton, takePhotoButton);
    }
    // Turns the numeric id into its full resource name for the message. For example, if mask_img
    // is absent, the exception names mask_img and not any view checked after it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
