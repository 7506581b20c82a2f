/*
 * Binds the preview template R.layout.layout_eight_preview_template_five, exposing eight
 * PicturePrintPreview views numbered 1 to 8 and the ConstraintLayout root, which is also exposed
 * as clPreviewTemplate. The inflate overloads create the view unattached, optionally add it to the
 * given parent, and pass it to bind. bind casts the root, then finds the previews by ID in
 * ascending order, and either returns a complete binding or throws with the first missing ID. Its
 * structure matches the four-template binding; only the layout resource differs.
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

public final class LayoutEightPreviewTemplateFiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, since bind assigns both from the root.
   */
  @NonNull
  public final ConstraintLayout clPreviewTemplate;

  /**
   * The eight preview fields are filled by ID lookups iv_preview_1 through iv_preview_8, and a
   * binding exists only when all eight were found.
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

  private LayoutEightPreviewTemplateFiveBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutEightPreviewTemplateFiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so root layout_ attributes produce no layout params, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEightPreviewTemplateFiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root fitting layout params even though attaching is left
    // to the check below; attachToParent true with a null parent throws NullPointerException from
    // addView.
    View root = inflater.inflate(R.layout.layout_eight_preview_template_five, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEightPreviewTemplateFiveBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    // Before each lookup, id is set to the ID being searched, so after a break it names the first
    // absent preview, and the remaining previews go unchecked.
    missingId: {
      // Runs before any lookup and outside the missing-ID handling; a root that is not a
      // ConstraintLayout raises ClassCastException rather than the missing-view error.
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

      // Last lookup; passing it means all eight previews were found.
      id = R.id.iv_preview_8;
      PicturePrintPreview ivPreview8 = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview8 == null) {
        break missingId;
      }

      // The root is cast twice, once here and once for clPreviewTemplate, so both fields end up
      // referring to one view.
      return new LayoutEightPreviewTemplateFiveBinding((ConstraintLayout) rootView,
          clPreviewTemplate, ivPreview1, ivPreview2, ivPreview3, ivPreview4, ivPreview5, ivPreview6,
          ivPreview7, ivPreview8);
    }
    // Example: if iv_preview_3 and iv_preview_6 are both absent, the search stops at 3, and the
    // message ends with package:id/iv_preview_3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
