/*
 * Binds the dialog_remote_print_scan_code_share layout to fifteen typed child fields under a
 * RelativeLayout root. inflate builds the tree and passes its root to bind, which looks up
 * fourteen children by ID in field order and takes rlClose from the root itself. Binding is all or
 * nothing: the first lookup that returns null ends the search and a NullPointerException names
 * that ID, so no holder with missing views is built. The fields are final, set once in the private
 * constructor, and all point into the tree under the root.
 */
package com.example.model_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.model_common.R;

public final class DialogRemotePrintScanCodeShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnPrintQrCode;

  @NonNull
  public final Button btnSaveMobilePhotoAlbum;

  @NonNull
  public final ConstraintLayout clQrCodeGeneration;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivHeadPic;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final ImageView ivSharePrintDevice;

  @NonNull
  public final LinearLayout llNeedSavaPic;

  /**
   * Holds the root view itself, not a child; rlClose and getRoot() return the same object.
   */
  @NonNull
  public final RelativeLayout rlClose;

  /**
   * Typed as TextView, so the view with ID rl_input_box must be a TextView or subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView rlInputBox;

  @NonNull
  public final TextView tvAdmin;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvExpireTime;

  @NonNull
  public final AppCompatTextView tvSharePrinter;

  @NonNull
  public final TextView tvUserName;

  private DialogRemotePrintScanCodeShareBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnPrintQrCode, @NonNull Button btnSaveMobilePhotoAlbum,
      @NonNull ConstraintLayout clQrCodeGeneration, @NonNull ImageView ivDelete,
      @NonNull ImageView ivHeadPic, @NonNull ImageView ivQr, @NonNull ImageView ivSharePrintDevice,
      @NonNull LinearLayout llNeedSavaPic, @NonNull RelativeLayout rlClose,
      @NonNull TextView rlInputBox, @NonNull TextView tvAdmin, @NonNull TextView tvDeviceName,
      @NonNull TextView tvExpireTime, @NonNull AppCompatTextView tvSharePrinter,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btnPrintQrCode = btnPrintQrCode;
    this.btnSaveMobilePhotoAlbum = btnSaveMobilePhotoAlbum;
    this.clQrCodeGeneration = clQrCodeGeneration;
    this.ivDelete = ivDelete;
    this.ivHeadPic = ivHeadPic;
    this.ivQr = ivQr;
    this.ivSharePrintDevice = ivSharePrintDevice;
    this.llNeedSavaPic = llNeedSavaPic;
    this.rlClose = rlClose;
    this.rlInputBox = rlInputBox;
    this.tvAdmin = tvAdmin;
    this.tvDeviceName = tvDeviceName;
    this.tvExpireTime = tvExpireTime;
    this.tvSharePrinter = tvSharePrinter;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRemotePrintScanCodeShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemotePrintScanCodeShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so the call returns the layout root rather than parent, while parent
    // still provides layout params; addView then attaches it by hand, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_remote_print_scan_code_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemotePrintScanCodeShareBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it holds the ID that failed; with
    // fourteen checks in field order, only the earliest missing view is reported, for example if
    // both iv_qr and tv_admin are absent the message names iv_qr.
    missingId: {
      id = R.id.btn_print_qr_code;
      Button btnPrintQrCode = ViewBindings.findChildViewById(rootView, id);
      if (btnPrintQrCode == null) {
        break missingId;
      }

      id = R.id.btn_save_mobile_photo_album;
      Button btnSaveMobilePhotoAlbum = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveMobilePhotoAlbum == null) {
        break missingId;
      }

      id = R.id.cl_qr_code_generation;
      ConstraintLayout clQrCodeGeneration = ViewBindings.findChildViewById(rootView, id);
      if (clQrCodeGeneration == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_head_pic;
      ImageView ivHeadPic = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadPic == null) {
        break missingId;
      }

      id = R.id.iv_qr;
      ImageView ivQr = ViewBindings.findChildViewById(rootView, id);
      if (ivQr == null) {
        break missingId;
      }

      id = R.id.iv_share_print_device;
      ImageView ivSharePrintDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivSharePrintDevice == null) {
        break missingId;
      }

      id = R.id.ll_need_sava_pic;
      LinearLayout llNeedSavaPic = ViewBindings.findChildViewById(rootView, id);
      if (llNeedSavaPic == null) {
        break missingId;
      }

      // Taken from the root with no lookup, so this step cannot break out and id still holds
      // ll_need_sava_pic's ID from the previous check; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      RelativeLayout rlClose = (RelativeLayout) rootView;

      id = R.id.rl_input_box;
      TextView rlInputBox = ViewBindings.findChildViewById(rootView, id);
      if (rlInputBox == null) {
        break missingId;
      }

      id = R.id.tv_admin;
      TextView tvAdmin = ViewBindings.findChildViewById(rootView, id);
      if (tvAdmin == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_expire_time;
      TextView tvExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireTime == null) {
        break missingId;
      }

      id = R.id.tv_share_printer;
      AppCompatTextView tvSharePrinter = ViewBindings.findChildViewById(rootView, id);
      if (tvSharePrinter == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found their views; the constructor arguments follow
      // field declaration order.
      return new DialogRemotePrintScanCodeShareBinding((RelativeLayout) rootView, btnPrintQrCode,
          btnSaveMobilePhotoAlbum, clQrCodeGeneration, ivDelete, ivHeadPic, ivQr, ivSharePrintDevice,
          llNeedSavaPic, rlClose, rlInputBox, tvAdmin, tvDeviceName, tvExpireTime, tvSharePrinter,
          tvUserName);
    }
    // getResourceName turns the numeric ID into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
