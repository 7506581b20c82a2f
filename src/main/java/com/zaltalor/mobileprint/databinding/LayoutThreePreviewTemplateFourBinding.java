/*
 * Holds typed references to a ConstraintLayout root and three PicturePrintPreview views. inflate
 * builds the tree and hands the root to bind. bind casts the root, then looks up slots one to
 * three, returning a holder only when all are present and otherwise throwing. The references are
 * final and set once.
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
 * Only bind creates instances, through the private constructor.
 */
public final class LayoutThreePreviewTemplateFourBinding implements ViewBinding {
  /**
   * Same object as clPreviewTemplate; returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Comes from casting the root, not from a child lookup.
   */
  @NonNull
  public final ConstraintLayout clPreviewTemplate;

  /**
   * Each slot is bound by its own id, independent of its place in the XML.
   */
  @NonNull
  public final PicturePrintPreview ivPreview1;

  @NonNull
  public final PicturePrintPreview ivPreview2;

  @NonNull
  public final PicturePrintPreview ivPreview3;

  /**
   * No checks here; bind has already made sure all three views exist.
   */
  private LayoutThreePreviewTemplateFourBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPreviewTemplate, @NonNull PicturePrintPreview ivPreview1,
      @NonNull PicturePrintPreview ivPreview2, @NonNull PicturePrintPreview ivPreview3) {
    this.rootView = rootView;
    this.clPreviewTemplate = clPreviewTemplate;
    this.ivPreview1 = ivPreview1;
    this.ivPreview2 = ivPreview2;
    this.ivPreview3 = ivPreview3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutThreePreviewTemplateFourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutThreePreviewTemplateFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so bind gets the layout root rather than parent; parent can still
    // supply layout params.
    View root = inflater.inflate(R.layout.layout_three_preview_template_four, parent, false);
    // Requires a non-null parent whenever attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutThreePreviewTemplateFourBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the exception below, naming its id.
    int id;
    missingId: {
      // Throws ClassCastException before any lookup if the root is not a ConstraintLayout.
      ConstraintLayout clPreviewTemplate = (ConstraintLayout) rootView;

      id = R.id.iv_preview_1;
      // findChildViewById searches below the root and yields null when the id is absent.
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

      // Reached only when slots one, two and three were all found; the root fills both rootView
      // and clPreviewTemplate.
      return new LayoutThreePreviewTemplateFourBinding((ConstraintLayout) rootView,
          clPreviewTemplate, ivPreview1, ivPreview2, ivPreview3);
    }
    // Lookups stop at the first gap, e.g. "com.zaltalor.mobileprint:id/iv_preview_2" when slot 2 is
    // missing, whatever the state of slot 3.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full name of the id set at the failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
