/*
 * Binds the dialog_append_cloud_devices layout to typed final fields: a LinearLayout root holding
 * a Button, a TextView and two AppCompatTextViews. Callers can inflate the layout through either
 * inflate method, both of which end in bind, or pass an already inflated view straight to bind.
 * bind resolves every required child by ID and throws if any is absent, so a built instance never
 * holds a null view.
 */
package com.example.model_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.model_common.R;

/**
 * 新增云设备弹框
 */
public final class DialogAppendCloudDevicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final TextView tvAddDeviceDialogTitle;

  @NonNull
  public final AppCompatTextView tvAttention;

  @NonNull
  public final AppCompatTextView tvMainContent;

  private DialogAppendCloudDevicesBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull TextView tvAddDeviceDialogTitle, @NonNull AppCompatTextView tvAttention,
      @NonNull AppCompatTextView tvMainContent) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.tvAddDeviceDialogTitle = tvAddDeviceDialogTitle;
    this.tvAttention = tvAttention;
    this.tvMainContent = tvMainContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppendCloudDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppendCloudDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for parent,
    // while the root is added only in the next step and only when asked; attachToParent true
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_append_cloud_devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppendCloudDevicesBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on a miss, reports the missing ID.
    int id;
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.tv_add_device_dialog_title;
      TextView tvAddDeviceDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDeviceDialogTitle == null) {
        break missingId;
      }

      id = R.id.tvAttention;
      AppCompatTextView tvAttention = ViewBindings.findChildViewById(rootView, id);
      if (tvAttention == null) {
        break missingId;
      }

      id = R.id.tv_main_content;
      AppCompatTextView tvMainContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMainContent == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other root type fails here with
      // a ClassCastException.
      return new DialogAppendCloudDevicesBinding((LinearLayout) rootView, btnOk,
          tvAddDeviceDialogTitle, tvAttention, tvMainContent);
    }
    // Reached only through a break, so id still holds the lookup that failed. For example, if
    // btn_ok is found but tv_add_device_dialog_title is not, the message names
    // tv_add_device_dialog_title in its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
