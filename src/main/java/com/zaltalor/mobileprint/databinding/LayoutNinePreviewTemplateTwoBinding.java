/*
 * Gives typed, final references to the root ConstraintLayout and the nine PicturePrintPreview
 * slots of layout_nine_preview_template_two. Both inflate overloads delegate to bind. bind finds
 * each slot beneath the root and only then calls the private constructor, so any returned binding
 * has all ten views set. Otherwise bind throws, naming the missing id.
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

public final class LayoutNinePreviewTemplateTwoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, obtained by casting the root in bind instead of by an id lookup.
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

  /**
   * Only bind calls this, after confirming each view is non-null. No checks happen here.
   */
  private LayoutNinePreviewTemplateTwoBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutNinePreviewTemplateTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is neither attached nor given layout params resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNinePreviewTemplateTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attaching stays false. The explicit addView below
    // then does the attaching, so passing attachToParent true with a null parent is not allowed.
    View root = inflater.inflate(R.layout.layout_nine_preview_template_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNinePreviewTemplateTwoBinding bind(@NonNull View rootView) {
    // Remembers the id currently being looked up, so a failed lookup can be reported by name after
    // the block ends.
    int id;
    missingId: {
      // Fails with a ClassCastException unless the root is a ConstraintLayout. This happens before
      // any slot is searched.
      ConstraintLayout clPreviewTemplate = (ConstraintLayout) rootView;

      id = R.id.iv_preview_1;
      // Slots 1 to 9 are resolved in turn under the root. The first one not found stops the
      // sequence, and later ones are never searched.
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

      return new LayoutNinePreviewTemplateTwoBinding((ConstraintLayout) rootView, clPreviewTemplate,
          ivPreview1, ivPreview2, ivPreview3, ivPreview4, ivPreview5, ivPreview6, ivPreview7,
          ivPreview8, ivPreview9);
    }
    // Example: if only iv_preview_9 is absent, the first eight lookups pass and id ends as
    // R.id.iv_preview_9. The message then ends with its resource name, ending in id/iv_preview_9.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
