/*
 * Binds the item_device_model_head layout, a LinearLayout root with one TextView found by id.
 * inflate creates the tree and hands the root to bind, which throws with that id's name if the
 * text view is absent.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class ItemDeviceModelHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSeriesHead;

  @NonNull
  public final TextView tvSeriesName;

  private ItemDeviceModelHeadBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSeriesHead, @NonNull TextView tvSeriesName) {
    this.rootView = rootView;
    this.llSeriesHead = llSeriesHead;
    this.tvSeriesName = tvSeriesName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceModelHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: no container layout params and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceModelHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false returns the root rather than the parent; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_device_model_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceModelHeadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root is cast before any lookup, so a wrong root type throws ClassCastException before
      // id is ever set.
      LinearLayout llSeriesHead = (LinearLayout) rootView;

      id = R.id.tv_series_name;
      TextView tvSeriesName = ViewBindings.findChildViewById(rootView, id);
      if (tvSeriesName == null) {
        break missingId;
      }

      // The same root fills both rootView and llSeriesHead.
      return new ItemDeviceModelHeadBinding(llSeriesHead, llSeriesHead, tvSeriesName);
    }
    // Only R.id.tv_series_name can reach this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
