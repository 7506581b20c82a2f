/*
 * Binds view_phone_scanned_file_thumbnail, a ConstraintLayout with a rounded thumbnail image, a
 * right-arrow image, a loading container, a badge text view and a NewOilTableLine view from the
 * widget package. inflate builds the tree and hands it to bind. bind finds the five children by id
 * in order and either returns a binding holding all of them or throws, naming the first that is
 * missing.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

import widget.CustomRoundImageView;
import widget.NewOilTableLine;

public final class ViewPhoneScannedFileThumbnailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The lookup result is cast to CustomRoundImageView at assignment, so a view with this id of
   * another class throws ClassCastException, not the missing-view exception.
   */
  @NonNull
  public final CustomRoundImageView ivScannedFileThumbnail;

  @NonNull
  public final ImageView ivScannedFileThumbnailRightArrow;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final NewOilTableLine newOilTableLine;

  @NonNull
  public final TextView tvBadge;

  private ViewPhoneScannedFileThumbnailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomRoundImageView ivScannedFileThumbnail,
      @NonNull ImageView ivScannedFileThumbnailRightArrow, @NonNull LinearLayout llLoading,
      @NonNull NewOilTableLine newOilTableLine, @NonNull TextView tvBadge) {
    this.rootView = rootView;
    this.ivScannedFileThumbnail = ivScannedFileThumbnail;
    this.ivScannedFileThumbnailRightArrow = ivScannedFileThumbnailRightArrow;
    this.llLoading = llLoading;
    this.newOilTableLine = newOilTableLine;
    this.tvBadge = tvBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPhoneScannedFileThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPhoneScannedFileThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false only sizes the root's layout params for it. The addView below
    // attaches the root only when attachToParent is true and needs a non-null parent then.
    View root = inflater.inflate(R.layout.view_phone_scanned_file_thumbnail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPhoneScannedFileThumbnailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivScannedFileThumbnail;
      CustomRoundImageView ivScannedFileThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivScannedFileThumbnail == null) {
        break missingId;
      }

      id = R.id.ivScannedFileThumbnailRightArrow;
      ImageView ivScannedFileThumbnailRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivScannedFileThumbnailRightArrow == null) {
        break missingId;
      }

      id = R.id.llLoading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.newOilTableLine;
      // NewOilTableLine is checked fourth, so a missing badge is noticed only after the first four
      // lookups succeed.
      NewOilTableLine newOilTableLine = ViewBindings.findChildViewById(rootView, id);
      if (newOilTableLine == null) {
        break missingId;
      }

      id = R.id.tvBadge;
      TextView tvBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only once all five children are found, so a root of
      // another class fails here with ClassCastException.
      return new ViewPhoneScannedFileThumbnailBinding((ConstraintLayout) rootView,
          ivScannedFileThumbnail, ivScannedFileThumbnailRightArrow, llLoading, newOilTableLine,
          tvBadge);
    }
    // id holds the constant of the failed lookup, such as R.id.llLoading when only the loading
    // container is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
