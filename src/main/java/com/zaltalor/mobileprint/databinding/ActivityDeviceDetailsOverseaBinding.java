/*
 * Holds typed references to every view in activity_device_details_oversea that has an id. The
 * title include is held as its own nested binding. inflate always inflates without attaching, adds
 * the root to the parent only when asked, and then hands it to bind. bind looks the views up one
 * by one inside a labelled block. The first lookup that returns null breaks out, and the shared id
 * variable then names that view in the thrown exception.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.model_common.databinding.ActivityCommonTitleBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zaltalor.mobileprint.R;

import widget.ColorCompactView;

/**
 * Binding for activity_device_details_oversea. Every public field is a required view and is non-null once
 * bind returns, because a missing view makes bind throw instead of leaving a null.
 */
public final class ActivityDeviceDetailsOverseaBinding implements ViewBinding {
  /**
   * Private so that callers reach the root only through getRoot, which returns it already typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The fields are declared, passed and looked up in the same order, sorted by name. That order
   * decides which view is reported when several are missing.
   */
  @NonNull
  public final AppCompatImageView aivDdoDeviceIcon;

  @NonNull
  public final AppCompatTextView atvDdoBindingPrimaryTitle;

  @NonNull
  public final AppCompatTextView atvDdoBindingSecondaryTitle;

  @NonNull
  public final AppCompatTextView atvDdoDeleteDevice;

  @NonNull
  public final AppCompatTextView atvDdoDeviceName;

  @NonNull
  public final AppCompatTextView atvDdoDeviceStatus;

  @NonNull
  public final AppCompatTextView atvDdoDrumCartridgeRemainLevel;

  @NonNull
  public final AppCompatTextView atvDdoDrumCartridgeRemainTip;

  @NonNull
  public final AppCompatTextView atvDdoDrumCartridgeTitle;

  @NonNull
  public final AppCompatTextView atvDdoFirmwareVersion;

  @NonNull
  public final AppCompatTextView atvDdoProductSeries;

  @NonNull
  public final AppCompatTextView atvDdoReconnect;

  @NonNull
  public final AppCompatTextView atvDdoTonerRemainLevel;

  @NonNull
  public final AppCompatTextView atvDdoTonerRemainTip;

  @NonNull
  public final AppCompatTextView atvDdoTonerTitle;

  @NonNull
  public final AppCompatTextView atvHostname;

  @NonNull
  public final AppCompatTextView atvIpAddress;

  @NonNull
  public final AppCompatTextView atvSerialNumber;

  @NonNull
  public final ConstraintLayout clDdoBindingLayout;

  /**
   * Both compact views are custom ColorCompactView widgets, so bind looks them up with that type.
   */
  @NonNull
  public final ColorCompactView cvDdoCompactView;

  @NonNull
  public final ColorCompactView cvDdoDrumCartridgeCompactView;

  /**
   * This holds a binding, not a view. Its views sit one level down, under icDdoTitle.
   */
  @NonNull
  public final ActivityCommonTitleBinding icDdoTitle;

  @NonNull
  public final LinearLayout llDdoDrumCartridgeLayout;

  @NonNull
  public final LinearLayout llDdoFirmwareVersionLayout;

  @NonNull
  public final LinearLayout llDdoHostnameLayout;

  @NonNull
  public final LinearLayout llDdoIpAddressLayout;

  @NonNull
  public final LinearLayout llDdoProductSeriesLayout;

  @NonNull
  public final LinearLayout llDdoSerialNumberLayout;

  @NonNull
  public final LinearLayout llDdoTonerLayout;

  @NonNull
  public final LinearLayout llDdoTonerRemainLayout;

  @NonNull
  public final ProgressBar pbDdoDrumCartridgeRemain;

  @NonNull
  public final ProgressBar pbDdoTonerRemain;

  /**
   * The refresh layout is held as SmartRefreshLayout, the class the layout must declare at this
   * id.
   */
  @NonNull
  public final SmartRefreshLayout srlDdoRefresh;

  /**
   * Typed as plain View, so any view class at this id is accepted.
   */
  @NonNull
  public final View vDdoFirmwareVersionDividing;

  /**
   * Private, so instances come only from bind. Its parameter order must match the argument list at
   * the end of bind, because several neighbours share a type and a swap would still compile.
   */
  private ActivityDeviceDetailsOverseaBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView aivDdoDeviceIcon,
      @NonNull AppCompatTextView atvDdoBindingPrimaryTitle,
      @NonNull AppCompatTextView atvDdoBindingSecondaryTitle,
      @NonNull AppCompatTextView atvDdoDeleteDevice,
      @NonNull AppCompatTextView atvDdoDeviceName,
      @NonNull AppCompatTextView atvDdoDeviceStatus,
      @NonNull AppCompatTextView atvDdoDrumCartridgeRemainLevel,
      @NonNull AppCompatTextView atvDdoDrumCartridgeRemainTip,
      @NonNull AppCompatTextView atvDdoDrumCartridgeTitle,
      @NonNull AppCompatTextView atvDdoFirmwareVersion,
      @NonNull AppCompatTextView atvDdoProductSeries,
      @NonNull AppCompatTextView atvDdoReconnect,
      @NonNull AppCompatTextView atvDdoTonerRemainLevel,
      @NonNull AppCompatTextView atvDdoTonerRemainTip,
      @NonNull AppCompatTextView atvDdoTonerTitle,
      @NonNull AppCompatTextView atvHostname,
      @NonNull AppCompatTextView atvIpAddress,
      @NonNull AppCompatTextView atvSerialNumber,
      @NonNull ConstraintLayout clDdoBindingLayout,
      @NonNull ColorCompactView cvDdoCompactView,
      @NonNull ColorCompactView cvDdoDrumCartridgeCompactView,
      @NonNull ActivityCommonTitleBinding icDdoTitle,
      @NonNull LinearLayout llDdoDrumCartridgeLayout,
      @NonNull LinearLayout llDdoFirmwareVersionLayout,
      @NonNull LinearLayout llDdoHostnameLayout,
      @NonNull LinearLayout llDdoIpAddressLayout,
      @NonNull LinearLayout llDdoProductSeriesLayout,
      @NonNull LinearLayout llDdoSerialNumberLayout,
      @NonNull LinearLayout llDdoTonerLayout,
      @NonNull LinearLayout llDdoTonerRemainLayout,
      @NonNull ProgressBar pbDdoDrumCartridgeRemain,
      @NonNull ProgressBar pbDdoTonerRemain,
      @NonNull SmartRefreshLayout srlDdoRefresh,
      @NonNull View vDdoFirmwareVersionDividing) {
    // Only stores the views; all lookups and checks have already run in bind.
    this.rootView = rootView;
    this.aivDdoDeviceIcon = aivDdoDeviceIcon;
    this.atvDdoBindingPrimaryTitle = atvDdoBindingPrimaryTitle;
    this.atvDdoBindingSecondaryTitle = atvDdoBindingSecondaryTitle;
    this.atvDdoDeleteDevice = atvDdoDeleteDevice;
    this.atvDdoDeviceName = atvDdoDeviceName;
    this.atvDdoDeviceStatus = atvDdoDeviceStatus;
    this.atvDdoDrumCartridgeRemainLevel = atvDdoDrumCartridgeRemainLevel;
    this.atvDdoDrumCartridgeRemainTip = atvDdoDrumCartridgeRemainTip;
    this.atvDdoDrumCartridgeTitle = atvDdoDrumCartridgeTitle;
    this.atvDdoFirmwareVersion = atvDdoFirmwareVersion;
    this.atvDdoProductSeries = atvDdoProductSeries;
    this.atvDdoReconnect = atvDdoReconnect;
    this.atvDdoTonerRemainLevel = atvDdoTonerRemainLevel;
    this.atvDdoTonerRemainTip = atvDdoTonerRemainTip;
    this.atvDdoTonerTitle = atvDdoTonerTitle;
    this.atvHostname = atvHostname;
    this.atvIpAddress = atvIpAddress;
    this.atvSerialNumber = atvSerialNumber;
    this.clDdoBindingLayout = clDdoBindingLayout;
    this.cvDdoCompactView = cvDdoCompactView;
    this.cvDdoDrumCartridgeCompactView = cvDdoDrumCartridgeCompactView;
    this.icDdoTitle = icDdoTitle;
    this.llDdoDrumCartridgeLayout = llDdoDrumCartridgeLayout;
    this.llDdoFirmwareVersionLayout = llDdoFirmwareVersionLayout;
    this.llDdoHostnameLayout = llDdoHostnameLayout;
    this.llDdoIpAddressLayout = llDdoIpAddressLayout;
    this.llDdoProductSeriesLayout = llDdoProductSeriesLayout;
    this.llDdoSerialNumberLayout = llDdoSerialNumberLayout;
    this.llDdoTonerLayout = llDdoTonerLayout;
    this.llDdoTonerRemainLayout = llDdoTonerRemainLayout;
    this.pbDdoDrumCartridgeRemain = pbDdoDrumCartridgeRemain;
    this.pbDdoTonerRemain = pbDdoTonerRemain;
    this.srlDdoRefresh = srlDdoRefresh;
    this.vDdoFirmwareVersionDividing = vDdoFirmwareVersionDividing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same object that bind received, cast to ConstraintLayout there.
    return rootView;
  }

  @NonNull
  public static ActivityDeviceDetailsOverseaBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, LayoutInflater ignores the root element's layout_ attributes, and the root
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceDetailsOverseaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false still builds layout params from the
    // parent's type. The root is then added by hand only when attachToParent is set.
    View root = inflater.inflate(R.layout.activity_device_details_oversea, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflated root goes through the same checks as any view handed to bind directly.
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceDetailsOverseaBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that it still holds the last id tried after a
    // break.
    int id;
    // Each break leaves this block and skips the constructor call, landing on the exception below.
    missingId: {
      // id is set before every lookup, so the message always names the view that failed, not an
      // earlier one.
      id = R.id.aiv_ddo_device_icon;
      // findChildViewById searches the descendants of rootView. It returns null when no view has
      // the id, and the result takes the declared local type.
      AppCompatImageView aivDdoDeviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (aivDdoDeviceIcon == null) {
        break missingId;
      }

      id = R.id.atv_ddo_binding_primary_title;
      // A view that exists but has another class fails the cast at this assignment with
      // ClassCastException rather than the missing-view exception.
      AppCompatTextView atvDdoBindingPrimaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (atvDdoBindingPrimaryTitle == null) {
        break missingId;
      }

      id = R.id.atv_ddo_binding_secondary_title;
      AppCompatTextView atvDdoBindingSecondaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (atvDdoBindingSecondaryTitle == null) {
        break missingId;
      }

      id = R.id.atv_ddo_delete_device;
      AppCompatTextView atvDdoDeleteDevice = ViewBindings.findChildViewById(rootView, id);
      if (atvDdoDeleteDevice == null) {
        break missingId;
      }

      id = R.id.atv_ddo_device_name;
      AppCompatTextView atvDdoDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (atvDdoDeviceName == null) {
        break missingId;
      }

      id = R.id.atv_ddo_device_status;
      AppCompatTextView atvDdoDeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (atvDdoDeviceStatus == null) {
        break missingId;
      }

      id = R.id.atv_ddo_drum_cartridge_remain_level;
      // The drum-cartridge group is checked in name order among the atv fields, not grouped by
      // screen position.
      AppCompatTextView atvDdoDrumCartridgeRemainLevel = ViewBindings.findChildViewById(rootView, id);
      if (atvDdoDrumCartridgeRemainLevel == null) {
        break missingId;
      }

      id = R.id.atv_ddo_drum_cartridge_remain_tip;
      AppCompatTextView atvDdoDrumCartridgeRemainTip = ViewBindings.findChildViewById(rootView, id);
      if (atvDdoDrumCartridgeRemainTip == null) {
        break missingId;
      }

      id = R.id.atv_ddo_drum_cartridge_title;
      AppCompatTextView atvDdoDrumCartridgeTitle = ViewBindings.findChildViewById(rootView, id);
      if (atvDdoDrumCartridgeTitle == null) {
        break missingId;
      }

      id = R.id.atv_ddo_firmware_version;
      AppCompatTextView atvDdoFirmwareVersion = ViewBindings.findChildViewById(rootView, id);
      if (atvDdoFirmwareVersion == null) {
        break missingId;
      }

      id = R.id.atv_ddo_product_series;
      AppCompatTextView atvDdoProductSeries = ViewBindings.findChildViewById(rootView, id);
      if (atvDdoProductSeries == null) {
        break missingId;
      }

      id = R.id.atv_ddo_reconnect;
      AppCompatTextView atvDdoReconnect = ViewBindings.findChildViewById(rootView, id);
      if (atvDdoReconnect == null) {
        break missingId;
      }

      id = R.id.atv_ddo_toner_remain_level;
      // The toner views come after the drum-cartridge ones because lookups follow name order only.
      AppCompatTextView atvDdoTonerRemainLevel = ViewBindings.findChildViewById(rootView, id);
      if (atvDdoTonerRemainLevel == null) {
        break missingId;
      }

      id = R.id.atv_ddo_toner_remain_tip;
      AppCompatTextView atvDdoTonerRemainTip = ViewBindings.findChildViewById(rootView, id);
      if (atvDdoTonerRemainTip == null) {
        break missingId;
      }

      id = R.id.atv_ddo_toner_title;
      AppCompatTextView atvDdoTonerTitle = ViewBindings.findChildViewById(rootView, id);
      if (atvDdoTonerTitle == null) {
        break missingId;
      }

      id = R.id.atv_hostname;
      // The three atv fields without the ddo infix are sorted after all atv_ddo ones, so their
      // absence is reported only if every atv_ddo view is present.
      AppCompatTextView atvHostname = ViewBindings.findChildViewById(rootView, id);
      if (atvHostname == null) {
        break missingId;
      }

      id = R.id.atv_ip_address;
      AppCompatTextView atvIpAddress = ViewBindings.findChildViewById(rootView, id);
      if (atvIpAddress == null) {
        break missingId;
      }

      id = R.id.atv_serial_number;
      AppCompatTextView atvSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (atvSerialNumber == null) {
        break missingId;
      }

      id = R.id.cl_ddo_binding_layout;
      // The first lookup typed as ConstraintLayout other than the root itself.
      ConstraintLayout clDdoBindingLayout = ViewBindings.findChildViewById(rootView, id);
      if (clDdoBindingLayout == null) {
        break missingId;
      }

      id = R.id.cv_ddo_compact_view;
      // Looked up with the custom widget type, so a plain View at this id would fail the cast.
      ColorCompactView cvDdoCompactView = ViewBindings.findChildViewById(rootView, id);
      if (cvDdoCompactView == null) {
        break missingId;
      }

      id = R.id.cv_ddo_drum_cartridge_compact_view;
      ColorCompactView cvDdoDrumCartridgeCompactView = ViewBindings.findChildViewById(rootView, id);
      if (cvDdoDrumCartridgeCompactView == null) {
        break missingId;
      }

      id = R.id.ic_ddo_title;
      // The include's id is looked up as a plain View first, because its root class belongs to the
      // included layout.
      View icDdoTitle = ViewBindings.findChildViewById(rootView, id);
      if (icDdoTitle == null) {
        break missingId;
      }
      // The nested bind runs its own checks on the included views and can throw with an id from
      // the included layout instead of this one.
      ActivityCommonTitleBinding binding_icDdoTitle = ActivityCommonTitleBinding.bind(icDdoTitle);

      id = R.id.ll_ddo_drum_cartridge_layout;
      // The ll container lookups start here, again in name order.
      LinearLayout llDdoDrumCartridgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (llDdoDrumCartridgeLayout == null) {
        break missingId;
      }

      id = R.id.ll_ddo_firmware_version_layout;
      LinearLayout llDdoFirmwareVersionLayout = ViewBindings.findChildViewById(rootView, id);
      if (llDdoFirmwareVersionLayout == null) {
        break missingId;
      }

      id = R.id.ll_ddo_hostname_layout;
      LinearLayout llDdoHostnameLayout = ViewBindings.findChildViewById(rootView, id);
      if (llDdoHostnameLayout == null) {
        break missingId;
      }

      id = R.id.ll_ddo_ip_address_layout;
      LinearLayout llDdoIpAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (llDdoIpAddressLayout == null) {
        break missingId;
      }

      id = R.id.ll_ddo_product_series_layout;
      LinearLayout llDdoProductSeriesLayout = ViewBindings.findChildViewById(rootView, id);
      if (llDdoProductSeriesLayout == null) {
        break missingId;
      }

      id = R.id.ll_ddo_serial_number_layout;
      LinearLayout llDdoSerialNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (llDdoSerialNumberLayout == null) {
        break missingId;
      }

      id = R.id.ll_ddo_toner_layout;
      LinearLayout llDdoTonerLayout = ViewBindings.findChildViewById(rootView, id);
      if (llDdoTonerLayout == null) {
        break missingId;
      }

      id = R.id.ll_ddo_toner_remain_layout;
      // The last container checked; any missing container before it is reported first.
      LinearLayout llDdoTonerRemainLayout = ViewBindings.findChildViewById(rootView, id);
      if (llDdoTonerRemainLayout == null) {
        break missingId;
      }

      id = R.id.pb_ddo_drum_cartridge_remain;
      // The progress bars are looked up as ProgressBar, the class the layout must use at these
      // ids.
      ProgressBar pbDdoDrumCartridgeRemain = ViewBindings.findChildViewById(rootView, id);
      if (pbDdoDrumCartridgeRemain == null) {
        break missingId;
      }

      id = R.id.pb_ddo_toner_remain;
      ProgressBar pbDdoTonerRemain = ViewBindings.findChildViewById(rootView, id);
      if (pbDdoTonerRemain == null) {
        break missingId;
      }

      id = R.id.srl_ddo_refresh;
      // A missing refresh layout is reported only after every view checked before it has been
      // found.
      SmartRefreshLayout srlDdoRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlDdoRefresh == null) {
        break missingId;
      }

      id = R.id.v_ddo_firmware_version_dividing;
      // The last lookup; reaching the constructor means all listed views, and the nested title
      // binding, were found.
      View vDdoFirmwareVersionDividing = ViewBindings.findChildViewById(rootView, id);
      if (vDdoFirmwareVersionDividing == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or the cast throws ClassCastException even
      // though every child was found.
      return new ActivityDeviceDetailsOverseaBinding((ConstraintLayout) rootView, aivDdoDeviceIcon, atvDdoBindingPrimaryTitle, atvDdoBindingSecondaryTitle, atvDdoDeleteDevice, atvDdoDeviceName, atvDdoDeviceStatus, atvDdoDrumCartridgeRemainLevel, atvDdoDrumCartridgeRemainTip, atvDdoDrumCartridgeTitle, atvDdoFirmwareVersion, atvDdoProductSeries, atvDdoReconnect, atvDdoTonerRemainLevel, atvDdoTonerRemainTip, atvDdoTonerTitle, atvHostname, atvIpAddress, atvSerialNumber, clDdoBindingLayout, cvDdoCompactView, cvDdoDrumCartridgeCompactView, binding_icDdoTitle, llDdoDrumCartridgeLayout, llDdoFirmwareVersionLayout, llDdoHostnameLayout, llDdoIpAddressLayout, llDdoProductSeriesLayout, llDdoSerialNumberLayout, llDdoTonerLayout, llDdoTonerRemainLayout, pbDdoDrumCartridgeRemain, pbDdoTonerRemain, srlDdoRefresh, vDdoFirmwareVersionDividing);
    }
    // getResourceName returns package:type/entry, so a missing hostname view reads as "Missing
    // required view with ID: com.zaltalor.mobileprint:id/atv_hostname".
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null; a missing view always ends in this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
