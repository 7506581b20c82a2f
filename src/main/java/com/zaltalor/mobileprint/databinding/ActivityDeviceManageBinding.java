/*
 * Holds typed references to the views of R.layout.activity_device_manage, so the screen's code can
 * reach them without repeated lookups. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or passes an already inflated root to bind. bind looks
 * up each required child by id in a fixed order and stops at the first one that is absent,
 * throwing with that id's resource name. Only when every lookup succeeds does it build the holder,
 * whose fields are then fixed. Two included layouts are wrapped in their own binding objects
 * instead of being exposed as raw views.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.model_common.databinding.ActivityCommonTitleBinding;
import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.widget.MyCustomItemView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import widget.ColorCompactView;

/**
 * 设备管理界面
 */
public final class ActivityDeviceManageBinding implements ViewBinding {
    /**
     * Top view of the layout; bind casts the view it receives to RelativeLayout, so a layout whose
     * top element is another class fails there with a ClassCastException instead of the
     * missing-view error.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The public fields are final and set once in the constructor, and each is non-null because
     * bind constructs the object only after every lookup has succeeded.
     */
    @NonNull
    public final Button btnAddPrinter;

    @NonNull
    public final ColorCompactView compactView;

    @NonNull
    public final MyCustomItemView customRemoteSwitch;

    @NonNull
    public final ImageView deviceImg;

    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    @NonNull
    public final View divider3;

    /**
     * Wraps the included no-device page; the include's root view is reached through this binding's
     * getRoot, and its children through its own fields.
     */
    @NonNull
    public final ActivityNoDevicePageBinding includeNoDevicePage;

    /**
     * Binding from the common module for the included title bar, built from the include's root
     * view in bind.
     */
    @NonNull
    public final ActivityCommonTitleBinding includeTitle;

    @NonNull
    public final ImageView ivCurrentDevice;

    @NonNull
    public final ImageView ivShareIcon;

    @NonNull
    public final AppCompatImageView ivSmartRecommend;

    @NonNull
    public final LinearLayout llAddPrinter;

    @NonNull
    public final LinearLayout llColorCompactProgress;

    @NonNull
    public final LinearLayout llCompactProgress;

    @NonNull
    public final LinearLayout llDeviceManage;

    @NonNull
    public final MyCustomItemView llPrinterDetails;

    @NonNull
    public final MyCustomItemView llShareDevice;

    @NonNull
    public final NestedScrollView nsvDeviceManage;

    @NonNull
    public final ProgressBar progressBarH;

    @NonNull
    public final SmartRefreshLayout refresh;

    @NonNull
    public final RelativeLayout rlDevice;

    @NonNull
    public final RecyclerView rvAllDevices;

    @NonNull
    public final TextView tvDeviceModelName;

    @NonNull
    public final TextView tvDeviceStatus;

    @NonNull
    public final TextView tvNoSupportAddCloudDevice;

    @NonNull
    public final TextView tvToner;

    /**
     * Private so instances come only from bind, which has already checked every argument for null;
     * the constructor just stores references and checks nothing itself.
     */
    private ActivityDeviceManageBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAddPrinter,
                                        @NonNull ColorCompactView compactView, @NonNull MyCustomItemView customRemoteSwitch,
                                        @NonNull ImageView deviceImg, @NonNull View divider1, @NonNull View divider2,
                                        @NonNull View divider3, @NonNull ActivityNoDevicePageBinding includeNoDevicePage,
                                        @NonNull ActivityCommonTitleBinding includeTitle, @NonNull ImageView ivCurrentDevice,
                                        @NonNull ImageView ivShareIcon, @NonNull AppCompatImageView ivSmartRecommend,
                                        @NonNull LinearLayout llAddPrinter, @NonNull LinearLayout llColorCompactProgress,
                                        @NonNull LinearLayout llCompactProgress, @NonNull LinearLayout llDeviceManage,
                                        @NonNull MyCustomItemView llPrinterDetails, @NonNull MyCustomItemView llShareDevice,
                                        @NonNull NestedScrollView nsvDeviceManage, @NonNull ProgressBar progressBarH,
                                        @NonNull SmartRefreshLayout refresh, @NonNull RelativeLayout rlDevice,
                                        @NonNull RecyclerView rvAllDevices, @NonNull TextView tvDeviceModelName,
                                        @NonNull TextView tvDeviceStatus, @NonNull TextView tvNoSupportAddCloudDevice,
                                        @NonNull TextView tvToner) {
        this.rootView = rootView;
        this.btnAddPrinter = btnAddPrinter;
        this.compactView = compactView;
        this.customRemoteSwitch = customRemoteSwitch;
        this.deviceImg = deviceImg;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.includeNoDevicePage = includeNoDevicePage;
        this.includeTitle = includeTitle;
        this.ivCurrentDevice = ivCurrentDevice;
        this.ivShareIcon = ivShareIcon;
        this.ivSmartRecommend = ivSmartRecommend;
        this.llAddPrinter = llAddPrinter;
        this.llColorCompactProgress = llColorCompactProgress;
        this.llCompactProgress = llCompactProgress;
        this.llDeviceManage = llDeviceManage;
        this.llPrinterDetails = llPrinterDetails;
        this.llShareDevice = llShareDevice;
        this.nsvDeviceManage = nsvDeviceManage;
        this.progressBarH = progressBarH;
        this.refresh = refresh;
        this.rlDevice = rlDevice;
        this.rvAllDevices = rvAllDevices;
        this.tvDeviceModelName = tvDeviceModelName;
        this.tvDeviceStatus = tvDeviceStatus;
        this.tvNoSupportAddCloudDevice = tvNoSupportAddCloudDevice;
        this.tvToner = tvToner;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        // Returns the same view that was passed to bind, so a caller can hand the whole hierarchy
        // on as one view.
        return rootView;
    }

    @NonNull
    public static ActivityDeviceManageBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container from which to derive the root's layout
        // parameters, and the root is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDeviceManageBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that inflate returns the layout's own root rather
        // than the parent; a non-null parent still supplies the root's layout parameters.
        View root = inflater.inflate(R.layout.activity_device_manage, parent, false);
        if (attachToParent) {
            // Attaching is done by hand after inflating, so bind always receives the layout root
            // itself and never the parent.
            parent.addView(root);
        }
        // bind can throw if the layout lacks a required id, and by then the root may already have
        // been added to parent.
        return bind(root);
    }

    @NonNull
    public static ActivityDeviceManageBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A failed lookup breaks out of this labelled block, skipping the constructor and falling
        // through to the throw below; success returns from inside the block.
        missingId: {
            id = R.id.btn_add_printer;
            // findChildViewById searches the root's descendants and returns null when the id is
            // absent. The first failure ends the search, so if btn_add_printer and divider2 are
            // both missing, only btn_add_printer is reported.
            Button btnAddPrinter = ViewBindings.findChildViewById(rootView, id);
            if (btnAddPrinter == null) {
                break missingId;
            }

            id = R.id.compactView;
            ColorCompactView compactView = ViewBindings.findChildViewById(rootView, id);
            if (compactView == null) {
                break missingId;
            }

            id = R.id.custom_remote_switch;
            MyCustomItemView customRemoteSwitch = ViewBindings.findChildViewById(rootView, id);
            if (customRemoteSwitch == null) {
                break missingId;
            }

            id = R.id.deviceImg;
            ImageView deviceImg = ViewBindings.findChildViewById(rootView, id);
            if (deviceImg == null) {
                break missingId;
            }

            id = R.id.divider1;
            // The three dividers are plain Views, so only their ids tell them apart, not their
            // types.
            View divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null) {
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

            id = R.id.include_no_device_page;
            // Fetched as a plain View because the type of the include's root belongs to the
            // included layout; the nested bind below wraps it.
            View includeNoDevicePage = ViewBindings.findChildViewById(rootView, id);
            if (includeNoDevicePage == null) {
                break missingId;
            }
            // The nested bind runs its own lookups on the included subtree and can throw for ids
            // missing there, before the lookups that follow in this method are reached.
            ActivityNoDevicePageBinding binding_includeNoDevicePage = ActivityNoDevicePageBinding.bind(includeNoDevicePage);

            id = R.id.include_title;
            View includeTitle = ViewBindings.findChildViewById(rootView, id);
            if (includeTitle == null) {
                break missingId;
            }
            // Same pattern as the page above: a failure inside the title layout is reported by the
            // title binding, not by this method.
            ActivityCommonTitleBinding binding_includeTitle = ActivityCommonTitleBinding.bind(includeTitle);

            id = R.id.iv_current_device;
            ImageView ivCurrentDevice = ViewBindings.findChildViewById(rootView, id);
            if (ivCurrentDevice == null) {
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

            id = R.id.ll_color_compact_progress;
            LinearLayout llColorCompactProgress = ViewBindings.findChildViewById(rootView, id);
            if (llColorCompactProgress == null) {
                break missingId;
            }

            id = R.id.ll_compact_progress;
            LinearLayout llCompactProgress = ViewBindings.findChildViewById(rootView, id);
            if (llCompactProgress == null) {
                break missingId;
            }

            id = R.id.ll_device_manage;
            LinearLayout llDeviceManage = ViewBindings.findChildViewById(rootView, id);
            if (llDeviceManage == null) {
                break missingId;
            }

            id = R.id.ll_printer_details;
            MyCustomItemView llPrinterDetails = ViewBindings.findChildViewById(rootView, id);
            if (llPrinterDetails == null) {
                break missingId;
            }

            id = R.id.ll_share_device;
            MyCustomItemView llShareDevice = ViewBindings.findChildViewById(rootView, id);
            if (llShareDevice == null) {
                break missingId;
            }

            id = R.id.nsv_device_manage;
            NestedScrollView nsvDeviceManage = ViewBindings.findChildViewById(rootView, id);
            if (nsvDeviceManage == null) {
                break missingId;
            }

            id = R.id.progress_bar_h;
            ProgressBar progressBarH = ViewBindings.findChildViewById(rootView, id);
            if (progressBarH == null) {
                break missingId;
            }

            id = R.id.refresh;
            SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
            if (refresh == null) {
                break missingId;
            }

            id = R.id.rl_device;
            RelativeLayout rlDevice = ViewBindings.findChildViewById(rootView, id);
            if (rlDevice == null) {
                break missingId;
            }

            id = R.id.rv_all_devices;
            RecyclerView rvAllDevices = ViewBindings.findChildViewById(rootView, id);
            if (rvAllDevices == null) {
                break missingId;
            }

            id = R.id.tv_device_model_name;
            TextView tvDeviceModelName = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceModelName == null) {
                break missingId;
            }

            id = R.id.tv_device_status;
            TextView tvDeviceStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceStatus == null) {
                break missingId;
            }

            id = R.id.tv_no_support_add_cloud_device;
            TextView tvNoSupportAddCloudDevice = ViewBindings.findChildViewById(rootView, id);
            if (tvNoSupportAddCloudDevice == null) {
                break missingId;
            }

            id = R.id.tv_toner;
            TextView tvToner = ViewBindings.findChildViewById(rootView, id);
            if (tvToner == null) {
                break missingId;
            }

            // The cast happens only after all lookups pass. Arguments must follow the
            // constructor's parameter order: several share a type (three Views, four TextViews,
            // three MyCustomItemViews), so swapping two of them would still compile and silently
            // bind the wrong views.
            return new ActivityDeviceManageBinding((RelativeLayout) rootView, btnAddPrinter, compactView,
                    customRemoteSwitch, deviceImg, divider1, divider2, divider3, binding_includeNoDevicePage,
                    binding_includeTitle, ivCurrentDevice, ivShareIcon, ivSmartRecommend, llAddPrinter,
                    llColorCompactProgress, llCompactProgress, llDeviceManage, llPrinterDetails, llShareDevice,
                    nsvDeviceManage, progressBarH, refresh, rlDevice, rvAllDevices, tvDeviceModelName,
                    tvDeviceStatus, tvNoSupportAddCloudDevice, tvToner);
        }
        // getResourceName gives the id in package:type/entry form for the message; if the id is
        // not known to these resources it throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Failure is always signalled by throwing, never by returning null, so callers that get a
        // result can use every field directly.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
