/*
 * Wraps the item_supportbtdevices layout, a LinearLayout holding an image view and a text view.
 * inflate produces the tree and hands it to bind. bind takes the root itself as one field and
 * pulls the two children out by id. It throws with the resource name if either child is absent.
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

public final class ItemSupportbtdevicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deviceImg;

  /**
   * Refers to the same object as rootView; it is exposed as a public field, while rootView stays
   * private behind getRoot.
   */
  @NonNull
  public final LinearLayout itemSupportBTDevices;

  @NonNull
  public final TextView name;

  private ItemSupportbtdevicesBinding(@NonNull LinearLayout rootView,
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
  public static ItemSupportbtdevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSupportbtdevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_supportbtdevices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSupportbtdevicesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.deviceImg;
      ImageView deviceImg = ViewBindings.findChildViewById(rootView, id);
      if (deviceImg == null) {
        break missingId;
      }

      // Taken from the root by cast rather than looked up, because findChildViewById only searches
      // descendants and would not find an id placed on the root itself. A non-LinearLayout root
      // fails here with a ClassCastException.
      LinearLayout itemSupportBTDevices = (LinearLayout) rootView;

      // If deviceImg was found but this lookup fails, id now holds R.id.name, so the exception
      // reports name as the missing view.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ItemSupportbtdevicesBinding((LinearLayout) rootView, deviceImg,
          itemSupportBTDevices, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
