/*
 * Inflates the item_printjob_paper_view layout and keeps typed references to its root
 * RelativeLayout and five views below it. bind searches for the children in a fixed order, casting
 * the root partway through. It either builds the binding or throws a NullPointerException naming
 * the first view it could not find. The itemPaperRootLayout field holds the root itself, so it and
 * getRoot return the same object.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.widget.RoundTextView;

public final class ItemPrintjobPaperViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout itemPaperContent;

  @NonNull
  public final ImageView itemPaperContentImage;

  /**
   * Filled by bind with the cast root view rather than a looked-up child.
   */
  @NonNull
  public final RelativeLayout itemPaperRootLayout;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final ImageView select;

  @NonNull
  public final RoundTextView tvEdit;

  private ItemPrintjobPaperViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemPaperContent, @NonNull ImageView itemPaperContentImage,
      @NonNull RelativeLayout itemPaperRootLayout, @NonNull AppCompatImageView ivImage,
      @NonNull ImageView select, @NonNull RoundTextView tvEdit) {
    this.rootView = rootView;
    this.itemPaperContent = itemPaperContent;
    this.itemPaperContentImage = itemPaperContentImage;
    this.itemPaperRootLayout = itemPaperRootLayout;
    this.ivImage = ivImage;
    this.select = select;
    this.tvEdit = tvEdit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrintjobPaperViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrintjobPaperViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_printjob_paper_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrintjobPaperViewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so a break leaves it on the missing view. If iv_image is
    // absent, item_paper_content and item_paper_content_image are found first and iv_image is
    // reported.
    missingId: {
      id = R.id.item_paper_content;
      RelativeLayout itemPaperContent = ViewBindings.findChildViewById(rootView, id);
      if (itemPaperContent == null) {
        break missingId;
      }

      id = R.id.item_paper_content_image;
      ImageView itemPaperContentImage = ViewBindings.findChildViewById(rootView, id);
      if (itemPaperContentImage == null) {
        break missingId;
      }

      // The cast falls after two lookups. A root that is not a RelativeLayout and is missing
      // either of them gets the missing-view exception rather than a ClassCastException.
      RelativeLayout view = (RelativeLayout) rootView;

      id = R.id.iv_image;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.select;
      ImageView select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      RoundTextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      return new ItemPrintjobPaperViewBinding((RelativeLayout) rootView, itemPaperContent,
          itemPaperContentImage, view, ivImage, select, tvEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
