/*
 * Wraps the view tree of the dialog_fragment_document_print_email layout, rooted in a
 * NestedScrollView, and exposes three required child views. bind resolves them by ID in
 * declaration order and either returns a fully populated binding or throws a NullPointerException
 * naming the first ID it could not find. The inflate overloads create the tree first and then call
 * bind.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

import widget.RippleImageView;

public final class DialogFragmentDocumentPrintEmailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RippleImageView ivDelete;

  @NonNull
  public final RecyclerView rvInvoiceUploadMethod;

  @NonNull
  public final AppCompatTextView tvUploadWay;

  private DialogFragmentDocumentPrintEmailBinding(@NonNull NestedScrollView rootView,
      @NonNull RippleImageView ivDelete, @NonNull RecyclerView rvInvoiceUploadMethod,
      @NonNull AppCompatTextView tvUploadWay) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.rvInvoiceUploadMethod = rvInvoiceUploadMethod;
    this.tvUploadWay = tvUploadWay;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentDocumentPrintEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_ attributes on the root element are not turned into
    // layout params until the caller adds the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentDocumentPrintEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_document_print_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentDocumentPrintEmailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Reaching the end of this block means all three lookups succeeded. If iv_delete is present
    // but rv_invoice_upload_method is absent, the break leaves id at rv_invoice_upload_method and
    // tv_upload_way is never searched.
    missingId: {
      id = R.id.iv_delete;
      RippleImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.rv_invoice_upload_method;
      RecyclerView rvInvoiceUploadMethod = ViewBindings.findChildViewById(rootView, id);
      if (rvInvoiceUploadMethod == null) {
        break missingId;
      }

      id = R.id.tv_upload_way;
      AppCompatTextView tvUploadWay = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadWay == null) {
        break missingId;
      }

      return new DialogFragmentDocumentPrintEmailBinding((NestedScrollView) rootView, ivDelete,
          rvInvoiceUploadMethod, tvUploadWay);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:id/entry for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
