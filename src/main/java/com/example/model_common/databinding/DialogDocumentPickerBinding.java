/*
 * Binds the dialog_document_picker layout, whose LinearLayout root holds four text views: a cancel
 * view plus the import, local and scan document options. inflate inflates the layout and passes
 * its root to bind, and bind can also wrap a view tree inflated elsewhere from the same layout.
 * bind checks the four IDs in a fixed order and returns a holder only when all of them are
 * present.
 */
package com.example.model_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.model_common.R;

public final class DialogDocumentPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvImportDocument;

  @NonNull
  public final TextView tvLocalDocument;

  @NonNull
  public final TextView tvScanDocument;

  /**
   * Every argument comes from bind's checked lookups, so callers can use each field without a null
   * test.
   */
  private DialogDocumentPickerBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvImportDocument, @NonNull TextView tvLocalDocument,
      @NonNull TextView tvScanDocument) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvImportDocument = tvImportDocument;
    this.tvLocalDocument = tvLocalDocument;
    this.tvScanDocument = tvScanDocument;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDocumentPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDocumentPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than parent, which
    // bind needs because it casts that root to LinearLayout.
    View root = inflater.inflate(R.layout.dialog_document_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDocumentPickerBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_importDocument;
      TextView tvImportDocument = ViewBindings.findChildViewById(rootView, id);
      if (tvImportDocument == null) {
        break missingId;
      }

      id = R.id.tv_localDocument;
      TextView tvLocalDocument = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalDocument == null) {
        break missingId;
      }

      id = R.id.tv_scanDocument;
      TextView tvScanDocument = ViewBindings.findChildViewById(rootView, id);
      if (tvScanDocument == null) {
        break missingId;
      }

      return new DialogDocumentPickerBinding((LinearLayout) rootView, tvCancel, tvImportDocument,
          tvLocalDocument, tvScanDocument);
    }
    // With tv_cancel present but tv_importDocument missing, id was last set to tv_importDocument,
    // so that name goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
