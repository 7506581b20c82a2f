/*
 * Binds the scanning primer screen's layout, R.layout.activity_certificate_scanning_primer, to
 * typed fields. inflate builds the tree and passes its root to bind, which looks up 11 required
 * descendants by id in a fixed order and constructs the binding only when all are present. The
 * first missing view ends the lookups and is reported as a NullPointerException carrying its
 * resource name. The bound views include a RecyclerView and two of the app's own primer views, all
 * reached through the returned instance's final fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.modules.homePage.certificate.widget.CertificateGroupMakePrimerView;
import com.zaltalor.mobileprint.modules.homePage.certificate.widget.CertificateMakePrimerView;

import widget.CameraMaskView;

public final class ActivityCertificateScanningPrimerBinding implements ViewBinding {
  /**
   * Top of the inflated tree, which bind casts to ConstraintLayout; every other field is one of
   * its descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout ablCspAppBarLayout;

  @NonNull
  public final ConstraintLayout clCspOperationLayout;

  @NonNull
  public final CertificateGroupMakePrimerView cmpCspCertificateGroupPrimerView;

  @NonNull
  public final CertificateMakePrimerView cmpCspCertificatePrimerView;

  @NonNull
  public final CameraMaskView cvCspCameraPreviewMaskView;

  @NonNull
  public final FrameLayout flCspCameraPreviewLayout;

  @NonNull
  public final AppCompatImageView ivCspStartNavigationIcon;

  @NonNull
  public final RelativeLayout rlCspStartNavigationLayout;

  @NonNull
  public final RecyclerView rvCspCertificateType;

  @NonNull
  public final ScrollView svCspCameraPreviewScrollView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Only bind calls this, and only after all 11 lookups succeed, so no field is ever null.
   * References are stored unchanged.
   */
  private ActivityCertificateScanningPrimerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout ablCspAppBarLayout, @NonNull ConstraintLayout clCspOperationLayout,
      @NonNull CertificateGroupMakePrimerView cmpCspCertificateGroupPrimerView,
      @NonNull CertificateMakePrimerView cmpCspCertificatePrimerView,
      @NonNull CameraMaskView cvCspCameraPreviewMaskView,
      @NonNull FrameLayout flCspCameraPreviewLayout,
      @NonNull AppCompatImageView ivCspStartNavigationIcon,
      @NonNull RelativeLayout rlCspStartNavigationLayout,
      @NonNull RecyclerView rvCspCertificateType,
      @NonNull ScrollView svCspCameraPreviewScrollView, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.ablCspAppBarLayout = ablCspAppBarLayout;
    this.clCspOperationLayout = clCspOperationLayout;
    this.cmpCspCertificateGroupPrimerView = cmpCspCertificateGroupPrimerView;
    this.cmpCspCertificatePrimerView = cmpCspCertificatePrimerView;
    this.cvCspCameraPreviewMaskView = cvCspCameraPreviewMaskView;
    this.flCspCameraPreviewLayout = flCspCameraPreviewLayout;
    this.ivCspStartNavigationIcon = ivCspStartNavigationIcon;
    this.rlCspStartNavigationLayout = rlCspStartNavigationLayout;
    this.rvCspCertificateType = rvCspCertificateType;
    this.svCspCameraPreviewScrollView = svCspCameraPreviewScrollView;
    this.toolbar = toolbar;
  }

  /**
   * Hands back the same root bind received, already typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCertificateScanningPrimerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCertificateScanningPrimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot so that LayoutInflater returns the layout's root rather than
    // parent. parent, when given, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_certificate_scanning_primer, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCertificateScanningPrimerBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // id is set before each lookup, and the first null breaks out of the block with id still
    // naming that view. For example, if cmp_csp_certificate_primer_view were absent, the first
    // three lookups succeed, id becomes R.id.cmp_csp_certificate_primer_view, the fourth returns
    // null, and the remaining seven are skipped.
    missingId: {
      id = R.id.abl_csp_app_bar_layout;
      AppBarLayout ablCspAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (ablCspAppBarLayout == null) {
        break missingId;
      }

      id = R.id.cl_csp_operation_layout;
      ConstraintLayout clCspOperationLayout = ViewBindings.findChildViewById(rootView, id);
      if (clCspOperationLayout == null) {
        break missingId;
      }

      id = R.id.cmp_csp_certificate_group_primer_view;
      // The found view is assigned to CertificateGroupMakePrimerView, so a different class under
      // this id throws ClassCastException instead of breaking out.
      CertificateGroupMakePrimerView cmpCspCertificateGroupPrimerView = ViewBindings.findChildViewById(rootView, id);
      if (cmpCspCertificateGroupPrimerView == null) {
        break missingId;
      }

      id = R.id.cmp_csp_certificate_primer_view;
      CertificateMakePrimerView cmpCspCertificatePrimerView = ViewBindings.findChildViewById(rootView, id);
      if (cmpCspCertificatePrimerView == null) {
        break missingId;
      }

      id = R.id.cv_csp_camera_preview_mask_view;
      CameraMaskView cvCspCameraPreviewMaskView = ViewBindings.findChildViewById(rootView, id);
      if (cvCspCameraPreviewMaskView == null) {
        break missingId;
      }

      id = R.id.fl_csp_camera_preview_layout;
      FrameLayout flCspCameraPreviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (flCspCameraPreviewLayout == null) {
        break missingId;
      }

      id = R.id.iv_csp_start_navigation_icon;
      AppCompatImageView ivCspStartNavigationIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCspStartNavigationIcon == null) {
        break missingId;
      }

      id = R.id.rl_csp_start_navigation_layout;
      RelativeLayout rlCspStartNavigationLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlCspStartNavigationLayout == null) {
        break missingId;
      }

      id = R.id.rv_csp_certificate_type;
      // The RecyclerView is bound as found; nothing here sets an adapter or layout manager on it.
      RecyclerView rvCspCertificateType = ViewBindings.findChildViewById(rootView, id);
      if (rvCspCertificateType == null) {
        break missingId;
      }

      id = R.id.sv_csp_camera_preview_scroll_view;
      ScrollView svCspCameraPreviewScrollView = ViewBindings.findChildViewById(rootView, id);
      if (svCspCameraPreviewScrollView == null) {
        break missingId;
      }

      // Same unprefixed toolbar id as the other scanning binding; only the first descendant with
      // it would be bound.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Runs only after all 11 views were found. The cast requires the layout's root element to be
      // a ConstraintLayout, or it throws ClassCastException.
      return new ActivityCertificateScanningPrimerBinding((ConstraintLayout) rootView,
          ablCspAppBarLayout, clCspOperationLayout, cmpCspCertificateGroupPrimerView,
          cmpCspCertificatePrimerView, cvCspCameraPreviewMaskView, flCspCameraPreviewLayout,
          ivCspStartNavigationIcon, rlCspStartNavigationLayout, rvCspCertificateType,
          svCspCameraPreviewScrollView, toolbar);
    }
    // Converts id into its full package:type/entry resource name so the exception message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
