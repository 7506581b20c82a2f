/*
 * Inflates the item_printer_device layout and keeps typed references to its root RelativeLayout
 * and six views below it. bind searches for all six in a fixed order before touching the root,
 * then casts the root in the constructor call. The first view not found stops the search and is
 * named in a NullPointerException. No field aliases the root, so getRoot is the only way to reach
 * it.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class ItemPrinterDeviceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCheckDevice;

  @NonNull
  public final AppCompatImageView ivItemSmartRecommend;

  @NonNull
  public final ImageView ivPrinterDeviceIcon;

  @NonNull
  public final ImageView ivShareIcon;

  @NonNull
  public final TextView tvDeviceModelName;

  @NonNull
  public final TextView tvPrinterStatus;

  private ItemPrinterDeviceBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCheckDevice, @NonNull AppCompatImageView ivItemSmartRecommend,
      @NonNull ImageView ivPrinterDeviceIcon, @NonNull ImageView ivShareIcon,
      @NonNull TextView tvDeviceModelName, @NonNull TextView tvPrinterStatus) {
    this.rootView = rootView;
    this.btnCheckDevice = btnCheckDevice;
    this.ivItemSmartRecommend = ivItemSmartRecommend;
    this.ivPrinterDeviceIcon = ivPrinterDeviceIcon;
    this.ivShareIcon = ivShareIcon;
    this.tvDeviceModelName = tvDeviceModelName;
    this.tvPrinterStatus = tvPrinterStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrinterDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no container layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrinterDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params, and attaching is done by hand
    // below. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_printer_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrinterDeviceBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so breaking out leaves id on the missing view. If
    // only tv_device_model_name is absent, the first four are found and it is the one reported.
    missingId: {
      id = R.id.btn_check_device;
      Button btnCheckDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckDevice == null) {
        break missingId;
      }

      id = R.id.iv_item_smart_recommend;
      AppCompatImageView ivItemSmartRecommend = ViewBindings.findChildViewById(rootView, id);
      if (ivItemSmartRecommend == null) {
        break missingId;
      }

      id = R.id.iv_printer_device_icon;
      ImageView ivPrinterDeviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPrinterDeviceIcon == null) {
        break missingId;
      }

      id = R.id.iv_share_icon;
      ImageView ivShareIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivShareIcon == null) {
        break missingId;
      }

      id = R.id.tv_device_model_name;
      TextView tvDeviceModelName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceModelName == null) {
        break missingId;
      }

      id = R.id.tv_printer_status;
      TextView tvPrinterStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPrinterStatus == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed. A root that is not a RelativeLayout
      // throws ClassCastException only when every child is present; otherwise the missing-view
      // exception comes first.
      return new ItemPrinterDeviceBinding((RelativeLayout) rootView, btnCheckDevice,
          ivItemSmartRecommend, ivPrinterDeviceIcon, ivShareIcon, tvDeviceModelName,
          tvPrinterStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
