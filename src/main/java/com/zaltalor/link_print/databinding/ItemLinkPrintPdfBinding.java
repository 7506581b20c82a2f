/*
 * Binds an item layout made of a LinearLayout root and one ImageView, ivLinkPrintPreviewPdf.
 * inflate creates the view and passes it to bind, which finds the image by ID. If the image is
 * absent, its resource name is put into a NullPointerException instead of returning a binding.
 */
package com.zaltalor.link_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.link_print.R;

public final class ItemLinkPrintPdfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLinkPrintPreviewPdf;

  private ItemLinkPrintPdfBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLinkPrintPreviewPdf) {
    this.rootView = rootView;
    this.ivLinkPrintPreviewPdf = ivLinkPrintPreviewPdf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLinkPrintPdfBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLinkPrintPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so adding to the parent is governed by the flag; true with a null
    // parent throws in addView.
    View root = inflater.inflate(R.layout.item_link_print_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLinkPrintPdfBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the error below.
    int id;
    missingId: {
      id = R.id.iv_link_print_preview_pdf;
      ImageView ivLinkPrintPreviewPdf = ViewBindings.findChildViewById(rootView, id);
      if (ivLinkPrintPreviewPdf == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemLinkPrintPdfBinding((LinearLayout) rootView, ivLinkPrintPreviewPdf);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
