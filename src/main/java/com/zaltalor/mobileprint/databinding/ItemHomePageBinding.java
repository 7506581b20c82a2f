/*
 * Holds typed references to the views of the item_home_page layout: two image views, a
 * LinearLayout, a title text view and the RelativeLayout root itself. The inflate overloads
 * inflate that layout and hand the root to bind. bind looks up four children by id in a fixed
 * order and throws on the first one that is missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class ItemHomePageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView deletIv;

  @NonNull
  public final ImageView img;

  /**
   * This is the same object as rootView, because bind takes it from the root instead of searching
   * for it.
   */
  @NonNull
  public final RelativeLayout itemRecycler;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final TextView titleName;

  private ItemHomePageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView deletIv,
      @NonNull ImageView img, @NonNull RelativeLayout itemRecycler,
      @NonNull LinearLayout llLayout, @NonNull TextView titleName) {
    this.rootView = rootView;
    this.deletIv = deletIv;
    this.img = img;
    this.itemRecycler = itemRecycler;
    this.llLayout = llLayout;
    this.titleName = titleName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params. If
    // attaching is requested with a null parent, the call fails at addView.
    View root = inflater.inflate(R.layout.item_home_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomePageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.delet_iv;
      ImageView deletIv = ViewBindings.findChildViewById(rootView, id);
      if (deletIv == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // There is no lookup here, so id keeps R.id.img. Because the cast runs before the llLayout
      // check, a root that is not a RelativeLayout throws ClassCastException even when later views
      // are missing too.
      RelativeLayout itemRecycler = (RelativeLayout) rootView;

      id = R.id.ll_layout;
      LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.titleName;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      return new ItemHomePageBinding((RelativeLayout) rootView, deletIv, img, itemRecycler,
          llLayout, titleName);
    }
    // For example, if delet_iv is absent, the block ends at the first check, so the message names
    // R.id.delet_iv even when other views are missing as well.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
