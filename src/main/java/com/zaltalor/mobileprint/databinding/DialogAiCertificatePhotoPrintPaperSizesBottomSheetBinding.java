/*
 * Binds the bottom sheet layout for choosing a paper size for an AI certificate photo. The layout
 * has a RippleImageView delete control, a BottomSheetRecyclerView list and a preview-print text
 * view under a ConstraintLayout root. Both inflate overloads produce the view and pass it to bind.
 * bind resolves the three ids in order and either returns a holder or throws, naming the first id
 * that is absent.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.model_common.view.BottomSheetRecyclerView;
import com.zaltalor.mobileprint.R;

import widget.RippleImageView;

/**
 * Holds direct references, so callers such as the sheet's owner can populate rvCpPpsPaperSizes and
 * wire ivDelete and tvPreviewPrint without repeated lookups.
 */
public final class DialogAiCertificatePhotoPrintPaperSizesBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RippleImageView ivDelete;

  @NonNull
  public final BottomSheetRecyclerView rvCpPpsPaperSizes;

  @NonNull
  public final AppCompatTextView tvPreviewPrint;

  private DialogAiCertificatePhotoPrintPaperSizesBottomSheetBinding(
      @NonNull ConstraintLayout rootView, @NonNull RippleImageView ivDelete,
      @NonNull BottomSheetRecyclerView rvCpPpsPaperSizes,
      @NonNull AppCompatTextView tvPreviewPrint) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.rvCpPpsPaperSizes = rvCpPpsPaperSizes;
    this.tvPreviewPrint = tvPreviewPrint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiCertificatePhotoPrintPaperSizesBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Produces an unattached root, which a bottom sheet dialog can then take as its content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiCertificatePhotoPrintPaperSizesBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false on purpose: this returns the ConstraintLayout itself, and the parent
    // is used only for layout params; the manual addView below handles attaching.
    View root = inflater.inflate(R.layout.dialog_ai_certificate_photo_print_paper_sizes_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiCertificatePhotoPrintPaperSizesBottomSheetBinding bind(
      @NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_delete;
      // The result is cast to RippleImageView at this assignment, so the view declared under
      // iv_delete must be that type.
      RippleImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.rv_cp_pps_paper_sizes;
      BottomSheetRecyclerView rvCpPpsPaperSizes = ViewBindings.findChildViewById(rootView, id);
      if (rvCpPpsPaperSizes == null) {
        break missingId;
      }

      id = R.id.tv_preview_print;
      AppCompatTextView tvPreviewPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewPrint == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a ConstraintLayout; any other root throws
      // ClassCastException.
      return new DialogAiCertificatePhotoPrintPaperSizesBottomSheetBinding((ConstraintLayout) rootView,
          ivDelete, rvCpPpsPaperSizes, tvPreviewPrint);
    }
    // For example, if only rv_cp_pps_paper_sizes is absent, id still holds that constant and the
    // message ends in id/rv_cp_pps_paper_sizes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
