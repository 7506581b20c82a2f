/*
 * Wraps an inflated button layout whose ConstraintLayout root holds an image view and a text view,
 * and gives typed references to both. Either inflate overload inflates the layout and hands the
 * root to bind. bind looks up each child by id and throws if one is absent, so an instance is only
 * built with all three views present.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class LayoutImageviewButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView buttonImageView;

  @NonNull
  public final AppCompatTextView buttonNameTextView;

  /**
   * The same object as rootView. bind casts it from the root instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout buttonRoot;

  private LayoutImageviewButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView buttonImageView, @NonNull AppCompatTextView buttonNameTextView,
      @NonNull ConstraintLayout buttonRoot) {
    this.rootView = rootView;
    this.buttonImageView = buttonImageView;
    this.buttonNameTextView = buttonNameTextView;
    this.buttonRoot = buttonRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImageviewButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImageviewButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it. Attaching is left to
    // addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_imageview_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImageviewButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.button_imageView;
      // Looks only below the root, so both ids must belong to descendants of rootView.
      AppCompatImageView buttonImageView = ViewBindings.findChildViewById(rootView, id);
      if (buttonImageView == null) {
        break missingId;
      }

      id = R.id.button_name_textView;
      AppCompatTextView buttonNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (buttonNameTextView == null) {
        break missingId;
      }

      // Runs only after both children are found. A root that is not a ConstraintLayout fails here
      // with a ClassCastException, not the missing-view error.
      ConstraintLayout buttonRoot = (ConstraintLayout) rootView;

      return new LayoutImageviewButtonBinding((ConstraintLayout) rootView, buttonImageView,
          buttonNameTextView, buttonRoot);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing text
    // view is reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
