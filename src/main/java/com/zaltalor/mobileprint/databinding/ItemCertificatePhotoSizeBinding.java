/*
 * Inflates the item_certificate_photo_size layout, or wraps a view built from it, and exposes
 * seven AppCompat views and a RecyclerView under its ConstraintLayout root. bind finds each by id,
 * stops at the first one absent, and builds the instance only when all eight exist; both inflate
 * overloads return through it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class ItemCertificatePhotoSizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView aivItemCpSizeIcon;

  @NonNull
  public final AppCompatTextView atvItemCpBackgroundColorLabel;

  @NonNull
  public final AppCompatTextView atvItemCpPixel;

  @NonNull
  public final AppCompatTextView atvItemCpPixelLabel;

  @NonNull
  public final AppCompatTextView atvItemCpSize;

  @NonNull
  public final AppCompatTextView atvItemCpSizeLabel;

  @NonNull
  public final AppCompatTextView atvItemCpSizeName;

  /**
   * Only the view is held here: bind attaches neither an adapter nor a layout manager, and a
   * RecyclerView without a layout manager lays out no rows.
   */
  @NonNull
  public final RecyclerView rvItemCpBackgroundColors;

  /**
   * Parameter order matches the call at the end of bind; several arguments share the type
   * AppCompatTextView, so swapping two would still compile but bind the wrong views.
   */
  private ItemCertificatePhotoSizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView aivItemCpSizeIcon,
      @NonNull AppCompatTextView atvItemCpBackgroundColorLabel,
      @NonNull AppCompatTextView atvItemCpPixel, @NonNull AppCompatTextView atvItemCpPixelLabel,
      @NonNull AppCompatTextView atvItemCpSize, @NonNull AppCompatTextView atvItemCpSizeLabel,
      @NonNull AppCompatTextView atvItemCpSizeName,
      @NonNull RecyclerView rvItemCpBackgroundColors) {
    this.rootView = rootView;
    this.aivItemCpSizeIcon = aivItemCpSizeIcon;
    this.atvItemCpBackgroundColorLabel = atvItemCpBackgroundColorLabel;
    this.atvItemCpPixel = atvItemCpPixel;
    this.atvItemCpPixelLabel = atvItemCpPixelLabel;
    this.atvItemCpSize = atvItemCpSize;
    this.atvItemCpSizeLabel = atvItemCpSizeLabel;
    this.atvItemCpSizeName = atvItemCpSizeName;
    this.rvItemCpBackgroundColors = rvItemCpBackgroundColors;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCertificatePhotoSizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent: without a ViewGroup the inflater builds no
    // layout params, so the root's layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCertificatePhotoSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; adding the root is left to the check below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_certificate_photo_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCertificatePhotoSizeBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is a single error exit: every failed lookup breaks to the same code with
    // id holding the failing one; e.g. if atv_item_cp_pixel_label is absent, the three lookups
    // before it succeed, the four after it are skipped, and pixel_label is named.
    missingId: {
      id = R.id.aiv_item_cp_size_icon;
      AppCompatImageView aivItemCpSizeIcon = ViewBindings.findChildViewById(rootView, id);
      if (aivItemCpSizeIcon == null) {
        break missingId;
      }

      id = R.id.atv_item_cp_background_color_label;
      AppCompatTextView atvItemCpBackgroundColorLabel = ViewBindings.findChildViewById(rootView, id);
      if (atvItemCpBackgroundColorLabel == null) {
        break missingId;
      }

      id = R.id.atv_item_cp_pixel;
      AppCompatTextView atvItemCpPixel = ViewBindings.findChildViewById(rootView, id);
      if (atvItemCpPixel == null) {
        break missingId;
      }

      id = R.id.atv_item_cp_pixel_label;
      AppCompatTextView atvItemCpPixelLabel = ViewBindings.findChildViewById(rootView, id);
      if (atvItemCpPixelLabel == null) {
        break missingId;
      }

      id = R.id.atv_item_cp_size;
      AppCompatTextView atvItemCpSize = ViewBindings.findChildViewById(rootView, id);
      if (atvItemCpSize == null) {
        break missingId;
      }

      id = R.id.atv_item_cp_size_label;
      AppCompatTextView atvItemCpSizeLabel = ViewBindings.findChildViewById(rootView, id);
      if (atvItemCpSizeLabel == null) {
        break missingId;
      }

      id = R.id.atv_item_cp_size_name;
      AppCompatTextView atvItemCpSizeName = ViewBindings.findChildViewById(rootView, id);
      if (atvItemCpSizeName == null) {
        break missingId;
      }

      id = R.id.rv_item_cp_background_colors;
      RecyclerView rvItemCpBackgroundColors = ViewBindings.findChildViewById(rootView, id);
      if (rvItemCpBackgroundColors == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs last, so a root of another type passes all eight lookups
      // before throwing ClassCastException.
      return new ItemCertificatePhotoSizeBinding((ConstraintLayout) rootView, aivItemCpSizeIcon,
          atvItemCpBackgroundColorLabel, atvItemCpPixel, atvItemCpPixelLabel, atvItemCpSize,
          atvItemCpSizeLabel, atvItemCpSizeName, rvItemCpBackgroundColors);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
