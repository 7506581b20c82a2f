/*
 * Holds the views of the add-printer status layout: three image views, a nested rounded linear
 * layout, a text view and a rounded text view. They sit under a root that is also a
 * RoundClipLinearLayout. inflate loads the layout detached, adds it to the parent when asked, and
 * passes the root to bind. bind checks the six ids one after another and constructs the holder
 * only when none is missing, otherwise throwing with the first absent id's resource name.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.model_common.view.RoundClipLinearLayout;
import com.example.model_common.view.RoundClipTextView;
import com.zaltalor.mobileprint.R;

public final class ViewPrinterAddPrinterStatusBinding implements ViewBinding {
  /**
   * Private root; getRoot returns it with the narrower RoundClipLinearLayout type so callers need
   * no cast.
   */
  @NonNull
  private final RoundClipLinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final AppCompatImageView ivIndicator;

  @NonNull
  public final AppCompatImageView ivRight;

  /**
   * A separate child found by ll_printer, not the root itself, even though both share the same
   * view class.
   */
  @NonNull
  public final RoundClipLinearLayout llPrinter;

  @NonNull
  public final AppCompatTextView tvPrinter;

  @NonNull
  public final RoundClipTextView tvPrinterStatus;

  /**
   * Private, so instances come only from bind, after each argument has been checked for null.
   */
  private ViewPrinterAddPrinterStatusBinding(@NonNull RoundClipLinearLayout rootView,
      @NonNull AppCompatImageView ivAdd, @NonNull AppCompatImageView ivIndicator,
      @NonNull AppCompatImageView ivRight, @NonNull RoundClipLinearLayout llPrinter,
      @NonNull AppCompatTextView tvPrinter, @NonNull RoundClipTextView tvPrinterStatus) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivIndicator = ivIndicator;
    this.ivRight = ivRight;
    this.llPrinter = llPrinter;
    this.tvPrinter = tvPrinter;
    this.tvPrinterStatus = tvPrinterStatus;
  }

  @Override
  @NonNull
  public RoundClipLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPrinterAddPrinterStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPrinterAddPrinterStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent contributes only layout params; passing true
    // for attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_printer_add_printer_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPrinterAddPrinterStatusBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits early with the failing id; a layout missing both ll_printer and
    // tv_printer reports ll_printer, the fourth id checked.
    missingId: {
      AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, R.id.iv_add);
      if (ivAdd == null) {
        id = R.id.iv_add;
        break missingId;
      }

      AppCompatImageView ivIndicator = ViewBindings.findChildViewById(rootView, R.id.iv_indicator);
      if (ivIndicator == null) {
        id = R.id.iv_indicator;
        break missingId;
      }

      AppCompatImageView ivRight = ViewBindings.findChildViewById(rootView, R.id.iv_right);
      if (ivRight == null) {
        id = R.id.iv_right;
        break missingId;
      }

      RoundClipLinearLayout llPrinter = ViewBindings.findChildViewById(rootView, R.id.ll_printer);
      if (llPrinter == null) {
        id = R.id.ll_printer;
        break missingId;
      }

      AppCompatTextView tvPrinter = ViewBindings.findChildViewById(rootView, R.id.tv_printer);
      if (tvPrinter == null) {
        id = R.id.tv_printer;
        break missingId;
      }

      // The rounded status text view is looked up last, so it is reported only when the five
      // earlier ids all resolved.
      RoundClipTextView tvPrinterStatus = ViewBindings.findChildViewById(rootView,
          R.id.tv_printer_status);
      if (tvPrinterStatus == null) {
        id = R.id.tv_printer_status;
        break missingId;
      }

      return new ViewPrinterAddPrinterStatusBinding((RoundClipLinearLayout) rootView, ivAdd,
          ivIndicator, ivRight, llPrinter, tvPrinter, tvPrinterStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
