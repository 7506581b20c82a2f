/*
 * Binds a ConstraintLayout-rooted layout holding four image views and keeps them as typed fields.
 * The inflate overloads build the view tree and delegate to bind, which checks each required child
 * in a fixed order. bind calls the private constructor only when all four exist, so the public
 * fields are never null on a returned instance.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class LayoutPrintFunctionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView clCopyScanning;

  @NonNull
  public final AppCompatImageView clDocumentPrinter;

  @NonNull
  public final AppCompatImageView clPicPrinter;

  @NonNull
  public final AppCompatImageView ivHomeNewTag;

  private LayoutPrintFunctionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView clCopyScanning, @NonNull AppCompatImageView clDocumentPrinter,
      @NonNull AppCompatImageView clPicPrinter, @NonNull AppCompatImageView ivHomeNewTag) {
    this.rootView = rootView;
    this.clCopyScanning = clCopyScanning;
    this.clDocumentPrinter = clDocumentPrinter;
    this.clPicPrinter = clPicPrinter;
    this.ivHomeNewTag = ivHomeNewTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPrintFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPrintFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is this layout's own view; the manual addView below does
    // the attaching, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_print_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPrintFunctionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // id is set before each lookup, so breaking out carries the id of the first absent view to the
    // exception below; for example, a missing cl_pic_printer stops the search before
    // iv_home_new_tag is checked.
    missingId: {
      id = R.id.cl_copy_scanning;
      AppCompatImageView clCopyScanning = ViewBindings.findChildViewById(rootView, id);
      if (clCopyScanning == null) {
        break missingId;
      }

      id = R.id.cl_document_printer;
      AppCompatImageView clDocumentPrinter = ViewBindings.findChildViewById(rootView, id);
      if (clDocumentPrinter == null) {
        break missingId;
      }

      id = R.id.cl_pic_printer;
      AppCompatImageView clPicPrinter = ViewBindings.findChildViewById(rootView, id);
      if (clPicPrinter == null) {
        break missingId;
      }

      id = R.id.iv_home_new_tag;
      AppCompatImageView ivHomeNewTag = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeNewTag == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a missing child is reported
      // before any mismatch in the root's type.
      return new LayoutPrintFunctionBinding((ConstraintLayout) rootView, clCopyScanning,
          clDocumentPrinter, clPicPrinter, ivHomeNewTag);
    }
    // Builds the message from the resource name of whichever id was left set when the block was
    // exited.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
