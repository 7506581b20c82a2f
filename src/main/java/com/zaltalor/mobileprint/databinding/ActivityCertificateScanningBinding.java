/*
 * Binds the certificate scanning screen's layout to typed fields so callers reach its views
 * without doing their own lookups. inflate builds the view tree from
 * R.layout.activity_certificate_scanning and hands its root to bind. bind finds each of the 23
 * required descendants by id in a fixed order and calls the private constructor only after all are
 * found, so every field of a returned binding is non-null. The first view that cannot be found
 * stops the lookups and surfaces as a NullPointerException naming its id. The binding holds view
 * references only and keeps no other state.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.modules.homePage.certificate.widget.VerticalTextView;

import widget.CameraMaskView;

public final class ActivityCertificateScanningBinding implements ViewBinding {
  /**
   * Top of the inflated tree, which bind casts to ConstraintLayout. Every public field below is a
   * descendant of it, found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout ablCsAppBarLayout;

  @NonNull
  public final AppCompatImageView aivCsGalleryArrowButton;

  @NonNull
  public final AppCompatImageView aivCsGalleryButton;

  @NonNull
  public final AppCompatImageView aivCsReTakeButtonIcon;

  @NonNull
  public final AppCompatTextView aivCsReTakeButtonLabel;

  @NonNull
  public final AppCompatImageView aivCsReturnButton;

  @NonNull
  public final AppCompatImageView aivCsTakePhotoShootButton;

  @NonNull
  public final AppCompatTextView atvCsCameraExampleButton;

  @NonNull
  public final AppCompatTextView atvCsGalleryCount;

  @NonNull
  public final ConstraintLayout clCsOperationLayout;

  @NonNull
  public final ConstraintLayout clCsReTakeButtonLayout;

  @NonNull
  public final CameraMaskView cvCsCameraPreviewMaskView;

  @NonNull
  public final FrameLayout flCsCameraPreviewLayout;

  @NonNull
  public final AppCompatImageView ivCsCertificateImageView;

  @NonNull
  public final AppCompatImageView ivCsEndActionIcon;

  @NonNull
  public final AppCompatImageView ivCsStartNavigationIcon;

  @NonNull
  public final RelativeLayout rlCsEndActionLayout;

  @NonNull
  public final RelativeLayout rlCsStartNavigationLayout;

  @NonNull
  public final ScrollView svCsCameraPreviewScrollView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppCompatTextView tvCsCertificateImageHorizontalDescription;

  @NonNull
  public final VerticalTextView tvCsCertificateImageVerticalDescription;

  @NonNull
  public final AppCompatTextView tvCsCertificateType;

  private ActivityCertificateScanningBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout ablCsAppBarLayout, @NonNull AppCompatImageView aivCsGalleryArrowButton,
      @NonNull AppCompatImageView aivCsGalleryButton,
      @NonNull AppCompatImageView aivCsReTakeButtonIcon,
      @NonNull AppCompatTextView aivCsReTakeButtonLabel,
      @NonNull AppCompatImageView aivCsReturnButton,
      @NonNull AppCompatImageView aivCsTakePhotoShootButton,
      @NonNull AppCompatTextView atvCsCameraExampleButton,
      @NonNull AppCompatTextView atvCsGalleryCount, @NonNull ConstraintLayout clCsOperationLayout,
      @NonNull ConstraintLayout clCsReTakeButtonLayout,
      @NonNull CameraMaskView cvCsCameraPreviewMaskView,
      @NonNull FrameLayout flCsCameraPreviewLayout,
      @NonNull AppCompatImageView ivCsCertificateImageView,
      @NonNull AppCompatImageView ivCsEndActionIcon,
      @NonNull AppCompatImageView ivCsStartNavigationIcon,
      @NonNull RelativeLayout rlCsEndActionLayout, @NonNull RelativeLayout rlCsStartNavigationLayout,
      @NonNull ScrollView svCsCameraPreviewScrollView, @NonNull MaterialToolbar toolbar,
      @NonNull AppCompatTextView tvCsCertificateImageHorizontalDescription,
      @NonNull VerticalTextView tvCsCertificateImageVerticalDescription,
      @NonNull AppCompatTextView tvCsCertificateType) {
    this.rootView = rootView;
    this.ablCsAppBarLayout = ablCsAppBarLayout;
    this.aivCsGalleryArrowButton = aivCsGalleryArrowButton;
    this.aivCsGalleryButton = aivCsGalleryButton;
    this.aivCsReTakeButtonIcon = aivCsReTakeButtonIcon;
    this.aivCsReTakeButtonLabel = aivCsReTakeButtonLabel;
    this.aivCsReturnButton = aivCsReturnButton;
    this.aivCsTakePhotoShootButton = aivCsTakePhotoShootButton;
    this.atvCsCameraExampleButton = atvCsCameraExampleButton;
    this.atvCsGalleryCount = atvCsGalleryCount;
    this.clCsOperationLayout = clCsOperationLayout;
    this.clCsReTakeButtonLayout = clCsReTakeButtonLayout;
    this.cvCsCameraPreviewMaskView = cvCsCameraPreviewMaskView;
    this.flCsCameraPreviewLayout = flCsCameraPreviewLayout;
    this.ivCsCertificateImageView = ivCsCertificateImageView;
    this.ivCsEndActionIcon = ivCsEndActionIcon;
    this.ivCsStartNavigationIcon = ivCsStartNavigationIcon;
    this.rlCsEndActionLayout = rlCsEndActionLayout;
    this.rlCsStartNavigationLayout = rlCsStartNavigationLayout;
    this.svCsCameraPreviewScrollView = svCsCameraPreviewScrollView;
    this.toolbar = toolbar;
    this.tvCsCertificateImageHorizontalDescription = tvCsCertificateImageHorizontalDescription;
    this.tvCsCertificateImageVerticalDescription = tvCsCertificateImageVerticalDescription;
    this.tvCsCertificateType = tvCsCertificateType;
  }

  /**
   * Returns the same ConstraintLayout passed to the constructor, typed narrower than View so
   * callers can use ConstraintLayout methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCertificateScanningBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached, so the
    // caller must place it in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCertificateScanningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. With false,
    // LayoutInflater returns the layout's own root rather than parent, which is the view bind
    // needs. A non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_certificate_scanning, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, since addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCertificateScanningBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each lookup assigns id first and breaks out of this labeled block on the first null. The
    // code after the block therefore runs only for a missing view, and id names that view; lookups
    // after it are never attempted. For example, if the layout lacked aiv_cs_gallery_button, the
    // first two lookups succeed, id becomes R.id.aiv_cs_gallery_button, the third returns null,
    // and control jumps straight to the throw.
    missingId: {
      id = R.id.abl_cs_app_bar_layout;
      // findChildViewById searches rootView's descendants for the id and returns null when none
      // matches. The result is assigned to the declared type, so a view of an unrelated class
      // under this id fails with ClassCastException rather than taking the break.
      AppBarLayout ablCsAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (ablCsAppBarLayout == null) {
        break missingId;
      }

      id = R.id.aiv_cs_gallery_arrow_button;
      AppCompatImageView aivCsGalleryArrowButton = ViewBindings.findChildViewById(rootView, id);
      if (aivCsGalleryArrowButton == null) {
        break missingId;
      }

      id = R.id.aiv_cs_gallery_button;
      AppCompatImageView aivCsGalleryButton = ViewBindings.findChildViewById(rootView, id);
      if (aivCsGalleryButton == null) {
        break missingId;
      }

      id = R.id.aiv_cs_re_take_button_icon;
      AppCompatImageView aivCsReTakeButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (aivCsReTakeButtonIcon == null) {
        break missingId;
      }

      id = R.id.aiv_cs_re_take_button_label;
      AppCompatTextView aivCsReTakeButtonLabel = ViewBindings.findChildViewById(rootView, id);
      if (aivCsReTakeButtonLabel == null) {
        break missingId;
      }

      id = R.id.aiv_cs_return_button;
      AppCompatImageView aivCsReturnButton = ViewBindings.findChildViewById(rootView, id);
      if (aivCsReturnButton == null) {
        break missingId;
      }

      id = R.id.aiv_cs_take_photo_shoot_button;
      AppCompatImageView aivCsTakePhotoShootButton = ViewBindings.findChildViewById(rootView, id);
      if (aivCsTakePhotoShootButton == null) {
        break missingId;
      }

      id = R.id.atv_cs_camera_example_button;
      AppCompatTextView atvCsCameraExampleButton = ViewBindings.findChildViewById(rootView, id);
      if (atvCsCameraExampleButton == null) {
        break missingId;
      }

      id = R.id.atv_cs_gallery_count;
      AppCompatTextView atvCsGalleryCount = ViewBindings.findChildViewById(rootView, id);
      if (atvCsGalleryCount == null) {
        break missingId;
      }

      id = R.id.cl_cs_operation_layout;
      ConstraintLayout clCsOperationLayout = ViewBindings.findChildViewById(rootView, id);
      if (clCsOperationLayout == null) {
        break missingId;
      }

      id = R.id.cl_cs_re_take_button_layout;
      ConstraintLayout clCsReTakeButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (clCsReTakeButtonLayout == null) {
        break missingId;
      }

      // CameraMaskView comes from the app's own widget package, so the layout must declare that
      // exact class (or a subclass) under this id for the assignment to succeed.
      id = R.id.cv_cs_camera_preview_mask_view;
      CameraMaskView cvCsCameraPreviewMaskView = ViewBindings.findChildViewById(rootView, id);
      if (cvCsCameraPreviewMaskView == null) {
        break missingId;
      }

      id = R.id.fl_cs_camera_preview_layout;
      FrameLayout flCsCameraPreviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (flCsCameraPreviewLayout == null) {
        break missingId;
      }

      id = R.id.iv_cs_certificate_image_view;
      AppCompatImageView ivCsCertificateImageView = ViewBindings.findChildViewById(rootView, id);
      if (ivCsCertificateImageView == null) {
        break missingId;
      }

      id = R.id.iv_cs_end_action_icon;
      AppCompatImageView ivCsEndActionIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCsEndActionIcon == null) {
        break missingId;
      }

      id = R.id.iv_cs_start_navigation_icon;
      AppCompatImageView ivCsStartNavigationIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCsStartNavigationIcon == null) {
        break missingId;
      }

      id = R.id.rl_cs_end_action_layout;
      RelativeLayout rlCsEndActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlCsEndActionLayout == null) {
        break missingId;
      }

      id = R.id.rl_cs_start_navigation_layout;
      RelativeLayout rlCsStartNavigationLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlCsStartNavigationLayout == null) {
        break missingId;
      }

      id = R.id.sv_cs_camera_preview_scroll_view;
      ScrollView svCsCameraPreviewScrollView = ViewBindings.findChildViewById(rootView, id);
      if (svCsCameraPreviewScrollView == null) {
        break missingId;
      }

      // Uses the unprefixed toolbar id, unlike the other lookups. If several descendants carried
      // this id, only the first one found would be bound.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_cs_certificate_image_horizontal_description;
      AppCompatTextView tvCsCertificateImageHorizontalDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvCsCertificateImageHorizontalDescription == null) {
        break missingId;
      }

      id = R.id.tv_cs_certificate_image_vertical_description;
      VerticalTextView tvCsCertificateImageVerticalDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvCsCertificateImageVerticalDescription == null) {
        break missingId;
      }

      // Last required lookup; getting past it means all 23 views were found.
      id = R.id.tv_cs_certificate_type;
      AppCompatTextView tvCsCertificateType = ViewBindings.findChildViewById(rootView, id);
      if (tvCsCertificateType == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The cast assumes the layout's root element
      // is a ConstraintLayout; any other root class throws ClassCastException here, after all
      // child lookups have already passed.
      return new ActivityCertificateScanningBinding((ConstraintLayout) rootView, ablCsAppBarLayout,
          aivCsGalleryArrowButton, aivCsGalleryButton, aivCsReTakeButtonIcon, aivCsReTakeButtonLabel,
          aivCsReturnButton, aivCsTakePhotoShootButton, atvCsCameraExampleButton, atvCsGalleryCount,
          clCsOperationLayout, clCsReTakeButtonLayout, cvCsCameraPreviewMaskView, flCsCameraPreviewLayout,
          ivCsCertificateImageView, ivCsEndActionIcon, ivCsStartNavigationIcon, rlCsEndActionLayout,
          rlCsStartNavigationLayout, svCsCameraPreviewScrollView, toolbar,
          tvCsCertificateImageHorizontalDescription, tvCsCertificateImageVerticalDescription,
          tvCsCertificateType);
    }
    // getResourceName turns the integer id into its full package:type/entry name. The message then
    // reads like "Missing required view with ID: <app package>:id/toolbar" instead of a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing null was dereferenced, so callers of
    // inflate or bind see a layout without a required view as this exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
