/*
 * Holds typed references to the views of item_specify_new_admin_dialog: two image views, two text
 * views and the LinearLayout root, which is also exposed as llAdmin. bind checks the four child
 * ids in a fixed order and stops at the first one absent, so the exception names that view. Both
 * inflate paths end in bind.
 */
package com.example.model_common.databinding;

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

import com.example.model_common.R;

public final class ItemSpecifyNewAdminDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivHeadPic;

  @NonNull
  public final AppCompatImageView ivSelectAdmin;

  @NonNull
  public final LinearLayout llAdmin;

  @NonNull
  public final TextView tvAdmin;

  @NonNull
  public final TextView tvUserName;

  private ItemSpecifyNewAdminDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivHeadPic, @NonNull AppCompatImageView ivSelectAdmin,
      @NonNull LinearLayout llAdmin, @NonNull TextView tvAdmin, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivHeadPic = ivHeadPic;
    this.ivSelectAdmin = ivSelectAdmin;
    this.llAdmin = llAdmin;
    this.tvAdmin = tvAdmin;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecifyNewAdminDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecifyNewAdminDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_specify_new_admin_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecifyNewAdminDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the exception.
    int id;
    // Each step stores its id before the lookup, so breaking out leaves id on the failing view.
    // For example, if iv_head_pic and iv_select_admin are found but tv_admin is not, the exception
    // names tv_admin and tv_user_name is never searched.
    missingId: {
      id = R.id.iv_head_pic;
      AppCompatImageView ivHeadPic = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadPic == null) {
        break missingId;
      }

      id = R.id.iv_select_admin;
      AppCompatImageView ivSelectAdmin = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAdmin == null) {
        break missingId;
      }

      // ll_admin is the root view itself, so it is cast rather than searched among the children. A
      // root that is not a LinearLayout throws ClassCastException here, before any further lookup.
      LinearLayout llAdmin = (LinearLayout) rootView;

      id = R.id.tv_admin;
      TextView tvAdmin = ViewBindings.findChildViewById(rootView, id);
      if (tvAdmin == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as llAdmin, so both fields refer to
      // the same object.
      return new ItemSpecifyNewAdminDialogBinding((LinearLayout) rootView, ivHeadPic, ivSelectAdmin,
          llAdmin, tvAdmin, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
