/*
 * Inflates the item_bap_search_device layout, or wraps a view already inflated from it, and holds
 * its root and three children in final fields. Both inflate overloads end in bind, which finds
 * every required child by id and only then calls the private constructor, so an instance is built
 * only after each child has been found.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class ItemBapSearchDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final ImageView deviceImg;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final TextView tvTips;

  private ItemBapSearchDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLayout, @NonNull ImageView deviceImg,
      @NonNull TextView deviceName, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.clLayout = clLayout;
    this.deviceImg = deviceImg;
    this.deviceName = deviceName;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBapSearchDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBapSearchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it; attaching happens
    // below, and attachToParent true with a null parent throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.item_bap_search_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBapSearchDeviceBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root of another type fails with ClassCastException
    // first; the same object later fills both rootView and clLayout.
    ConstraintLayout rootView_ = (ConstraintLayout) rootView;

    int id;
    // id is set before each lookup so that, on break, it holds the first missing one in this
    // order: if deviceImg exists but device_name does not, the message names device_name and
    // tv_tips is never looked up.
    missingId: {
      id = R.id.deviceImg;
      ImageView deviceImg = ViewBindings.findChildViewById(rootView, id);
      if (deviceImg == null) {
        break missingId;
      }

      id = R.id.device_name;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new ItemBapSearchDeviceBinding((ConstraintLayout) rootView, rootView_, deviceImg,
          deviceName, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
