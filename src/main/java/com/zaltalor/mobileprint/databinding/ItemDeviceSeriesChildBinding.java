/*
 * Wraps the item_device_series_child layout so callers can reach its views through typed final
 * fields. inflate builds the view tree from the layout and passes its root to bind. bind casts
 * that root to LinearLayoutCompat and looks up tv_series_child_name beneath it, throwing if that
 * view is absent. getRoot returns the same root object that bind received.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class ItemDeviceSeriesChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llSeriesChild;

  @NonNull
  public final TextView tvSeriesChildName;

  private ItemDeviceSeriesChildBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llSeriesChild, @NonNull TextView tvSeriesChildName) {
    this.rootView = rootView;
    this.llSeriesChild = llSeriesChild;
    this.tvSeriesChildName = tvSeriesChildName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceSeriesChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceSeriesChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater only uses parent for layout params.
    // Attaching is done by addView below, which means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_device_series_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceSeriesChildBinding bind(@NonNull View rootView) {
    // llSeriesChild is the root view itself, so it and rootView always refer to the same object.
    LinearLayoutCompat llSeriesChild = (LinearLayoutCompat) rootView;

    int id = R.id.tv_series_child_name;
    TextView tvSeriesChildName = ViewBindings.findChildViewById(rootView, id);
    if (tvSeriesChildName == null) {
      // The numeric id is turned into its package:type/entry name so the exception message names
      // the missing view.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemDeviceSeriesChildBinding((LinearLayoutCompat) rootView, llSeriesChild,
        tvSeriesChildName);
  }
}
