/*
 * Binds the multi-to-one printer layout, whose ConstraintLayout root holds a vertical guideline,
 * six image views and a title text view. The inflate overloads load the layout and hand the root
 * to bind. bind resolves the eight children by id in declaration order and returns a holder only
 * when all are present. A missing child stops the lookups and produces a NullPointerException
 * carrying that id's resource name.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class ViewPrinterMultiToOneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline is a View, so bind resolves it through the same lookup as the images and the
   * title.
   */
  @NonNull
  public final Guideline guidelineVertical;

  @NonNull
  public final AppCompatImageView iv1;

  @NonNull
  public final AppCompatImageView iv2;

  @NonNull
  public final AppCompatImageView iv4;

  @NonNull
  public final AppCompatImageView iv8;

  @NonNull
  public final AppCompatImageView ivQuestion;

  @NonNull
  public final AppCompatImageView ivTag;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Takes the nine views in the same order bind resolves them; only bind calls it.
   */
  private ViewPrinterMultiToOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineVertical, @NonNull AppCompatImageView iv1,
      @NonNull AppCompatImageView iv2, @NonNull AppCompatImageView iv4,
      @NonNull AppCompatImageView iv8, @NonNull AppCompatImageView ivQuestion,
      @NonNull AppCompatImageView ivTag, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.guidelineVertical = guidelineVertical;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv4 = iv4;
    this.iv8 = iv8;
    this.ivQuestion = ivQuestion;
    this.ivTag = ivTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPrinterMultiToOneBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form leaves the root without parent layout params because no container
    // is passed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPrinterMultiToOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Loads view_printer_multi__to_one detached; when attachToParent is true the next step adds
    // the root, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_printer_multi__to_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPrinterMultiToOneBinding bind(@NonNull View rootView) {
    int id;
    // Each failing lookup stores its id and breaks out. For example, if iv_4 and iv_tag were both
    // absent, iv_4 is reported, since it is checked fourth and iv_tag seventh.
    missingId: {
      Guideline guidelineVertical = ViewBindings.findChildViewById(rootView,
          R.id.guideline_vertical);
      if (guidelineVertical == null) {
        id = R.id.guideline_vertical;
        break missingId;
      }

      AppCompatImageView iv1 = ViewBindings.findChildViewById(rootView, R.id.iv_1);
      if (iv1 == null) {
        id = R.id.iv_1;
        break missingId;
      }

      AppCompatImageView iv2 = ViewBindings.findChildViewById(rootView, R.id.iv_2);
      if (iv2 == null) {
        id = R.id.iv_2;
        break missingId;
      }

      AppCompatImageView iv4 = ViewBindings.findChildViewById(rootView, R.id.iv_4);
      if (iv4 == null) {
        id = R.id.iv_4;
        break missingId;
      }

      AppCompatImageView iv8 = ViewBindings.findChildViewById(rootView, R.id.iv_8);
      if (iv8 == null) {
        id = R.id.iv_8;
        break missingId;
      }

      AppCompatImageView ivQuestion = ViewBindings.findChildViewById(rootView, R.id.iv_question);
      if (ivQuestion == null) {
        id = R.id.iv_question;
        break missingId;
      }

      AppCompatImageView ivTag = ViewBindings.findChildViewById(rootView, R.id.iv_tag);
      if (ivTag == null) {
        id = R.id.iv_tag;
        break missingId;
      }

      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }

      // Runs only when all eight lookups found a view; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ViewPrinterMultiToOneBinding((ConstraintLayout) rootView, guidelineVertical, iv1,
          iv2, iv4, iv8, ivQuestion, ivTag, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
