/*
 * Wraps a message bar whose ConstraintLayout root holds an image child and a text child. inflate
 * creates the tree and passes it to bind. bind finds the image, casts the root, then finds the
 * text, and throws naming the first absent id. The bar container field is the root itself, so
 * getRoot and llSmartRecommendationMessageBar return the same view.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

/**
 * Built only by bind, since the constructor is private.
 */
public final class LayoutSmartRecommendationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id among the root's descendants.
   */
  @NonNull
  public final AppCompatImageView ivSmartRecommendationMessageBar;

  /**
   * The root itself, assigned by cast in bind, so this reference and getRoot are one object.
   */
  @NonNull
  public final ConstraintLayout llSmartRecommendationMessageBar;

  @NonNull
  public final TextView tvSmartRecommendationMessageBar;

  private LayoutSmartRecommendationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivSmartRecommendationMessageBar,
      @NonNull ConstraintLayout llSmartRecommendationMessageBar,
      @NonNull TextView tvSmartRecommendationMessageBar) {
    this.rootView = rootView;
    this.ivSmartRecommendationMessageBar = ivSmartRecommendationMessageBar;
    this.llSmartRecommendationMessageBar = llSmartRecommendationMessageBar;
    this.tvSmartRecommendationMessageBar = tvSmartRecommendationMessageBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSmartRecommendationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSmartRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout root; parent, if given, still supplies
    // layout params.
    View root = inflater.inflate(R.layout.layout_smart_recommendation, parent, false);
    // A true flag needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSmartRecommendationBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the exception below, naming its id.
    int id;
    missingId: {
      id = R.id.iv_smart_recommendation_message_bar;
      // Looked up first, so an absent image is reported even if the text is missing too.
      AppCompatImageView ivSmartRecommendationMessageBar = ViewBindings.findChildViewById(rootView, id);
      if (ivSmartRecommendationMessageBar == null) {
        break missingId;
      }

      // The cast sits between the lookups. An absent image is reported before a wrong root type is
      // noticed, and an absent text only after the cast has passed.
      ConstraintLayout llSmartRecommendationMessageBar = (ConstraintLayout) rootView;

      id = R.id.tv_smart_recommendation_message_bar;
      TextView tvSmartRecommendationMessageBar = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartRecommendationMessageBar == null) {
        break missingId;
      }

      // Casts rootView again; both casts give the same object, filling rootView and
      // llSmartRecommendationMessageBar alike.
      return new LayoutSmartRecommendationBinding((ConstraintLayout) rootView,
          ivSmartRecommendationMessageBar, llSmartRecommendationMessageBar,
          tvSmartRecommendationMessageBar);
    }
    // id holds the value from the failed lookup, here either the image or the text id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
