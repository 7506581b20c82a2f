/*
 * Binds the item_picture_print_preview_for_multi layout: a ConstraintLayout root holding an edit
 * button, a delete image, a CustomImageView and an index text view. Both inflate overloads end in
 * bind, which resolves every child by id in one pass and fails fast on the first one that is
 * absent, so a returned binding has no null field. The root is exposed twice, through getRoot and
 * through llIppPfmRootLayout.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

import widget.CustomImageView;

public final class ItemPicturePrintPreviewForMultiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton acbIppPfmEditButton;

  @NonNull
  public final AppCompatImageView aivIppPfmDeleteButton;

  @NonNull
  public final CustomImageView aivIppPfmImageView;

  @NonNull
  public final AppCompatTextView atvIppPfmIndexView;

  /**
   * Same object as rootView; it is never looked up, so it cannot cause a missing-view failure.
   */
  @NonNull
  public final ConstraintLayout llIppPfmRootLayout;

  private ItemPicturePrintPreviewForMultiBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton acbIppPfmEditButton,
      @NonNull AppCompatImageView aivIppPfmDeleteButton,
      @NonNull CustomImageView aivIppPfmImageView,
      @NonNull AppCompatTextView atvIppPfmIndexView,
      @NonNull ConstraintLayout llIppPfmRootLayout) {
    this.rootView = rootView;
    this.acbIppPfmEditButton = acbIppPfmEditButton;
    this.aivIppPfmDeleteButton = aivIppPfmDeleteButton;
    this.aivIppPfmImageView = aivIppPfmImageView;
    this.atvIppPfmIndexView = atvIppPfmIndexView;
    this.llIppPfmRootLayout = llIppPfmRootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPicturePrintPreviewForMultiBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPicturePrintPreviewForMultiBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the item root rather than the parent, while
    // the parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.item_picture_print_preview_for_multi, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPicturePrintPreviewForMultiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id always holds the lookup in progress, so a break leaves it naming the one that failed. For
    // example, if only the index view is absent, the first three lookups pass and the message
    // names atv_ipp_pfm_index_view.
    missingId: {
      id = R.id.acb_ipp_pfm_edit_button;
      AppCompatButton acbIppPfmEditButton = ViewBindings.findChildViewById(rootView, id);
      if (acbIppPfmEditButton == null) {
        break missingId;
      }

      id = R.id.aiv_ipp_pfm_delete_button;
      AppCompatImageView aivIppPfmDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (aivIppPfmDeleteButton == null) {
        break missingId;
      }

      id = R.id.aiv_ipp_pfm_image_view;
      CustomImageView aivIppPfmImageView = ViewBindings.findChildViewById(rootView, id);
      if (aivIppPfmImageView == null) {
        break missingId;
      }

      id = R.id.atv_ipp_pfm_index_view;
      AppCompatTextView atvIppPfmIndexView = ViewBindings.findChildViewById(rootView, id);
      if (atvIppPfmIndexView == null) {
        break missingId;
      }

      // Reuses the root rather than searching for it; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      ConstraintLayout llIppPfmRootLayout = (ConstraintLayout) rootView;

      return new ItemPicturePrintPreviewForMultiBinding((ConstraintLayout) rootView,
          acbIppPfmEditButton, aivIppPfmDeleteButton, aivIppPfmImageView, atvIppPfmIndexView,
          llIppPfmRootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
