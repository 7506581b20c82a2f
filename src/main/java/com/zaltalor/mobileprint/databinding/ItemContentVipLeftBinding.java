/*
 * Binds item_content_vip_left, a RelativeLayout root that also fills rlVipLeft, to typed fields
 * for a background image and three texts. inflate builds the tree and forwards it to bind. bind
 * looks up the children in order, throws naming the first id it cannot find, and otherwise returns
 * the holder.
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

public final class ItemContentVipLeftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivVipLeftBg;

  /**
   * Same view as rootView, assigned in bind from the root cast rather than from a lookup.
   */
  @NonNull
  public final RelativeLayout rlVipLeft;

  @NonNull
  public final TextView tvVipLeftLimitFree;

  @NonNull
  public final TextView tvVipLeftTitle;

  @NonNull
  public final TextView tvVipLeftTitleDesc;

  private ItemContentVipLeftBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivVipLeftBg, @NonNull RelativeLayout rlVipLeft,
      @NonNull TextView tvVipLeftLimitFree, @NonNull TextView tvVipLeftTitle,
      @NonNull TextView tvVipLeftTitleDesc) {
    this.rootView = rootView;
    this.ivVipLeftBg = ivVipLeftBg;
    this.rlVipLeft = rlVipLeft;
    this.tvVipLeftLimitFree = tvVipLeftLimitFree;
    this.tvVipLeftTitle = tvVipLeftTitle;
    this.tvVipLeftTitleDesc = tvVipLeftTitleDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContentVipLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContentVipLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create matching LayoutParams for the root. Adding it by hand
    // afterwards lets bind work on the item root rather than on the parent, and it requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_content_vip_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContentVipLeftBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_vip_left_bg;
      ImageView ivVipLeftBg = ViewBindings.findChildViewById(rootView, id);
      if (ivVipLeftBg == null) {
        break missingId;
      }

      // This cast sits between lookups and leaves id at R.id.iv_vip_left_bg. A wrongly typed root
      // ends in ClassCastException, not in the missing-view message.
      RelativeLayout rlVipLeft = (RelativeLayout) rootView;

      id = R.id.tv_vip_left_limit_free;
      TextView tvVipLeftLimitFree = ViewBindings.findChildViewById(rootView, id);
      if (tvVipLeftLimitFree == null) {
        break missingId;
      }

      id = R.id.tv_vip_left_title;
      TextView tvVipLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipLeftTitle == null) {
        break missingId;
      }

      // Example: if the limit-free and title texts exist but the description text does not, id is
      // R.id.tv_vip_left_title_desc at the break, so that id is the one reported.
      id = R.id.tv_vip_left_title_desc;
      TextView tvVipLeftTitleDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVipLeftTitleDesc == null) {
        break missingId;
      }

      return new ItemContentVipLeftBinding((RelativeLayout) rootView, ivVipLeftBg, rlVipLeft,
          tvVipLeftLimitFree, tvVipLeftTitle, tvVipLeftTitleDesc);
    }
    // Reached only by a break; getResourceName turns the stored numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
