/*
 * Wraps the layout that lists supported Bluetooth devices: inflate builds
 * R.layout.activity_supportbtdevices, and bind resolves the included title and the RecyclerView by
 * ID before building the object. A required view that is missing stops bind with a
 * NullPointerException naming its ID.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class ActivitySupportbtdevicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root LinearLayout itself, the same object as rootView, not a child found by ID.
   */
  @NonNull
  public final LinearLayout dlPrintLayout;

  @NonNull
  public final ActivityTitleBinding includeTitle;

  @NonNull
  public final RecyclerView rvSupportBTDevices;

  private ActivitySupportbtdevicesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dlPrintLayout, @NonNull ActivityTitleBinding includeTitle,
      @NonNull RecyclerView rvSupportBTDevices) {
    this.rootView = rootView;
    this.dlPrintLayout = dlPrintLayout;
    this.includeTitle = includeTitle;
    this.rvSupportBTDevices = rvSupportBTDevices;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupportbtdevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupportbtdevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_supportbtdevices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupportbtdevicesBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The root is cast rather than looked up, since ViewBindings.findChildViewById searches
      // below rootView and would not return rootView itself; a non-LinearLayout root throws
      // ClassCastException here.
      LinearLayout dlPrintLayout = (LinearLayout) rootView;

      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // ActivityTitleBinding.bind checks the included layout's own views and can throw on its own.
      ActivityTitleBinding binding_includeTitle = ActivityTitleBinding.bind(includeTitle);

      id = R.id.rv_supportBTDevices;
      RecyclerView rvSupportBTDevices = ViewBindings.findChildViewById(rootView, id);
      if (rvSupportBTDevices == null) {
        break missingId;
      }

      return new ActivitySupportbtdevicesBinding((LinearLayout) rootView, dlPrintLayout,
          binding_includeTitle, rvSupportBTDevices);
    }
    // With include_title found but rv_supportBTDevices absent, id still holds
    // R.id.rv_supportBTDevices, so the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
