/*
 * Binds the item_multi_image_crop_filter_function layout: a ConstraintLayout root, an image view
 * and a text view found by ID. The itemRootLayout field is the root itself rather than a looked-up
 * child. Both inflate overloads hand the root to bind, which alone constructs the binding and
 * throws with the missing ID's name if either child is absent.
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

public final class ItemMultiImageCropFilterFunctionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView filterImageView;

  @NonNull
  public final TextView filterNameTextView;

  /**
   * Same object as rootView and getRoot(); bind assigns the root here instead of searching for it,
   * so it can never be the missing view.
   */
  @NonNull
  public final ConstraintLayout itemRootLayout;

  private ItemMultiImageCropFilterFunctionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView filterImageView, @NonNull TextView filterNameTextView,
      @NonNull ConstraintLayout itemRootLayout) {
    this.rootView = rootView;
    this.filterImageView = filterImageView;
    this.filterNameTextView = filterNameTextView;
    this.itemRootLayout = itemRootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultiImageCropFilterFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller must add the returned root and it gets no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultiImageCropFilterFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, not the parent; attaching
    // happens explicitly below.
    View root = inflater.inflate(R.layout.item_multi_image_crop_filter_function, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultiImageCropFilterFunctionBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // id is stored before each search so a break leaves it on the missing ID. If both children are
    // absent, filter_imageView is named because it is checked first.
    missingId: {
      id = R.id.filter_imageView;
      AppCompatImageView filterImageView = ViewBindings.findChildViewById(rootView, id);
      if (filterImageView == null) {
        break missingId;
      }

      id = R.id.filter_name_textView;
      TextView filterNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (filterNameTextView == null) {
        break missingId;
      }

      // Cast rather than looked up; a root that is not a ConstraintLayout throws
      // ClassCastException here, after both lookups succeeded.
      ConstraintLayout itemRootLayout = (ConstraintLayout) rootView;

      return new ItemMultiImageCropFilterFunctionBinding((ConstraintLayout) rootView, filterImageView,
          filterNameTextView, itemRootLayout);
    }
    // Converts the numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
