/*
 * Gives typed access to the views of the activity_scan_preview_v2 layout: title bar parts, a
 * preview container, mode-switch and sort icons, and bottom buttons. Both inflate overloads reach
 * bind, which looks up eleven child views in field order, takes main straight from the root and
 * builds the holder. Any absent child ends bind with a NullPointerException naming the first one
 * not found, so a returned binding has every field set.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class ActivityScanPreviewV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final AppCompatButton btnCompleteScan;

  @NonNull
  public final AppCompatButton btnShareAndExport;

  @NonNull
  public final ConstraintLayout clPreviewBottom;

  @NonNull
  public final ConstraintLayout clTitleBar;

  @NonNull
  public final FrameLayout flPreviewContainer;

  @NonNull
  public final AppCompatImageView ivPreviewModeSwitch;

  @NonNull
  public final AppCompatImageView ivPreviewSort;

  @NonNull
  public final LinearLayout llTileBarWrap;

  /**
   * Same object as the one getRoot returns; bind assigns it from the root rather than looking it
   * up, so it can never be reported missing.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final TextView tvContinueScan;

  private ActivityScanPreviewV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull AppCompatButton btnCompleteScan,
      @NonNull AppCompatButton btnShareAndExport, @NonNull ConstraintLayout clPreviewBottom,
      @NonNull ConstraintLayout clTitleBar, @NonNull FrameLayout flPreviewContainer,
      @NonNull AppCompatImageView ivPreviewModeSwitch, @NonNull AppCompatImageView ivPreviewSort,
      @NonNull LinearLayout llTileBarWrap, @NonNull ConstraintLayout main,
      @NonNull TextView titleName, @NonNull TextView tvContinueScan) {
    this.rootView = rootView;
    this.back = back;
    this.btnCompleteScan = btnCompleteScan;
    this.btnShareAndExport = btnShareAndExport;
    this.clPreviewBottom = clPreviewBottom;
    this.clTitleBar = clTitleBar;
    this.flPreviewContainer = flPreviewContainer;
    this.ivPreviewModeSwitch = ivPreviewModeSwitch;
    this.ivPreviewSort = ivPreviewSort;
    this.llTileBarWrap = llTileBarWrap;
    this.main = main;
    this.titleName = titleName;
    this.tvContinueScan = tvContinueScan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanPreviewV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanPreviewV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only to generate the root's layout params, while the attach is done by
    // addView below; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_scan_preview_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanPreviewV2Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // id is reassigned before each lookup, so a break reports the exact view not found. With
      // clTitleBar and titleName both absent, only clTitleBar is named, because bind stops at the
      // first gap.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btnCompleteScan;
      AppCompatButton btnCompleteScan = ViewBindings.findChildViewById(rootView, id);
      if (btnCompleteScan == null) {
        break missingId;
      }

      id = R.id.btnShareAndExport;
      AppCompatButton btnShareAndExport = ViewBindings.findChildViewById(rootView, id);
      if (btnShareAndExport == null) {
        break missingId;
      }

      id = R.id.clPreviewBottom;
      ConstraintLayout clPreviewBottom = ViewBindings.findChildViewById(rootView, id);
      if (clPreviewBottom == null) {
        break missingId;
      }

      id = R.id.clTitleBar;
      ConstraintLayout clTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (clTitleBar == null) {
        break missingId;
      }

      id = R.id.flPreviewContainer;
      FrameLayout flPreviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (flPreviewContainer == null) {
        break missingId;
      }

      id = R.id.ivPreviewModeSwitch;
      AppCompatImageView ivPreviewModeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviewModeSwitch == null) {
        break missingId;
      }

      id = R.id.ivPreviewSort;
      AppCompatImageView ivPreviewSort = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviewSort == null) {
        break missingId;
      }

      id = R.id.llTileBarWrap;
      LinearLayout llTileBarWrap = ViewBindings.findChildViewById(rootView, id);
      if (llTileBarWrap == null) {
        break missingId;
      }

      // main comes from a cast rather than a lookup, so no ID is checked and id keeps
      // llTileBarWrap's value until the next assignment. A non-ConstraintLayout root throws
      // ClassCastException here, before titleName and tvContinueScan are looked up.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.titleName;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.tvContinueScan;
      TextView tvContinueScan = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueScan == null) {
        break missingId;
      }

      // rootView is cast again for the private root field, giving the same instance as main; by
      // this point the earlier cast has already proved the root's type.
      return new ActivityScanPreviewV2Binding((ConstraintLayout) rootView, back, btnCompleteScan,
          btnShareAndExport, clPreviewBottom, clTitleBar, flPreviewContainer, ivPreviewModeSwitch,
          ivPreviewSort, llTileBarWrap, main, titleName, tvContinueScan);
    }
    // getResourceName converts the numeric ID to its resource name, so the message names the
    // missing view, for example btnShareAndExport, instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
