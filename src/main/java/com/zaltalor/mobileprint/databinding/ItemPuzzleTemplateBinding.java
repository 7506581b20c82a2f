/*
 * Binds the item_puzzle_template layout, a single image view with no children, so callers get it
 * as a typed field. inflate creates the view and hands it to bind, where the root and
 * ivPuzzleTemplate end up as one and the same object.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.zaltalor.mobileprint.R;

public final class ItemPuzzleTemplateBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView ivPuzzleTemplate;

  private ItemPuzzleTemplateBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView ivPuzzleTemplate) {
    this.rootView = rootView;
    this.ivPuzzleTemplate = ivPuzzleTemplate;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPuzzleTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPuzzleTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the false flag stops the inflater from
    // attaching. The next step adds the view itself when attachToParent is true, and that path
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_puzzle_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPuzzleTemplateBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is needed because the layout's only view is its root. A root that is not an
    // AppCompatImageView throws ClassCastException here.
    AppCompatImageView ivPuzzleTemplate = (AppCompatImageView) rootView;

    return new ItemPuzzleTemplateBinding((AppCompatImageView) rootView, ivPuzzleTemplate);
  }
}
