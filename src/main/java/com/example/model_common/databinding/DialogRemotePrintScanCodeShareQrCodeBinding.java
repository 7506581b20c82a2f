/*
 * Binds the dialog_remote_print_scan_code_share_qr_code layout to typed fields: an ImageView, the
 * LinearLayout root, and three TextViews, so callers skip repeated ID lookups. Both inflate
 * overloads end in bind. bind finds each required child by ID, stops at the first one that is
 * absent, and otherwise builds the instance through the private constructor. The root serves as
 * both getRoot() and llQrCode, so those two return the same object.
 */
package com.example.model_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.model_common.R;

public final class DialogRemotePrintScanCodeShareQrCodeBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot(), typed as LinearLayout so callers need no
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final LinearLayout llQrCode;

  @NonNull
  public final TextView tvBindInfo;

  @NonNull
  public final TextView tvPrinterExpirationDate;

  @NonNull
  public final TextView tvPrinterName;

  private DialogRemotePrintScanCodeShareQrCodeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivQr, @NonNull LinearLayout llQrCode, @NonNull TextView tvBindInfo,
      @NonNull TextView tvPrinterExpirationDate, @NonNull TextView tvPrinterName) {
    this.rootView = rootView;
    this.ivQr = ivQr;
    this.llQrCode = llQrCode;
    this.tvBindInfo = tvBindInfo;
    this.tvPrinterExpirationDate = tvPrinterExpirationDate;
    this.tvPrinterName = tvPrinterName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRemotePrintScanCodeShareQrCodeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent gives the inflated root no parent-derived layout params and leaves it
    // detached; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemotePrintScanCodeShareQrCodeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, because inflating with attach true would
    // return the parent rather than the layout root that bind needs. With attachToParent true, a
    // null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.dialog_remote_print_scan_code_share_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemotePrintScanCodeShareQrCodeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.iv_qr;
      ImageView ivQr = ViewBindings.findChildViewById(rootView, id);
      if (ivQr == null) {
        break missingId;
      }

      // The root is cast instead of looked up, so this field can never be reported missing. A root
      // that is not a LinearLayout throws ClassCastException here, but only after iv_qr was found;
      // otherwise the missing-ID error wins.
      LinearLayout llQrCode = (LinearLayout) rootView;

      id = R.id.tv_bind_info;
      TextView tvBindInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBindInfo == null) {
        break missingId;
      }

      id = R.id.tv_printer_expiration_date;
      TextView tvPrinterExpirationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPrinterExpirationDate == null) {
        break missingId;
      }

      id = R.id.tv_printer_name;
      TextView tvPrinterName = ViewBindings.findChildViewById(rootView, id);
      if (tvPrinterName == null) {
        break missingId;
      }

      return new DialogRemotePrintScanCodeShareQrCodeBinding((LinearLayout) rootView, ivQr,
          llQrCode, tvBindInfo, tvPrinterExpirationDate, tvPrinterName);
    }
    // id still holds the last ID tried. If tv_bind_info is absent, for example, getResourceName
    // gives its package:id/tv_bind_info form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
