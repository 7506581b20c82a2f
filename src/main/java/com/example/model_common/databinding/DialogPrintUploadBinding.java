/*
 * Binds the dialog_print_upload layout to typed view fields. inflate builds the tree from the
 * layout and passes its root to bind. bind finds each required child by ID and either builds the
 * holder or throws, naming the first child not found. All fields are final and set once by the
 * private constructor.
 */
package com.example.model_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.model_common.R;

public final class DialogPrintUploadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final RecyclerView rvUploadMethod;

  @NonNull
  public final AppCompatTextView tvUploadWay;

  private DialogPrintUploadBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivDelete, @NonNull RecyclerView rvUploadMethod,
      @NonNull AppCompatTextView tvUploadWay) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.rvUploadMethod = rvUploadMethod;
    this.tvUploadWay = tvUploadWay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrintUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrintUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflater returns the layout root, not the parent; the
    // parent still supplies layout params, and attaching is done by hand below. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_print_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrintUploadBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out leaves the missing view's ID for the message
    // below; lookups run in field order and the first absent view ends the search.
    missingId: {
      id = R.id.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.rv_upload_method;
      RecyclerView rvUploadMethod = ViewBindings.findChildViewById(rootView, id);
      if (rvUploadMethod == null) {
        break missingId;
      }

      id = R.id.tv_upload_way;
      AppCompatTextView tvUploadWay = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadWay == null) {
        break missingId;
      }

      return new DialogPrintUploadBinding((ConstraintLayout) rootView, ivDelete, rvUploadMethod,
          tvUploadWay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
