/*
 * Binds the item_content_vip_right layout to typed fields so callers reach its views without their
 * own id lookups. inflate builds the view tree from the layout resource, adds it to a parent only
 * on request, and hands the root to bind. bind finds each required child by id in a fixed order
 * and either returns a holder that points at all of them or throws, naming the first id it could
 * not find. The root has no lookup of its own: it is cast and stored twice, as rootView and as
 * rlVipRight, so the layout's top element must be a RelativeLayout.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class ItemContentVipRightBinding implements ViewBinding {
  /**
   * After bind this is the same object as rlVipRight; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivVipRightBg;

  @NonNull
  public final RelativeLayout rlVipRight;

  @NonNull
  public final TextView tvVipRightLimitFree;

  @NonNull
  public final TextView tvVipRightTitle;

  @NonNull
  public final TextView tvVipRightTitleDesc;

  private ItemContentVipRightBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivVipRightBg, @NonNull RelativeLayout rlVipRight,
      @NonNull TextView tvVipRightLimitFree, @NonNull TextView tvVipRightTitle,
      @NonNull TextView tvVipRightTitleDesc) {
    this.rootView = rootView;
    this.ivVipRightBg = ivVipRightBg;
    this.rlVipRight = rlVipRight;
    this.tvVipRightLimitFree = tvVipRightLimitFree;
    this.tvVipRightTitle = tvVipRightTitle;
    this.tvVipRightTitleDesc = tvVipRightTitleDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContentVipRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContentVipRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater give the root layout params from the parent yet
    // still return the root itself rather than the parent, so bind searches the right tree;
    // attaching is then done by hand, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_content_vip_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContentVipRightBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_vip_right_bg;
      ImageView ivVipRightBg = ViewBindings.findChildViewById(rootView, id);
      if (ivVipRightBg == null) {
        break missingId;
      }

      // Unchecked cast: a root of any other type throws ClassCastException here, after the image
      // lookup has already passed.
      RelativeLayout rlVipRight = (RelativeLayout) rootView;

      id = R.id.tv_vip_right_limit_free;
      TextView tvVipRightLimitFree = ViewBindings.findChildViewById(rootView, id);
      if (tvVipRightLimitFree == null) {
        break missingId;
      }

      id = R.id.tv_vip_right_title;
      TextView tvVipRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipRightTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip_right_title_desc;
      TextView tvVipRightTitleDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVipRightTitleDesc == null) {
        break missingId;
      }

      return new ItemContentVipRightBinding((RelativeLayout) rootView, ivVipRightBg, rlVipRight,
          tvVipRightLimitFree, tvVipRightTitle, tvVipRightTitleDesc);
    }
    // id still holds the last id tried, e.g. R.id.tv_vip_right_title when only that view is
    // absent, and getResourceName turns it into a package:id/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
