/*
 * Binds the item_custom_copybook layout, whose LinearLayout root holds a Button, two TextViews and
 * a GridView. inflate builds the tree and passes the root to bind, which resolves the children by
 * id in a fixed order and throws with the name of the first one absent. The root is cast once
 * mid-lookup and again at construction, and the same object fills both rootView and
 * customCopybookLayout. The GridView is found but given no adapter here.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class ItemCustomCopybookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button copybookGoToBuildBtn;

  @NonNull
  public final LinearLayout customCopybookLayout;

  @NonNull
  public final TextView customCopybookTip;

  @NonNull
  public final TextView customCopybookTv;

  @NonNull
  public final GridView mattsGridList;

  private ItemCustomCopybookBinding(@NonNull LinearLayout rootView,
      @NonNull Button copybookGoToBuildBtn, @NonNull LinearLayout customCopybookLayout,
      @NonNull TextView customCopybookTip, @NonNull TextView customCopybookTv,
      @NonNull GridView mattsGridList) {
    this.rootView = rootView;
    this.copybookGoToBuildBtn = copybookGoToBuildBtn;
    this.customCopybookLayout = customCopybookLayout;
    this.customCopybookTip = customCopybookTip;
    this.customCopybookTv = customCopybookTv;
    this.mattsGridList = mattsGridList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomCopybookBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no container layout params and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomCopybookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the call returns the root itself; addView then attaches it by hand, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_custom_copybook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomCopybookBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.copybook_go_to_build_btn;
      Button copybookGoToBuildBtn = ViewBindings.findChildViewById(rootView, id);
      if (copybookGoToBuildBtn == null) {
        break missingId;
      }

      // Cast between lookups: a root that is not a LinearLayout throws ClassCastException after
      // the button lookup but before the tip and grid lookups.
      LinearLayout customCopybookLayout = (LinearLayout) rootView;

      id = R.id.custom_copybook_tip;
      TextView customCopybookTip = ViewBindings.findChildViewById(rootView, id);
      if (customCopybookTip == null) {
        break missingId;
      }

      id = R.id.custom_copybook_tv;
      TextView customCopybookTv = ViewBindings.findChildViewById(rootView, id);
      if (customCopybookTv == null) {
        break missingId;
      }

      id = R.id.matts_grid_list;
      // Must be a GridView or a subclass; it comes back with no adapter.
      GridView mattsGridList = ViewBindings.findChildViewById(rootView, id);
      if (mattsGridList == null) {
        break missingId;
      }

      // Both arguments are the same root; the first cast cannot fail here because the one above
      // already passed.
      return new ItemCustomCopybookBinding((LinearLayout) rootView, copybookGoToBuildBtn,
          customCopybookLayout, customCopybookTip, customCopybookTv, mattsGridList);
    }
    // If the tip and the grid are both missing, id is R.id.custom_copybook_tip, the earlier of the
    // two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
