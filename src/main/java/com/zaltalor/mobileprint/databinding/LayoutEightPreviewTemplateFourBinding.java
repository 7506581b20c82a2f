/*
 * Binds the preview template R.layout.layout_eight_preview_template_four, exposing eight
 * PicturePrintPreview views numbered 1 to 8 along with the ConstraintLayout root, which is also
 * given as clPreviewTemplate. Each inflate overload builds the view unattached, optionally adds it
 * to the parent, and calls bind. bind casts the root and then looks up the previews by ID in
 * ascending order, returning a full binding or throwing a NullPointerException that names the
 * first missing ID. Apart from the layout resource, it matches the five-template binding.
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

public final class LayoutEightPreviewTemplateFourBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Shares its object with rootView, because bind takes both from the one root view.
   */
  @NonNull
  public final ConstraintLayout clPreviewTemplate;

  /**
   * Populated from IDs iv_preview_1 to iv_preview_8 in bind; a binding is returned only when all
   * eight lookups succeed.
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

  private LayoutEightPreviewTemplateFourBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPreviewTemplate, @NonNull PicturePrintPreview ivPreview1,
      @NonNull PicturePrintPreview ivPreview2, @NonNull PicturePrintPreview ivPreview3,
      @NonNull PicturePrintPreview ivPreview4, @NonNull PicturePrintPreview ivPreview5,
      @NonNull PicturePrintPreview ivPreview6, @NonNull PicturePrintPreview ivPreview7,
      @NonNull PicturePrintPreview ivPreview8) {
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
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEightPreviewTemplateFourBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout params are not generated for the root and it stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEightPreviewTemplateFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attachment happens in the check below; with
    // attachToParent true, parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_eight_preview_template_four, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEightPreviewTemplateFourBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    // id is rewritten before each search, so when a lookup fails the break carries that exact ID
    // out, and later previews are never searched.
    missingId: {
      // This cast is not covered by the missing-ID path; a root of another type fails here with
      // ClassCastException.
      ConstraintLayout clPreviewTemplate = (ConstraintLayout) rootView;

      id = R.id.iv_preview_1;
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

      // Final lookup; getting past it guarantees every preview field will be non-null.
      id = R.id.iv_preview_8;
      PicturePrintPreview ivPreview8 = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview8 == null) {
        break missingId;
      }

      // Both rootView and clPreviewTemplate come from casting the same root, so they are one
      // object.
      return new LayoutEightPreviewTemplateFourBinding((ConstraintLayout) rootView,
          clPreviewTemplate, ivPreview1, ivPreview2, ivPreview3, ivPreview4, ivPreview5, ivPreview6,
          ivPreview7, ivPreview8);
    }
    // Example: when only iv_preview_8 is missing, seven lookups succeed, id holds
    // R.id.iv_preview_8, and the message ends in package:id/iv_preview_8.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
