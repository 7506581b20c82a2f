/*
 * Binds the activity_user_info layout, a LinearLayout root with a title include, two image views,
 * two nickname text views and two inner rows. Both inflate overloads lead to bind. bind resolves
 * each child by id in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException that names it. The root is stored twice, once as rootView and once as
 * llUserInfo. etNickName is typed as a TextView here, so this screen only shows the nickname and
 * does not edit it.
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

public final class ActivityUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView etNickName;

  @NonNull
  public final ActivityTitleBinding includeTitle;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout llHeadSculpture;

  @NonNull
  public final LinearLayout llNickName;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final TextView tvNickName;

  private ActivityUserInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView etNickName,
      @NonNull ActivityTitleBinding includeTitle, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivImg, @NonNull LinearLayout llHeadSculpture,
      @NonNull LinearLayout llNickName, @NonNull LinearLayout llUserInfo,
      @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.etNickName = etNickName;
    this.includeTitle = includeTitle;
    this.ivAvatar = ivAvatar;
    this.ivImg = ivImg;
    this.llHeadSculpture = llHeadSculpture;
    this.llNickName = llNickName;
    this.llUserInfo = llUserInfo;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's own root, which bind expects, and the manual addView
    // does the attaching; with attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order the constructor takes its arguments, and id is overwritten before
    // each one, so with both iv_img and tv_nick_name missing only iv_img is reported.
    missingId: {
      id = R.id.et_nick_name;
      TextView etNickName = ViewBindings.findChildViewById(rootView, id);
      if (etNickName == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // Binding the included title is delegated to ActivityTitleBinding; an error thrown there
      // propagates directly and does not pass through the missingId label.
      ActivityTitleBinding binding_includeTitle = ActivityTitleBinding.bind(includeTitle);

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ll_head_sculpture;
      LinearLayout llHeadSculpture = ViewBindings.findChildViewById(rootView, id);
      if (llHeadSculpture == null) {
        break missingId;
      }

      id = R.id.ll_nick_name;
      LinearLayout llNickName = ViewBindings.findChildViewById(rootView, id);
      if (llNickName == null) {
        break missingId;
      }

      // The root's own id matches ll_user_info, and findChildViewById only searches below the
      // root, so the root is cast instead; a root that is not a LinearLayout throws
      // ClassCastException.
      LinearLayout llUserInfo = (LinearLayout) rootView;

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      // The cast repeats the one above, so rootView and llUserInfo always refer to the same view.
      return new ActivityUserInfoBinding((LinearLayout) rootView, etNickName, binding_includeTitle,
          ivAvatar, ivImg, llHeadSculpture, llNickName, llUserInfo, tvNickName);
    }
    // getResourceName yields "package:type/name", e.g. "com.zaltalor.mobileprint:id/tv_nick_name"
    // when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
