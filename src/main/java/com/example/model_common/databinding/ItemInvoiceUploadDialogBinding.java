/*
 * Binds item_invoice_upload_dialog, a LinearLayout root with an icon image and a name text. Both
 * inflate paths end in bind, which finds the icon first and then the name. It throws a
 * NullPointerException naming the first ID not found. The root must be a LinearLayout for the cast
 * in bind to succeed.
 */
package com.example.model_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.model_common.R;

public final class ItemInvoiceUploadDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivInvoiceUploadIcon;

  @NonNull
  public final AppCompatTextView tvInvoiceUploadName;

  private ItemInvoiceUploadDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivInvoiceUploadIcon,
      @NonNull AppCompatTextView tvInvoiceUploadName) {
    this.rootView = rootView;
    this.ivInvoiceUploadIcon = ivInvoiceUploadIcon;
    this.tvInvoiceUploadName = tvInvoiceUploadName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvoiceUploadDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvoiceUploadDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_invoice_upload_dialog, parent, false);
    // When attachToParent is true, parent must be non-null; the root is added after inflation, not
    // during it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvoiceUploadDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_invoice_upload_icon;
      AppCompatImageView ivInvoiceUploadIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivInvoiceUploadIcon == null) {
        break missingId;
      }

      id = R.id.tv_invoice_upload_name;
      AppCompatTextView tvInvoiceUploadName = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceUploadName == null) {
        break missingId;
      }

      return new ItemInvoiceUploadDialogBinding((LinearLayout) rootView, ivInvoiceUploadIcon,
          tvInvoiceUploadName);
    }
    // When the icon is absent, the name lookup never runs, so id is iv_invoice_upload_icon even if
    // the name view is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
