/*
 * Connects the background-modifier layout to typed fields for its buttons, text views, containers,
 * color list, divider, the AiCertificatePhotoSizePixelView and the shared title include. inflate
 * creates the tree from R.layout.activity_ai_certificate_photo_background_modifier and passes it
 * to bind, which checks each required id in a fixed order, wraps the included title in its own
 * ActivityCommonTitleBinding and calls the private constructor. The root is exposed twice, through
 * getRoot and through the main field. Lookup stops at the first absent view and reports it by
 * resource name in a NullPointerException, so no partly filled instance is ever returned.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.model_common.databinding.ActivityCommonTitleBinding;
import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.ai.certificate.widget.AiCertificatePhotoSizePixelView;

public final class ActivityAiCertificatePhotoBackgroundModifierBinding implements ViewBinding {
  /**
   * Top of the inflated tree; getRoot returns it and the main field holds the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton acbCpBmManualErase;

  @NonNull
  public final AppCompatButton acbCpBmSaveToGallery;

  @NonNull
  public final AppCompatButton acbCpBmTypographyPrint;

  @NonNull
  public final AppCompatTextView atvCpBmBackgroundReplaceUserTip;

  @NonNull
  public final AppCompatTextView atvCpBmPixel;

  @NonNull
  public final AppCompatTextView atvCpBmPixelLabel;

  @NonNull
  public final AppCompatTextView atvCpBmSize;

  @NonNull
  public final AppCompatTextView atvCpBmSizeLabel;

  @NonNull
  public final ConstraintLayout clCpBmPhotoContainer;

  @NonNull
  public final ConstraintLayout clCpBmPhotoModifier;

  @NonNull
  public final ConstraintLayout clCpBmSizePixel;

  @NonNull
  public final AiCertificatePhotoSizePixelView cpSpCpBmMoveZoomPhoto;

  /**
   * Typed access to the included title layout, built by ActivityCommonTitleBinding.bind from the
   * include view rather than stored as a plain View.
   */
  @NonNull
  public final ActivityCommonTitleBinding icCpBmTitle;

  @NonNull
  public final LinearLayout llCommonTitleLayoutWrap;

  /**
   * Not looked up by id: bind casts the root itself into this field, so main and getRoot() refer
   * to one view.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView rvCpBmColors;

  @NonNull
  public final View vCpBmDividerLine;

  /**
   * Private so only bind can create an instance; argument order must match the call in bind, since
   * several parameters share a type and a swap would still compile.
   */
  private ActivityAiCertificatePhotoBackgroundModifierBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton acbCpBmManualErase, @NonNull AppCompatButton acbCpBmSaveToGallery,
      @NonNull AppCompatButton acbCpBmTypographyPrint,
      @NonNull AppCompatTextView atvCpBmBackgroundReplaceUserTip,
      @NonNull AppCompatTextView atvCpBmPixel, @NonNull AppCompatTextView atvCpBmPixelLabel,
      @NonNull AppCompatTextView atvCpBmSize, @NonNull AppCompatTextView atvCpBmSizeLabel,
      @NonNull ConstraintLayout clCpBmPhotoContainer,
      @NonNull ConstraintLayout clCpBmPhotoModifier, @NonNull ConstraintLayout clCpBmSizePixel,
      @NonNull AiCertificatePhotoSizePixelView cpSpCpBmMoveZoomPhoto,
      @NonNull ActivityCommonTitleBinding icCpBmTitle,
      @NonNull LinearLayout llCommonTitleLayoutWrap, @NonNull ConstraintLayout main,
      @NonNull RecyclerView rvCpBmColors, @NonNull View vCpBmDividerLine) {
    this.rootView = rootView;
    this.acbCpBmManualErase = acbCpBmManualErase;
    this.acbCpBmSaveToGallery = acbCpBmSaveToGallery;
    this.acbCpBmTypographyPrint = acbCpBmTypographyPrint;
    this.atvCpBmBackgroundReplaceUserTip = atvCpBmBackgroundReplaceUserTip;
    this.atvCpBmPixel = atvCpBmPixel;
    this.atvCpBmPixelLabel = atvCpBmPixelLabel;
    this.atvCpBmSize = atvCpBmSize;
    this.atvCpBmSizeLabel = atvCpBmSizeLabel;
    this.clCpBmPhotoContainer = clCpBmPhotoContainer;
    this.clCpBmPhotoModifier = clCpBmPhotoModifier;
    this.clCpBmSizePixel = clCpBmSizePixel;
    this.cpSpCpBmMoveZoomPhoto = cpSpCpBmMoveZoomPhoto;
    this.icCpBmTitle = icCpBmTitle;
    this.llCommonTitleLayoutWrap = llCommonTitleLayoutWrap;
    this.main = main;
    this.rvCpBmColors = rvCpBmColors;
    this.vCpBmDividerLine = vCpBmDividerLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiCertificatePhotoBackgroundModifierBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's
    // layout_ attributes in the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiCertificatePhotoBackgroundModifierBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here so the inflater never attaches; the parent is only used for
    // layout params, and attaching happens just below if asked.
    View root = inflater.inflate(R.layout.activity_ai_certificate_photo_background_modifier, parent, false);
    // attachToParent true with a null parent ends in a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiCertificatePhotoBackgroundModifierBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Ids are checked in this order, so when several views are absent the error names the first
      // one listed here, starting with acb_cp_bm_manual_erase.
      id = R.id.acb_cp_bm_manual_erase;
      AppCompatButton acbCpBmManualErase = ViewBindings.findChildViewById(rootView, id);
      if (acbCpBmManualErase == null) {
        break missingId;
      }

      id = R.id.acb_cp_bm_save_to_gallery;
      AppCompatButton acbCpBmSaveToGallery = ViewBindings.findChildViewById(rootView, id);
      if (acbCpBmSaveToGallery == null) {
        break missingId;
      }

      id = R.id.acb_cp_bm_typography_print;
      AppCompatButton acbCpBmTypographyPrint = ViewBindings.findChildViewById(rootView, id);
      if (acbCpBmTypographyPrint == null) {
        break missingId;
      }

      id = R.id.atv_cp_bm_background_replace_user_tip;
      AppCompatTextView atvCpBmBackgroundReplaceUserTip = ViewBindings.findChildViewById(rootView, id);
      if (atvCpBmBackgroundReplaceUserTip == null) {
        break missingId;
      }

      id = R.id.atv_cp_bm_pixel;
      AppCompatTextView atvCpBmPixel = ViewBindings.findChildViewById(rootView, id);
      if (atvCpBmPixel == null) {
        break missingId;
      }

      id = R.id.atv_cp_bm_pixel_label;
      AppCompatTextView atvCpBmPixelLabel = ViewBindings.findChildViewById(rootView, id);
      if (atvCpBmPixelLabel == null) {
        break missingId;
      }

      id = R.id.atv_cp_bm_size;
      AppCompatTextView atvCpBmSize = ViewBindings.findChildViewById(rootView, id);
      if (atvCpBmSize == null) {
        break missingId;
      }

      id = R.id.atv_cp_bm_size_label;
      AppCompatTextView atvCpBmSizeLabel = ViewBindings.findChildViewById(rootView, id);
      if (atvCpBmSizeLabel == null) {
        break missingId;
      }

      id = R.id.cl_cp_bm_photo_container;
      ConstraintLayout clCpBmPhotoContainer = ViewBindings.findChildViewById(rootView, id);
      if (clCpBmPhotoContainer == null) {
        break missingId;
      }

      id = R.id.cl_cp_bm_photo_modifier;
      ConstraintLayout clCpBmPhotoModifier = ViewBindings.findChildViewById(rootView, id);
      if (clCpBmPhotoModifier == null) {
        break missingId;
      }

      id = R.id.cl_cp_bm_size_pixel;
      ConstraintLayout clCpBmSizePixel = ViewBindings.findChildViewById(rootView, id);
      if (clCpBmSizePixel == null) {
        break missingId;
      }

      id = R.id.cp_sp_cp_bm_move_zoom_photo;
      // The custom view type is taken from the variable, so a view with this id of another class
      // fails with ClassCastException at this assignment.
      AiCertificatePhotoSizePixelView cpSpCpBmMoveZoomPhoto = ViewBindings.findChildViewById(rootView, id);
      if (cpSpCpBmMoveZoomPhoto == null) {
        break missingId;
      }

      id = R.id.ic_cp_bm_title;
      View icCpBmTitle = ViewBindings.findChildViewById(rootView, id);
      if (icCpBmTitle == null) {
        break missingId;
      }
      // Only runs once the include view is found; a missing child inside the title layout makes
      // that bind throw its own error rather than this method's.
      ActivityCommonTitleBinding binding_icCpBmTitle = ActivityCommonTitleBinding.bind(icCpBmTitle);

      // Looked up from rootView like the others, so this id can sit anywhere below the root,
      // including inside the included title.
      id = R.id.llCommonTitleLayoutWrap;
      LinearLayout llCommonTitleLayoutWrap = ViewBindings.findChildViewById(rootView, id);
      if (llCommonTitleLayoutWrap == null) {
        break missingId;
      }

      // The root needs no lookup and is cast directly; a root that is not a ConstraintLayout
      // throws ClassCastException here before the remaining checks.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rv_cp_bm_colors;
      RecyclerView rvCpBmColors = ViewBindings.findChildViewById(rootView, id);
      if (rvCpBmColors == null) {
        break missingId;
      }

      id = R.id.v_cp_bm_divider_line;
      View vCpBmDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (vCpBmDividerLine == null) {
        break missingId;
      }

      // rootView appears twice in the call, once as the private root and once as main.
      return new ActivityAiCertificatePhotoBackgroundModifierBinding((ConstraintLayout) rootView,
          acbCpBmManualErase, acbCpBmSaveToGallery, acbCpBmTypographyPrint,
          atvCpBmBackgroundReplaceUserTip, atvCpBmPixel, atvCpBmPixelLabel, atvCpBmSize,
          atvCpBmSizeLabel, clCpBmPhotoContainer, clCpBmPhotoModifier, clCpBmSizePixel,
          cpSpCpBmMoveZoomPhoto, binding_icCpBmTitle, llCommonTitleLayoutWrap, main, rvCpBmColors,
          vCpBmDividerLine);
    }
    // Reached only through a break, with id holding the first missing id; for example, a missing
    // color list gives a message ending in id/rv_cp_bm_colors.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
