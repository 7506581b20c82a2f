/*
 * Wraps a view tree inflated from dialog_fragment_print_setting, exposing its ConstraintLayout
 * root and twelve child views as final fields, several of them custom printer option views. The
 * inflate overloads create the tree and pass it to bind, which resolves every child by id in a
 * fixed order. bind calls the private constructor only when none of the children are missing.
 * Otherwise bind throws a NullPointerException naming the first id it could not resolve. After
 * construction the binding only hands out these references.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.modules.homePage.printerOption.view.PrinterColorView;
import com.zaltalor.mobileprint.modules.homePage.printerOption.view.PrinterMultiToOneView;
import com.zaltalor.mobileprint.modules.homePage.printerScan.view.PrinterScanConfigOptionCardView;

import widget.FlowLayout;

public final class DialogFragmentPrintSettingBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, which narrows ViewBinding's return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final FlowLayout flContent;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * The five print_params fields share PrinterScanConfigOptionCardView as their type, so swapping
   * them in the constructor call would compile and silently put each card in another field.
   */
  @NonNull
  public final PrinterScanConfigOptionCardView printParamsCollate;

  @NonNull
  public final PrinterScanConfigOptionCardView printParamsDensity;

  @NonNull
  public final PrinterScanConfigOptionCardView printParamsOrientation;

  @NonNull
  public final PrinterScanConfigOptionCardView printParamsPaperSource;

  @NonNull
  public final PrinterScanConfigOptionCardView printParamsPaperType;

  @NonNull
  public final PrinterColorView printerParamsColor;

  @NonNull
  public final PrinterMultiToOneView printerPrinterMultiOne;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTitleColor;

  /**
   * Assigns the views without checks; bind is its only caller here, and it tests each argument for
   * null before calling.
   */
  private DialogFragmentPrintSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSave, @NonNull FlowLayout flContent,
      @NonNull AppCompatImageView ivClose,
      @NonNull PrinterScanConfigOptionCardView printParamsCollate,
      @NonNull PrinterScanConfigOptionCardView printParamsDensity,
      @NonNull PrinterScanConfigOptionCardView printParamsOrientation,
      @NonNull PrinterScanConfigOptionCardView printParamsPaperSource,
      @NonNull PrinterScanConfigOptionCardView printParamsPaperType,
      @NonNull PrinterColorView printerParamsColor,
      @NonNull PrinterMultiToOneView printerPrinterMultiOne, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvTitleColor) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.flContent = flContent;
    this.ivClose = ivClose;
    this.printParamsCollate = printParamsCollate;
    this.printParamsDensity = printParamsDensity;
    this.printParamsOrientation = printParamsOrientation;
    this.printParamsPaperSource = printParamsPaperSource;
    this.printParamsPaperType = printParamsPaperType;
    this.printerParamsColor = printerParamsColor;
    this.printerPrinterMultiOne = printerPrinterMultiOne;
    this.tvTitle = tvTitle;
    this.tvTitleColor = tvTitleColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentPrintSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentPrintSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the ConstraintLayout root itself rather than
    // parent, which is what bind casts; the parent, if any, still shapes its layout params.
    View root = inflater.inflate(R.layout.dialog_fragment_print_setting, parent, false);
    // Attaching is done by hand through addView, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView is not searched itself, only its descendants, and it must be a ConstraintLayout for
   * the final cast to succeed.
   */
  @NonNull
  public static DialogFragmentPrintSettingBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // Each assignment to id comes before its lookup, so a break carries the id just tried. With
      // print_params_density and tv_title_color both missing, the message names
      // print_params_density because it is checked first.
      id = R.id.btn_save;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.fl_content;
      // FlowLayout comes from the widget package and is resolved the same way as the platform
      // views, by id under rootView.
      FlowLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.print_params_collate;
      PrinterScanConfigOptionCardView printParamsCollate = ViewBindings.findChildViewById(rootView, id);
      if (printParamsCollate == null) {
        break missingId;
      }

      id = R.id.print_params_density;
      PrinterScanConfigOptionCardView printParamsDensity = ViewBindings.findChildViewById(rootView, id);
      if (printParamsDensity == null) {
        break missingId;
      }

      id = R.id.print_params_orientation;
      PrinterScanConfigOptionCardView printParamsOrientation = ViewBindings.findChildViewById(rootView, id);
      if (printParamsOrientation == null) {
        break missingId;
      }

      id = R.id.print_params_paper_source;
      PrinterScanConfigOptionCardView printParamsPaperSource = ViewBindings.findChildViewById(rootView, id);
      if (printParamsPaperSource == null) {
        break missingId;
      }

      id = R.id.print_params_paper_type;
      PrinterScanConfigOptionCardView printParamsPaperType = ViewBindings.findChildViewById(rootView, id);
      if (printParamsPaperType == null) {
        break missingId;
      }

      id = R.id.printer_params_color;
      PrinterColorView printerParamsColor = ViewBindings.findChildViewById(rootView, id);
      if (printerParamsColor == null) {
        break missingId;
      }

      id = R.id.printer_printer_multi_one;
      PrinterMultiToOneView printerPrinterMultiOne = ViewBindings.findChildViewById(rootView, id);
      if (printerPrinterMultiOne == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_color;
      AppCompatTextView tvTitleColor = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleColor == null) {
        break missingId;
      }

      // Runs only after all twelve lookups returned non-null; the return leaves bind before the
      // throw that follows the block.
      return new DialogFragmentPrintSettingBinding((ConstraintLayout) rootView, btnSave, flContent,
          ivClose, printParamsCollate, printParamsDensity, printParamsOrientation,
          printParamsPaperSource, printParamsPaperType, printerParamsColor, printerPrinterMultiOne,
          tvTitle, tvTitleColor);
    }
    // getResourceName converts the integer id to its full package:type/entry name, so the message
    // shows which view is absent rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
