/*
 * Holds typed references to the 27 child views of the view_ai_certificate_photo_size_pixel layout
 * together with its ConstraintLayout root. The views can be looked up in an existing tree with
 * bind, or a new tree can be inflated with either inflate overload, which ends by calling bind.
 * bind finds each child by its resource id in a fixed order and builds the object only when all
 * are present. If any is absent, no object is made and it throws a NullPointerException that names
 * the id. After construction every field is final and non-null, so callers can use the views
 * without checking.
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
import com.zaltalor.mobileprint.modules.homePage.certificate.widget.VerticalTextView;

import widget.CustomImageView;

/**
 * Each public field is fixed at construction and points at a view inside the tree under getRoot(),
 * so the fields stay valid only as long as that tree is in use.
 */
public final class ViewAiCertificatePhotoSizePixelBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(), which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView aivCpSpClose;

  @NonNull
  public final AppCompatImageView aivCpSpUpperBodyMask;

  @NonNull
  public final AppCompatTextView atvCpSpBottomLabel;

  /**
   * The start and end labels are typed VerticalTextView while the top and bottom labels are
   * AppCompatTextView; bind assigns each lookup to these declared types, so changing a view's
   * class in the layout without changing it here makes bind fail with a ClassCastException.
   */
  @NonNull
  public final VerticalTextView atvCpSpEndLabel;

  @NonNull
  public final VerticalTextView atvCpSpStartLabel;

  @NonNull
  public final AppCompatTextView atvCpSpTopLabel;

  @NonNull
  public final View vCpSpBottomEndHorizontalLine;

  @NonNull
  public final View vCpSpBottomEndVerticalLine;

  @NonNull
  public final View vCpSpBottomPadding;

  @NonNull
  public final View vCpSpBottomStartHorizontalLine;

  @NonNull
  public final View vCpSpBottomStartVerticalLine;

  @NonNull
  public final View vCpSpEndBottomHorizontalLine;

  @NonNull
  public final View vCpSpEndBottomVerticalLine;

  @NonNull
  public final View vCpSpEndPadding;

  @NonNull
  public final View vCpSpEndTopHorizontalLine;

  @NonNull
  public final View vCpSpEndTopVerticalLine;

  @NonNull
  public final CustomImageView vCpSpPhoto;

  @NonNull
  public final View vCpSpStartBottomHorizontalLine;

  @NonNull
  public final View vCpSpStartBottomVerticalLine;

  @NonNull
  public final View vCpSpStartPadding;

  @NonNull
  public final View vCpSpStartTopHorizontalLine;

  @NonNull
  public final View vCpSpStartTopVerticalLine;

  @NonNull
  public final View vCpSpTopEndHorizontalLine;

  @NonNull
  public final View vCpSpTopEndVerticalLine;

  @NonNull
  public final View vCpSpTopPadding;

  @NonNull
  public final View vCpSpTopStartHorizontalLine;

  @NonNull
  public final View vCpSpTopStartVerticalLine;

  /**
   * Private, so the only way to get an instance is through bind, which calls this only after every
   * lookup has returned non-null.
   */
  private ViewAiCertificatePhotoSizePixelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView aivCpSpClose, @NonNull AppCompatImageView aivCpSpUpperBodyMask,
      @NonNull AppCompatTextView atvCpSpBottomLabel, @NonNull VerticalTextView atvCpSpEndLabel,
      @NonNull VerticalTextView atvCpSpStartLabel, @NonNull AppCompatTextView atvCpSpTopLabel,
      @NonNull View vCpSpBottomEndHorizontalLine, @NonNull View vCpSpBottomEndVerticalLine,
      @NonNull View vCpSpBottomPadding, @NonNull View vCpSpBottomStartHorizontalLine,
      @NonNull View vCpSpBottomStartVerticalLine, @NonNull View vCpSpEndBottomHorizontalLine,
      @NonNull View vCpSpEndBottomVerticalLine, @NonNull View vCpSpEndPadding,
      @NonNull View vCpSpEndTopHorizontalLine, @NonNull View vCpSpEndTopVerticalLine,
      @NonNull CustomImageView vCpSpPhoto, @NonNull View vCpSpStartBottomHorizontalLine,
      @NonNull View vCpSpStartBottomVerticalLine, @NonNull View vCpSpStartPadding,
      @NonNull View vCpSpStartTopHorizontalLine, @NonNull View vCpSpStartTopVerticalLine,
      @NonNull View vCpSpTopEndHorizontalLine, @NonNull View vCpSpTopEndVerticalLine,
      @NonNull View vCpSpTopPadding, @NonNull View vCpSpTopStartHorizontalLine,
      @NonNull View vCpSpTopStartVerticalLine) {
    this.rootView = rootView;
    this.aivCpSpClose = aivCpSpClose;
    this.aivCpSpUpperBodyMask = aivCpSpUpperBodyMask;
    this.atvCpSpBottomLabel = atvCpSpBottomLabel;
    this.atvCpSpEndLabel = atvCpSpEndLabel;
    this.atvCpSpStartLabel = atvCpSpStartLabel;
    this.atvCpSpTopLabel = atvCpSpTopLabel;
    this.vCpSpBottomEndHorizontalLine = vCpSpBottomEndHorizontalLine;
    this.vCpSpBottomEndVerticalLine = vCpSpBottomEndVerticalLine;
    this.vCpSpBottomPadding = vCpSpBottomPadding;
    this.vCpSpBottomStartHorizontalLine = vCpSpBottomStartHorizontalLine;
    this.vCpSpBottomStartVerticalLine = vCpSpBottomStartVerticalLine;
    this.vCpSpEndBottomHorizontalLine = vCpSpEndBottomHorizontalLine;
    this.vCpSpEndBottomVerticalLine = vCpSpEndBottomVerticalLine;
    this.vCpSpEndPadding = vCpSpEndPadding;
    this.vCpSpEndTopHorizontalLine = vCpSpEndTopHorizontalLine;
    this.vCpSpEndTopVerticalLine = vCpSpEndTopVerticalLine;
    this.vCpSpPhoto = vCpSpPhoto;
    this.vCpSpStartBottomHorizontalLine = vCpSpStartBottomHorizontalLine;
    this.vCpSpStartBottomVerticalLine = vCpSpStartBottomVerticalLine;
    this.vCpSpStartPadding = vCpSpStartPadding;
    this.vCpSpStartTopHorizontalLine = vCpSpStartTopHorizontalLine;
    this.vCpSpStartTopVerticalLine = vCpSpStartTopVerticalLine;
    this.vCpSpTopEndHorizontalLine = vCpSpTopEndHorizontalLine;
    this.vCpSpTopEndVerticalLine = vCpSpTopEndVerticalLine;
    this.vCpSpTopPadding = vCpSpTopPadding;
    this.vCpSpTopStartHorizontalLine = vCpSpTopStartHorizontalLine;
    this.vCpSpTopStartVerticalLine = vCpSpTopStartVerticalLine;
  }

  /**
   * Returns the same root on every call; this is the view to add to a parent or hand to a host.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflated root gets no layout params from a parent, and nothing is
   * attached.
   */
  @NonNull
  public static ViewAiCertificatePhotoSizePixelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is used directly in
   * parent.addView.
   */
  @NonNull
  public static ViewAiCertificatePhotoSizePixelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params apply to the root, but attachToRoot is false so
    // the view can be added separately below and then bound.
    View root = inflater.inflate(R.layout.view_ai_certificate_photo_size_pixel, parent, false);
    // Adding manually keeps the root as the value passed to bind; attaching through the inflater
    // would make inflate return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the views in the same order as the fields are declared and stops at the first one that
   * is missing, so only that one is reported.
   */
  @NonNull
  public static ViewAiCertificatePhotoSizePixelBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Any break out of this block skips the return and falls through to the exception below;
    // finishing the block normally always ends with the return.
    missingId: {
      // For example, if this view is found but aiv_cp_sp_upper_body_mask is not, the second check
      // breaks with id set to R.id.aiv_cp_sp_upper_body_mask.
      id = R.id.aiv_cp_sp_close;
      AppCompatImageView aivCpSpClose = ViewBindings.findChildViewById(rootView, id);
      if (aivCpSpClose == null) {
        break missingId;
      }

      id = R.id.aiv_cp_sp_upper_body_mask;
      AppCompatImageView aivCpSpUpperBodyMask = ViewBindings.findChildViewById(rootView, id);
      if (aivCpSpUpperBodyMask == null) {
        break missingId;
      }

      id = R.id.atv_cp_sp_bottom_label;
      AppCompatTextView atvCpSpBottomLabel = ViewBindings.findChildViewById(rootView, id);
      if (atvCpSpBottomLabel == null) {
        break missingId;
      }

      id = R.id.atv_cp_sp_end_label;
      VerticalTextView atvCpSpEndLabel = ViewBindings.findChildViewById(rootView, id);
      if (atvCpSpEndLabel == null) {
        break missingId;
      }

      id = R.id.atv_cp_sp_start_label;
      VerticalTextView atvCpSpStartLabel = ViewBindings.findChildViewById(rootView, id);
      if (atvCpSpStartLabel == null) {
        break missingId;
      }

      id = R.id.atv_cp_sp_top_label;
      AppCompatTextView atvCpSpTopLabel = ViewBindings.findChildViewById(rootView, id);
      if (atvCpSpTopLabel == null) {
        break missingId;
      }

      id = R.id.v_cp_sp_bottom_end_horizontal_line;
      View vCpSpBottomEndHorizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (vCpSpBottomEndHorizontalLine == null) {
        break missingId;
      }

      id = R.id.v_cp_sp_bottom_end_vertical_line;
      View vCpSpBottomEndVerticalLine = ViewBindings.findChildViewById(rootView, id);
      if (vCpSpBottomEndVerticalLine == null) {
        break missingId;
      }

      id = R.id.v_cp_sp_bottom_padding;
      View vCpSpBottomPadding = ViewBindings.findChildViewById(rootView, id);
      if (vCpSpBottomPadding == null) {
        break missingId;
      }

      id = R.id.v_cp_sp_bottom_start_horizontal_line;
      View vCpSpBottomStartHorizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (vCpSpBottomStartHorizontalLine == null) {
        break missingId;
      }

      id = R.id.v_cp_sp_bottom_start_vertical_line;
      View vCpSpBottomStartVerticalLine = ViewBindings.findChildViewById(rootView, id);
      if (vCpSpBottomStartVerticalLine == null) {
        break missingId;
      }

      id = R.id.v_cp_sp_end_bottom_horizontal_line;
      View vCpSpEndBottomHorizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (vCpSpEndBottomHorizontalLine == null) {
        break missingId;
      }

      id = R.id.v_cp_sp_end_bottom_vertical_line;
      View vCpSpEndBottomVerticalLine = ViewBindings.findChildViewById(rootView, id);
      if (vCpSpEndBottomVerticalLine == null) {
        break missingId;
      }

      id = R.id.v_cp_sp_end_padding;
      View vCpSpEndPadding = ViewBindings.findChildViewById(rootView, id);
      if (vCpSpEndPadding == null) {
        break missingId;
      }

      id = R.id.v_cp_sp_end_top_horizontal_line;
      View vCpSpEndTopHorizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (vCpSpEndTopHorizontalLine == null) {
        break missingId;
      }

      id = R.id.v_cp_sp_end_top_vertical_line;
      View vCpSpEndTopVerticalLine = ViewBindings.findChildViewById(rootView, id);
      if (vCpSpEndTopVerticalLine == null) {
        break missingId;
      }

      // The result is assigned to the declared CustomImageView type, so a view with this id but of
      // another class throws a ClassCastException here, not the missing-view exception.
      id = R.id.v_cp_sp_photo;
      CustomImageView vCpSpPhoto = ViewBindings.findChildViewById(rootView, id);
      if (vCpSpPhoto == null) {
        break missingId;
      }

      id = R.id.v_cp_sp_start_bottom_horizontal_line;
      View vCpSpStartBottomHorizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (vCpSpStartBottomHorizontalLine == null) {
        break missingId;
      }

      id = R.id.v_cp_sp_start_bottom_vertical_line;
      View vCpSpStartBottomVerticalLine = ViewBindings.findChildViewById(rootView, id);
      if (vCpSpStartBottomVerticalLine == null) {
        break missingId;
      }

      id = R.id.v_cp_sp_start_padding;
      View vCpSpStartPadding = ViewBindings.findChildViewById(rootView, id);
      if (vCpSpStartPadding == null) {
        break missingId;
      }

      id = R.id.v_cp_sp_start_top_horizontal_line;
      View vCpSpStartTopHorizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (vCpSpStartTopHorizontalLine == null) {
        break missingId;
      }

      id = R.id.v_cp_sp_start_top_vertical_line;
      View vCpSpStartTopVerticalLine = ViewBindings.findChildViewById(rootView, id);
      if (vCpSpStartTopVerticalLine == null) {
        break missingId;
      }

      id = R.id.v_cp_sp_top_end_horizontal_line;
      View vCpSpTopEndHorizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (vCpSpTopEndHorizontalLine == null) {
        break missingId;
      }

      id = R.id.v_cp_sp_top_end_vertical_line;
      View vCpSpTopEndVerticalLine = ViewBindings.findChildViewById(rootView, id);
      if (vCpSpTopEndVerticalLine == null) {
        break missingId;
      }

      id = R.id.v_cp_sp_top_padding;
      View vCpSpTopPadding = ViewBindings.findChildViewById(rootView, id);
      if (vCpSpTopPadding == null) {
        break missingId;
      }

      id = R.id.v_cp_sp_top_start_horizontal_line;
      View vCpSpTopStartHorizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (vCpSpTopStartHorizontalLine == null) {
        break missingId;
      }

      id = R.id.v_cp_sp_top_start_vertical_line;
      View vCpSpTopStartVerticalLine = ViewBindings.findChildViewById(rootView, id);
      if (vCpSpTopStartVerticalLine == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout; any other root makes this cast throw a
      // ClassCastException even after every child has been found.
      return new ViewAiCertificatePhotoSizePixelBinding((ConstraintLayout) rootView, aivCpSpClose,
          aivCpSpUpperBodyMask, atvCpSpBottomLabel, atvCpSpEndLabel, atvCpSpStartLabel,
          atvCpSpTopLabel, vCpSpBottomEndHorizontalLine, vCpSpBottomEndVerticalLine,
          vCpSpBottomPadding, vCpSpBottomStartHorizontalLine, vCpSpBottomStartVerticalLine,
          vCpSpEndBottomHorizontalLine, vCpSpEndBottomVerticalLine, vCpSpEndPadding,
          vCpSpEndTopHorizontalLine, vCpSpEndTopVerticalLine, vCpSpPhoto,
          vCpSpStartBottomHorizontalLine, vCpSpStartBottomVerticalLine, vCpSpStartPadding,
          vCpSpStartTopHorizontalLine, vCpSpStartTopVerticalLine, vCpSpTopEndHorizontalLine,
          vCpSpTopEndVerticalLine, vCpSpTopPadding, vCpSpTopStartHorizontalLine,
          vCpSpTopStartVerticalLine);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is "Missing required view with ID: " followed by that full name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
