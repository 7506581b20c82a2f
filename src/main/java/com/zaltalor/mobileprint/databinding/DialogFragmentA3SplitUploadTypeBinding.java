/*
 * Wraps the view tree of the dialog_fragment_a3_split_upload_type layout, whose root is a
 * NestedScrollView, and exposes five of its child views as public final fields. Both inflate
 * overloads create the tree and pass it to bind. bind looks each child up by ID and builds the
 * binding only when all five are found. Otherwise it throws a NullPointerException that names the
 * missing ID.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.model_common.view.RoundClipLinearLayout;
import com.zaltalor.mobileprint.R;

import widget.RippleImageView;

public final class DialogFragmentA3SplitUploadTypeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RippleImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivShow;

  @NonNull
  public final RoundClipLinearLayout rllGif;

  @NonNull
  public final RecyclerView rvInvoiceUploadMethod;

  @NonNull
  public final AppCompatTextView tvUploadWay;

  /**
   * The constructor is private, so instances come only from bind, which calls it after every
   * lookup has returned non-null. Each field therefore refers to a real view for as long as the
   * binding is kept.
   */
  private DialogFragmentA3SplitUploadTypeBinding(@NonNull NestedScrollView rootView,
      @NonNull RippleImageView ivDelete, @NonNull AppCompatImageView ivShow,
      @NonNull RoundClipLinearLayout rllGif, @NonNull RecyclerView rvInvoiceUploadMethod,
      @NonNull AppCompatTextView tvUploadWay) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivShow = ivShow;
    this.rllGif = rllGif;
    this.rvInvoiceUploadMethod = rvInvoiceUploadMethod;
    this.tvUploadWay = tvUploadWay;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentA3SplitUploadTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentA3SplitUploadTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attach stays false, so the inflater can derive the root's layout
    // params from it without adding it. If attachToParent is true and parent is null, the call
    // fails with a NullPointerException at parent.addView.
    View root = inflater.inflate(R.layout.dialog_fragment_a3_split_upload_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentA3SplitUploadTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The id variable is set before each search, so a break leaves it at the first view not found
    // in the order iv_delete, iv_show, rll_gif, rv_invoice_upload_method, tv_upload_way. For
    // example, if iv_show is absent, the error names iv_show and the last three lookups never run.
    missingId: {
      id = R.id.iv_delete;
      RippleImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_show;
      AppCompatImageView ivShow = ViewBindings.findChildViewById(rootView, id);
      if (ivShow == null) {
        break missingId;
      }

      id = R.id.rll_gif;
      RoundClipLinearLayout rllGif = ViewBindings.findChildViewById(rootView, id);
      if (rllGif == null) {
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

      // Throws ClassCastException when bind is handed a view that is not a NestedScrollView.
      return new DialogFragmentA3SplitUploadTypeBinding((NestedScrollView) rootView, ivDelete,
          ivShow, rllGif, rvInvoiceUploadMethod, tvUploadWay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
