/*
 * Wraps a view tree inflated from dialog_fragment_print_range, whose root is a NestedScrollView
 * rather than a plain layout, and exposes it plus eleven child views as final fields. The inflate
 * overloads create the tree and pass it to bind, which resolves every child by resource id and
 * constructs the binding only when all are present. A missing child ends bind with a
 * NullPointerException naming the first id not found, in the order et_end, et_start, iv_close and
 * onward. References are set once in the constructor and not reassigned.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.model_common.view.RoundClipEditText;
import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.modules.homePage.printerOption.params.PrinterParamsItemView;

public final class DialogFragmentPrintRangeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * etEnd comes before etStart here and in both the constructor's parameters and its call, so the
   * field order follows the ids rather than start-then-end.
   */
  @NonNull
  public final RoundClipEditText etEnd;

  @NonNull
  public final RoundClipEditText etStart;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout llInputRange;

  @NonNull
  public final LinearLayout llRange;

  /**
   * ppivAll, ppivCurrent, ppivEven and ppivOdd share the PrinterParamsItemView type, so the
   * compiler cannot catch them being passed to the constructor in the wrong order.
   */
  @NonNull
  public final PrinterParamsItemView ppivAll;

  @NonNull
  public final PrinterParamsItemView ppivCurrent;

  @NonNull
  public final PrinterParamsItemView ppivEven;

  @NonNull
  public final PrinterParamsItemView ppivOdd;

  @NonNull
  public final AppCompatTextView tvInputOk;

  @NonNull
  public final AppCompatTextView tvInputTitle;

  /**
   * Stores the views without checking them; it is reached only from bind, after every lookup has
   * returned non-null.
   */
  private DialogFragmentPrintRangeBinding(@NonNull NestedScrollView rootView,
      @NonNull RoundClipEditText etEnd, @NonNull RoundClipEditText etStart,
      @NonNull AppCompatImageView ivClose, @NonNull LinearLayout llInputRange,
      @NonNull LinearLayout llRange, @NonNull PrinterParamsItemView ppivAll,
      @NonNull PrinterParamsItemView ppivCurrent, @NonNull PrinterParamsItemView ppivEven,
      @NonNull PrinterParamsItemView ppivOdd, @NonNull AppCompatTextView tvInputOk,
      @NonNull AppCompatTextView tvInputTitle) {
    this.rootView = rootView;
    this.etEnd = etEnd;
    this.etStart = etStart;
    this.ivClose = ivClose;
    this.llInputRange = llInputRange;
    this.llRange = llRange;
    this.ppivAll = ppivAll;
    this.ppivCurrent = ppivCurrent;
    this.ppivEven = ppivEven;
    this.ppivOdd = ppivOdd;
    this.tvInputOk = tvInputOk;
    this.tvInputTitle = tvInputTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentPrintRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentPrintRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the NestedScrollView root that bind expects.
    // When attachToParent is true, a null parent would make addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_fragment_print_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The children are looked for beneath rootView, and rootView must itself be a NestedScrollView,
   * otherwise the cast before the constructor throws ClassCastException.
   */
  @NonNull
  public static DialogFragmentPrintRangeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // id changes before every lookup so that a break leaves the id of the missing view; if
      // ppiv_even and tv_input_ok were both absent, the message would name ppiv_even.
      id = R.id.et_end;
      RoundClipEditText etEnd = ViewBindings.findChildViewById(rootView, id);
      if (etEnd == null) {
        break missingId;
      }

      id = R.id.et_start;
      RoundClipEditText etStart = ViewBindings.findChildViewById(rootView, id);
      if (etStart == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_input_range;
      LinearLayout llInputRange = ViewBindings.findChildViewById(rootView, id);
      if (llInputRange == null) {
        break missingId;
      }

      id = R.id.ll_range;
      LinearLayout llRange = ViewBindings.findChildViewById(rootView, id);
      if (llRange == null) {
        break missingId;
      }

      id = R.id.ppiv_all;
      PrinterParamsItemView ppivAll = ViewBindings.findChildViewById(rootView, id);
      if (ppivAll == null) {
        break missingId;
      }

      id = R.id.ppiv_current;
      PrinterParamsItemView ppivCurrent = ViewBindings.findChildViewById(rootView, id);
      if (ppivCurrent == null) {
        break missingId;
      }

      id = R.id.ppiv_even;
      PrinterParamsItemView ppivEven = ViewBindings.findChildViewById(rootView, id);
      if (ppivEven == null) {
        break missingId;
      }

      id = R.id.ppiv_odd;
      PrinterParamsItemView ppivOdd = ViewBindings.findChildViewById(rootView, id);
      if (ppivOdd == null) {
        break missingId;
      }

      id = R.id.tv_input_ok;
      AppCompatTextView tvInputOk = ViewBindings.findChildViewById(rootView, id);
      if (tvInputOk == null) {
        break missingId;
      }

      id = R.id.tv_input_title;
      AppCompatTextView tvInputTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInputTitle == null) {
        break missingId;
      }

      // Returning inside the labelled block is the only path that skips the throw below it.
      return new DialogFragmentPrintRangeBinding((NestedScrollView) rootView, etEnd, etStart,
          ivClose, llInputRange, llRange, ppivAll, ppivCurrent, ppivEven, ppivOdd, tvInputOk,
          tvInputTitle);
    }
    // getResourceName maps the integer to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
