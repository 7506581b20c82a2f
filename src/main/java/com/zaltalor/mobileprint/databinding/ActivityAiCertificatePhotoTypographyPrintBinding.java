/*
 * Binds the views of the activity_ai_certificate_photo_typography_print layout to typed final
 * fields, so callers don't repeat findViewById calls. Either inflate overload builds the view tree
 * and hands its root to bind. bind looks up each required child by ID in a fixed order and calls
 * the private constructor only if every lookup succeeds. The resulting object holds the root and
 * twenty-one child references and never reassigns them. A missing view ends bind with a
 * NullPointerException naming the resource ID, so a mismatch between layout and class fails when
 * binding rather than on first use.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.model_common.databinding.ActivityCommonTitleBinding;
import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.ai.certificate.widget.AiCertificatePhotoProcessingView;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot; every public field is
 * final and set once, in the constructor.
 */
public final class ActivityAiCertificatePhotoTypographyPrintBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ConstraintLayout, so a layout whose root is another class
   * fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton acbCpTpPrint;

  @NonNull
  public final AppCompatImageView aivCpTpPreviewError;

  @NonNull
  public final AppCompatImageView aivCpTpTypographyPreview;

  @NonNull
  public final AppCompatImageView aivCpTpTypographyPreviewBg;

  @NonNull
  public final AppCompatTextView atvCpTpPaperSize;

  @NonNull
  public final AppCompatTextView atvCpTpPaperSizeLabel;

  @NonNull
  public final AppCompatTextView atvCpTpPreviewError;

  @NonNull
  public final AppCompatTextView atvCpTpProcessing;

  @NonNull
  public final AppCompatTextView atvCpTpShare;

  @NonNull
  public final AppCompatTextView atvCpTpTypographySize;

  @NonNull
  public final AppCompatTextView atvCpTpTypographySizeLabel;

  @NonNull
  public final ConstraintLayout clCpTpPaperSize;

  @NonNull
  public final ConstraintLayout clCpTpSharePrint;

  @NonNull
  public final ConstraintLayout clCpTpTypographyPreview;

  @NonNull
  public final ConstraintLayout clCpTpTypographyPreviewPaperSize;

  /**
   * Holds the nested binding for the included title layout rather than a raw View, so the title's
   * children are reached through that object's fields.
   */
  @NonNull
  public final ActivityCommonTitleBinding icCpTpTitle;

  @NonNull
  public final LinearLayout llCommonTitleLayoutWrap;

  /**
   * The field's type is checked when bind assigns the lookup result, so a view of a different
   * class under this ID throws ClassCastException instead of taking the missing-view path.
   */
  @NonNull
  public final AiCertificatePhotoProcessingView ppvCpTpProcessing;

  @NonNull
  public final ScrollView svCpTpTypographyPreviewPaperSize;

  /**
   * Typed as AppCompatImageView, so the layout entry for v_cp_tp_top_bg must be that class or a
   * subclass.
   */
  @NonNull
  public final AppCompatImageView vCpTpTopBg;

  /**
   * Declared as plain View, so any widget class carrying this ID satisfies the binding.
   */
  @NonNull
  public final View vCpTpTypographyPreviewDivider;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling it.
   */
  private ActivityAiCertificatePhotoTypographyPrintBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton acbCpTpPrint, @NonNull AppCompatImageView aivCpTpPreviewError,
      @NonNull AppCompatImageView aivCpTpTypographyPreview,
      @NonNull AppCompatImageView aivCpTpTypographyPreviewBg,
      @NonNull AppCompatTextView atvCpTpPaperSize, @NonNull AppCompatTextView atvCpTpPaperSizeLabel,
      @NonNull AppCompatTextView atvCpTpPreviewError, @NonNull AppCompatTextView atvCpTpProcessing,
      @NonNull AppCompatTextView atvCpTpShare, @NonNull AppCompatTextView atvCpTpTypographySize,
      @NonNull AppCompatTextView atvCpTpTypographySizeLabel,
      @NonNull ConstraintLayout clCpTpPaperSize, @NonNull ConstraintLayout clCpTpSharePrint,
      @NonNull ConstraintLayout clCpTpTypographyPreview,
      @NonNull ConstraintLayout clCpTpTypographyPreviewPaperSize,
      @NonNull ActivityCommonTitleBinding icCpTpTitle, @NonNull LinearLayout llCommonTitleLayoutWrap,
      @NonNull AiCertificatePhotoProcessingView ppvCpTpProcessing,
      @NonNull ScrollView svCpTpTypographyPreviewPaperSize,
      @NonNull AppCompatImageView vCpTpTopBg, @NonNull View vCpTpTypographyPreviewDivider) {
    this.rootView = rootView;
    this.acbCpTpPrint = acbCpTpPrint;
    this.aivCpTpPreviewError = aivCpTpPreviewError;
    this.aivCpTpTypographyPreview = aivCpTpTypographyPreview;
    this.aivCpTpTypographyPreviewBg = aivCpTpTypographyPreviewBg;
    this.atvCpTpPaperSize = atvCpTpPaperSize;
    this.atvCpTpPaperSizeLabel = atvCpTpPaperSizeLabel;
    this.atvCpTpPreviewError = atvCpTpPreviewError;
    this.atvCpTpProcessing = atvCpTpProcessing;
    this.atvCpTpShare = atvCpTpShare;
    this.atvCpTpTypographySize = atvCpTpTypographySize;
    this.atvCpTpTypographySizeLabel = atvCpTpTypographySizeLabel;
    this.clCpTpPaperSize = clCpTpPaperSize;
    this.clCpTpSharePrint = clCpTpSharePrint;
    this.clCpTpTypographyPreview = clCpTpTypographyPreview;
    this.clCpTpTypographyPreviewPaperSize = clCpTpTypographyPreviewPaperSize;
    this.icCpTpTitle = icCpTpTitle;
    this.llCommonTitleLayoutWrap = llCommonTitleLayoutWrap;
    this.ppvCpTpProcessing = ppvCpTpProcessing;
    this.svCpTpTypographyPreviewPaperSize = svCpTpTypographyPreviewPaperSize;
    this.vCpTpTopBg = vCpTpTopBg;
    this.vCpTpTypographyPreviewDivider = vCpTpTypographyPreviewDivider;
  }

  /**
   * Returns the same ConstraintLayout given to bind; the narrower return type spares callers a
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout parameters have nothing to resolve against;
   * this suits setContentView in an activity.
   */
  @NonNull
  public static ActivityAiCertificatePhotoTypographyPrintBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiCertificatePhotoTypographyPrintBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets its LayoutParams apply to the root, but attach is always false so
    // that LayoutInflater returns the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_ai_certificate_photo_typography_print, parent, false);
    // A true flag with a null parent throws NullPointerException on the next line, so
    // attachToParent requires a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new tree whether or not it was attached, so both paths give the same field
    // set.
    return bind(root);
  }

  /**
   * Works on any already inflated tree, such as one set through setContentView; nothing is cached,
   * so each call repeats every lookup.
   */
  @NonNull
  public static ActivityAiCertificatePhotoTypographyPrintBinding bind(@NonNull View rootView) {
    // Assigned just before each lookup so that, after a break, it still holds the ID of the first
    // view that was not found.
    int id;
    // The labeled block acts as a forward jump: a null lookup breaks to the error path below, and
    // the return at the block's end runs only when all lookups succeed. For example, if the first
    // four IDs resolve but atv_cp_tp_paper_size does not, id is left as that ID and later lookups
    // never run.
    missingId: {
      id = R.id.acb_cp_tp_print;
      AppCompatButton acbCpTpPrint = ViewBindings.findChildViewById(rootView, id);
      if (acbCpTpPrint == null) {
        break missingId;
      }

      id = R.id.aiv_cp_tp_preview_error;
      AppCompatImageView aivCpTpPreviewError = ViewBindings.findChildViewById(rootView, id);
      if (aivCpTpPreviewError == null) {
        break missingId;
      }

      id = R.id.aiv_cp_tp_typography_preview;
      AppCompatImageView aivCpTpTypographyPreview = ViewBindings.findChildViewById(rootView, id);
      if (aivCpTpTypographyPreview == null) {
        break missingId;
      }

      id = R.id.aiv_cp_tp_typography_preview_bg;
      AppCompatImageView aivCpTpTypographyPreviewBg = ViewBindings.findChildViewById(rootView, id);
      if (aivCpTpTypographyPreviewBg == null) {
        break missingId;
      }

      id = R.id.atv_cp_tp_paper_size;
      AppCompatTextView atvCpTpPaperSize = ViewBindings.findChildViewById(rootView, id);
      if (atvCpTpPaperSize == null) {
        break missingId;
      }

      id = R.id.atv_cp_tp_paper_size_label;
      AppCompatTextView atvCpTpPaperSizeLabel = ViewBindings.findChildViewById(rootView, id);
      if (atvCpTpPaperSizeLabel == null) {
        break missingId;
      }

      id = R.id.atv_cp_tp_preview_error;
      AppCompatTextView atvCpTpPreviewError = ViewBindings.findChildViewById(rootView, id);
      if (atvCpTpPreviewError == null) {
        break missingId;
      }

      id = R.id.atv_cp_tp_processing;
      AppCompatTextView atvCpTpProcessing = ViewBindings.findChildViewById(rootView, id);
      if (atvCpTpProcessing == null) {
        break missingId;
      }

      id = R.id.atv_cp_tp_share;
      AppCompatTextView atvCpTpShare = ViewBindings.findChildViewById(rootView, id);
      if (atvCpTpShare == null) {
        break missingId;
      }

      id = R.id.atv_cp_tp_typography_size;
      AppCompatTextView atvCpTpTypographySize = ViewBindings.findChildViewById(rootView, id);
      if (atvCpTpTypographySize == null) {
        break missingId;
      }

      id = R.id.atv_cp_tp_typography_size_label;
      AppCompatTextView atvCpTpTypographySizeLabel = ViewBindings.findChildViewById(rootView, id);
      if (atvCpTpTypographySizeLabel == null) {
        break missingId;
      }

      id = R.id.cl_cp_tp_paper_size;
      ConstraintLayout clCpTpPaperSize = ViewBindings.findChildViewById(rootView, id);
      if (clCpTpPaperSize == null) {
        break missingId;
      }

      id = R.id.cl_cp_tp_share_print;
      ConstraintLayout clCpTpSharePrint = ViewBindings.findChildViewById(rootView, id);
      if (clCpTpSharePrint == null) {
        break missingId;
      }

      id = R.id.cl_cp_tp_typography_preview;
      ConstraintLayout clCpTpTypographyPreview = ViewBindings.findChildViewById(rootView, id);
      if (clCpTpTypographyPreview == null) {
        break missingId;
      }

      id = R.id.cl_cp_tp_typography_preview_paper_size;
      ConstraintLayout clCpTpTypographyPreviewPaperSize = ViewBindings.findChildViewById(rootView, id);
      if (clCpTpTypographyPreviewPaperSize == null) {
        break missingId;
      }

      id = R.id.ic_cp_tp_title;
      // The include is fetched as a plain View because only its own binding class knows the types
      // of its children.
      View icCpTpTitle = ViewBindings.findChildViewById(rootView, id);
      if (icCpTpTitle == null) {
        break missingId;
      }
      // The nested bind does its own lookups for the title's children; id here stays at the
      // include's ID.
      ActivityCommonTitleBinding binding_icCpTpTitle = ActivityCommonTitleBinding.bind(icCpTpTitle);

      id = R.id.llCommonTitleLayoutWrap;
      LinearLayout llCommonTitleLayoutWrap = ViewBindings.findChildViewById(rootView, id);
      if (llCommonTitleLayoutWrap == null) {
        break missingId;
      }

      id = R.id.ppv_cp_tp_processing;
      AiCertificatePhotoProcessingView ppvCpTpProcessing = ViewBindings.findChildViewById(rootView, id);
      if (ppvCpTpProcessing == null) {
        break missingId;
      }

      id = R.id.sv_cp_tp_typography_preview_paper_size;
      ScrollView svCpTpTypographyPreviewPaperSize = ViewBindings.findChildViewById(rootView, id);
      if (svCpTpTypographyPreviewPaperSize == null) {
        break missingId;
      }

      id = R.id.v_cp_tp_top_bg;
      AppCompatImageView vCpTpTopBg = ViewBindings.findChildViewById(rootView, id);
      if (vCpTpTopBg == null) {
        break missingId;
      }

      id = R.id.v_cp_tp_typography_preview_divider;
      View vCpTpTypographyPreviewDivider = ViewBindings.findChildViewById(rootView, id);
      if (vCpTpTypographyPreviewDivider == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null, which is why the constructor's
      // parameters can all be marked NonNull.
      return new ActivityAiCertificatePhotoTypographyPrintBinding((ConstraintLayout) rootView,
          acbCpTpPrint, aivCpTpPreviewError, aivCpTpTypographyPreview, aivCpTpTypographyPreviewBg,
          atvCpTpPaperSize, atvCpTpPaperSizeLabel, atvCpTpPreviewError, atvCpTpProcessing,
          atvCpTpShare, atvCpTpTypographySize, atvCpTpTypographySizeLabel, clCpTpPaperSize,
          clCpTpSharePrint, clCpTpTypographyPreview, clCpTpTypographyPreviewPaperSize,
          binding_icCpTpTitle, llCommonTitleLayoutWrap, ppvCpTpProcessing,
          svCpTpTypographyPreviewPaperSize, vCpTpTopBg, vCpTpTypographyPreviewDivider);
    }
    // The full resource name, e.g. "com.zaltalor.mobileprint:id/atv_cp_tp_share", points the failure
    // at the layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException matches the NonNull contract that a missing field would otherwise
    // break later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
