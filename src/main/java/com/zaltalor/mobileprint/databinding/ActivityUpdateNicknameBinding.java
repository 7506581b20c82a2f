/*
 * Holds typed references to the views of the activity_update_nickname layout, whose root is a
 * LinearLayout. Both inflate overloads inflate that layout and pass its root to bind. bind looks
 * up each required child by id, wraps the included title view in its own ActivityTitleBinding and
 * builds the instance. If a child is absent, bind throws a NullPointerException that names it. The
 * constructor is private, so instances come only from inflate or bind, and every field is set
 * once.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class ActivityUpdateNicknameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etNickName;

  @NonNull
  public final ActivityTitleBinding includeTitle;

  @NonNull
  public final LinearLayout llNickName;

  @NonNull
  public final LinearLayout llUserInfo;

  private ActivityUpdateNicknameBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etNickName, @NonNull ActivityTitleBinding includeTitle,
      @NonNull LinearLayout llNickName, @NonNull LinearLayout llUserInfo) {
    this.rootView = rootView;
    this.etNickName = etNickName;
    this.includeTitle = includeTitle;
    this.llNickName = llNickName;
    this.llUserInfo = llUserInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root rather than parent, which bind needs, while a
    // non-null parent still supplies layout params; when attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_update_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateNicknameBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being checked, so after a break it names the first absent view; for
    // example, if et_nick_name is found but include_title is not, the message names include_title.
    missingId: {
      id = R.id.et_nick_name;
      AppCompatEditText etNickName = ViewBindings.findChildViewById(rootView, id);
      if (etNickName == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      ActivityTitleBinding binding_includeTitle = ActivityTitleBinding.bind(includeTitle);

      id = R.id.ll_nick_name;
      LinearLayout llNickName = ViewBindings.findChildViewById(rootView, id);
      if (llNickName == null) {
        break missingId;
      }

      // The root carries this id itself, so it is cast rather than searched for among the
      // children; llUserInfo and rootView end up as the same object.
      LinearLayout llUserInfo = (LinearLayout) rootView;

      return new ActivityUpdateNicknameBinding((LinearLayout) rootView, etNickName,
          binding_includeTitle, llNickName, llUserInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
