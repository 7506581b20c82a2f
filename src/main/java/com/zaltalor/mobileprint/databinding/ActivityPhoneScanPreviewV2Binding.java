/*
 * Binds the v2 phone-scan preview layout, rooted at a ConstraintLayout, to thirteen typed view
 * references: image views, AppCompat buttons and image views, text views, and nested Frame, Linear
 * and Constraint layouts. inflate builds the tree from the layout resource and hands it to bind.
 * bind looks up every id in a fixed order and constructs the binding only once all thirteen are
 * found. A successful binding therefore guarantees that every public field is non-null, and a
 * layout missing any of these ids fails inside bind rather than when a field is first used.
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

public final class ActivityPhoneScanPreviewV2Binding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, which is typed as ConstraintLayout so callers
   * need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final AppCompatButton btnCompleteScan;

  @NonNull
  public final AppCompatButton btnContinueAdd;

  @NonNull
  public final ConstraintLayout clPreviewBottom;

  @NonNull
  public final ConstraintLayout clTitleBar;

  /**
   * bind only locates this container; anything it is meant to host must be added to it after
   * binding.
   */
  @NonNull
  public final FrameLayout flPreviewContainer;

  @NonNull
  public final ImageView ivExport;

  @NonNull
  public final AppCompatImageView ivPreviewModeSwitch;

  @NonNull
  public final AppCompatImageView ivPreviewSort;

  @NonNull
  public final LinearLayout llExport;

  @NonNull
  public final LinearLayout llTileBarWrap;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final TextView tvExport;

  /**
   * Private, so instances come only from bind; the constructor does no checks of its own and
   * relies on bind having found every view.
   */
  private ActivityPhoneScanPreviewV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull AppCompatButton btnCompleteScan,
      @NonNull AppCompatButton btnContinueAdd, @NonNull ConstraintLayout clPreviewBottom,
      @NonNull ConstraintLayout clTitleBar, @NonNull FrameLayout flPreviewContainer,
      @NonNull ImageView ivExport, @NonNull AppCompatImageView ivPreviewModeSwitch,
      @NonNull AppCompatImageView ivPreviewSort, @NonNull LinearLayout llExport,
      @NonNull LinearLayout llTileBarWrap, @NonNull TextView titleName, @NonNull TextView tvExport) {
    this.rootView = rootView;
    this.back = back;
    this.btnCompleteScan = btnCompleteScan;
    this.btnContinueAdd = btnContinueAdd;
    this.clPreviewBottom = clPreviewBottom;
    this.clTitleBar = clTitleBar;
    this.flPreviewContainer = flPreviewContainer;
    this.ivExport = ivExport;
    this.ivPreviewModeSwitch = ivPreviewModeSwitch;
    this.ivPreviewSort = ivPreviewSort;
    this.llExport = llExport;
    this.llTileBarWrap = llTileBarWrap;
    this.titleName = titleName;
    this.tvExport = tvExport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneScanPreviewV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root gets no layout params from a
    // parent during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneScanPreviewV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view; the explicit addView below
    // attaches it instead, and that step needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_phone_scan_preview_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneScanPreviewV2Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run in field order, and the first null breaks out of this block with id set to that
    // view's id. For example, if back is found but btnCompleteScan is not, id is
    // R.id.btnCompleteScan and the remaining eleven lookups never run.
    missingId: {
      id = R.id.back;
      // findChildViewById infers its return type from the variable, so a view that has this id but
      // a different class throws ClassCastException here rather than yielding null.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // These ids are camel-case names, so the error message below reports them exactly as spelled
      // here.
      id = R.id.btnCompleteScan;
      AppCompatButton btnCompleteScan = ViewBindings.findChildViewById(rootView, id);
      if (btnCompleteScan == null) {
        break missingId;
      }

      id = R.id.btnContinueAdd;
      AppCompatButton btnContinueAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueAdd == null) {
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

      id = R.id.ivExport;
      ImageView ivExport = ViewBindings.findChildViewById(rootView, id);
      if (ivExport == null) {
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

      id = R.id.llExport;
      LinearLayout llExport = ViewBindings.findChildViewById(rootView, id);
      if (llExport == null) {
        break missingId;
      }

      id = R.id.llTileBarWrap;
      LinearLayout llTileBarWrap = ViewBindings.findChildViewById(rootView, id);
      if (llTileBarWrap == null) {
        break missingId;
      }

      id = R.id.titleName;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.tvExport;
      TextView tvExport = ViewBindings.findChildViewById(rootView, id);
      if (tvExport == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The root cast throws ClassCastException
      // if the layout's root is not a ConstraintLayout.
      return new ActivityPhoneScanPreviewV2Binding((ConstraintLayout) rootView, back,
          btnCompleteScan, btnContinueAdd, clPreviewBottom, clTitleBar, flPreviewContainer,
          ivExport, ivPreviewModeSwitch, ivPreviewSort, llExport, llTileBarWrap, titleName,
          tvExport);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, so the
    // exception message names the missing view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
