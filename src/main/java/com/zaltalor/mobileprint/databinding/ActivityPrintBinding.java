/*
 * Binds the views of the activity_print layout to typed, non-null fields, so callers can reach
 * them without repeated id lookups. A binding is created only through bind. You can call bind
 * directly on an already inflated tree, or call an inflate overload, which inflates the layout and
 * then hands its root to bind. bind looks up each required child by id in a fixed order and passes
 * them all to the private constructor. The first lookup that fails stops the process with a
 * NullPointerException naming that id. The root must be a ConstraintLayout, and the linear field
 * refers to that same root object.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.model_common.view.RoundClipTextView;
import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.modules.homePage.printerOption.view.PreviewStatusChangeView;
import com.zaltalor.mobileprint.modules.homePage.printerOption.view.PrintFileLoadingView;
import com.zaltalor.mobileprint.modules.homePage.printerOption.view.PrinterAddPrinterStatusView;
import com.zaltalor.mobileprint.modules.homePage.printerOption.view.PrinterMultiToOneView;
import com.zaltalor.mobileprint.modules.homePage.printerOption.view.PrinterPageCountView;
import com.zaltalor.mobileprint.modules.homePage.printerOption.view.PrinterRangeView;
import com.zaltalor.mobileprint.modules.homePage.printerScan.view.PrinterScanConfigOptionCardView;

/**
 * Instances are immutable holders: every field is final and set once in the constructor. bind
 * reaches the constructor only after every lookup has returned a view, so no field is ever null.
 */
public final class ActivityPrintBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it with its concrete ConstraintLayout
   * type.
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
  public final ConstraintLayout clSettingMore;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final AppCompatCheckedTextView ctFileFix;

  @NonNull
  public final RoundClipTextView dotMoreParams;

  @NonNull
  public final AppCompatImageView ivFixQuestion;

  @NonNull
  public final AppCompatImageView ivImageChange;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final AppCompatImageView ivMoreParams;

  /**
   * Same object as rootView: bind fills it by casting the root rather than searching for it, so
   * binding.linear == binding.getRoot().
   */
  @NonNull
  public final ConstraintLayout linear;

  @NonNull
  public final LinearLayout llFix;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final LinearLayout llStudyBox;

  @NonNull
  public final NestedScrollView nsvContent;

  /**
   * printParamsDuplex and printParamsPageSize share the PrinterScanConfigOptionCardView class from
   * the scan module and are told apart only by their ids.
   */
  @NonNull
  public final PrinterScanConfigOptionCardView printParamsDuplex;

  @NonNull
  public final PrinterMultiToOneView printParamsMultiOne;

  @NonNull
  public final PrinterPageCountView printParamsPageCount;

  @NonNull
  public final PrinterScanConfigOptionCardView printParamsPageSize;

  @NonNull
  public final PrinterAddPrinterStatusView printParamsPrinterAdd;

  @NonNull
  public final PrinterRangeView printParamsRange;

  /**
   * printerLoading and printerMultiLoading are two separate instances of one loading view type,
   * bound from different ids.
   */
  @NonNull
  public final PrintFileLoadingView printerLoading;

  @NonNull
  public final PrintFileLoadingView printerMultiLoading;

  @NonNull
  public final PreviewStatusChangeView pscvPreviewChange;

  @NonNull
  public final RecyclerView rvPreviewMulti;

  @NonNull
  public final RecyclerView rvPreviewSingle;

  /**
   * Declared as plain View, so the lookup accepts whatever widget class the layout uses for
   * tip_mask.
   */
  @NonNull
  public final View tipMask;

  @NonNull
  public final AppCompatTextView tvDebug;

  @NonNull
  public final AppCompatTextView tvMoreParams;

  @NonNull
  public final AppCompatTextView tvPreviewTip;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private so that bind is the only way to build a binding; callers therefore can't create one
   * with missing views.
   */
  private ActivityPrintBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView back,
      @NonNull AppCompatButton btnComplete, @NonNull ConstraintLayout clRvContainer,
      @NonNull ConstraintLayout clSettingMore, @NonNull ConstraintLayout clToolbar,
      @NonNull AppCompatCheckedTextView ctFileFix, @NonNull RoundClipTextView dotMoreParams,
      @NonNull AppCompatImageView ivFixQuestion, @NonNull AppCompatImageView ivImageChange,
      @NonNull AppCompatImageView ivMore, @NonNull AppCompatImageView ivMoreParams,
      @NonNull ConstraintLayout linear, @NonNull LinearLayout llFix,
      @NonNull LinearLayout llSetting, @NonNull LinearLayout llStudyBox,
      @NonNull NestedScrollView nsvContent,
      @NonNull PrinterScanConfigOptionCardView printParamsDuplex,
      @NonNull PrinterMultiToOneView printParamsMultiOne,
      @NonNull PrinterPageCountView printParamsPageCount,
      @NonNull PrinterScanConfigOptionCardView printParamsPageSize,
      @NonNull PrinterAddPrinterStatusView printParamsPrinterAdd,
      @NonNull PrinterRangeView printParamsRange, @NonNull PrintFileLoadingView printerLoading,
      @NonNull PrintFileLoadingView printerMultiLoading,
      @NonNull PreviewStatusChangeView pscvPreviewChange, @NonNull RecyclerView rvPreviewMulti,
      @NonNull RecyclerView rvPreviewSingle, @NonNull View tipMask,
      @NonNull AppCompatTextView tvDebug, @NonNull AppCompatTextView tvMoreParams,
      @NonNull AppCompatTextView tvPreviewTip, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.back = back;
    this.btnComplete = btnComplete;
    this.clRvContainer = clRvContainer;
    this.clSettingMore = clSettingMore;
    this.clToolbar = clToolbar;
    this.ctFileFix = ctFileFix;
    this.dotMoreParams = dotMoreParams;
    this.ivFixQuestion = ivFixQuestion;
    this.ivImageChange = ivImageChange;
    this.ivMore = ivMore;
    this.ivMoreParams = ivMoreParams;
    this.linear = linear;
    this.llFix = llFix;
    this.llSetting = llSetting;
    this.llStudyBox = llStudyBox;
    this.nsvContent = nsvContent;
    this.printParamsDuplex = printParamsDuplex;
    this.printParamsMultiOne = printParamsMultiOne;
    this.printParamsPageCount = printParamsPageCount;
    this.printParamsPageSize = printParamsPageSize;
    this.printParamsPrinterAdd = printParamsPrinterAdd;
    this.printParamsRange = printParamsRange;
    this.printerLoading = printerLoading;
    this.printerMultiLoading = printerMultiLoading;
    this.pscvPreviewChange = pscvPreviewChange;
    this.rvPreviewMulti = rvPreviewMulti;
    this.rvPreviewSingle = rvPreviewSingle;
    this.tipMask = tipMask;
    this.tvDebug = tvDebug;
    this.tvMoreParams = tvMoreParams;
    this.tvPreviewTip = tvPreviewTip;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, matching the cast made in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no container from which to derive the root's
   * LayoutParams. Use the three-argument overload when the result will sit inside a known
   * container.
   */
  @NonNull
  public static ActivityPrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so the root gets LayoutParams of the parent's
    // type. Attaching is always left to the explicit addView below, never done by the inflater.
    View root = inflater.inflate(R.layout.activity_print, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null
    // and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups happen in bind, so both inflate paths run the same checks and raise the same
    // exception on a layout mismatch.
    return bind(root);
  }

  @NonNull
  public static ActivityPrintBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, reported below.
    int id;
    // The labelled block lets any failed lookup skip the constructor call with a plain break. Only
    // the first missing id in the order below is reported, even if several are absent.
    missingId: {
      // id is overwritten before each lookup, so at a break it holds exactly the id whose lookup
      // returned null.
      id = R.id.back;
      // findChildViewById searches the views under rootView and returns null when no view has the
      // id. The generic result is cast to the variable's type, so a view of another class fails
      // with ClassCastException here rather than reaching the null check.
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

      id = R.id.cl_setting_more;
      ConstraintLayout clSettingMore = ViewBindings.findChildViewById(rootView, id);
      if (clSettingMore == null) {
        break missingId;
      }

      id = R.id.cl_toolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.ct_file_fix;
      AppCompatCheckedTextView ctFileFix = ViewBindings.findChildViewById(rootView, id);
      if (ctFileFix == null) {
        break missingId;
      }

      id = R.id.dot_more_params;
      RoundClipTextView dotMoreParams = ViewBindings.findChildViewById(rootView, id);
      if (dotMoreParams == null) {
        break missingId;
      }

      id = R.id.iv_fix_question;
      AppCompatImageView ivFixQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivFixQuestion == null) {
        break missingId;
      }

      id = R.id.ivImageChange;
      AppCompatImageView ivImageChange = ViewBindings.findChildViewById(rootView, id);
      if (ivImageChange == null) {
        break missingId;
      }

      id = R.id.iv_more;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_more_params;
      AppCompatImageView ivMoreParams = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreParams == null) {
        break missingId;
      }

      // The root layout itself carries this id.
      ConstraintLayout linear = (ConstraintLayout) rootView;

      id = R.id.ll_fix;
      LinearLayout llFix = ViewBindings.findChildViewById(rootView, id);
      if (llFix == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.ll_study_box;
      LinearLayout llStudyBox = ViewBindings.findChildViewById(rootView, id);
      if (llStudyBox == null) {
        break missingId;
      }

      id = R.id.nsv_content;
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      // Duplex and page size are bound to the same card class. Swapping their ids in the layout
      // would still pass every check, since only presence and class are verified.
      id = R.id.print_params_duplex;
      PrinterScanConfigOptionCardView printParamsDuplex = ViewBindings.findChildViewById(rootView, id);
      if (printParamsDuplex == null) {
        break missingId;
      }

      id = R.id.print_params_multi_one;
      PrinterMultiToOneView printParamsMultiOne = ViewBindings.findChildViewById(rootView, id);
      if (printParamsMultiOne == null) {
        break missingId;
      }

      id = R.id.print_params_page_count;
      PrinterPageCountView printParamsPageCount = ViewBindings.findChildViewById(rootView, id);
      if (printParamsPageCount == null) {
        break missingId;
      }

      id = R.id.print_params_pageSize;
      PrinterScanConfigOptionCardView printParamsPageSize = ViewBindings.findChildViewById(rootView, id);
      if (printParamsPageSize == null) {
        break missingId;
      }

      id = R.id.print_params_printer_add;
      PrinterAddPrinterStatusView printParamsPrinterAdd = ViewBindings.findChildViewById(rootView, id);
      if (printParamsPrinterAdd == null) {
        break missingId;
      }

      id = R.id.printParamsRange;
      PrinterRangeView printParamsRange = ViewBindings.findChildViewById(rootView, id);
      if (printParamsRange == null) {
        break missingId;
      }

      id = R.id.printer_loading;
      PrintFileLoadingView printerLoading = ViewBindings.findChildViewById(rootView, id);
      if (printerLoading == null) {
        break missingId;
      }

      id = R.id.printer_multi_loading;
      PrintFileLoadingView printerMultiLoading = ViewBindings.findChildViewById(rootView, id);
      if (printerMultiLoading == null) {
        break missingId;
      }

      id = R.id.pscv_preview_change;
      PreviewStatusChangeView pscvPreviewChange = ViewBindings.findChildViewById(rootView, id);
      if (pscvPreviewChange == null) {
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

      // tip_mask is matched as any View, so this check only confirms that the id exists.
      id = R.id.tip_mask;
      View tipMask = ViewBindings.findChildViewById(rootView, id);
      if (tipMask == null) {
        break missingId;
      }

      id = R.id.tv_debug;
      AppCompatTextView tvDebug = ViewBindings.findChildViewById(rootView, id);
      if (tvDebug == null) {
        break missingId;
      }

      id = R.id.tv_more_params;
      AppCompatTextView tvMoreParams = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreParams == null) {
        break missingId;
      }

      id = R.id.tv_preview_tip;
      AppCompatTextView tvPreviewTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. Both this cast and the earlier one for
      // linear require the root to be a ConstraintLayout. A different root class gives
      // ClassCastException, raised at the linear cast, instead of the missing-view message.
      return new ActivityPrintBinding((ConstraintLayout) rootView, back, btnComplete, clRvContainer,
          clSettingMore, clToolbar, ctFileFix, dotMoreParams, ivFixQuestion, ivImageChange, ivMore,
          ivMoreParams, linear, llFix, llSetting, llStudyBox, nsvContent, printParamsDuplex,
          printParamsMultiOne, printParamsPageCount, printParamsPageSize, printParamsPrinterAdd,
          printParamsRange, printerLoading, printerMultiLoading, pscvPreviewChange, rvPreviewMulti,
          rvPreviewSingle, tipMask, tvDebug, tvMoreParams, tvPreviewTip, tvTitle);
    }
    // getResourceName returns the full package:type/entry form, so a missing btn_complete is
    // reported with its package prefix as package:id/btn_complete.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout mismatch surfaces as NullPointerException rather than an inflation or resource
    // exception, so callers that want to catch it must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
