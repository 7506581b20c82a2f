/*
 * Binds the dialog_binding_printer layout to typed fields under a LinearLayout root: two Buttons,
 * an ImageView, two TextViews and a LinearLayout. inflate always inflates without attaching, adds
 * the root to parent only when asked, and then delegates to bind. bind looks up each child by ID
 * in a fixed order and throws on the first one it cannot find. llNeedSavaPic is the one field that
 * is not looked up: bind stores the root view in it, so it and getRoot return the same object.
 */
package com.example.model_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.model_common.R;

/**
 * 绑定打印弹框提示
 */
public final class DialogBindingPrinterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBindCancel;

  @NonNull
  public final Button btnBindNow;

  @NonNull
  public final ImageView ivBindingPrintDevice;

  /**
   * Holds the same LinearLayout as rootView rather than a separate child; bind assigns it from the
   * root.
   */
  @NonNull
  public final LinearLayout llNeedSavaPic;

  @NonNull
  public final TextView tvBingingContent;

  @NonNull
  public final TextView tvShareDeviceName;

  private DialogBindingPrinterBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnBindCancel, @NonNull Button btnBindNow,
      @NonNull ImageView ivBindingPrintDevice, @NonNull LinearLayout llNeedSavaPic,
      @NonNull TextView tvBingingContent, @NonNull TextView tvShareDeviceName) {
    this.rootView = rootView;
    this.btnBindCancel = btnBindCancel;
    this.btnBindNow = btnBindNow;
    this.ivBindingPrintDevice = ivBindingPrintDevice;
    this.llNeedSavaPic = llNeedSavaPic;
    this.tvBingingContent = tvBingingContent;
    this.tvShareDeviceName = tvShareDeviceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBindingPrinterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBindingPrinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent here only supplies layout params to the inflater; attaching happens below, and
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_binding_printer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBindingPrinterBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on a miss, reports the missing ID.
    int id;
    missingId: {
      id = R.id.btn_bind_cancel;
      Button btnBindCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnBindCancel == null) {
        break missingId;
      }

      id = R.id.btn_bind_now;
      Button btnBindNow = ViewBindings.findChildViewById(rootView, id);
      if (btnBindNow == null) {
        break missingId;
      }

      id = R.id.iv_binding_print_device;
      ImageView ivBindingPrintDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivBindingPrintDevice == null) {
        break missingId;
      }

      // Not found by ID, so this field can never trigger the missing-ID path. The cast fails with
      // a ClassCastException if the root is not a LinearLayout.
      LinearLayout llNeedSavaPic = (LinearLayout) rootView;

      id = R.id.tv_binging_content;
      TextView tvBingingContent = ViewBindings.findChildViewById(rootView, id);
      if (tvBingingContent == null) {
        break missingId;
      }

      id = R.id.tv_share_device_name;
      TextView tvShareDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvShareDeviceName == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as llNeedSavaPic.
      return new DialogBindingPrinterBinding((LinearLayout) rootView, btnBindCancel, btnBindNow,
          ivBindingPrintDevice, llNeedSavaPic, tvBingingContent, tvShareDeviceName);
    }
    // id holds the last lookup tried. For example, if btn_bind_now is missing, btn_bind_cancel has
    // already been found and the message names btn_bind_now.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
