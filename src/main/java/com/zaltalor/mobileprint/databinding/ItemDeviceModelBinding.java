/*
 * Binds the item_device_model layout: a LinearLayout root holding an AppCompatImageView and a
 * TextView found by id. inflate creates the tree and passes the root to bind, which checks the two
 * ids in order and throws with the first one missing. The root is stored twice, as rootView and as
 * llModel.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class ItemDeviceModelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivModelIcon;

  @NonNull
  public final LinearLayout llModel;

  @NonNull
  public final TextView tvModelName;

  private ItemDeviceModelBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivModelIcon, @NonNull LinearLayout llModel,
      @NonNull TextView tvModelName) {
    this.rootView = rootView;
    this.ivModelIcon = ivModelIcon;
    this.llModel = llModel;
    this.tvModelName = tvModelName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceModelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: no container layout params and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false makes the call return the root; attachToParent true then needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.item_device_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceModelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_model_icon;
      AppCompatImageView ivModelIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivModelIcon == null) {
        break missingId;
      }

      // Cast between the two lookups: a wrong root type throws ClassCastException after the icon
      // is found.
      LinearLayout llModel = (LinearLayout) rootView;

      id = R.id.tv_model_name;
      TextView tvModelName = ViewBindings.findChildViewById(rootView, id);
      if (tvModelName == null) {
        break missingId;
      }

      // rootView and llModel end up the same object.
      return new ItemDeviceModelBinding((LinearLayout) rootView, ivModelIcon, llModel, tvModelName);
    }
    // id is either R.id.iv_model_icon or R.id.tv_model_name, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
