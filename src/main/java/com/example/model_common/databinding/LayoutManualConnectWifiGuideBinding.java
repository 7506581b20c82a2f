/*
 * Binds layout_manual_connect_wifi_guide, a RelativeLayout root with two image views, a
 * LinearLayout area and a text view, tv_wifi_name. bind checks iv_wifi, iv_wifi22,
 * rl_first_wifi_name_area and tv_wifi_name in that order, stops at the first one absent and throws
 * with its resource name. Otherwise all four children and the root are stored in final fields.
 */
package com.example.model_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.model_common.R;

public final class LayoutManualConnectWifiGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivWifi;

  @NonNull
  public final ImageView ivWifi22;

  @NonNull
  public final LinearLayout rlFirstWifiNameArea;

  @NonNull
  public final TextView tvWifiName;

  private LayoutManualConnectWifiGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivWifi, @NonNull ImageView ivWifi22,
      @NonNull LinearLayout rlFirstWifiNameArea, @NonNull TextView tvWifiName) {
    this.rootView = rootView;
    this.ivWifi = ivWifi;
    this.ivWifi22 = ivWifi22;
    this.rlFirstWifiNameArea = rlFirstWifiNameArea;
    this.tvWifiName = tvWifiName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutManualConnectWifiGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutManualConnectWifiGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_manual_connect_wifi_guide, parent, false);
    // Only this explicit addView attaches the root, because the inflate call above never does, so
    // a true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutManualConnectWifiGuideBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the exception.
    int id;
    missingId: {
      id = R.id.iv_wifi;
      ImageView ivWifi = ViewBindings.findChildViewById(rootView, id);
      if (ivWifi == null) {
        break missingId;
      }

      id = R.id.iv_wifi22;
      ImageView ivWifi22 = ViewBindings.findChildViewById(rootView, id);
      if (ivWifi22 == null) {
        break missingId;
      }

      id = R.id.rl_first_wifi_name_area;
      // The generic lookup is typed by the assignment. If the view at rl_first_wifi_name_area is
      // not a LinearLayout, a ClassCastException is thrown here rather than a missing-view error.
      LinearLayout rlFirstWifiNameArea = ViewBindings.findChildViewById(rootView, id);
      if (rlFirstWifiNameArea == null) {
        break missingId;
      }

      id = R.id.tv_wifi_name;
      TextView tvWifiName = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, and the cast checks this only after all four children
      // were found.
      return new LayoutManualConnectWifiGuideBinding((RelativeLayout) rootView, ivWifi, ivWifi22,
          rlFirstWifiNameArea, tvWifiName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
