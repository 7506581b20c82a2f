/*
 * Turns a ConstraintLayout containing six PicturePrintPreview views into a holder with one final
 * field per view. The inflate overloads create the tree, attach it if asked, and pass the root to
 * bind. bind walks ids one to six and, if every view is found, builds the holder. At the first
 * absent view it throws. No other state is kept.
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

/**
 * The constructor is private, so every instance passes through bind's checks.
 */
public final class LayoutSixPreviewTemplateThreeBinding implements ViewBinding {
  /**
   * The same view as clPreviewTemplate, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Taken by casting the root itself, so no id lookup can fail for it.
   */
  @NonNull
  public final ConstraintLayout clPreviewTemplate;

  /**
   * Each of the six slots is matched by its own id, so their positions in the XML do not matter.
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

  /**
   * Assigns the references as given; null checks happen earlier in bind.
   */
  private LayoutSixPreviewTemplateThreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPreviewTemplate, @NonNull PicturePrintPreview ivPreview1,
      @NonNull PicturePrintPreview ivPreview2, @NonNull PicturePrintPreview ivPreview3,
      @NonNull PicturePrintPreview ivPreview4, @NonNull PicturePrintPreview ivPreview5,
      @NonNull PicturePrintPreview ivPreview6) {
    this.rootView = rootView;
    this.clPreviewTemplate = clPreviewTemplate;
    this.ivPreview1 = ivPreview1;
    this.ivPreview2 = ivPreview2;
    this.ivPreview3 = ivPreview3;
    this.ivPreview4 = ivPreview4;
    this.ivPreview5 = ivPreview5;
    this.ivPreview6 = ivPreview6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating without a parent drops the root's layout_ attributes, since there is nothing to
   * build layout params from.
   */
  @NonNull
  public static LayoutSixPreviewTemplateThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSixPreviewTemplateThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so the returned view is the layout root, not parent. parent
    // still supplies layout params, and attaching happens separately below.
    View root = inflater.inflate(R.layout.layout_six_preview_template_three, parent, false);
    // Requires a non-null parent whenever attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSixPreviewTemplateThreeBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the exception below, naming its id.
    int id;
    missingId: {
      // ClassCastException here, before any lookup, if the root is not a ConstraintLayout.
      ConstraintLayout clPreviewTemplate = (ConstraintLayout) rootView;

      id = R.id.iv_preview_1;
      // findChildViewById checks only the root's descendants and returns null when the id is
      // absent.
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

      // All six slots were found to get here; the root fills both rootView and clPreviewTemplate.
      return new LayoutSixPreviewTemplateThreeBinding((ConstraintLayout) rootView,
          clPreviewTemplate, ivPreview1, ivPreview2, ivPreview3, ivPreview4, ivPreview5, ivPreview6);
    }
    // Full resource name, e.g. "com.zaltalor.mobileprint:id/iv_preview_5" when slots 1 to 4 exist
    // and slot 5 does not.
    String missingId = rootView.getResources().getResourceName(id);
    // Slots after the first gap are never looked up, so each run reports one missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
