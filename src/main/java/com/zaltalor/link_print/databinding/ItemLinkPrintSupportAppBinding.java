/*
 * Binds an item layout with a LinearLayout root holding an icon ImageView and a name TextView.
 * inflate builds the view and calls bind, which resolves the icon, then the name, by ID and
 * constructs the binding only when both exist. The first missing one is reported by resource name
 * in a NullPointerException.
 */
package com.zaltalor.link_print.databinding;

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

import com.zaltalor.link_print.R;

public final class ItemLinkPrintSupportAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSupportAppIcon;

  @NonNull
  public final TextView tvSupportAppName;

  private ItemLinkPrintSupportAppBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSupportAppIcon, @NonNull TextView tvSupportAppName) {
    this.rootView = rootView;
    this.ivSupportAppIcon = ivSupportAppIcon;
    this.tvSupportAppName = tvSupportAppName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLinkPrintSupportAppBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLinkPrintSupportAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attachment happens below on request
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_link_print_support_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLinkPrintSupportAppBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.iv_support_app_icon;
      ImageView ivSupportAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSupportAppIcon == null) {
        break missingId;
      }

      id = R.id.tv_support_app_name;
      TextView tvSupportAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportAppName == null) {
        break missingId;
      }

      // Throws ClassCastException for a root that is not a LinearLayout.
      return new ItemLinkPrintSupportAppBinding((LinearLayout) rootView, ivSupportAppIcon,
          tvSupportAppName);
    }
    // If the icon is found but tv_support_app_name is not, id holds R.id.tv_support_app_name and
    // that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
