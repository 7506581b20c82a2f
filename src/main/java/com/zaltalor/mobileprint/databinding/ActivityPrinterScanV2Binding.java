/*
 * Binds the views of the activity_printer_scan_v2 layout to typed, non-null fields. The inflate
 * overloads inflate that layout and pass the root to bind. bind looks up each required child in
 * order, builds a nested ActivityCommonTitleBinding for the included title block, and only then
 * calls the private constructor. If any child is missing, bind stops at the first one and throws a
 * NullPointerException naming it; the root must also be a ConstraintLayout for the final cast.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.model_common.databinding.ActivityCommonTitleBinding;
import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.modules.homePage.printerScan.view.PrinterScanButton;
import com.zaltalor.mobileprint.modules.homePage.printerScan.view.PrinterScanConfigOptionCardView;
import com.zaltalor.mobileprint.modules.homePage.printerScan.view.PrinterScanTableArea;
import com.zaltalor.mobileprint.modules.homePage.printerScan.view.PrinterScannedFileThumbnailView;

/**
 * Every field is final and set only by bind through the constructor, so all of them are non-null
 * for the life of the binding.
 */
public final class ActivityPrinterScanV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottomClickGroup;

  @NonNull
  public final ConstraintLayout clPrinterInfoAndOptions;

  /**
   * Holds a binding rather than a view: the included title layout's own children are reached
   * through this object.
   */
  @NonNull
  public final ActivityCommonTitleBinding commonTitleLayout;

  @NonNull
  public final ConstraintLayout llButtonScanWrap;

  @NonNull
  public final LinearLayout llCommonTitleLayoutWrap;

  /**
   * The four option cards share one class and are distinguished only by their ids, so the layout
   * decides which card shows which setting.
   */
  @NonNull
  public final PrinterScanConfigOptionCardView optionCardHue;

  @NonNull
  public final PrinterScanConfigOptionCardView optionCardPaperSource;

  @NonNull
  public final PrinterScanConfigOptionCardView optionCardResolution;

  @NonNull
  public final PrinterScanConfigOptionCardView optionCardScanScope;

  @NonNull
  public final PrinterScanButton printerScanButton;

  @NonNull
  public final PrinterScanTableArea printerScanTableArea;

  @NonNull
  public final PrinterScannedFileThumbnailView printerScannedThumbnailView;

  @NonNull
  public final AppCompatTextView tvPrinterName;

  @NonNull
  public final AppCompatTextView tvPrinterStatus;

  /**
   * Private, so bind is the only path to an instance and each argument has already passed its null
   * check.
   */
  private ActivityPrinterScanV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottomClickGroup,
      @NonNull ConstraintLayout clPrinterInfoAndOptions,
      @NonNull ActivityCommonTitleBinding commonTitleLayout,
      @NonNull ConstraintLayout llButtonScanWrap,
      @NonNull LinearLayout llCommonTitleLayoutWrap,
      @NonNull PrinterScanConfigOptionCardView optionCardHue,
      @NonNull PrinterScanConfigOptionCardView optionCardPaperSource,
      @NonNull PrinterScanConfigOptionCardView optionCardResolution,
      @NonNull PrinterScanConfigOptionCardView optionCardScanScope,
      @NonNull PrinterScanButton printerScanButton,
      @NonNull PrinterScanTableArea printerScanTableArea,
      @NonNull PrinterScannedFileThumbnailView printerScannedThumbnailView,
      @NonNull AppCompatTextView tvPrinterName, @NonNull AppCompatTextView tvPrinterStatus) {
    this.rootView = rootView;
    this.clBottomClickGroup = clBottomClickGroup;
    this.clPrinterInfoAndOptions = clPrinterInfoAndOptions;
    this.commonTitleLayout = commonTitleLayout;
    this.llButtonScanWrap = llButtonScanWrap;
    this.llCommonTitleLayoutWrap = llCommonTitleLayoutWrap;
    this.optionCardHue = optionCardHue;
    this.optionCardPaperSource = optionCardPaperSource;
    this.optionCardResolution = optionCardResolution;
    this.optionCardScanScope = optionCardScanScope;
    this.printerScanButton = printerScanButton;
    this.printerScanTableArea = printerScanTableArea;
    this.printerScannedThumbnailView = printerScannedThumbnailView;
    this.tvPrinterName = tvPrinterName;
    this.tvPrinterStatus = tvPrinterStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrinterScanV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root's LayoutParams are not built against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrinterScanV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater create LayoutParams of the parent's type,
    // while leaving attachment to the addView call below.
    View root = inflater.inflate(R.layout.activity_printer_scan_v2, parent, false);
    // A true attachToParent requires a non-null parent; with null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrinterScanV2Binding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, reported below.
    int id;
    // Breaking out of this block skips the constructor and falls through to the error report, with
    // id still set to the lookup that failed. Only the first missing view is named.
    missingId: {
      id = R.id.clBottomClickGroup;
      ConstraintLayout clBottomClickGroup = ViewBindings.findChildViewById(rootView, id);
      if (clBottomClickGroup == null) {
        break missingId;
      }

      id = R.id.clPrinterInfoAndOptions;
      ConstraintLayout clPrinterInfoAndOptions = ViewBindings.findChildViewById(rootView, id);
      if (clPrinterInfoAndOptions == null) {
        break missingId;
      }

      // Found as a plain View since only its presence is checked here; its children are typed by
      // the nested binding built just below.
      id = R.id.commonTitleLayout;
      View commonTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleLayout == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so anything it throws surfaces before
      // this method checks llButtonScanWrap and the rest.
      ActivityCommonTitleBinding binding_commonTitleLayout = ActivityCommonTitleBinding.bind(commonTitleLayout);

      id = R.id.llButtonScanWrap;
      ConstraintLayout llButtonScanWrap = ViewBindings.findChildViewById(rootView, id);
      if (llButtonScanWrap == null) {
        break missingId;
      }

      id = R.id.llCommonTitleLayoutWrap;
      LinearLayout llCommonTitleLayoutWrap = ViewBindings.findChildViewById(rootView, id);
      if (llCommonTitleLayoutWrap == null) {
        break missingId;
      }

      id = R.id.optionCardHue;
      PrinterScanConfigOptionCardView optionCardHue = ViewBindings.findChildViewById(rootView, id);
      if (optionCardHue == null) {
        break missingId;
      }

      id = R.id.optionCardPaperSource;
      PrinterScanConfigOptionCardView optionCardPaperSource = ViewBindings.findChildViewById(rootView, id);
      if (optionCardPaperSource == null) {
        break missingId;
      }

      id = R.id.optionCardResolution;
      PrinterScanConfigOptionCardView optionCardResolution = ViewBindings.findChildViewById(rootView, id);
      if (optionCardResolution == null) {
        break missingId;
      }

      id = R.id.optionCardScanScope;
      PrinterScanConfigOptionCardView optionCardScanScope = ViewBindings.findChildViewById(rootView, id);
      if (optionCardScanScope == null) {
        break missingId;
      }

      id = R.id.printerScanButton;
      PrinterScanButton printerScanButton = ViewBindings.findChildViewById(rootView, id);
      if (printerScanButton == null) {
        break missingId;
      }

      id = R.id.printerScanTableArea;
      PrinterScanTableArea printerScanTableArea = ViewBindings.findChildViewById(rootView, id);
      if (printerScanTableArea == null) {
        break missingId;
      }

      id = R.id.printerScannedThumbnailView;
      PrinterScannedFileThumbnailView printerScannedThumbnailView = ViewBindings.findChildViewById(rootView, id);
      if (printerScannedThumbnailView == null) {
        break missingId;
      }

      id = R.id.tvPrinterName;
      AppCompatTextView tvPrinterName = ViewBindings.findChildViewById(rootView, id);
      if (tvPrinterName == null) {
        break missingId;
      }

      id = R.id.tvPrinterStatus;
      AppCompatTextView tvPrinterStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPrinterStatus == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. A root that is not a ConstraintLayout fails
      // this cast with ClassCastException instead of the missing-view message.
      return new ActivityPrinterScanV2Binding((ConstraintLayout) rootView, clBottomClickGroup,
          clPrinterInfoAndOptions, binding_commonTitleLayout, llButtonScanWrap,
          llCommonTitleLayoutWrap, optionCardHue, optionCardPaperSource, optionCardResolution,
          optionCardScanScope, printerScanButton, printerScanTableArea, printerScannedThumbnailView,
          tvPrinterName, tvPrinterStatus);
    }
    // getResourceName yields the package:type/entry form, so a missing tvPrinterName is reported
    // as package:id/tvPrinterName.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException for a layout mismatch, not an inflation or resource
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
