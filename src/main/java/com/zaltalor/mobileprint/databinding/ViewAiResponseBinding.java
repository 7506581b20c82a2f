/*
 * Holds typed references to the 16 child views of the view_ai_response layout and its
 * ConstraintLayout root. bind looks each one up by id under the root and builds the object only
 * when all are found. Otherwise it throws a NullPointerException naming the first id that is
 * missing. Both inflate overloads create the view tree and then pass its root to bind, so every
 * path to an instance runs the same checks.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.widget.LineCountTextView;

/**
 * All fields are final and non-null once built; they point into the tree returned by getRoot().
 */
public final class ViewAiResponseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDeepThinkContent;

  @NonNull
  public final ConstraintLayout clDeepThinkRelative;

  @NonNull
  public final ConstraintLayout clError;

  @NonNull
  public final ConstraintLayout clNormal;

  @NonNull
  public final AppCompatImageView ivContentFeedback;

  @NonNull
  public final AppCompatImageView ivDeepThinkExpandCollapseIcon;

  @NonNull
  public final AppCompatImageView ivRegenerate;

  @NonNull
  public final LinearLayout llRegenerate;

  /**
   * Typed as MotionLayout, so the layout must declare this id with that class or bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final MotionLayout mlDeepThinkContent;

  /**
   * tvContent and tvDeepThinkContent are LineCountTextView while the other text fields are
   * AppCompatTextView or TextView; each view in the layout must match its declared type.
   */
  @NonNull
  public final LineCountTextView tvContent;

  @NonNull
  public final AppCompatTextView tvContentFromTip;

  @NonNull
  public final LineCountTextView tvDeepThinkContent;

  @NonNull
  public final AppCompatTextView tvDeepThinkTitle;

  @NonNull
  public final TextView tvGenerateErrorTip;

  @NonNull
  public final AppCompatTextView tvRegenerate;

  @NonNull
  public final View vDeepThinkLeftAnchor;

  /**
   * Private; only bind calls it, after every lookup has succeeded.
   */
  private ViewAiResponseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDeepThinkContent,
      @NonNull ConstraintLayout clDeepThinkRelative, @NonNull ConstraintLayout clError,
      @NonNull ConstraintLayout clNormal, @NonNull AppCompatImageView ivContentFeedback,
      @NonNull AppCompatImageView ivDeepThinkExpandCollapseIcon,
      @NonNull AppCompatImageView ivRegenerate, @NonNull LinearLayout llRegenerate,
      @NonNull MotionLayout mlDeepThinkContent, @NonNull LineCountTextView tvContent,
      @NonNull AppCompatTextView tvContentFromTip,
      @NonNull LineCountTextView tvDeepThinkContent,
      @NonNull AppCompatTextView tvDeepThinkTitle, @NonNull TextView tvGenerateErrorTip,
      @NonNull AppCompatTextView tvRegenerate, @NonNull View vDeepThinkLeftAnchor) {
    this.rootView = rootView;
    this.clDeepThinkContent = clDeepThinkContent;
    this.clDeepThinkRelative = clDeepThinkRelative;
    this.clError = clError;
    this.clNormal = clNormal;
    this.ivContentFeedback = ivContentFeedback;
    this.ivDeepThinkExpandCollapseIcon = ivDeepThinkExpandCollapseIcon;
    this.ivRegenerate = ivRegenerate;
    this.llRegenerate = llRegenerate;
    this.mlDeepThinkContent = mlDeepThinkContent;
    this.tvContent = tvContent;
    this.tvContentFromTip = tvContentFromTip;
    this.tvDeepThinkContent = tvDeepThinkContent;
    this.tvDeepThinkTitle = tvDeepThinkTitle;
    this.tvGenerateErrorTip = tvGenerateErrorTip;
    this.tvRegenerate = tvRegenerate;
    this.vDeepThinkLeftAnchor = vDeepThinkLeftAnchor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent layout params, nothing attached.
   */
  @NonNull
  public static ViewAiResponseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAiResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflated root itself is bound; when
    // attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.view_ai_response, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, and the first missing id ends the search, so the error names only
   * the earliest absent view.
   */
  @NonNull
  public static ViewAiResponseBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check skips the return and jumps to the exception after the block; id still
    // holds the failing lookup's id.
    missingId: {
      id = R.id.clDeepThinkContent;
      ConstraintLayout clDeepThinkContent = ViewBindings.findChildViewById(rootView, id);
      if (clDeepThinkContent == null) {
        break missingId;
      }

      id = R.id.clDeepThinkRelative;
      ConstraintLayout clDeepThinkRelative = ViewBindings.findChildViewById(rootView, id);
      if (clDeepThinkRelative == null) {
        break missingId;
      }

      id = R.id.clError;
      ConstraintLayout clError = ViewBindings.findChildViewById(rootView, id);
      if (clError == null) {
        break missingId;
      }

      id = R.id.clNormal;
      ConstraintLayout clNormal = ViewBindings.findChildViewById(rootView, id);
      if (clNormal == null) {
        break missingId;
      }

      id = R.id.ivContentFeedback;
      AppCompatImageView ivContentFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ivContentFeedback == null) {
        break missingId;
      }

      id = R.id.ivDeepThinkExpandCollapseIcon;
      AppCompatImageView ivDeepThinkExpandCollapseIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDeepThinkExpandCollapseIcon == null) {
        break missingId;
      }

      id = R.id.ivRegenerate;
      AppCompatImageView ivRegenerate = ViewBindings.findChildViewById(rootView, id);
      if (ivRegenerate == null) {
        break missingId;
      }

      id = R.id.llRegenerate;
      LinearLayout llRegenerate = ViewBindings.findChildViewById(rootView, id);
      if (llRegenerate == null) {
        break missingId;
      }

      id = R.id.mlDeepThinkContent;
      MotionLayout mlDeepThinkContent = ViewBindings.findChildViewById(rootView, id);
      if (mlDeepThinkContent == null) {
        break missingId;
      }

      id = R.id.tvContent;
      LineCountTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvContentFromTip;
      AppCompatTextView tvContentFromTip = ViewBindings.findChildViewById(rootView, id);
      if (tvContentFromTip == null) {
        break missingId;
      }

      id = R.id.tvDeepThinkContent;
      LineCountTextView tvDeepThinkContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDeepThinkContent == null) {
        break missingId;
      }

      id = R.id.tvDeepThinkTitle;
      AppCompatTextView tvDeepThinkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeepThinkTitle == null) {
        break missingId;
      }

      id = R.id.tvGenerateErrorTip;
      TextView tvGenerateErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (tvGenerateErrorTip == null) {
        break missingId;
      }

      id = R.id.tvRegenerate;
      AppCompatTextView tvRegenerate = ViewBindings.findChildViewById(rootView, id);
      if (tvRegenerate == null) {
        break missingId;
      }

      id = R.id.vDeepThinkLeftAnchor;
      View vDeepThinkLeftAnchor = ViewBindings.findChildViewById(rootView, id);
      if (vDeepThinkLeftAnchor == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root is not a ConstraintLayout, even when all children
      // were found.
      return new ViewAiResponseBinding((ConstraintLayout) rootView, clDeepThinkContent,
          clDeepThinkRelative, clError, clNormal, ivContentFeedback, ivDeepThinkExpandCollapseIcon,
          ivRegenerate, llRegenerate, mlDeepThinkContent, tvContent, tvContentFromTip,
          tvDeepThinkContent, tvDeepThinkTitle, tvGenerateErrorTip, tvRegenerate,
          vDeepThinkLeftAnchor);
    }
    // Converts the numeric id to its full resource name so the thrown message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
