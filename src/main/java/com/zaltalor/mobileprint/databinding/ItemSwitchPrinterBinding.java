/*
 * Wraps the item_switch_printer layout: a LinearLayout root with a divider, two image views and
 * two text views, exposed as typed final fields. Callers either inflate, which builds the tree and
 * passes it to bind, or call bind on an existing tree. bind looks up all five children in order.
 * It returns a complete binding or throws, naming the first missing id.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class ItemSwitchPrinterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so callers get only View methods on it unless they cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView ivCurrentDevice;

  @NonNull
  public final ImageView ivPrinterDeviceIcon;

  @NonNull
  public final TextView tvDeviceModelName;

  @NonNull
  public final TextView tvPrinterStatus;

  private ItemSwitchPrinterBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull AppCompatImageView ivCurrentDevice, @NonNull ImageView ivPrinterDeviceIcon,
      @NonNull TextView tvDeviceModelName, @NonNull TextView tvPrinterStatus) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivCurrentDevice = ivCurrentDevice;
    this.ivPrinterDeviceIcon = ivPrinterDeviceIcon;
    this.tvDeviceModelName = tvDeviceModelName;
    this.tvPrinterStatus = tvPrinterStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSwitchPrinterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment; the root is returned detached and
    // without parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSwitchPrinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. When attachToParent is true, the root is added with
    // addView instead, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_switch_printer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSwitchPrinterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A successful run returns from inside the block, so the lines after it are reached only
    // through a break. Lookups run in the listed order, so when several views are missing only the
    // first is reported; for example, divider is reported if it is absent.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_current_device;
      AppCompatImageView ivCurrentDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrentDevice == null) {
        break missingId;
      }

      id = R.id.iv_printer_device_icon;
      ImageView ivPrinterDeviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPrinterDeviceIcon == null) {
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

      return new ItemSwitchPrinterBinding((LinearLayout) rootView, divider, ivCurrentDevice,
          ivPrinterDeviceIcon, tvDeviceModelName, tvPrinterStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
