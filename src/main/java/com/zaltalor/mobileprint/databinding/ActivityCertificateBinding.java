/*
 * Binds the views of the activity_certificate layout to typed final fields, so callers skip
 * repeated findViewById calls. Either inflate overload builds the view tree and hands its root to
 * bind. bind looks up twenty-four child views by resource id in a fixed order and builds an
 * instance only when all of them are present. The first id that finds no view stops the lookups
 * and is reported by resource name in a NullPointerException. The root is kept private and
 * returned by getRoot as a RelativeLayout, so the layout's top element must be of that type.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class ActivityCertificateBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is private so callers reach it only through getRoot, which
   * returns the concrete RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The public fields are final and set once in the constructor. bind rejects any missing view, so
   * none of them is null on a built instance.
   */
  @NonNull
  public final TextView PTCopyAlignPeopleTips;

  @NonNull
  public final TextView PTCopyAlignPeopleTips2;

  @NonNull
  public final ImageView back;

  @NonNull
  public final FrameLayout cameraPreviewLayout;

  @NonNull
  public final ImageView cancleButton;

  @NonNull
  public final ImageView cancleSaveButton;

  @NonNull
  public final ConstraintLayout clIdCard;

  @NonNull
  public final ImageView flashButton;

  @NonNull
  public final ImageView guohui;

  @NonNull
  public final ImageView imgIdCardPreview;

  @NonNull
  public final LinearLayout linear4;

  @NonNull
  public final RelativeLayout llConfirmLayout;

  @NonNull
  public final RelativeLayout llPhotoLayout;

  @NonNull
  public final ImageView passportEntryAndExitImg;

  @NonNull
  public final ConstraintLayout relative3;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ImageView rentou;

  @NonNull
  public final RelativeLayout rlIdCardPreview;

  @NonNull
  public final ImageView saveButton;

  @NonNull
  public final ImageView scanDeviceImg;

  @NonNull
  public final ImageView showImage;

  @NonNull
  public final ImageView takePhotoButton;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView titleName;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null. The constructor itself does no checks.
   */
  private ActivityCertificateBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView PTCopyAlignPeopleTips, @NonNull TextView PTCopyAlignPeopleTips2,
      @NonNull ImageView back, @NonNull FrameLayout cameraPreviewLayout,
      @NonNull ImageView cancleButton, @NonNull ImageView cancleSaveButton,
      @NonNull ConstraintLayout clIdCard, @NonNull ImageView flashButton, @NonNull ImageView guohui,
      @NonNull ImageView imgIdCardPreview, @NonNull LinearLayout linear4,
      @NonNull RelativeLayout llConfirmLayout, @NonNull RelativeLayout llPhotoLayout,
      @NonNull ImageView passportEntryAndExitImg, @NonNull ConstraintLayout relative3,
      @NonNull RelativeLayout relativeLayout, @NonNull ImageView rentou,
      @NonNull RelativeLayout rlIdCardPreview, @NonNull ImageView saveButton,
      @NonNull ImageView scanDeviceImg, @NonNull ImageView showImage,
      @NonNull ImageView takePhotoButton, @NonNull TextView text, @NonNull TextView titleName) {
    this.rootView = rootView;
    this.PTCopyAlignPeopleTips = PTCopyAlignPeopleTips;
    this.PTCopyAlignPeopleTips2 = PTCopyAlignPeopleTips2;
    this.back = back;
    this.cameraPreviewLayout = cameraPreviewLayout;
    this.cancleButton = cancleButton;
    this.cancleSaveButton = cancleSaveButton;
    this.clIdCard = clIdCard;
    this.flashButton = flashButton;
    this.guohui = guohui;
    this.imgIdCardPreview = imgIdCardPreview;
    this.linear4 = linear4;
    this.llConfirmLayout = llConfirmLayout;
    this.llPhotoLayout = llPhotoLayout;
    this.passportEntryAndExitImg = passportEntryAndExitImg;
    this.relative3 = relative3;
    this.relativeLayout = relativeLayout;
    this.rentou = rentou;
    this.rlIdCardPreview = rlIdCardPreview;
    this.saveButton = saveButton;
    this.scanDeviceImg = scanDeviceImg;
    this.showImage = showImage;
    this.takePhotoButton = takePhotoButton;
    this.text = text;
    this.titleName = titleName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent layout params and stays detached. The
    // caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns this layout's own root rather
    // than the parent. A non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_certificate, parent, false);
    // Attaching is done by hand after inflation, so attachToParent set to true needs a non-null
    // parent, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if it throws, the root has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCertificateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labeled block: every failed lookup breaks out to the error path below. The code after the
    // block therefore runs only when a view is missing.
    missingId: {
      id = R.id.PT_Copy_AlignPeople_Tips;
      // findChildViewById searches below rootView and the result is cast to the declared type. A
      // view with this id but another class fails here with ClassCastException, not with the
      // missing-view error.
      TextView PTCopyAlignPeopleTips = ViewBindings.findChildViewById(rootView, id);
      if (PTCopyAlignPeopleTips == null) {
        break missingId;
      }

      // Lookups run in field order, so when several views are missing, only the first in this
      // sequence is named.
      id = R.id.PT_Copy_AlignPeople_Tips_2;
      TextView PTCopyAlignPeopleTips2 = ViewBindings.findChildViewById(rootView, id);
      if (PTCopyAlignPeopleTips2 == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.camera_preview_layout;
      FrameLayout cameraPreviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreviewLayout == null) {
        break missingId;
      }

      id = R.id.cancle_button;
      ImageView cancleButton = ViewBindings.findChildViewById(rootView, id);
      if (cancleButton == null) {
        break missingId;
      }

      id = R.id.cancle_save_button;
      ImageView cancleSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (cancleSaveButton == null) {
        break missingId;
      }

      id = R.id.cl_idCard;
      ConstraintLayout clIdCard = ViewBindings.findChildViewById(rootView, id);
      if (clIdCard == null) {
        break missingId;
      }

      id = R.id.flash_button;
      ImageView flashButton = ViewBindings.findChildViewById(rootView, id);
      if (flashButton == null) {
        break missingId;
      }

      id = R.id.guohui;
      ImageView guohui = ViewBindings.findChildViewById(rootView, id);
      if (guohui == null) {
        break missingId;
      }

      id = R.id.img_idCard_preview;
      ImageView imgIdCardPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgIdCardPreview == null) {
        break missingId;
      }

      id = R.id.linear4;
      LinearLayout linear4 = ViewBindings.findChildViewById(rootView, id);
      if (linear4 == null) {
        break missingId;
      }

      id = R.id.ll_confirm_layout;
      RelativeLayout llConfirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (llConfirmLayout == null) {
        break missingId;
      }

      id = R.id.ll_photo_layout;
      RelativeLayout llPhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (llPhotoLayout == null) {
        break missingId;
      }

      id = R.id.passport_entry_and_exit_img;
      ImageView passportEntryAndExitImg = ViewBindings.findChildViewById(rootView, id);
      if (passportEntryAndExitImg == null) {
        break missingId;
      }

      id = R.id.relative3;
      ConstraintLayout relative3 = ViewBindings.findChildViewById(rootView, id);
      if (relative3 == null) {
        break missingId;
      }

      id = R.id.relative_layout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.rentou;
      ImageView rentou = ViewBindings.findChildViewById(rootView, id);
      if (rentou == null) {
        break missingId;
      }

      id = R.id.rl_idCard_preview;
      RelativeLayout rlIdCardPreview = ViewBindings.findChildViewById(rootView, id);
      if (rlIdCardPreview == null) {
        break missingId;
      }

      id = R.id.save_button;
      ImageView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.scan_device_img;
      ImageView scanDeviceImg = ViewBindings.findChildViewById(rootView, id);
      if (scanDeviceImg == null) {
        break missingId;
      }

      id = R.id.showImage;
      ImageView showImage = ViewBindings.findChildViewById(rootView, id);
      if (showImage == null) {
        break missingId;
      }

      id = R.id.take_photo_button;
      ImageView takePhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoButton == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.titleName;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      // The cast requires the inflated layout's root element to be a RelativeLayout. Any other
      // root type throws ClassCastException after all lookups have succeeded.
      return new ActivityCertificateBinding((RelativeLayout) rootView, PTCopyAlignPeopleTips,
          PTCopyAlignPeopleTips2, back, cameraPreviewLayout, cancleButton, cancleSaveButton,
          clIdCard, flashButton, guohui, imgIdCardPreview, linear4, llConfirmLayout, llPhotoLayout,
          passportEntryAndExitImg, relative3, relativeLayout, rentou, rlIdCardPreview, saveButton,
          scanDeviceImg, showImage, takePhotoButton, text, titleName);
    }
    // Reached only through a break, with id holding the lookup that failed. getResourceName turns
    // it into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
