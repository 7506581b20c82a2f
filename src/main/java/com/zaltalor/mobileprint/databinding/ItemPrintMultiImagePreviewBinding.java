/*
 * Inflates the item_print_multi_image_preview layout and keeps typed references to its root
 * RelativeLayout and four views below it. bind casts the root, then finds iv_content_view,
 * iv_select, notl_loading and tv_index in that order. It either builds the binding or throws a
 * NullPointerException naming the first one missing. The itemPaperRootLayout field is the root
 * itself rather than a looked-up child.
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

public final class ItemPrintMultiImagePreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the cast root passed in by bind, the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout itemPaperRootLayout;

  @NonNull
  public final AppCompatImageView ivContentView;

  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final NewOilTableLine notlLoading;

  @NonNull
  public final RoundClipTextView tvIndex;

  private ItemPrintMultiImagePreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemPaperRootLayout, @NonNull AppCompatImageView ivContentView,
      @NonNull AppCompatImageView ivSelect, @NonNull NewOilTableLine notlLoading,
      @NonNull RoundClipTextView tvIndex) {
    this.rootView = rootView;
    this.itemPaperRootLayout = itemPaperRootLayout;
    this.ivContentView = ivContentView;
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
  public static ItemPrintMultiImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no layout params from a container and stays unattached until a
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrintMultiImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching happens in the next step. That step needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_print_multi_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrintMultiImagePreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root that is not a RelativeLayout fails this cast with ClassCastException before any
      // child lookup runs.
      RelativeLayout view = (RelativeLayout) rootView;
      // Setting id before each search means a break leaves it on the missing view. If iv_select
      // and tv_index are both absent, iv_select is reported because it is checked first.
      id = R.id.iv_content_view;
      AppCompatImageView ivContentView = ViewBindings.findChildViewById(rootView, id);
      if (ivContentView == null) {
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

      return new ItemPrintMultiImagePreviewBinding((RelativeLayout) rootView, view, ivContentView,
          ivSelect, notlLoading, tvIndex);
    }
    // e.g. "com.zaltalor.mobileprint:id/notl_loading".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
