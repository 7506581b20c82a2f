/*
 * Inflates item_video_detail_head and binds its divider, AppCompat icon and content TextView under
 * a ConstraintLayout root, throwing if any of the three is missing.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class ItemVideoDetailHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Plain View type: only the id is checked, whatever class the layout uses for it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView ivItemIcon;

  @NonNull
  public final TextView tvItemContent;

  private ItemVideoDetailHeadBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull AppCompatImageView ivItemIcon, @NonNull TextView tvItemContent) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivItemIcon = ivItemIcon;
    this.tvItemContent = tvItemContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoDetailHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with a null parent, so no container layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoDetailHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so inflate returns the layout's root, which bind needs,
    // rather than the parent.
    View root = inflater.inflate(R.layout.item_video_detail_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoDetailHeadBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // Unlike the other lookups of R.id.divider in this package, the divider is checked first
      // here, so it alone is reported when it and the icon are both missing.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_item_icon;
      AppCompatImageView ivItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivItemIcon == null) {
        break missingId;
      }

      id = R.id.tv_item_content;
      TextView tvItemContent = ViewBindings.findChildViewById(rootView, id);
      if (tvItemContent == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all three lookups pass.
      return new ItemVideoDetailHeadBinding((ConstraintLayout) rootView, divider, ivItemIcon,
          tvItemContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
