/*
 * Binds the fax screen's layout to typed fields so callers reach its views without repeated id
 * lookups. Either inflate overload inflates activity_fax and passes the new root to bind. bind
 * looks up each required child in a fixed order, stops at the first one absent, and throws with
 * that view's resource name. If every view is found, it builds an immutable holder, and the root
 * ConstraintLayout is exposed both through getRoot and through the linear field.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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
import com.zaltalor.mobileprint.modules.homePage.printerOption.view.PrintFileLoadingView;
import com.zaltalor.mobileprint.modules.homePage.printerOption.view.PrinterRangeView;
import com.zaltalor.mobileprint.modules.homePage.printerScan.view.PrinterScanConfigOptionCardView;

/**
 * Holds one final reference per required view, all set once in the private constructor, so a
 * binding never changes after bind returns.
 */
public final class ActivityFaxBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so binding a root of another type fails with
   * ClassCastException unless a lookup fails first.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatButton btnComplete;

  @NonNull
  public final ConstraintLayout clRvContainer;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivImageChange;

  /**
   * Same object as rootView: bind takes it from the root itself rather than searching children, so
   * it can never be reported missing.
   */
  @NonNull
  public final ConstraintLayout linear;

  @NonNull
  public final LinearLayout llFax;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final PrinterScanConfigOptionCardView printParamsPageSize;

  @NonNull
  public final PrinterRangeView printParamsRange;

  @NonNull
  public final PrinterScanConfigOptionCardView printParamsResolution;

  @NonNull
  public final PrintFileLoadingView printerLoading;

  @NonNull
  public final RecyclerView rvPreviewMulti;

  @NonNull
  public final RecyclerView rvPreviewSingle;

  @NonNull
  public final AppCompatTextView tvContract;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private so instances come only from bind, which has already null-checked every view it passes
   * in.
   */
  private ActivityFaxBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView back,
      @NonNull AppCompatButton btnComplete, @NonNull ConstraintLayout clRvContainer,
      @NonNull ConstraintLayout clToolbar, @NonNull AppCompatImageView ivArrow,
      @NonNull AppCompatImageView ivImageChange, @NonNull ConstraintLayout linear,
      @NonNull LinearLayout llFax, @NonNull LinearLayout llSetting,
      @NonNull PrinterScanConfigOptionCardView printParamsPageSize,
      @NonNull PrinterRangeView printParamsRange,
      @NonNull PrinterScanConfigOptionCardView printParamsResolution,
      @NonNull PrintFileLoadingView printerLoading, @NonNull RecyclerView rvPreviewMulti,
      @NonNull RecyclerView rvPreviewSingle, @NonNull AppCompatTextView tvContract,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.back = back;
    this.btnComplete = btnComplete;
    this.clRvContainer = clRvContainer;
    this.clToolbar = clToolbar;
    this.ivArrow = ivArrow;
    this.ivImageChange = ivImageChange;
    this.linear = linear;
    this.llFax = llFax;
    this.llSetting = llSetting;
    this.printParamsPageSize = printParamsPageSize;
    this.printParamsRange = printParamsRange;
    this.printParamsResolution = printParamsResolution;
    this.printerLoading = printerLoading;
    this.rvPreviewMulti = rvPreviewMulti;
    this.rvPreviewSingle = rvPreviewSingle;
    this.tvContract = tvContract;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): with no parent, LayoutInflater builds no layout
   * params for the root, and the root is left detached.
   */
  @NonNull
  public static ActivityFaxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attaching is requested. The parent is passed only so
    // LayoutInflater can build layout params for the root. Attaching by hand below means bind
    // receives the layout root, not the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.activity_fax, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is set before each lookup, so after a break it names the first missing view. For example,
   * if back and btn_complete exist but cl_rv_container does not, the block exits with id =
   * R.id.cl_rv_container and the later views are never searched.
   */
  @NonNull
  public static ActivityFaxBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.back;
      // Returns null when no child view with this id is found, which triggers the break.
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_complete;
      AppCompatButton btnComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.cl_rv_container;
      ConstraintLayout clRvContainer = ViewBindings.findChildViewById(rootView, id);
      if (clRvContainer == null) {
        break missingId;
      }

      id = R.id.cl_toolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_image_change;
      AppCompatImageView ivImageChange = ViewBindings.findChildViewById(rootView, id);
      if (ivImageChange == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so id is not updated here. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout linear = (ConstraintLayout) rootView;

      id = R.id.llFax;
      LinearLayout llFax = ViewBindings.findChildViewById(rootView, id);
      if (llFax == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.print_params_pageSize;
      PrinterScanConfigOptionCardView printParamsPageSize = ViewBindings.findChildViewById(rootView, id);
      if (printParamsPageSize == null) {
        break missingId;
      }

      id = R.id.print_params_range;
      PrinterRangeView printParamsRange = ViewBindings.findChildViewById(rootView, id);
      if (printParamsRange == null) {
        break missingId;
      }

      id = R.id.print_params_resolution;
      PrinterScanConfigOptionCardView printParamsResolution = ViewBindings.findChildViewById(rootView, id);
      if (printParamsResolution == null) {
        break missingId;
      }

      id = R.id.printer_loading;
      PrintFileLoadingView printerLoading = ViewBindings.findChildViewById(rootView, id);
      if (printerLoading == null) {
        break missingId;
      }

      id = R.id.rv_preview_multi;
      RecyclerView rvPreviewMulti = ViewBindings.findChildViewById(rootView, id);
      if (rvPreviewMulti == null) {
        break missingId;
      }

      id = R.id.rv_preview_single;
      RecyclerView rvPreviewSingle = ViewBindings.findChildViewById(rootView, id);
      if (rvPreviewSingle == null) {
        break missingId;
      }

      id = R.id.tv_contract;
      AppCompatTextView tvContract = ViewBindings.findChildViewById(rootView, id);
      if (tvContract == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for rootView, giving the
      // same object as linear.
      return new ActivityFaxBinding((ConstraintLayout) rootView, back, btnComplete, clRvContainer,
          clToolbar, ivArrow, ivImageChange, linear, llFax, llSetting, printParamsPageSize,
          printParamsRange, printParamsResolution, printerLoading, rvPreviewMulti, rvPreviewSingle,
          tvContract, tvTitle);
    }
    // Runs only after a break; getResourceName turns the failing id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking a required view therefore fails at bind time rather than when the field is
    // first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
