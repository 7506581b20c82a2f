/*
 * Wraps the layout_four_preview_template_two layout with typed fields for its ConstraintLayout
 * root and four PicturePrintPreview children. Inflation through either overload flows into bind,
 * which can also bind a tree inflated elsewhere. bind stops at the first child it cannot find by
 * ID and throws a NullPointerException naming it, so a returned binding always has every field
 * set.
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

public final class LayoutFourPreviewTemplateTwoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Equal to the root: bind takes it from the root cast, not from a child search.
   */
  @NonNull
  public final ConstraintLayout clPreviewTemplate;

  @NonNull
  public final PicturePrintPreview ivPreview1;

  @NonNull
  public final PicturePrintPreview ivPreview2;

  @NonNull
  public final PicturePrintPreview ivPreview3;

  @NonNull
  public final PicturePrintPreview ivPreview4;

  private LayoutFourPreviewTemplateTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPreviewTemplate, @NonNull PicturePrintPreview ivPreview1,
      @NonNull PicturePrintPreview ivPreview2, @NonNull PicturePrintPreview ivPreview3,
      @NonNull PicturePrintPreview ivPreview4) {
    this.rootView = rootView;
    this.clPreviewTemplate = clPreviewTemplate;
    this.ivPreview1 = ivPreview1;
    this.ivPreview2 = ivPreview2;
    this.ivPreview3 = ivPreview3;
    this.ivPreview4 = ivPreview4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFourPreviewTemplateTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with a null parent; the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFourPreviewTemplateTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root rather than the parent; the parent only contributes layout params,
    // and attaching is done by addView below when asked.
    View root = inflater.inflate(R.layout.layout_four_preview_template_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFourPreviewTemplateTwoBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so the failure message identifies it.
    int id;
    missingId: {
      ConstraintLayout clPreviewTemplate = (ConstraintLayout) rootView;

      // Checked in order 1 to 4 with an early exit. For example, a tree without iv_preview_2 fails
      // with that ID after iv_preview_1 succeeds.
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

      return new LayoutFourPreviewTemplateTwoBinding((ConstraintLayout) rootView, clPreviewTemplate,
          ivPreview1, ivPreview2, ivPreview3, ivPreview4);
    }
    // Only reached via break; converts the failing ID into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
