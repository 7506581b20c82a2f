/*
 * Binds the home page device panel layout view_home_page_print_bonjour. Its FrameLayout root holds
 * add and switch device buttons, a device icon and name and status views, three containers for the
 * empty, has-device and has-printer states, a scan-code login tip view and two included
 * sub-layouts. inflate builds the tree and routes to bind. bind looks up thirteen ids in a fixed
 * order and wraps the two included roots in their own binding classes. It either returns a binding
 * holding the root plus thirteen references or throws, naming the first id it failed to find.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.modules.homePage.scancodelogin.widgets.ScanCodeLoginTipView;

public final class ViewHomePagePrintBonjourBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnAddDevice;

  @NonNull
  public final AppCompatButton btnSwitchDevice;

  /**
   * Not a view but the binding of the included home_page_compact layout, so its children are
   * reached through this object's own fields.
   */
  @NonNull
  public final LayoutHomePageCompactBinding homePageCompact;

  /**
   * Likewise a nested binding, built from the root view of the include_smart_recommendation_tips
   * element.
   */
  @NonNull
  public final LayoutSmartRecommendationBinding includeSmartRecommendationTips;

  @NonNull
  public final AppCompatImageView ivDeviceIcon;

  @NonNull
  public final AppCompatImageView ivMaterialsEntrance;

  @NonNull
  public final LinearLayout llEmptyDevice;

  @NonNull
  public final LinearLayout llHasDevice;

  @NonNull
  public final LinearLayout llHasPrinter;

  @NonNull
  public final RelativeLayout rlSwitchDeviceStatus;

  @NonNull
  public final ScanCodeLoginTipView scanCodeLoginTipView;

  @NonNull
  public final AppCompatTextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceStatus;

  private ViewHomePagePrintBonjourBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnAddDevice, @NonNull AppCompatButton btnSwitchDevice,
      @NonNull LayoutHomePageCompactBinding homePageCompact,
      @NonNull LayoutSmartRecommendationBinding includeSmartRecommendationTips,
      @NonNull AppCompatImageView ivDeviceIcon, @NonNull AppCompatImageView ivMaterialsEntrance,
      @NonNull LinearLayout llEmptyDevice, @NonNull LinearLayout llHasDevice,
      @NonNull LinearLayout llHasPrinter, @NonNull RelativeLayout rlSwitchDeviceStatus,
      @NonNull ScanCodeLoginTipView scanCodeLoginTipView, @NonNull AppCompatTextView tvDeviceName,
      @NonNull TextView tvDeviceStatus) {
    this.rootView = rootView;
    this.btnAddDevice = btnAddDevice;
    this.btnSwitchDevice = btnSwitchDevice;
    this.homePageCompact = homePageCompact;
    this.includeSmartRecommendationTips = includeSmartRecommendationTips;
    this.ivDeviceIcon = ivDeviceIcon;
    this.ivMaterialsEntrance = ivMaterialsEntrance;
    this.llEmptyDevice = llEmptyDevice;
    this.llHasDevice = llHasDevice;
    this.llHasPrinter = llHasPrinter;
    this.rlSwitchDeviceStatus = rlSwitchDeviceStatus;
    this.scanCodeLoginTipView = scanCodeLoginTipView;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceStatus = tvDeviceStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomePagePrintBonjourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomePagePrintBonjourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to give the root matching layout params, and false keeps it
    // detached. The addView below attaches it only on request and requires a non-null parent when
    // it does.
    View root = inflater.inflate(R.layout.view_home_page_print_bonjour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomePagePrintBonjourBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_add_device;
      AppCompatButton btnAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnAddDevice == null) {
        break missingId;
      }

      id = R.id.btn_switch_device;
      AppCompatButton btnSwitchDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchDevice == null) {
        break missingId;
      }

      id = R.id.home_page_compact;
      // The include is found as a plain View, since only its root is needed to build the nested
      // binding two lines down.
      View homePageCompact = ViewBindings.findChildViewById(rootView, id);
      if (homePageCompact == null) {
        break missingId;
      }
      // The nested bind runs right after the null check, so any exception it throws comes before
      // the lookups below run.
      LayoutHomePageCompactBinding binding_homePageCompact = LayoutHomePageCompactBinding.bind(homePageCompact);

      id = R.id.include_smart_recommendation_tips;
      View includeSmartRecommendationTips = ViewBindings.findChildViewById(rootView, id);
      if (includeSmartRecommendationTips == null) {
        break missingId;
      }
      // Same pattern for the smart recommendation include. The order of these lookups decides
      // which id a failure reports when several views are missing.
      LayoutSmartRecommendationBinding binding_includeSmartRecommendationTips = LayoutSmartRecommendationBinding.bind(includeSmartRecommendationTips);

      id = R.id.iv_device_icon;
      AppCompatImageView ivDeviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceIcon == null) {
        break missingId;
      }

      id = R.id.iv_materials_entrance;
      AppCompatImageView ivMaterialsEntrance = ViewBindings.findChildViewById(rootView, id);
      if (ivMaterialsEntrance == null) {
        break missingId;
      }

      id = R.id.ll_empty_device;
      LinearLayout llEmptyDevice = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyDevice == null) {
        break missingId;
      }

      id = R.id.ll_has_device;
      LinearLayout llHasDevice = ViewBindings.findChildViewById(rootView, id);
      if (llHasDevice == null) {
        break missingId;
      }

      id = R.id.ll_has_printer;
      LinearLayout llHasPrinter = ViewBindings.findChildViewById(rootView, id);
      if (llHasPrinter == null) {
        break missingId;
      }

      id = R.id.rl_switch_device_status;
      RelativeLayout rlSwitchDeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (rlSwitchDeviceStatus == null) {
        break missingId;
      }

      id = R.id.scanCodeLoginTipView;
      // The lookup result is cast to the project's ScanCodeLoginTipView at this assignment. A view
      // with this id but of another class fails with ClassCastException rather than the
      // missing-view exception.
      ScanCodeLoginTipView scanCodeLoginTipView = ViewBindings.findChildViewById(rootView, id);
      if (scanCodeLoginTipView == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      AppCompatTextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_device_status;
      TextView tvDeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceStatus == null) {
        break missingId;
      }

      // Every reference passed here has passed its null check, which is what lets every field
      // carry @NonNull. The root is cast to FrameLayout only at this point, after all lookups
      // succeed.
      return new ViewHomePagePrintBonjourBinding((FrameLayout) rootView, btnAddDevice,
          btnSwitchDevice, binding_homePageCompact, binding_includeSmartRecommendationTips,
          ivDeviceIcon, ivMaterialsEntrance, llEmptyDevice, llHasDevice, llHasPrinter,
          rlSwitchDeviceStatus, scanCodeLoginTipView, tvDeviceName, tvDeviceStatus);
    }
    // Example: if btn_add_device is found but btn_switch_device is not, the break leaves id as
    // R.id.btn_switch_device. getResourceName then gives a name in the form
    // <package>:id/btn_switch_device, and the exception reads "Missing required view with ID: "
    // followed by it. The later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
