/*
 * Binds the item_document_print_type layout, a LinearLayout root with an AppCompatImageView icon
 * and a text view for a name. inflate creates the tree and bind looks up iv_support_app_icon, then
 * tv_support_app_name. It throws NullPointerException for the first missing one, so a built
 * binding holds both views.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class ItemDocumentPrintTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivSupportAppIcon;

  @NonNull
  public final TextView tvSupportAppName;

  private ItemDocumentPrintTypeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivSupportAppIcon, @NonNull TextView tvSupportAppName) {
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
  public static ItemDocumentPrintTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDocumentPrintTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root, and parent only shapes its layout params. addView
    // attaches the root when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_document_print_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDocumentPrintTypeBinding bind(@NonNull View rootView) {
    int id = R.id.iv_support_app_icon;
    // The icon is typed as AppCompatImageView, so a view with this id that is not an
    // AppCompatImageView fails the cast at this assignment.
    AppCompatImageView ivSupportAppIcon = ViewBindings.findChildViewById(rootView, id);
    if (ivSupportAppIcon == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.tv_support_app_name;
    TextView tvSupportAppName = ViewBindings.findChildViewById(rootView, id);
    if (tvSupportAppName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast to LinearLayout only after both lookups succeed; no field aliases it.
    return new ItemDocumentPrintTypeBinding((LinearLayout) rootView, ivSupportAppIcon,
        tvSupportAppName);
  }
}
