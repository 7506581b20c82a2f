/*
 * Binds the erase screen layout to typed fields for its finish and restore buttons, undo icon,
 * paint-width text and indicator, ColorCheckedView, tool bar, doodle container, start navigation
 * views and paint color list. inflate creates the tree from
 * R.layout.activity_ai_certificate_photo_erase and passes it to bind, which finds each required id
 * in a fixed order and then calls the private constructor. The root serves both as getRoot's value
 * and as the clCpeRoot field. No includes are bound here, so every field is a direct view, and the
 * first absent one stops bind with a NullPointerException naming its resource.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.widget.ColorCheckedView;
import com.zaltalor.mobileprint.widget.PaintWidthIndicatorView;

public final class ActivityAiCertificatePhotoEraseBinding implements ViewBinding {
  /**
   * Top view of the tree; clCpeRoot holds the same reference.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton acbCpeFinishEdit;

  @NonNull
  public final AppCompatButton acbCpeRestoreAll;

  @NonNull
  public final AppCompatImageView aivCpeUndo;

  @NonNull
  public final AppCompatTextView atvCpePaintWidth;

  @NonNull
  public final AppCompatTextView atvCpePaintWidthLabel;

  @NonNull
  public final ColorCheckedView ccvCpePaintWidth;

  @NonNull
  public final ConstraintLayout clCpePaintFinish;

  /**
   * Not found by id: bind casts the root into it, so it equals getRoot().
   */
  @NonNull
  public final ConstraintLayout clCpeRoot;

  @NonNull
  public final ConstraintLayout clCpeToolBar;

  @NonNull
  public final FrameLayout flCpeDoodleContainer;

  @NonNull
  public final AppCompatImageView ivCpeStartNavigationIcon;

  @NonNull
  public final RelativeLayout rlCpeStartNavigationLayout;

  @NonNull
  public final RecyclerView rvCpePaintColors;

  @NonNull
  public final View vCpeDivider;

  @NonNull
  public final PaintWidthIndicatorView vCpePaintWidth;

  /**
   * Private so instances come only from bind; arguments must follow the constructor's order,
   * because many parameters share a type and a swapped pair would still compile.
   */
  private ActivityAiCertificatePhotoEraseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton acbCpeFinishEdit, @NonNull AppCompatButton acbCpeRestoreAll,
      @NonNull AppCompatImageView aivCpeUndo, @NonNull AppCompatTextView atvCpePaintWidth,
      @NonNull AppCompatTextView atvCpePaintWidthLabel,
      @NonNull ColorCheckedView ccvCpePaintWidth,
      @NonNull ConstraintLayout clCpePaintFinish, @NonNull ConstraintLayout clCpeRoot,
      @NonNull ConstraintLayout clCpeToolBar, @NonNull FrameLayout flCpeDoodleContainer,
      @NonNull AppCompatImageView ivCpeStartNavigationIcon,
      @NonNull RelativeLayout rlCpeStartNavigationLayout, @NonNull RecyclerView rvCpePaintColors,
      @NonNull View vCpeDivider, @NonNull PaintWidthIndicatorView vCpePaintWidth) {
    this.rootView = rootView;
    this.acbCpeFinishEdit = acbCpeFinishEdit;
    this.acbCpeRestoreAll = acbCpeRestoreAll;
    this.aivCpeUndo = aivCpeUndo;
    this.atvCpePaintWidth = atvCpePaintWidth;
    this.atvCpePaintWidthLabel = atvCpePaintWidthLabel;
    this.ccvCpePaintWidth = ccvCpePaintWidth;
    this.clCpePaintFinish = clCpePaintFinish;
    this.clCpeRoot = clCpeRoot;
    this.clCpeToolBar = clCpeToolBar;
    this.flCpeDoodleContainer = flCpeDoodleContainer;
    this.ivCpeStartNavigationIcon = ivCpeStartNavigationIcon;
    this.rlCpeStartNavigationLayout = rlCpeStartNavigationLayout;
    this.rvCpePaintColors = rvCpePaintColors;
    this.vCpeDivider = vCpeDivider;
    this.vCpePaintWidth = vCpePaintWidth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiCertificatePhotoEraseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root, so its layout_
    // attributes are dropped until a parent sets its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiCertificatePhotoEraseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; a non-null parent only shapes layout params, and the step below
    // attaches when asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_ai_certificate_photo_erase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiCertificatePhotoEraseBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this order; with several views missing, the message names the earliest, so
      // a missing finish button hides any later gaps.
      id = R.id.acb_cpe_finish_edit;
      AppCompatButton acbCpeFinishEdit = ViewBindings.findChildViewById(rootView, id);
      if (acbCpeFinishEdit == null) {
        break missingId;
      }

      id = R.id.acb_cpe_restore_all;
      AppCompatButton acbCpeRestoreAll = ViewBindings.findChildViewById(rootView, id);
      if (acbCpeRestoreAll == null) {
        break missingId;
      }

      id = R.id.aiv_cpe_undo;
      AppCompatImageView aivCpeUndo = ViewBindings.findChildViewById(rootView, id);
      if (aivCpeUndo == null) {
        break missingId;
      }

      id = R.id.atv_cpe_paint_width;
      AppCompatTextView atvCpePaintWidth = ViewBindings.findChildViewById(rootView, id);
      if (atvCpePaintWidth == null) {
        break missingId;
      }

      id = R.id.atv_cpe_paint_width_label;
      AppCompatTextView atvCpePaintWidthLabel = ViewBindings.findChildViewById(rootView, id);
      if (atvCpePaintWidthLabel == null) {
        break missingId;
      }

      id = R.id.ccv_cpe_paint_width;
      // The custom type comes from the assigned variable, so a view with this id of another class
      // throws ClassCastException at this line.
      ColorCheckedView ccvCpePaintWidth = ViewBindings.findChildViewById(rootView, id);
      if (ccvCpePaintWidth == null) {
        break missingId;
      }

      id = R.id.cl_cpe_paint_finish;
      ConstraintLayout clCpePaintFinish = ViewBindings.findChildViewById(rootView, id);
      if (clCpePaintFinish == null) {
        break missingId;
      }

      // Cast in the middle of the lookups, so a root that is not a ConstraintLayout fails here
      // after the first seven views were found.
      ConstraintLayout clCpeRoot = (ConstraintLayout) rootView;

      id = R.id.cl_cpe_tool_bar;
      ConstraintLayout clCpeToolBar = ViewBindings.findChildViewById(rootView, id);
      if (clCpeToolBar == null) {
        break missingId;
      }

      id = R.id.fl_cpe_doodle_container;
      FrameLayout flCpeDoodleContainer = ViewBindings.findChildViewById(rootView, id);
      if (flCpeDoodleContainer == null) {
        break missingId;
      }

      id = R.id.iv_cpe_start_navigation_icon;
      AppCompatImageView ivCpeStartNavigationIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCpeStartNavigationIcon == null) {
        break missingId;
      }

      id = R.id.rl_cpe_start_navigation_layout;
      RelativeLayout rlCpeStartNavigationLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlCpeStartNavigationLayout == null) {
        break missingId;
      }

      id = R.id.rv_cpe_paint_colors;
      // This class sets no adapter or layout manager on the list; that is left to whoever holds
      // the binding.
      RecyclerView rvCpePaintColors = ViewBindings.findChildViewById(rootView, id);
      if (rvCpePaintColors == null) {
        break missingId;
      }

      id = R.id.v_cpe_divider;
      View vCpeDivider = ViewBindings.findChildViewById(rootView, id);
      if (vCpeDivider == null) {
        break missingId;
      }

      id = R.id.v_cpe_paint_width;
      PaintWidthIndicatorView vCpePaintWidth = ViewBindings.findChildViewById(rootView, id);
      if (vCpePaintWidth == null) {
        break missingId;
      }

      // rootView is passed both as the root and as clCpeRoot, which was already cast.
      return new ActivityAiCertificatePhotoEraseBinding((ConstraintLayout) rootView, acbCpeFinishEdit,
          acbCpeRestoreAll, aivCpeUndo, atvCpePaintWidth, atvCpePaintWidthLabel, ccvCpePaintWidth,
          clCpePaintFinish, clCpeRoot, clCpeToolBar, flCpeDoodleContainer, ivCpeStartNavigationIcon,
          rlCpeStartNavigationLayout, rvCpePaintColors, vCpeDivider, vCpePaintWidth);
    }
    // Only reached through a break, with id left at the first missing view; for example, without
    // the doodle container the message ends in id/fl_cpe_doodle_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
