/*
 * Gives typed access to the activity_setting layout. Either inflate method builds the tree and
 * passes its root to bind, which finds each required child by id, wraps the included title in an
 * ActivityTitleBinding, and builds the instance through the private constructor. llUserInfo is not
 * looked up by id: it is the root itself, so llUserInfo and getRoot() return the same
 * LinearLayout. A missing id aborts with a NullPointerException that names it.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Root of the layout, cast to LinearLayout in bind; llUserInfo refers to this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clMessageNotification;

  @NonNull
  public final View divider;

  /**
   * Nested binding over the include_title view, through which the title's own children are
   * reached.
   */
  @NonNull
  public final ActivityTitleBinding includeTitle;

  @NonNull
  public final AppCompatImageView ivMessageNotification;

  @NonNull
  public final LinearLayout llAccountAndSecurity;

  @NonNull
  public final LinearLayout llPermissionSettings;

  @NonNull
  public final RelativeLayout llPersonalInfoList;

  @NonNull
  public final RelativeLayout llThirdPartyInfoList;

  /**
   * Same view as rootView, set by a cast in bind rather than found by an id lookup.
   */
  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final TextView tvSignOut;

  @NonNull
  public final View vLine1;

  private ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clMessageNotification, @NonNull View divider,
      @NonNull ActivityTitleBinding includeTitle, @NonNull AppCompatImageView ivMessageNotification,
      @NonNull LinearLayout llAccountAndSecurity, @NonNull LinearLayout llPermissionSettings,
      @NonNull RelativeLayout llPersonalInfoList, @NonNull RelativeLayout llThirdPartyInfoList,
      @NonNull LinearLayout llUserInfo, @NonNull TextView tvSignOut, @NonNull View vLine1) {
    this.rootView = rootView;
    this.clMessageNotification = clMessageNotification;
    this.divider = divider;
    this.includeTitle = includeTitle;
    this.ivMessageNotification = ivMessageNotification;
    this.llAccountAndSecurity = llAccountAndSecurity;
    this.llPermissionSettings = llPermissionSettings;
    this.llPersonalInfoList = llPersonalInfoList;
    this.llThirdPartyInfoList = llThirdPartyInfoList;
    this.llUserInfo = llUserInfo;
    this.tvSignOut = tvSignOut;
    this.vLine1 = vLine1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached so parent only supplies LayoutParams, then attaches by hand.
   * attachToParent true needs a non-null parent, since addView is called on it directly.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a LinearLayout root that contains every listed id. A failing lookup leaves its id in
   * id and jumps past the return to the throw at the end.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_message_notification;
      LinearLayout clMessageNotification = ViewBindings.findChildViewById(rootView, id);
      if (clMessageNotification == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // Any exception from ActivityTitleBinding.bind propagates before iv_message_notification and
      // the later ids are checked.
      ActivityTitleBinding binding_includeTitle = ActivityTitleBinding.bind(includeTitle);

      id = R.id.iv_message_notification;
      AppCompatImageView ivMessageNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageNotification == null) {
        break missingId;
      }

      id = R.id.ll_account_and_security;
      LinearLayout llAccountAndSecurity = ViewBindings.findChildViewById(rootView, id);
      if (llAccountAndSecurity == null) {
        break missingId;
      }

      id = R.id.ll_permission_settings;
      LinearLayout llPermissionSettings = ViewBindings.findChildViewById(rootView, id);
      if (llPermissionSettings == null) {
        break missingId;
      }

      id = R.id.ll_personal_info_list;
      RelativeLayout llPersonalInfoList = ViewBindings.findChildViewById(rootView, id);
      if (llPersonalInfoList == null) {
        break missingId;
      }

      id = R.id.ll_third_party_info_list;
      RelativeLayout llThirdPartyInfoList = ViewBindings.findChildViewById(rootView, id);
      if (llThirdPartyInfoList == null) {
        break missingId;
      }

      // No null check is needed because this is the root itself. A root that is not a LinearLayout
      // throws ClassCastException here, before tv_sign_out and v_line1 are looked up. So a wrong
      // root type with tv_sign_out also missing reports the cast failure, not the missing id.
      LinearLayout llUserInfo = (LinearLayout) rootView;

      id = R.id.tv_sign_out;
      TextView tvSignOut = ViewBindings.findChildViewById(rootView, id);
      if (tvSignOut == null) {
        break missingId;
      }

      id = R.id.v_line1;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      // Casts the same root a second time; the first cast succeeded, so this one cannot fail.
      return new ActivitySettingBinding((LinearLayout) rootView, clMessageNotification, divider,
          binding_includeTitle, ivMessageNotification, llAccountAndSecurity, llPermissionSettings,
          llPersonalInfoList, llThirdPartyInfoList, llUserInfo, tvSignOut, vLine1);
    }
    // Turns the failing id into its package:type/entry name for the message, e.g. ending in
    // ":id/tv_sign_out".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
