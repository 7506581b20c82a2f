/*
 * Binds the item_custom_layout views: a RelativeLayout root with an AppCompatCheckedTextView, an
 * ImageView and two TextViews, each found by id. inflate builds the tree from the layout resource
 * and passes its root to bind; bind resolves the four ids in order and throws a
 * NullPointerException naming the first missing one. A returned holder therefore has every field
 * set, and getRoot returns the cast root.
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
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class ItemCustomLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A CheckedTextView keeps a checked state through setChecked and isChecked.
   */
  @NonNull
  public final AppCompatCheckedTextView ctvCustomItemSwitch;

  @NonNull
  public final ImageView ivCustomItemIcon;

  @NonNull
  public final TextView tvCustomItemSubtitle;

  @NonNull
  public final TextView tvCustomItemTitle;

  private ItemCustomLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckedTextView ctvCustomItemSwitch, @NonNull ImageView ivCustomItemIcon,
      @NonNull TextView tvCustomItemSubtitle, @NonNull TextView tvCustomItemTitle) {
    this.rootView = rootView;
    this.ctvCustomItemSwitch = ctvCustomItemSwitch;
    this.ivCustomItemIcon = ivCustomItemIcon;
    this.tvCustomItemSubtitle = tvCustomItemSubtitle;
    this.tvCustomItemTitle = tvCustomItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the root comes back, not the parent, so bind searches the item itself;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_custom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ctv_custom_item_switch;
      // The element with this id must be an AppCompatCheckedTextView or a subclass, or the
      // assignment throws ClassCastException.
      AppCompatCheckedTextView ctvCustomItemSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ctvCustomItemSwitch == null) {
        break missingId;
      }

      id = R.id.iv_custom_item_icon;
      ImageView ivCustomItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomItemIcon == null) {
        break missingId;
      }

      id = R.id.tv_custom_item_subtitle;
      TextView tvCustomItemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomItemSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_custom_item_title;
      TextView tvCustomItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomItemTitle == null) {
        break missingId;
      }

      // The root cast runs only once all four children are found, so a wrong root type is reported
      // as ClassCastException.
      return new ItemCustomLayoutBinding((RelativeLayout) rootView, ctvCustomItemSwitch,
          ivCustomItemIcon, tvCustomItemSubtitle, tvCustomItemTitle);
    }
    // e.g. with the subtitle and title both absent, id is R.id.tv_custom_item_subtitle, the
    // earlier lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
