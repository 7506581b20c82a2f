/*
 * Binds the item_document layout, a RelativeLayout root carrying a type icon, a select image and
 * text views for name, size and time. inflate produces the tree and hands it to bind, which
 * resolves the five child views in declaration order and throws NullPointerException naming the
 * first missing id. The root is cast only after the first two image lookups, and llDpItem is that
 * same root object. The binding's fields are final, so it describes one inflated row for its whole
 * life.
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

public final class ItemDocumentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDpItemDocTypeIcon;

  @NonNull
  public final ImageView ivDpItemSelect;

  @NonNull
  public final RelativeLayout llDpItem;

  @NonNull
  public final TextView tvDpItemName;

  @NonNull
  public final TextView tvDpItemSize;

  @NonNull
  public final TextView tvDpItemTime;

  private ItemDocumentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDpItemDocTypeIcon, @NonNull ImageView ivDpItemSelect,
      @NonNull RelativeLayout llDpItem, @NonNull TextView tvDpItemName, @NonNull TextView tvDpItemSize,
      @NonNull TextView tvDpItemTime) {
    this.rootView = rootView;
    this.ivDpItemDocTypeIcon = ivDpItemDocTypeIcon;
    this.ivDpItemSelect = ivDpItemSelect;
    this.llDpItem = llDpItem;
    this.tvDpItemName = tvDpItemName;
    this.tvDpItemSize = tvDpItemSize;
    this.tvDpItemTime = tvDpItemTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; parent only informs layout params. The explicit addView
    // below does the attaching when requested, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDocumentBinding bind(@NonNull View rootView) {
    int id = R.id.iv_dp_item_doc_type_icon;
    // Each lookup searches beneath rootView, and the target type is inferred from the assignment.
    // A view with the right id but a different class therefore throws ClassCastException.
    ImageView ivDpItemDocTypeIcon = ViewBindings.findChildViewById(rootView, id);
    if (ivDpItemDocTypeIcon == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.iv_dp_item_select;
    ImageView ivDpItemSelect = ViewBindings.findChildViewById(rootView, id);
    if (ivDpItemSelect == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // llDpItem is the root view itself. A root that is not a RelativeLayout throws
    // ClassCastException here, after the two image views have been found.
    RelativeLayout llDpItem = (RelativeLayout) rootView;

    id = R.id.tv_dp_item_name;
    TextView tvDpItemName = ViewBindings.findChildViewById(rootView, id);
    if (tvDpItemName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.tv_dp_item_size;
    TextView tvDpItemSize = ViewBindings.findChildViewById(rootView, id);
    if (tvDpItemSize == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // If, for example, only tv_dp_item_time is absent, the four earlier lookups succeed and the
    // exception names tv_dp_item_time.
    id = R.id.tv_dp_item_time;
    TextView tvDpItemTime = ViewBindings.findChildViewById(rootView, id);
    if (tvDpItemTime == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemDocumentBinding((RelativeLayout) rootView, ivDpItemDocTypeIcon, ivDpItemSelect,
        llDpItem, tvDpItemName, tvDpItemSize, tvDpItemTime);
  }
}
