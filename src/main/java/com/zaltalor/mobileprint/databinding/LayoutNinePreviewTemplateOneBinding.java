/*
 * Connects a layout with a ConstraintLayout root to its nine PicturePrintPreview children through
 * one typed field each. Calling either inflate overload creates the views and then bind, which
 * searches for the nine ids in ascending order. A missing id stops the search and throws a
 * NullPointerException naming that id. On success the root is exposed both through getRoot and
 * through the public clPreviewTemplate field.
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

public final class LayoutNinePreviewTemplateOneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Points at the root view itself, so it gives the same result as getRoot.
   */
  @NonNull
  public final ConstraintLayout clPreviewTemplate;

  /**
   * Fields ivPreview1 to ivPreview9 pair with ids iv_preview_1 to iv_preview_9, looked up in that
   * numeric order.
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

  private LayoutNinePreviewTemplateOneBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutNinePreviewTemplateOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNinePreviewTemplateOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root take layout params sized for it. The attach flag is handled
    // separately so the returned view is always this layout's root.
    View root = inflater.inflate(R.layout.layout_nine_preview_template_one, parent, false);
    // Attaching calls addView on the parent, so a null parent is allowed only when attachToParent
    // is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNinePreviewTemplateOneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs first, so a root of the wrong type fails before any preview is looked up.
      ConstraintLayout clPreviewTemplate = (ConstraintLayout) rootView;

      id = R.id.iv_preview_1;
      // Only descendants of rootView are searched; a match on the root itself is not considered.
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

      // Reaching this point means previews 1 to 6 were all found. If iv_preview_7 is missing, the
      // break keeps id equal to iv_preview_7 for the message.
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

      // All nine previews are non-null by here. The root is passed both as rootView and as
      // clPreviewTemplate.
      return new LayoutNinePreviewTemplateOneBinding((ConstraintLayout) rootView,
          clPreviewTemplate, ivPreview1, ivPreview2, ivPreview3, ivPreview4, ivPreview5, ivPreview6,
          ivPreview7, ivPreview8, ivPreview9);
    }
    // Resolves the last id tried into its resource name, which is added to the message after the
    // fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
