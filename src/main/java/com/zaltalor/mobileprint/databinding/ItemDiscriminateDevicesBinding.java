/*
 * Binds the item_discriminate_devices layout, a LinearLayout root with a deviceImg image and a
 * name text view. inflate builds the tree from the layout and delegates to bind. bind looks up
 * each required child in turn and throws NullPointerException naming the first one missing. The
 * binding is constructed only when every lookup succeeds.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class ItemDiscriminateDevicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deviceImg;

  @NonNull
  public final LinearLayout itemSupportBTDevices;

  @NonNull
  public final TextView name;

  private ItemDiscriminateDevicesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView deviceImg, @NonNull LinearLayout itemSupportBTDevices,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.deviceImg = deviceImg;
    this.itemSupportBTDevices = itemSupportBTDevices;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscriminateDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscriminateDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_discriminate_devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscriminateDevicesBinding bind(@NonNull View rootView) {
    // deviceImg is checked before the root is cast, so a missing image is reported even when the
    // root type is also wrong.
    int id = R.id.deviceImg;
    ImageView deviceImg = ViewBindings.findChildViewById(rootView, id);
    if (deviceImg == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // itemSupportBTDevices is the root itself rather than a child, so it shares its object with
    // rootView.
    LinearLayout itemSupportBTDevices = (LinearLayout) rootView;

    // The same id variable is reused for each lookup so the error branch always names the view
    // that was just searched for.
    id = R.id.name;
    TextView name = ViewBindings.findChildViewById(rootView, id);
    if (name == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemDiscriminateDevicesBinding((LinearLayout) rootView, deviceImg, itemSupportBTDevices,
        name);
  }
}
