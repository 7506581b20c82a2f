/*
 * Binds the activity_user_manage layout, a LinearLayout root holding a shared title include, a
 * head picture, an admin row with its label, a user-name label and a RecyclerView of users. The
 * inflate overloads funnel into bind, which resolves every child by id and returns a binding only
 * when all of them are found. The title uses ActivityCommonTitleBinding from the model_common
 * module rather than this app's ActivityTitleBinding. A missing view ends in a
 * NullPointerException whose message carries the resource name of the id that was last tried.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.model_common.databinding.ActivityCommonTitleBinding;
import com.zaltalor.mobileprint.R;

public final class ActivityUserManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActivityCommonTitleBinding includeTitle;

  @NonNull
  public final ImageView ivHeadPic;

  @NonNull
  public final RelativeLayout rlAdmin;

  @NonNull
  public final RecyclerView rvAllUser;

  @NonNull
  public final TextView tvAdmin;

  @NonNull
  public final TextView tvUserName;

  private ActivityUserManageBinding(@NonNull LinearLayout rootView,
      @NonNull ActivityCommonTitleBinding includeTitle, @NonNull ImageView ivHeadPic,
      @NonNull RelativeLayout rlAdmin, @NonNull RecyclerView rvAllUser, @NonNull TextView tvAdmin,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.ivHeadPic = ivHeadPic;
    this.rlAdmin = rlAdmin;
    this.rvAllUser = rvAllUser;
    this.tvAdmin = tvAdmin;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
    // needs; attaching happens separately and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_user_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserManageBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so on a break id names the absent view; the include
    // is checked first, so a layout lacking both include_title and tv_admin reports include_title.
    missingId: {
      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The found include view is handed to the other module's binding, which resolves the title's
      // own children; its failures are thrown from there, not from this block.
      ActivityCommonTitleBinding binding_includeTitle = ActivityCommonTitleBinding.bind(includeTitle);

      id = R.id.iv_head_pic;
      ImageView ivHeadPic = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadPic == null) {
        break missingId;
      }

      id = R.id.rl_admin;
      RelativeLayout rlAdmin = ViewBindings.findChildViewById(rootView, id);
      if (rlAdmin == null) {
        break missingId;
      }

      id = R.id.rv_all_user;
      // Only the view reference is captured; no adapter or layout manager is set here, so the
      // caller must set them before items appear.
      RecyclerView rvAllUser = ViewBindings.findChildViewById(rootView, id);
      if (rvAllUser == null) {
        break missingId;
      }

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

      // The cast requires the inflated root to be a LinearLayout and throws ClassCastException
      // otherwise.
      return new ActivityUserManageBinding((LinearLayout) rootView, binding_includeTitle, ivHeadPic,
          rlAdmin, rvAllUser, tvAdmin, tvUserName);
    }
    // Reached only through a break; getResourceName turns the id into "package:id/name", e.g.
    // "com.zaltalor.mobileprint:id/rv_all_user".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
