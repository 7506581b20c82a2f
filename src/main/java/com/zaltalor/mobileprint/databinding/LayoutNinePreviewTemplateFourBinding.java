/*
 * Binds a layout whose ConstraintLayout root contains nine PicturePrintPreview views, so callers
 * can reach each preview without their own id lookups. inflate builds the view tree from its own
 * layout resource and forwards the root to bind. bind resolves the nine children one by one and
 * stops at the first absent id with a NullPointerException. clPreviewTemplate and getRoot both
 * return the root object.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.widget.PicturePrintPreview;

public final class LayoutNinePreviewTemplateFourBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the root view itself, cast in bind rather than found by id.
   */
  @NonNull
  public final ConstraintLayout clPreviewTemplate;

  /**
   * Each ivPreview field maps to the id with the matching digit, so ivPreview1 comes from
   * iv_preview_1 and so on up to 9.
   */
  @NonNull
  public final PicturePrintPreview ivPreview1;

  @NonNull
  public final PicturePrintPreview ivPreview2;

  @NonNull
  public final PicturePrintPreview ivPreview3;

  @NonNull
  public final PicturePrintPreview ivPreview4;

  @NonNull
  public final PicturePrintPreview ivPreview5;

  @NonNull
  public final PicturePrintPreview ivPreview6;

  @NonNull
  public final PicturePrintPreview ivPreview7;

  @NonNull
  public final PicturePrintPreview ivPreview8;

  @NonNull
  public final PicturePrintPreview ivPreview9;

  private LayoutNinePreviewTemplateFourBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPreviewTemplate, @NonNull PicturePrintPreview ivPreview1,
      @NonNull PicturePrintPreview ivPreview2, @NonNull PicturePrintPreview ivPreview3,
      @NonNull PicturePrintPreview ivPreview4, @NonNull PicturePrintPreview ivPreview5,
      @NonNull PicturePrintPreview ivPreview6, @NonNull PicturePrintPreview ivPreview7,
      @NonNull PicturePrintPreview ivPreview8, @NonNull PicturePrintPreview ivPreview9) {
    this.rootView = rootView;
    this.clPreviewTemplate = clPreviewTemplate;
    this.ivPreview1 = ivPreview1;
    this.ivPreview2 = ivPreview2;
    this.ivPreview3 = ivPreview3;
    this.ivPreview4 = ivPreview4;
    this.ivPreview5 = ivPreview5;
    this.ivPreview6 = ivPreview6;
    this.ivPreview7 = ivPreview7;
    this.ivPreview8 = ivPreview8;
    this.ivPreview9 = ivPreview9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNinePreviewTemplateFourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNinePreviewTemplateFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not handed to the inflater. Doing so would make inflate return the parent
    // instead of this layout's root, which bind needs.
    View root = inflater.inflate(R.layout.layout_nine_preview_template_four, parent, false);
    // Adds the root only on request. A null parent here would throw, so callers asking to attach
    // must supply one.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNinePreviewTemplateFourBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // A ClassCastException is thrown here, ahead of the id checks, when the root is not a
      // ConstraintLayout.
      ConstraintLayout clPreviewTemplate = (ConstraintLayout) rootView;

      id = R.id.iv_preview_1;
      // The search skips rootView and covers its descendants, so every preview id must sit inside
      // the root.
      PicturePrintPreview ivPreview1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview1 == null) {
        break missingId;
      }

      id = R.id.iv_preview_2;
      PicturePrintPreview ivPreview2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview2 == null) {
        break missingId;
      }

      id = R.id.iv_preview_3;
      PicturePrintPreview ivPreview3 = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview3 == null) {
        break missingId;
      }

      // Before each lookup id is set to the id being sought, so a break carries that exact id out
      // of the block. A layout lacking only iv_preview_4 stops here after three successful
      // lookups.
      id = R.id.iv_preview_4;
      PicturePrintPreview ivPreview4 = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview4 == null) {
        break missingId;
      }

      id = R.id.iv_preview_5;
      PicturePrintPreview ivPreview5 = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview5 == null) {
        break missingId;
      }

      id = R.id.iv_preview_6;
      PicturePrintPreview ivPreview6 = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview6 == null) {
        break missingId;
      }

      id = R.id.iv_preview_7;
      PicturePrintPreview ivPreview7 = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview7 == null) {
        break missingId;
      }

      id = R.id.iv_preview_8;
      PicturePrintPreview ivPreview8 = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview8 == null) {
        break missingId;
      }

      id = R.id.iv_preview_9;
      PicturePrintPreview ivPreview9 = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview9 == null) {
        break missingId;
      }

      // Only reached after the ninth lookup succeeds, so every argument is non-null.
      // clPreviewTemplate is the same object as the cast root.
      return new LayoutNinePreviewTemplateFourBinding((ConstraintLayout) rootView,
          clPreviewTemplate, ivPreview1, ivPreview2, ivPreview3, ivPreview4, ivPreview5, ivPreview6,
          ivPreview7, ivPreview8, ivPreview9);
    }
    // getResourceName maps the id in hand to a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
