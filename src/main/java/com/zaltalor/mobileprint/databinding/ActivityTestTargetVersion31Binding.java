/*
 * Binds the activity_test_target_version_31 layout, a LinearLayout holding a row of command
 * buttons, a text view, and an included title bar, to typed final fields. inflate builds the tree
 * and hands its root to bind, and bind looks up every required id beneath that root in a fixed
 * order. The included title is wrapped by ActivityTitleBinding.bind, which performs its own
 * checks. If every view is found, the private constructor stores them; the first lookup that comes
 * back null stops bind with a NullPointerException carrying that view's resource name. The
 * returned instance exposes all views as non-null public fields, with the root available from
 * getRoot.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class ActivityTestTargetVersion31Binding implements ViewBinding {
  /**
   * Root of the layout, the view passed to bind and cast there to LinearLayout; a root of another
   * class fails with ClassCastException before any binding is returned.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelPrintButton;

  @NonNull
  public final Button createPrintJobButton;

  @NonNull
  public final Button deletePrintButton;

  @NonNull
  public final Button getDeviceSlpInfo;

  @NonNull
  public final Button getDeviceStatus;

  @NonNull
  public final Button getDeviceStatusCsv;

  @NonNull
  public final Button getDeviceUsb;

  @NonNull
  public final Button getDeviceWifiInfo;

  @NonNull
  public final Button getDeviceWifiLog;

  @NonNull
  public final Button getPrintJobListButton;

  @NonNull
  public final Button getPrintStatusButton;

  @NonNull
  public final Button getVersionButton;

  /**
   * Nested binding for the included title, not a view itself; its getRoot gives the included view
   * and its fields give the title's children.
   */
  @NonNull
  public final ActivityTitleBinding includeTitle;

  @NonNull
  public final Button netDevicesStartSearch;

  @NonNull
  public final Button netDevicesStopSearch;

  /**
   * The only plain TextView among these fields; the others are Buttons apart from the title
   * binding.
   */
  @NonNull
  public final TextView pdName;

  @NonNull
  public final Button permissionCheckButton;

  @NonNull
  public final Button safTreePermissionCheckButton;

  @NonNull
  public final Button searchDocumentFileButton;

  @NonNull
  public final Button sendPrintFileButton;

  @NonNull
  public final Button setDeviceWifi;

  @NonNull
  public final Button testFileManagerNotTreeButton;

  @NonNull
  public final Button testFileManagerTreeButton;

  /**
   * Only bind calls this constructor, and only after every lookup has returned non-null, which is
   * what makes the non-null annotations hold. The many Button parameters are matched purely by
   * position, so the call in bind must keep the same order as this list.
   */
  private ActivityTestTargetVersion31Binding(@NonNull LinearLayout rootView,
      @NonNull Button cancelPrintButton, @NonNull Button createPrintJobButton,
      @NonNull Button deletePrintButton, @NonNull Button getDeviceSlpInfo,
      @NonNull Button getDeviceStatus, @NonNull Button getDeviceStatusCsv,
      @NonNull Button getDeviceUsb, @NonNull Button getDeviceWifiInfo,
      @NonNull Button getDeviceWifiLog, @NonNull Button getPrintJobListButton,
      @NonNull Button getPrintStatusButton, @NonNull Button getVersionButton,
      @NonNull ActivityTitleBinding includeTitle, @NonNull Button netDevicesStartSearch,
      @NonNull Button netDevicesStopSearch, @NonNull TextView pdName,
      @NonNull Button permissionCheckButton, @NonNull Button safTreePermissionCheckButton,
      @NonNull Button searchDocumentFileButton, @NonNull Button sendPrintFileButton,
      @NonNull Button setDeviceWifi, @NonNull Button testFileManagerNotTreeButton,
      @NonNull Button testFileManagerTreeButton) {
    this.rootView = rootView;
    this.cancelPrintButton = cancelPrintButton;
    this.createPrintJobButton = createPrintJobButton;
    this.deletePrintButton = deletePrintButton;
    this.getDeviceSlpInfo = getDeviceSlpInfo;
    this.getDeviceStatus = getDeviceStatus;
    this.getDeviceStatusCsv = getDeviceStatusCsv;
    this.getDeviceUsb = getDeviceUsb;
    this.getDeviceWifiInfo = getDeviceWifiInfo;
    this.getDeviceWifiLog = getDeviceWifiLog;
    this.getPrintJobListButton = getPrintJobListButton;
    this.getPrintStatusButton = getPrintStatusButton;
    this.getVersionButton = getVersionButton;
    this.includeTitle = includeTitle;
    this.netDevicesStartSearch = netDevicesStartSearch;
    this.netDevicesStopSearch = netDevicesStopSearch;
    this.pdName = pdName;
    this.permissionCheckButton = permissionCheckButton;
    this.safTreePermissionCheckButton = safTreePermissionCheckButton;
    this.searchDocumentFileButton = searchDocumentFileButton;
    this.sendPrintFileButton = sendPrintFileButton;
    this.setDeviceWifi = setDeviceWifi;
    this.testFileManagerNotTreeButton = testFileManagerNotTreeButton;
    this.testFileManagerTreeButton = testFileManagerTreeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestTargetVersion31Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the resulting root has no container layout
    // parameters until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestTargetVersion31Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the call return the layout root itself, which bind
    // requires; when the caller asks to attach, addView below does it, so parent must be non-null
    // in that case.
    View root = inflater.inflate(R.layout.activity_test_target_version_31, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestTargetVersion31Binding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the view that was not
    // found. Lookups run in the order listed, so when several views are missing only the first is
    // reported. The generic lookup is cast to each variable's declared type, so a view with the
    // right id but the wrong class raises ClassCastException here instead.
    missingId: {
      id = R.id.cancel_print_button;
      Button cancelPrintButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelPrintButton == null) {
        break missingId;
      }

      id = R.id.create_print_job_button;
      Button createPrintJobButton = ViewBindings.findChildViewById(rootView, id);
      if (createPrintJobButton == null) {
        break missingId;
      }

      id = R.id.delete_print_button;
      Button deletePrintButton = ViewBindings.findChildViewById(rootView, id);
      if (deletePrintButton == null) {
        break missingId;
      }

      id = R.id.get_device_slp_info;
      Button getDeviceSlpInfo = ViewBindings.findChildViewById(rootView, id);
      if (getDeviceSlpInfo == null) {
        break missingId;
      }

      id = R.id.get_device_status;
      Button getDeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (getDeviceStatus == null) {
        break missingId;
      }

      id = R.id.get_device_status_csv;
      Button getDeviceStatusCsv = ViewBindings.findChildViewById(rootView, id);
      if (getDeviceStatusCsv == null) {
        break missingId;
      }

      id = R.id.get_device_usb;
      Button getDeviceUsb = ViewBindings.findChildViewById(rootView, id);
      if (getDeviceUsb == null) {
        break missingId;
      }

      id = R.id.get_device_wifi_info;
      Button getDeviceWifiInfo = ViewBindings.findChildViewById(rootView, id);
      if (getDeviceWifiInfo == null) {
        break missingId;
      }

      id = R.id.get_device_wifi_log;
      Button getDeviceWifiLog = ViewBindings.findChildViewById(rootView, id);
      if (getDeviceWifiLog == null) {
        break missingId;
      }

      id = R.id.get_print_job_list_button;
      Button getPrintJobListButton = ViewBindings.findChildViewById(rootView, id);
      if (getPrintJobListButton == null) {
        break missingId;
      }

      id = R.id.get_print_status_button;
      Button getPrintStatusButton = ViewBindings.findChildViewById(rootView, id);
      if (getPrintStatusButton == null) {
        break missingId;
      }

      id = R.id.get_version_button;
      Button getVersionButton = ViewBindings.findChildViewById(rootView, id);
      if (getVersionButton == null) {
        break missingId;
      }

      id = R.id.includeTitle;
      // Looked up as a plain View because ActivityTitleBinding.bind applies its own cast to
      // LinearLayout and its own child checks.
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // A child missing inside the included title throws from this nested call, with that child's
      // id in the message rather than includeTitle.
      ActivityTitleBinding binding_includeTitle = ActivityTitleBinding.bind(includeTitle);

      id = R.id.net_devices_start_search;
      Button netDevicesStartSearch = ViewBindings.findChildViewById(rootView, id);
      if (netDevicesStartSearch == null) {
        break missingId;
      }

      id = R.id.net_devices_stop_search;
      Button netDevicesStopSearch = ViewBindings.findChildViewById(rootView, id);
      if (netDevicesStopSearch == null) {
        break missingId;
      }

      id = R.id.pdName;
      TextView pdName = ViewBindings.findChildViewById(rootView, id);
      if (pdName == null) {
        break missingId;
      }

      id = R.id.permission_check_button;
      Button permissionCheckButton = ViewBindings.findChildViewById(rootView, id);
      if (permissionCheckButton == null) {
        break missingId;
      }

      id = R.id.saf_tree_permission_check_button;
      Button safTreePermissionCheckButton = ViewBindings.findChildViewById(rootView, id);
      if (safTreePermissionCheckButton == null) {
        break missingId;
      }

      id = R.id.search_document_file_button;
      Button searchDocumentFileButton = ViewBindings.findChildViewById(rootView, id);
      if (searchDocumentFileButton == null) {
        break missingId;
      }

      id = R.id.send_print_file_button;
      Button sendPrintFileButton = ViewBindings.findChildViewById(rootView, id);
      if (sendPrintFileButton == null) {
        break missingId;
      }

      id = R.id.set_device_wifi;
      Button setDeviceWifi = ViewBindings.findChildViewById(rootView, id);
      if (setDeviceWifi == null) {
        break missingId;
      }

      id = R.id.test_file_manager_not_tree_button;
      Button testFileManagerNotTreeButton = ViewBindings.findChildViewById(rootView, id);
      if (testFileManagerNotTreeButton == null) {
        break missingId;
      }

      id = R.id.test_file_manager_tree_button;
      Button testFileManagerTreeButton = ViewBindings.findChildViewById(rootView, id);
      if (testFileManagerTreeButton == null) {
        break missingId;
      }

      // Reached only when all 23 lookups above succeeded; the root cast matches the declared type
      // of rootView.
      return new ActivityTestTargetVersion31Binding((LinearLayout) rootView, cancelPrintButton,
          createPrintJobButton, deletePrintButton, getDeviceSlpInfo, getDeviceStatus,
          getDeviceStatusCsv, getDeviceUsb, getDeviceWifiInfo, getDeviceWifiLog,
          getPrintJobListButton, getPrintStatusButton, getVersionButton, binding_includeTitle,
          netDevicesStartSearch, netDevicesStopSearch, pdName, permissionCheckButton,
          safTreePermissionCheckButton, searchDocumentFileButton, sendPrintFileButton, setDeviceWifi,
          testFileManagerNotTreeButton, testFileManagerTreeButton);
    }
    // Resolves the id left by the failing step into its resource name; for example, a missing
    // set_device_wifi gives a message ending in id/set_device_wifi.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
