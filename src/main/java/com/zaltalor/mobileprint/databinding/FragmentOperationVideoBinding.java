/*
 * Holds typed, non-null references to the views of one inflated fragment_operation_video tree:
 * twelve plain views plus a nested LayoutSearchBinding for the included search box. An instance
 * comes either from inflate, which builds the tree and passes its root to bind, or from calling
 * bind directly on a tree that already exists. bind looks up every ID in a fixed order and either
 * returns a fully populated instance or throws. A caller therefore never holds a binding with some
 * views missing.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

import widget.CustomErrorPageView;

public final class FragmentOperationVideoBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot as the ViewBinding
   * contract requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnBlack;

  @NonNull
  public final TextView btnColor;

  @NonNull
  public final TextView btnNoSupportBluetooth;

  @NonNull
  public final TextView btnSeries;

  @NonNull
  public final TextView btnSupportBluetooth;

  @NonNull
  public final TextView btnSupportMiao;

  @NonNull
  public final TextView btnSupportVoice;

  @NonNull
  public final CustomErrorPageView errorPage;

  /**
   * Holds the binding of the included search layout rather than the included View, so the search
   * box's children are reached through this object's own fields.
   */
  @NonNull
  public final LayoutSearchBinding includeSearchBox;

  @NonNull
  public final LinearLayout llChange;

  @NonNull
  public final HorizontalScrollView nsvChange;

  @NonNull
  public final RecyclerView rvDeviceModel;

  @NonNull
  public final RecyclerView rvDeviceSeries;

  /**
   * Private so the only way in is bind, which has already checked that every argument was found;
   * the constructor itself only stores the references.
   */
  private FragmentOperationVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnBlack, @NonNull TextView btnColor,
      @NonNull TextView btnNoSupportBluetooth, @NonNull TextView btnSeries,
      @NonNull TextView btnSupportBluetooth, @NonNull TextView btnSupportMiao,
      @NonNull TextView btnSupportVoice, @NonNull CustomErrorPageView errorPage,
      @NonNull LayoutSearchBinding includeSearchBox, @NonNull LinearLayout llChange,
      @NonNull HorizontalScrollView nsvChange, @NonNull RecyclerView rvDeviceModel,
      @NonNull RecyclerView rvDeviceSeries) {
    this.rootView = rootView;
    this.btnBlack = btnBlack;
    this.btnColor = btnColor;
    this.btnNoSupportBluetooth = btnNoSupportBluetooth;
    this.btnSeries = btnSeries;
    this.btnSupportBluetooth = btnSupportBluetooth;
    this.btnSupportMiao = btnSupportMiao;
    this.btnSupportVoice = btnSupportVoice;
    this.errorPage = errorPage;
    this.includeSearchBox = includeSearchBox;
    this.llChange = llChange;
    this.nsvChange = nsvChange;
    this.rvDeviceModel = rvDeviceModel;
    this.rvDeviceSeries = rvDeviceSeries;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOperationVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOperationVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, because with true it would return the parent instead of
    // the inflated root, and bind needs the root; the parent here only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_operation_video, parent, false);
    // Attaching is done by hand after inflation, so when attachToParent is true the caller must
    // pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOperationVideoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that
    // failed, so the code after the block can name it. Only a complete set of views reaches the
    // return inside the block.
    missingId: {
      // Lookups run in this fixed order, so if btn_black and rv_device_series are both absent,
      // only btn_black is reported.
      id = R.id.btn_black;
      TextView btnBlack = ViewBindings.findChildViewById(rootView, id);
      if (btnBlack == null) {
        break missingId;
      }

      id = R.id.btn_color;
      TextView btnColor = ViewBindings.findChildViewById(rootView, id);
      if (btnColor == null) {
        break missingId;
      }

      id = R.id.btn_no_support_bluetooth;
      TextView btnNoSupportBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (btnNoSupportBluetooth == null) {
        break missingId;
      }

      id = R.id.btn_series;
      TextView btnSeries = ViewBindings.findChildViewById(rootView, id);
      if (btnSeries == null) {
        break missingId;
      }

      id = R.id.btn_support_bluetooth;
      TextView btnSupportBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (btnSupportBluetooth == null) {
        break missingId;
      }

      id = R.id.btn_support_miao;
      TextView btnSupportMiao = ViewBindings.findChildViewById(rootView, id);
      if (btnSupportMiao == null) {
        break missingId;
      }

      id = R.id.btn_support_voice;
      TextView btnSupportVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnSupportVoice == null) {
        break missingId;
      }

      id = R.id.error_page;
      CustomErrorPageView errorPage = ViewBindings.findChildViewById(rootView, id);
      if (errorPage == null) {
        break missingId;
      }

      id = R.id.include_search_box;
      // Found as a plain View and handed to LayoutSearchBinding.bind, which takes on typing the
      // included layout's own views.
      View includeSearchBox = ViewBindings.findChildViewById(rootView, id);
      if (includeSearchBox == null) {
        break missingId;
      }
      // The nested binding is built here, before ll_change and the later views are looked up.
      LayoutSearchBinding binding_includeSearchBox = LayoutSearchBinding.bind(includeSearchBox);

      id = R.id.ll_change;
      LinearLayout llChange = ViewBindings.findChildViewById(rootView, id);
      if (llChange == null) {
        break missingId;
      }

      id = R.id.nsv_change;
      HorizontalScrollView nsvChange = ViewBindings.findChildViewById(rootView, id);
      if (nsvChange == null) {
        break missingId;
      }

      id = R.id.rv_device_model;
      RecyclerView rvDeviceModel = ViewBindings.findChildViewById(rootView, id);
      if (rvDeviceModel == null) {
        break missingId;
      }

      id = R.id.rv_device_series;
      RecyclerView rvDeviceSeries = ViewBindings.findChildViewById(rootView, id);
      if (rvDeviceSeries == null) {
        break missingId;
      }

      // The cast requires the tree's root to be a ConstraintLayout; a tree with any other root
      // type fails here with ClassCastException even if every child was found.
      return new FragmentOperationVideoBinding((ConstraintLayout) rootView, btnBlack, btnColor,
          btnNoSupportBluetooth, btnSeries, btnSupportBluetooth, btnSupportMiao, btnSupportVoice,
          errorPage, binding_includeSearchBox, llChange, nsvChange, rvDeviceModel, rvDeviceSeries);
    }
    // Reached only through a break. getResourceName turns the int ID into its package:type/entry
    // name, so a missing btn_color yields a message ending in id/btn_color.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
