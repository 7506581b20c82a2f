/*
 * Inflates item_user_manage_layout and binds five children of its LinearLayout root: a Button, a
 * plain View, an ImageView and two TextViews. bind checks them in a fixed order, reassigning id
 * before each lookup, and gives up at the first one missing. The binding only holds references; it
 * sets no text, images or listeners.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class ItemUserManageLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancelUse;

  /**
   * Typed only as View, so any view class under this id satisfies the lookup and callers get no
   * subtype methods.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivHeadPic;

  @NonNull
  public final TextView tvOnlyUser;

  @NonNull
  public final TextView tvUserName;

  private ItemUserManageLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancelUse, @NonNull View divider, @NonNull ImageView ivHeadPic,
      @NonNull TextView tvOnlyUser, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btnCancelUse = btnCancelUse;
    this.divider = divider;
    this.ivHeadPic = ivHeadPic;
    this.tvOnlyUser = tvOnlyUser;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserManageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserManageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_user_manage_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserManageLayoutBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // First in the order: a layout missing both btn_cancel_use and tv_user_name reports only
      // btn_cancel_use.
      id = R.id.btn_cancel_use;
      Button btnCancelUse = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelUse == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_head_pic;
      ImageView ivHeadPic = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadPic == null) {
        break missingId;
      }

      id = R.id.tv_only_user;
      TextView tvOnlyUser = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlyUser == null) {
        break missingId;
      }

      // Last lookup; if it fails, the four earlier views were all found and id is tv_user_name.
      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // tvOnlyUser and tvUserName share a type, so swapping them here would still compile; the
      // order must match the constructor's parameters.
      return new ItemUserManageLayoutBinding((LinearLayout) rootView, btnCancelUse, divider,
          ivHeadPic, tvOnlyUser, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced, so callers
    // that catch a specific type must catch that one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
