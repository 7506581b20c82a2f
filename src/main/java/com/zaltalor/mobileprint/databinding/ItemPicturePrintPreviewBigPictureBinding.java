/*
 * Binds the item_picture_print_preview_big_picture layout to typed fields: a ConstraintLayout root
 * with an edit button, a delete image and a CustomImageView. Both inflate overloads end in bind.
 * bind finds each child once by id and hands them to the private constructor, so callers read
 * views from fields. bind can also wrap a root inflated elsewhere, as long as that root holds the
 * same ids.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

import widget.CustomImageView;

public final class ItemPicturePrintPreviewBigPictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton acbPppBpEditButton;

  @NonNull
  public final AppCompatImageView aivPppBpDeleteButton;

  @NonNull
  public final CustomImageView aivPppBpImageView;

  /**
   * Private, so instances come only from bind, which passes only views it has already
   * null-checked.
   */
  private ItemPicturePrintPreviewBigPictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton acbPppBpEditButton,
      @NonNull AppCompatImageView aivPppBpDeleteButton,
      @NonNull CustomImageView aivPppBpImageView) {
    this.rootView = rootView;
    this.acbPppBpEditButton = acbPppBpEditButton;
    this.aivPppBpDeleteButton = aivPppBpDeleteButton;
    this.aivPppBpImageView = aivPppBpImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPicturePrintPreviewBigPictureBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent leaves the inflated root detached, with no LayoutParams built from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPicturePrintPreviewBigPictureBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams from it. attachToRoot stays
    // false because inflate would otherwise return the parent instead of the item root, so
    // attaching is done below by hand.
    View root = inflater.inflate(R.layout.item_picture_print_preview_big_picture, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPicturePrintPreviewBigPictureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in field order, so if both buttons are absent the message names the edit
    // button's id.
    missingId: {
      id = R.id.acb_ppp_bp_edit_button;
      AppCompatButton acbPppBpEditButton = ViewBindings.findChildViewById(rootView, id);
      if (acbPppBpEditButton == null) {
        break missingId;
      }

      id = R.id.aiv_ppp_bp_delete_button;
      AppCompatImageView aivPppBpDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (aivPppBpDeleteButton == null) {
        break missingId;
      }

      id = R.id.aiv_ppp_bp_image_view;
      CustomImageView aivPppBpImageView = ViewBindings.findChildViewById(rootView, id);
      if (aivPppBpImageView == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root type throws ClassCastException
      // even when all three children exist.
      return new ItemPicturePrintPreviewBigPictureBinding((ConstraintLayout) rootView,
          acbPppBpEditButton, aivPppBpDeleteButton, aivPppBpImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
