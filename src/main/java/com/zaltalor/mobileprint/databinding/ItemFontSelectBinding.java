/*
 * Binds the item_font_select row: a RelativeLayout root with a check box, a divider, an image and
 * a name text. inflate always goes through bind, which finds the four children by ID in order.
 * bind stops at the first missing child and throws a NullPointerException naming it. The root is
 * also exposed as fontLayout, so those two fields refer to the same view.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class ItemFontSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox fontCheckBtn;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View fontDivider;

  @NonNull
  public final ImageView fontImageView;

  @NonNull
  public final RelativeLayout fontLayout;

  @NonNull
  public final TextView fontNameTv;

  private ItemFontSelectBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox fontCheckBtn,
      @NonNull View fontDivider, @NonNull ImageView fontImageView,
      @NonNull RelativeLayout fontLayout, @NonNull TextView fontNameTv) {
    this.rootView = rootView;
    this.fontCheckBtn = fontCheckBtn;
    this.fontDivider = fontDivider;
    this.fontImageView = fontImageView;
    this.fontLayout = fontLayout;
    this.fontNameTv = fontNameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFontSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFontSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching afterwards keeps root equal to the inflated RelativeLayout that
    // bind requires; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_font_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFontSelectBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.font_check_btn;
      CheckBox fontCheckBtn = ViewBindings.findChildViewById(rootView, id);
      if (fontCheckBtn == null) {
        break missingId;
      }

      id = R.id.font_divider;
      View fontDivider = ViewBindings.findChildViewById(rootView, id);
      if (fontDivider == null) {
        break missingId;
      }

      id = R.id.font_image_view;
      ImageView fontImageView = ViewBindings.findChildViewById(rootView, id);
      if (fontImageView == null) {
        break missingId;
      }

      // fontLayout comes from the root itself and not from a child lookup, so it needs no ID and
      // no null check.
      RelativeLayout fontLayout = (RelativeLayout) rootView;

      id = R.id.font_name_tv;
      TextView fontNameTv = ViewBindings.findChildViewById(rootView, id);
      if (fontNameTv == null) {
        break missingId;
      }

      // Both this cast and the one above need the layout root to be a RelativeLayout; otherwise
      // ClassCastException is thrown.
      return new ItemFontSelectBinding((RelativeLayout) rootView, fontCheckBtn, fontDivider,
          fontImageView, fontLayout, fontNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
