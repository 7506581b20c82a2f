/*
 * Binds item_support_can_point_devices, whose LinearLayout root contains a single
 * AppCompatTextView, atv_scp_label, exposed as atvScpLabel. Callers either inflate a fresh tree or
 * pass an existing one to bind. getRoot returns that same root for placing in a container.
 */
package com.example.model_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.model_common.R;

public final class ItemSupportCanPointDevicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView atvScpLabel;

  private ItemSupportCanPointDevicesBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView atvScpLabel) {
    this.rootView = rootView;
    this.atvScpLabel = atvScpLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSupportCanPointDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, so a caller that later adds
    // it must provide them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSupportCanPointDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_support_can_point_devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSupportCanPointDevicesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the exception.
    int id;
    missingId: {
      id = R.id.atv_scp_label;
      AppCompatTextView atvScpLabel = ViewBindings.findChildViewById(rootView, id);
      if (atvScpLabel == null) {
        break missingId;
      }

      return new ItemSupportCanPointDevicesBinding((LinearLayout) rootView, atvScpLabel);
    }
    // Reached only through the break above. getResourceName turns the numeric id into a readable
    // name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
