/*
 * Binds the item_save_documents row, a ConstraintLayout holding delete and print buttons, a type
 * icon and three text views, to typed fields. inflate builds the tree and calls bind. bind checks
 * each child by id in order and throws, naming the first absent id, before any binding is made.
 * clDocument is not a child but the root itself, so it is the one field that needs no lookup.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class ItemSaveDocumentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnDelete;

  @NonNull
  public final AppCompatButton btnPrint;

  /**
   * Same object as rootView, exposed under its layout name.
   */
  @NonNull
  public final ConstraintLayout clDocument;

  @NonNull
  public final AppCompatImageView ivDocTypeIcon;

  @NonNull
  public final TextView tvFileContent;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileTime;

  private ItemSaveDocumentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnDelete, @NonNull AppCompatButton btnPrint,
      @NonNull ConstraintLayout clDocument, @NonNull AppCompatImageView ivDocTypeIcon,
      @NonNull TextView tvFileContent, @NonNull TextView tvFileName, @NonNull TextView tvFileTime) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnPrint = btnPrint;
    this.clDocument = clDocument;
    this.ivDocTypeIcon = ivDocTypeIcon;
    this.tvFileContent = tvFileContent;
    this.tvFileName = tvFileName;
    this.tvFileTime = tvFileTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSaveDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSaveDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the parent affects only layout params. A true
    // flag with a null parent fails when the view is added.
    View root = inflater.inflate(R.layout.item_save_documents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSaveDocumentsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out to the error lines after this block. The return inside runs only
    // when every required child exists.
    missingId: {
      // id is updated before each lookup so it names the missing view after a break. If btn_print
      // is absent, id stays R.id.btn_print and the message carries that name.
      id = R.id.btn_delete;
      AppCompatButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_print;
      AppCompatButton btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      // findChildViewById looks below the root, so the root's own id would never be found that
      // way. The cast takes it directly, and id is left at the last lookup's value since this step
      // cannot fail by absence.
      ConstraintLayout clDocument = (ConstraintLayout) rootView;

      id = R.id.iv_doc_type_icon;
      AppCompatImageView ivDocTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDocTypeIcon == null) {
        break missingId;
      }

      id = R.id.tv_file_content;
      TextView tvFileContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFileContent == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_file_time;
      TextView tvFileTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFileTime == null) {
        break missingId;
      }

      // rootView and clDocument refer to the same ConstraintLayout and are passed as separate
      // arguments only because the constructor keeps both fields.
      return new ItemSaveDocumentsBinding((ConstraintLayout) rootView, btnDelete, btnPrint,
          clDocument, ivDocTypeIcon, tvFileContent, tvFileName, tvFileTime);
    }
    // getResourceName turns the saved id into its package:type/entry string for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
