/*
 * Gives typed access to the views of the activity_ai_certificate_photo_take_photo layout, which
 * has no included sub-layouts, so every field is a plain view reference. Both inflate overloads
 * inflate the layout and pass the root to bind. bind resolves each view by id in field-name order,
 * casts the root to ConstraintLayout, and calls the private constructor only after all thirteen
 * lookups have succeeded. If any lookup fails, bind throws a NullPointerException that names the
 * missing view instead of returning a partly filled binding.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.zaltalor.mobileprint.R;

public final class ActivityAiCertificatePhotoTakePhotoBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it with the same cast object that it also stores in main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout ablCpTpAppBarLayout;

  @NonNull
  public final AppCompatImageView aivCpTpGalleryButton;

  @NonNull
  public final AppCompatImageView aivCpTpSwitchButton;

  @NonNull
  public final AppCompatImageView aivCpTpTakePhotoShootButton;

  @NonNull
  public final ConstraintLayout clCpTpOperationLayout;

  @NonNull
  public final FrameLayout flCpTpCameraPreviewLayout;

  @NonNull
  public final AppCompatImageView ivCpTpCertificateImageView;

  @NonNull
  public final AppCompatImageView ivCpTpEndActionIcon;

  @NonNull
  public final AppCompatImageView ivCpTpStartNavigationIcon;

  /**
   * Not looked up by id: it receives the root itself, so main and rootView always refer to the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RelativeLayout rlCpTpEndActionLayout;

  @NonNull
  public final RelativeLayout rlCpTpStartNavigationLayout;

  @NonNull
  public final ScrollView svCpTpCameraPreviewScrollView;

  /**
   * Every field is final and set only here, and the constructor is reachable only from bind, so a
   * binding never holds a null view.
   */
  private ActivityAiCertificatePhotoTakePhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout ablCpTpAppBarLayout,
      @NonNull AppCompatImageView aivCpTpGalleryButton,
      @NonNull AppCompatImageView aivCpTpSwitchButton,
      @NonNull AppCompatImageView aivCpTpTakePhotoShootButton,
      @NonNull ConstraintLayout clCpTpOperationLayout,
      @NonNull FrameLayout flCpTpCameraPreviewLayout,
      @NonNull AppCompatImageView ivCpTpCertificateImageView,
      @NonNull AppCompatImageView ivCpTpEndActionIcon,
      @NonNull AppCompatImageView ivCpTpStartNavigationIcon, @NonNull ConstraintLayout main,
      @NonNull RelativeLayout rlCpTpEndActionLayout,
      @NonNull RelativeLayout rlCpTpStartNavigationLayout,
      @NonNull ScrollView svCpTpCameraPreviewScrollView) {
    this.rootView = rootView;
    this.ablCpTpAppBarLayout = ablCpTpAppBarLayout;
    this.aivCpTpGalleryButton = aivCpTpGalleryButton;
    this.aivCpTpSwitchButton = aivCpTpSwitchButton;
    this.aivCpTpTakePhotoShootButton = aivCpTpTakePhotoShootButton;
    this.clCpTpOperationLayout = clCpTpOperationLayout;
    this.flCpTpCameraPreviewLayout = flCpTpCameraPreviewLayout;
    this.ivCpTpCertificateImageView = ivCpTpCertificateImageView;
    this.ivCpTpEndActionIcon = ivCpTpEndActionIcon;
    this.ivCpTpStartNavigationIcon = ivCpTpStartNavigationIcon;
    this.main = main;
    this.rlCpTpEndActionLayout = rlCpTpEndActionLayout;
    this.rlCpTpStartNavigationLayout = rlCpTpStartNavigationLayout;
    this.svCpTpCameraPreviewScrollView = svCpTpCameraPreviewScrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiCertificatePhotoTakePhotoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and no attaching; the root then has no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiCertificatePhotoTakePhotoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root; the parent, when
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_ai_certificate_photo_take_photo, parent, false);
    if (attachToParent) {
      // Attaching happens here rather than in the inflater, so that bind receives the layout root
      // and not the parent; a null parent with attachToParent true fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiCertificatePhotoTakePhotoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each null check breaks out of this block to the code after it, which turns the last id
    // stored into an error message.
    missingId: {
      id = R.id.abl_cp_tp_app_bar_layout;
      // The generic lookup returns whatever view type the variable declares, so a view of another
      // type under this id fails with ClassCastException rather than the missing-view error.
      AppBarLayout ablCpTpAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (ablCpTpAppBarLayout == null) {
        break missingId;
      }

      id = R.id.aiv_cp_tp_gallery_button;
      AppCompatImageView aivCpTpGalleryButton = ViewBindings.findChildViewById(rootView, id);
      if (aivCpTpGalleryButton == null) {
        break missingId;
      }

      id = R.id.aiv_cp_tp_switch_button;
      AppCompatImageView aivCpTpSwitchButton = ViewBindings.findChildViewById(rootView, id);
      if (aivCpTpSwitchButton == null) {
        break missingId;
      }

      id = R.id.aiv_cp_tp_take_photo_shoot_button;
      AppCompatImageView aivCpTpTakePhotoShootButton = ViewBindings.findChildViewById(rootView, id);
      if (aivCpTpTakePhotoShootButton == null) {
        break missingId;
      }

      id = R.id.cl_cp_tp_operation_layout;
      ConstraintLayout clCpTpOperationLayout = ViewBindings.findChildViewById(rootView, id);
      if (clCpTpOperationLayout == null) {
        break missingId;
      }

      id = R.id.fl_cp_tp_camera_preview_layout;
      FrameLayout flCpTpCameraPreviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (flCpTpCameraPreviewLayout == null) {
        break missingId;
      }

      id = R.id.iv_cp_tp_certificate_image_view;
      AppCompatImageView ivCpTpCertificateImageView = ViewBindings.findChildViewById(rootView, id);
      if (ivCpTpCertificateImageView == null) {
        break missingId;
      }

      id = R.id.iv_cp_tp_end_action_icon;
      AppCompatImageView ivCpTpEndActionIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCpTpEndActionIcon == null) {
        break missingId;
      }

      id = R.id.iv_cp_tp_start_navigation_icon;
      AppCompatImageView ivCpTpStartNavigationIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCpTpStartNavigationIcon == null) {
        break missingId;
      }

      // Placed between lookups in field-name order; because id is not changed here, a failure in a
      // later lookup is still reported under that later view's id.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // If both rl_cp_tp_end_action_layout and sv_cp_tp_camera_preview_scroll_view are absent,
      // only this one is reported, since it is checked first.
      id = R.id.rl_cp_tp_end_action_layout;
      RelativeLayout rlCpTpEndActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlCpTpEndActionLayout == null) {
        break missingId;
      }

      id = R.id.rl_cp_tp_start_navigation_layout;
      RelativeLayout rlCpTpStartNavigationLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlCpTpStartNavigationLayout == null) {
        break missingId;
      }

      id = R.id.sv_cp_tp_camera_preview_scroll_view;
      ScrollView svCpTpCameraPreviewScrollView = ViewBindings.findChildViewById(rootView, id);
      if (svCpTpCameraPreviewScrollView == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, and the same cast root fills both
      // rootView and main.
      return new ActivityAiCertificatePhotoTakePhotoBinding((ConstraintLayout) rootView,
          ablCpTpAppBarLayout, aivCpTpGalleryButton, aivCpTpSwitchButton, aivCpTpTakePhotoShootButton,
          clCpTpOperationLayout, flCpTpCameraPreviewLayout, ivCpTpCertificateImageView,
          ivCpTpEndActionIcon, ivCpTpStartNavigationIcon, main, rlCpTpEndActionLayout,
          rlCpTpStartNavigationLayout, svCpTpCameraPreviewScrollView);
    }
    // Reached only by a break, when id still holds the view that was not found; the resource name
    // makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
