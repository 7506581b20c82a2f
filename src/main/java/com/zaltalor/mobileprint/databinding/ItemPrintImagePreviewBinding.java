/*
 * Inflates the item_print_image_preview layout and keeps typed references to its root
 * RelativeLayout and five views below it. bind casts the root first, then finds the five children
 * in a fixed order. It either builds the binding or throws a NullPointerException naming the first
 * missing one. The itemPaperRootLayout field and getRoot return the same root object.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.model_common.view.RoundClipTextView;
import com.zaltalor.mobileprint.R;

import widget.NewOilTableLine;

public final class ItemPrintImagePreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not a child lookup: bind fills this with the cast root, so it equals getRoot().
   */
  @NonNull
  public final RelativeLayout itemPaperRootLayout;

  @NonNull
  public final AppCompatImageView ivContentView;

  @NonNull
  public final AppCompatImageView ivOrientation;

  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final NewOilTableLine notlLoading;

  @NonNull
  public final RoundClipTextView tvIndex;

  private ItemPrintImagePreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemPaperRootLayout, @NonNull AppCompatImageView ivContentView,
      @NonNull AppCompatImageView ivOrientation, @NonNull AppCompatImageView ivSelect,
      @NonNull NewOilTableLine notlLoading, @NonNull RoundClipTextView tvIndex) {
    this.rootView = rootView;
    this.itemPaperRootLayout = itemPaperRootLayout;
    this.ivContentView = ivContentView;
    this.ivOrientation = ivOrientation;
    this.ivSelect = ivSelect;
    this.notlLoading = notlLoading;
    this.tvIndex = tvIndex;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrintImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrintImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here, and attaching is done by hand next.
    // attachToParent true with a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.item_print_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrintImagePreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting first means a root that is not a RelativeLayout throws ClassCastException before
      // any child is searched, whatever children are missing.
      RelativeLayout view = (RelativeLayout) rootView;
      // id is set before each search, so a break leaves it on the missing view. If only
      // notl_loading is absent, the three image views are found first and the message names
      // notl_loading.
      id = R.id.iv_content_view;
      AppCompatImageView ivContentView = ViewBindings.findChildViewById(rootView, id);
      if (ivContentView == null) {
        break missingId;
      }

      id = R.id.iv_orientation;
      AppCompatImageView ivOrientation = ViewBindings.findChildViewById(rootView, id);
      if (ivOrientation == null) {
        break missingId;
      }

      id = R.id.iv_select;
      AppCompatImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.notl_loading;
      NewOilTableLine notlLoading = ViewBindings.findChildViewById(rootView, id);
      if (notlLoading == null) {
        break missingId;
      }

      id = R.id.tv_index;
      RoundClipTextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      return new ItemPrintImagePreviewBinding((RelativeLayout) rootView, view, ivContentView,
          ivOrientation, ivSelect, notlLoading, tvIndex);
    }
    // getResourceName gives package:type/entry, e.g. "com.zaltalor.mobileprint:id/iv_select".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
