/*
 * Wraps the view tree of the dialog_fragment_files_export layout, rooted in a LinearLayout, and
 * exposes eleven child views, among them a close icon, a RecyclerView, several TextViews and a
 * plain View. inflate creates the tree and bind resolves every child by ID in a fixed order. The
 * binding is built only when all eleven are found. The first missing one ends the search with a
 * NullPointerException naming its resource.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class DialogFragmentFilesExportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child ConstraintLayout found by ID under the root; it is a different object from getRoot(),
   * which returns the LinearLayout.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final RecyclerView rvPicture;

  @NonNull
  public final TextView tvSaveToAlbum;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvSelectNum;

  @NonNull
  public final TextView tvShareExport;

  @NonNull
  public final TextView tvShareImage;

  @NonNull
  public final TextView tvSharePdf;

  /**
   * Typed as a plain View, so only View methods such as visibility and layout params are available
   * without a cast.
   */
  @NonNull
  public final View viewBottom;

  /**
   * Private and reached only from bind after all eleven lookups succeed, so none of the fields is
   * ever null.
   */
  private DialogFragmentFilesExportBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivClose, @NonNull LinearLayout llShare,
      @NonNull RecyclerView rvPicture, @NonNull TextView tvSaveToAlbum, @NonNull TextView tvSelect,
      @NonNull TextView tvSelectNum, @NonNull TextView tvShareExport, @NonNull TextView tvShareImage,
      @NonNull TextView tvSharePdf, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivClose = ivClose;
    this.llShare = llShare;
    this.rvPicture = rvPicture;
    this.tvSaveToAlbum = tvSaveToAlbum;
    this.tvSelect = tvSelect;
    this.tvSelectNum = tvSelectNum;
    this.tvShareExport = tvShareExport;
    this.tvShareImage = tvShareImage;
    this.tvSharePdf = tvSharePdf;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentFilesExportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentFilesExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_files_export, parent, false);
    if (attachToParent) {
      // The root is added after inflation only when asked. With attachToParent true, the parent
      // must be non-null or this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentFilesExportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Because id is reassigned before each lookup, a break reports the earliest missing view in
    // the order cl_root through view_bottom. For example, if only tv_share_pdf is missing, the
    // first nine lookups succeed, the tenth breaks, and view_bottom is never checked.
    missingId: {
      id = R.id.cl_root;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.rv_picture;
      RecyclerView rvPicture = ViewBindings.findChildViewById(rootView, id);
      if (rvPicture == null) {
        break missingId;
      }

      id = R.id.tv_save_to_album;
      TextView tvSaveToAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveToAlbum == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_select_num;
      TextView tvSelectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectNum == null) {
        break missingId;
      }

      id = R.id.tv_share_export;
      TextView tvShareExport = ViewBindings.findChildViewById(rootView, id);
      if (tvShareExport == null) {
        break missingId;
      }

      id = R.id.tv_share_image;
      TextView tvShareImage = ViewBindings.findChildViewById(rootView, id);
      if (tvShareImage == null) {
        break missingId;
      }

      id = R.id.tv_share_pdf;
      TextView tvSharePdf = ViewBindings.findChildViewById(rootView, id);
      if (tvSharePdf == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      return new DialogFragmentFilesExportBinding((LinearLayout) rootView, clRoot, ivClose, llShare,
          rvPicture, tvSaveToAlbum, tvSelect, tvSelectNum, tvShareExport, tvShareImage, tvSharePdf,
          viewBottom);
    }
    // getResourceName converts the stored numeric ID into a name of the form package:id/entry. In
    // the case above, the message is "Missing required view with ID: " followed by a name ending
    // in id/tv_share_pdf.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
