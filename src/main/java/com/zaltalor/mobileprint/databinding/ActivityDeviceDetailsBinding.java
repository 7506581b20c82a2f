/*
 * Gives typed access to every required view in the activity_device_details layout. The control
 * path runs one way. inflate builds the view tree and hands its root to bind. bind looks up each
 * required child by resource id, in a fixed order. It wraps the three included sub-layouts in
 * their own binding objects and passes everything to the private constructor, which stores each
 * reference once in a final field. If any required id cannot be found, bind throws instead of
 * returning. Callers therefore either get a binding with all fields filled or no binding at all.
 * getRoot then exposes the top ConstraintLayout for use as the activity content view.
 */
package com.zaltalor.mobileprint.databinding;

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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.model_common.databinding.ActivityCommonTitleBinding;
import com.example.model_common.databinding.IncludeNetworkErrorPageBinding;
import com.zaltalor.baselib.widget.StartEndDrawableTextView;
import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.modules.homePage.scancodelogin.widgets.ScanCodeLoginTipView;
import com.zaltalor.mobileprint.widget.MyCustomItemView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Instances come only from bind, because the constructor is private. Every field is final and is
 * assigned exactly once, so a binding never changes which views it points to after it is built.
 */
public final class ActivityDeviceDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnReconnect;

  @NonNull
  public final Button btnUnbind;

  @NonNull
  public final ConstraintLayout clDeviceDetails;

  @NonNull
  public final MyCustomItemView customFirmwareVersion;

  @NonNull
  public final MyCustomItemView customHostName;

  @NonNull
  public final MyCustomItemView customModel;

  @NonNull
  public final MyCustomItemView customRemoteSwitch;

  @NonNull
  public final MyCustomItemView customSerialNumber;

  @NonNull
  public final MyCustomItemView customToApplet;

  @NonNull
  public final MyCustomItemView customUserManager;

  @NonNull
  public final MyCustomItemView customVoiceSetting;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  /**
   * Holds a binding object rather than a raw view. The included layout's children are reached
   * through its fields, and its top view through its getRoot.
   */
  @NonNull
  public final IncludeNetworkErrorPageBinding includeNetworkErrorPage;

  /**
   * Built by ActivityCommonTitleBinding.bind on the view found under include_title, so it refers
   * to the same views as this layout's tree.
   */
  @NonNull
  public final ActivityCommonTitleBinding includeTitle;

  @NonNull
  public final ImageView ivDeviceIcon;

  @NonNull
  public final ImageView ivShareIcon;

  @NonNull
  public final AppCompatImageView ivSmartRecommend;

  @NonNull
  public final LinearLayout llAddPrinter;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llDeviceDetails;

  @NonNull
  public final LinearLayout llPrinterIp;

  @NonNull
  public final LinearLayout llSwitch;

  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * Like the other two included layouts, this is the binding of the view found under
   * remaining_quantity, not that view itself.
   */
  @NonNull
  public final LayoutRemainingQuantityBinding remainingQuantity;

  @NonNull
  public final RelativeLayout rlDevice;

  @NonNull
  public final RelativeLayout rlPermissionTransfer;

  @NonNull
  public final RelativeLayout rlTopDeviceView;

  @NonNull
  public final ScanCodeLoginTipView scanCodeLoginTipView;

  @NonNull
  public final TextView tvDeviceModelName;

  @NonNull
  public final TextView tvIpv4;

  @NonNull
  public final TextView tvIpv6;

  @NonNull
  public final StartEndDrawableTextView tvLanDeviceStatus;

  @NonNull
  public final TextView tvNoBindDevice;

  @NonNull
  public final TextView tvPermissionTransfer;

  @NonNull
  public final TextView tvPrinterIp;

  @NonNull
  public final StartEndDrawableTextView tvRemoteDeviceStatus;

  @NonNull
  public final View vTopDeviceBg;

  @NonNull
  public final View viewBg;

  /**
   * The parameter order must match the positional argument list in bind exactly. Two parameters of
   * the same type swapped there would compile but would leave fields pointing at the wrong views.
   */
  private ActivityDeviceDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnReconnect,
      @NonNull Button btnUnbind, @NonNull ConstraintLayout clDeviceDetails,
      @NonNull MyCustomItemView customFirmwareVersion, @NonNull MyCustomItemView customHostName,
      @NonNull MyCustomItemView customModel, @NonNull MyCustomItemView customRemoteSwitch,
      @NonNull MyCustomItemView customSerialNumber, @NonNull MyCustomItemView customToApplet,
      @NonNull MyCustomItemView customUserManager, @NonNull MyCustomItemView customVoiceSetting,
      @NonNull View divider, @NonNull View divider2, @NonNull View divider3,
      @NonNull IncludeNetworkErrorPageBinding includeNetworkErrorPage,
      @NonNull ActivityCommonTitleBinding includeTitle, @NonNull ImageView ivDeviceIcon,
      @NonNull ImageView ivShareIcon, @NonNull AppCompatImageView ivSmartRecommend,
      @NonNull LinearLayout llAddPrinter, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llDeviceDetails, @NonNull LinearLayout llPrinterIp,
      @NonNull LinearLayout llSwitch, @NonNull SmartRefreshLayout refresh,
      @NonNull LayoutRemainingQuantityBinding remainingQuantity, @NonNull RelativeLayout rlDevice,
      @NonNull RelativeLayout rlPermissionTransfer, @NonNull RelativeLayout rlTopDeviceView,
      @NonNull ScanCodeLoginTipView scanCodeLoginTipView, @NonNull TextView tvDeviceModelName,
      @NonNull TextView tvIpv4, @NonNull TextView tvIpv6,
      @NonNull StartEndDrawableTextView tvLanDeviceStatus, @NonNull TextView tvNoBindDevice,
      @NonNull TextView tvPermissionTransfer, @NonNull TextView tvPrinterIp,
      @NonNull StartEndDrawableTextView tvRemoteDeviceStatus, @NonNull View vTopDeviceBg,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.btnReconnect = btnReconnect;
    this.btnUnbind = btnUnbind;
    this.clDeviceDetails = clDeviceDetails;
    this.customFirmwareVersion = customFirmwareVersion;
    this.customHostName = customHostName;
    this.customModel = customModel;
    this.customRemoteSwitch = customRemoteSwitch;
    this.customSerialNumber = customSerialNumber;
    this.customToApplet = customToApplet;
    this.customUserManager = customUserManager;
    this.customVoiceSetting = customVoiceSetting;
    this.divider = divider;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.includeNetworkErrorPage = includeNetworkErrorPage;
    this.includeTitle = includeTitle;
    this.ivDeviceIcon = ivDeviceIcon;
    this.ivShareIcon = ivShareIcon;
    this.ivSmartRecommend = ivSmartRecommend;
    this.llAddPrinter = llAddPrinter;
    this.llBottom = llBottom;
    this.llDeviceDetails = llDeviceDetails;
    this.llPrinterIp = llPrinterIp;
    this.llSwitch = llSwitch;
    this.refresh = refresh;
    this.remainingQuantity = remainingQuantity;
    this.rlDevice = rlDevice;
    this.rlPermissionTransfer = rlPermissionTransfer;
    this.rlTopDeviceView = rlTopDeviceView;
    this.scanCodeLoginTipView = scanCodeLoginTipView;
    this.tvDeviceModelName = tvDeviceModelName;
    this.tvIpv4 = tvIpv4;
    this.tvIpv6 = tvIpv6;
    this.tvLanDeviceStatus = tvLanDeviceStatus;
    this.tvNoBindDevice = tvNoBindDevice;
    this.tvPermissionTransfer = tvPermissionTransfer;
    this.tvPrinterIp = tvPrinterIp;
    this.tvRemoteDeviceStatus = tvRemoteDeviceStatus;
    this.vTopDeviceBg = vTopDeviceBg;
    this.viewBg = viewBg;
  }

  /**
   * Returns the same rootView instance on every call, which is the view to pass to setContentView
   * when this binding backs an activity.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching. With a null parent,
   * LayoutInflater has no parent from which to build layout params for the root, so the root's own
   * layout attributes are not applied.
   */
  @NonNull
  public static ActivityDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so that the root stays the returned view.
    // Attaching is then done by hand below. A non-null parent is still passed so that layout
    // params for the root can be generated from it.
    View root = inflater.inflate(R.layout.activity_device_details, parent, false);
    // Passing true for attachToParent requires a non-null parent; with a null parent the addView
    // call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks every required id, in declaration order, and stops at the first one that is absent. For
   * example, if btn_reconnect is present but btn_unbind is missing, id holds R.id.btn_unbind when
   * the block is left. The exception then names only that resource, even if later ids are also
   * missing.
   */
  @NonNull
  public static ActivityDeviceDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every break inside this block skips the return and lands on the throw below. Falling through
    // to the return happens only when all lookups succeed.
    missingId: {
      id = R.id.btn_reconnect;
      // ViewBindings.findChildViewById returns null when the id is absent below rootView. A view
      // that exists but has a different class is not caught by the null check; its cast fails here
      // with a ClassCastException rather than with the missing-view message.
      Button btnReconnect = ViewBindings.findChildViewById(rootView, id);
      if (btnReconnect == null) {
        break missingId;
      }

      id = R.id.btn_unbind;
      Button btnUnbind = ViewBindings.findChildViewById(rootView, id);
      if (btnUnbind == null) {
        break missingId;
      }

      id = R.id.cl_device_details;
      ConstraintLayout clDeviceDetails = ViewBindings.findChildViewById(rootView, id);
      if (clDeviceDetails == null) {
        break missingId;
      }

      id = R.id.custom_firmware_version;
      MyCustomItemView customFirmwareVersion = ViewBindings.findChildViewById(rootView, id);
      if (customFirmwareVersion == null) {
        break missingId;
      }

      id = R.id.custom_host_name;
      MyCustomItemView customHostName = ViewBindings.findChildViewById(rootView, id);
      if (customHostName == null) {
        break missingId;
      }

      id = R.id.custom_model;
      MyCustomItemView customModel = ViewBindings.findChildViewById(rootView, id);
      if (customModel == null) {
        break missingId;
      }

      id = R.id.custom_remote_switch;
      MyCustomItemView customRemoteSwitch = ViewBindings.findChildViewById(rootView, id);
      if (customRemoteSwitch == null) {
        break missingId;
      }

      id = R.id.custom_serial_number;
      MyCustomItemView customSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (customSerialNumber == null) {
        break missingId;
      }

      id = R.id.custom_to_applet;
      MyCustomItemView customToApplet = ViewBindings.findChildViewById(rootView, id);
      if (customToApplet == null) {
        break missingId;
      }

      id = R.id.custom_user_manager;
      MyCustomItemView customUserManager = ViewBindings.findChildViewById(rootView, id);
      if (customUserManager == null) {
        break missingId;
      }

      id = R.id.custom_voice_setting;
      MyCustomItemView customVoiceSetting = ViewBindings.findChildViewById(rootView, id);
      if (customVoiceSetting == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      // For an included layout, the id names the top view of that layout as placed here.
      id = R.id.include_network_error_page;
      View includeNetworkErrorPage = ViewBindings.findChildViewById(rootView, id);
      if (includeNetworkErrorPage == null) {
        break missingId;
      }
      // Delegates to the included layout's own bind, which checks that layout's required ids. A
      // missing view inside it throws from there, before any of the later lookups in this method
      // run.
      IncludeNetworkErrorPageBinding binding_includeNetworkErrorPage = IncludeNetworkErrorPageBinding.bind(includeNetworkErrorPage);

      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // Same pattern as the error page: look up the include's top view, then let the title
      // layout's binding resolve its own children.
      ActivityCommonTitleBinding binding_includeTitle = ActivityCommonTitleBinding.bind(includeTitle);

      id = R.id.iv_device_icon;
      ImageView ivDeviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceIcon == null) {
        break missingId;
      }

      id = R.id.iv_share_icon;
      ImageView ivShareIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivShareIcon == null) {
        break missingId;
      }

      id = R.id.iv_smart_recommend;
      AppCompatImageView ivSmartRecommend = ViewBindings.findChildViewById(rootView, id);
      if (ivSmartRecommend == null) {
        break missingId;
      }

      id = R.id.ll_add_printer;
      LinearLayout llAddPrinter = ViewBindings.findChildViewById(rootView, id);
      if (llAddPrinter == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_device_details;
      LinearLayout llDeviceDetails = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceDetails == null) {
        break missingId;
      }

      id = R.id.ll_printer_ip;
      LinearLayout llPrinterIp = ViewBindings.findChildViewById(rootView, id);
      if (llPrinterIp == null) {
        break missingId;
      }

      id = R.id.ll_switch;
      LinearLayout llSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llSwitch == null) {
        break missingId;
      }

      id = R.id.refresh;
      // Declared as SmartRefreshLayout, so the view under R.id.refresh must be that class or a
      // subclass for the cast to succeed.
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.remaining_quantity;
      View remainingQuantity = ViewBindings.findChildViewById(rootView, id);
      if (remainingQuantity == null) {
        break missingId;
      }
      // Reached only when remaining_quantity exists. The raw view is then replaced by its binding
      // in the constructor call.
      LayoutRemainingQuantityBinding binding_remainingQuantity = LayoutRemainingQuantityBinding.bind(remainingQuantity);

      id = R.id.rl_device;
      RelativeLayout rlDevice = ViewBindings.findChildViewById(rootView, id);
      if (rlDevice == null) {
        break missingId;
      }

      id = R.id.rl_permission_transfer;
      RelativeLayout rlPermissionTransfer = ViewBindings.findChildViewById(rootView, id);
      if (rlPermissionTransfer == null) {
        break missingId;
      }

      id = R.id.rlTopDeviceView;
      RelativeLayout rlTopDeviceView = ViewBindings.findChildViewById(rootView, id);
      if (rlTopDeviceView == null) {
        break missingId;
      }

      id = R.id.scanCodeLoginTipView;
      ScanCodeLoginTipView scanCodeLoginTipView = ViewBindings.findChildViewById(rootView, id);
      if (scanCodeLoginTipView == null) {
        break missingId;
      }

      id = R.id.tv_device_model_name;
      TextView tvDeviceModelName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceModelName == null) {
        break missingId;
      }

      id = R.id.tv_ipv4;
      TextView tvIpv4 = ViewBindings.findChildViewById(rootView, id);
      if (tvIpv4 == null) {
        break missingId;
      }

      id = R.id.tv_ipv6;
      TextView tvIpv6 = ViewBindings.findChildViewById(rootView, id);
      if (tvIpv6 == null) {
        break missingId;
      }

      id = R.id.tv_lan_device_status;
      StartEndDrawableTextView tvLanDeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLanDeviceStatus == null) {
        break missingId;
      }

      id = R.id.tv_no_bind_device;
      TextView tvNoBindDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvNoBindDevice == null) {
        break missingId;
      }

      id = R.id.tv_permission_transfer;
      TextView tvPermissionTransfer = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionTransfer == null) {
        break missingId;
      }

      id = R.id.tv_printer_ip;
      TextView tvPrinterIp = ViewBindings.findChildViewById(rootView, id);
      if (tvPrinterIp == null) {
        break missingId;
      }

      id = R.id.tv_remote_device_status;
      StartEndDrawableTextView tvRemoteDeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoteDeviceStatus == null) {
        break missingId;
      }

      id = R.id.vTopDeviceBg;
      View vTopDeviceBg = ViewBindings.findChildViewById(rootView, id);
      if (vTopDeviceBg == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The nested bindings are passed here in place of the raw include views, and rootView is
      // cast to ConstraintLayout. That cast assumes the layout's top element is a
      // ConstraintLayout.
      return new ActivityDeviceDetailsBinding((ConstraintLayout) rootView, btnReconnect, btnUnbind,
          clDeviceDetails, customFirmwareVersion, customHostName, customModel, customRemoteSwitch,
          customSerialNumber, customToApplet, customUserManager, customVoiceSetting, divider,
          divider2, divider3, binding_includeNetworkErrorPage, binding_includeTitle, ivDeviceIcon,
          ivShareIcon, ivSmartRecommend, llAddPrinter, llBottom, llDeviceDetails, llPrinterIp,
          llSwitch, refresh, binding_remainingQuantity, rlDevice, rlPermissionTransfer,
          rlTopDeviceView, scanCodeLoginTipView, tvDeviceModelName, tvIpv4, tvIpv6,
          tvLanDeviceStatus, tvNoBindDevice, tvPermissionTransfer, tvPrinterIp, tvRemoteDeviceStatus,
          vTopDeviceBg, viewBg);
    }
    // Reached only through a break, so id is the first required id that was not found.
    // getResourceName gives its full resource name, with package, type and entry, for the message.
    // It can itself throw Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, keeps the rule that every @NonNull field of a
    // returned binding is set. The message carries the resource name so the absent view can be
    // traced back to the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
