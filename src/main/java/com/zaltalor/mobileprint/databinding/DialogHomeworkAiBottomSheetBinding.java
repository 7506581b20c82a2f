/*
 * Holds typed references to the views of the dialog_homework_ai_bottom_sheet layout, so callers
 * reach them as fields instead of through repeated id lookups. Both inflate overloads turn the
 * layout resource into a view tree and pass it to bind. bind finds each required child by id in a
 * fixed order, then either builds an instance or throws an exception naming the first id it could
 * not find. Fields are final and non-null once built, so callers can use any of them without
 * checks. getRoot returns the ConstraintLayout at the top of the tree.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.ai.common.aiwidgets.AIResponseView;
import com.zaltalor.mobileprint.ai.homeworkCorrection.aicorrection.aidialog.ScrollViewInterceptTouch;

public final class DialogHomeworkAiBottomSheetBinding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and exposed only through getRoot, the single method the
   * ViewBinding interface declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AIResponseView aiResponseView;

  @NonNull
  public final ConstraintLayout clDialogTitle;

  @NonNull
  public final AppCompatImageView ivCorrectionResultTitle;

  @NonNull
  public final AppCompatImageView ivExpandFold;

  @NonNull
  public final LinearLayout llCopyOrPrint;

  @NonNull
  public final LinearLayout llExpandFold;

  /**
   * findChildViewById is generic, so assigning its result to a ScrollViewInterceptTouch adds a
   * checked cast. A layout that declares another class under this id fails with ClassCastException
   * instead of returning null.
   */
  @NonNull
  public final ScrollViewInterceptTouch ns;

  @NonNull
  public final AppCompatTextView tvCheckOutCorrection;

  @NonNull
  public final AppCompatTextView tvCopy;

  @NonNull
  public final AppCompatTextView tvPrint;

  private DialogHomeworkAiBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AIResponseView aiResponseView, @NonNull ConstraintLayout clDialogTitle,
      @NonNull AppCompatImageView ivCorrectionResultTitle,
      @NonNull AppCompatImageView ivExpandFold, @NonNull LinearLayout llCopyOrPrint,
      @NonNull LinearLayout llExpandFold, @NonNull ScrollViewInterceptTouch ns,
      @NonNull AppCompatTextView tvCheckOutCorrection, @NonNull AppCompatTextView tvCopy,
      @NonNull AppCompatTextView tvPrint) {
    this.rootView = rootView;
    this.aiResponseView = aiResponseView;
    this.clDialogTitle = clDialogTitle;
    this.ivCorrectionResultTitle = ivCorrectionResultTitle;
    this.ivExpandFold = ivExpandFold;
    this.llCopyOrPrint = llCopyOrPrint;
    this.llExpandFold = llExpandFold;
    this.ns = ns;
    this.tvCheckOutCorrection = tvCheckOutCorrection;
    this.tvCopy = tvCopy;
    this.tvPrint = tvPrint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeworkAiBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeworkAiBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true. The parent, if given, only supplies
    // layout params here, and attaching happens separately below so that the value passed on is
    // the layout root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_homework_ai_bottom_sheet, parent, false);
    // attachToParent true requires a non-null parent; with a null parent, addView is called on
    // null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeworkAiBottomSheetBinding bind(@NonNull View rootView) {
    // Each step stores its id before the lookup, so when a check breaks out of the labelled block,
    // id still holds the view that was absent. Checking stops at the first gap: with both
    // ivExpandFold and tvPrint absent, only ivExpandFold is reported.
    int id;
    // The label missingId and the String missingId below live in separate Java namespaces, so
    // sharing the name causes no clash.
    missingId: {
      id = R.id.aiResponseView;
      AIResponseView aiResponseView = ViewBindings.findChildViewById(rootView, id);
      if (aiResponseView == null) {
        break missingId;
      }

      id = R.id.clDialogTitle;
      ConstraintLayout clDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (clDialogTitle == null) {
        break missingId;
      }

      id = R.id.ivCorrectionResultTitle;
      AppCompatImageView ivCorrectionResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivCorrectionResultTitle == null) {
        break missingId;
      }

      id = R.id.ivExpandFold;
      AppCompatImageView ivExpandFold = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandFold == null) {
        break missingId;
      }

      id = R.id.llCopyOrPrint;
      LinearLayout llCopyOrPrint = ViewBindings.findChildViewById(rootView, id);
      if (llCopyOrPrint == null) {
        break missingId;
      }

      id = R.id.llExpandFold;
      LinearLayout llExpandFold = ViewBindings.findChildViewById(rootView, id);
      if (llExpandFold == null) {
        break missingId;
      }

      id = R.id.ns;
      ScrollViewInterceptTouch ns = ViewBindings.findChildViewById(rootView, id);
      if (ns == null) {
        break missingId;
      }

      id = R.id.tvCheckOutCorrection;
      AppCompatTextView tvCheckOutCorrection = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckOutCorrection == null) {
        break missingId;
      }

      id = R.id.tvCopy;
      AppCompatTextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tvPrint;
      AppCompatTextView tvPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvPrint == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The cast requires the layout's root to be a
      // ConstraintLayout; any other root type throws ClassCastException here.
      return new DialogHomeworkAiBottomSheetBinding((ConstraintLayout) rootView, aiResponseView,
          clDialogTitle, ivCorrectionResultTitle, ivExpandFold, llCopyOrPrint, llExpandFold, ns,
          tvCheckOutCorrection, tvCopy, tvPrint);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view, for example ending in id/tvCopy, rather than printing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
