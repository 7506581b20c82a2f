/*
 * Binds the item_device_series layout, a LinearLayoutCompat root holding a ConstraintLayout, an
 * AppCompatImageView and a TextView. inflate builds the tree from the layout resource and gives
 * the root to bind; bind finds all three children by id in order, and the first one missing ends
 * the search with a NullPointerException that names its id. Here the ConstraintLayout is a child
 * found by id, not the root.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class ItemDeviceSeriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * A child found by id, unlike the root-backed layout fields in the other bindings.
   */
  @NonNull
  public final ConstraintLayout clSeries;

  @NonNull
  public final AppCompatImageView ivVerticalArrow;

  @NonNull
  public final TextView tvSeriesName;

  private ItemDeviceSeriesBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clSeries, @NonNull AppCompatImageView ivVerticalArrow,
      @NonNull TextView tvSeriesName) {
    this.rootView = rootView;
    this.clSeries = clSeries;
    this.ivVerticalArrow = ivVerticalArrow;
    this.tvSeriesName = tvSeriesName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: no container layout params and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false returns the root itself; attachToParent true requires a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.item_device_series, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceSeriesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cl_series;
      ConstraintLayout clSeries = ViewBindings.findChildViewById(rootView, id);
      if (clSeries == null) {
        break missingId;
      }

      id = R.id.iv_vertical_arrow;
      // The element with this id must be an AppCompatImageView or a subclass, or the assignment
      // throws ClassCastException.
      AppCompatImageView ivVerticalArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivVerticalArrow == null) {
        break missingId;
      }

      id = R.id.tv_series_name;
      TextView tvSeriesName = ViewBindings.findChildViewById(rootView, id);
      if (tvSeriesName == null) {
        break missingId;
      }

      // The root cast runs last, so a root that is not a LinearLayoutCompat throws
      // ClassCastException only after every child is found.
      return new ItemDeviceSeriesBinding((LinearLayoutCompat) rootView, clSeries, ivVerticalArrow,
          tvSeriesName);
    }
    // e.g. with the arrow and the name both absent, id is R.id.iv_vertical_arrow, the earlier
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
