/*
 * Gives typed access to the three child views of the scanned file thumbnail layout: a rounded
 * thumbnail image, a right arrow icon and a badge text. Both inflate overloads inflate the layout
 * and delegate to bind. bind looks up each view by id, reports the first missing one by its
 * resource name, and otherwise builds the instance through the private constructor.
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

import widget.CustomRoundImageView;

public final class ViewPrinterScannedFileThumbnailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomRoundImageView ivScannedFileThumbnail;

  @NonNull
  public final AppCompatImageView ivScannedFileThumbnailRightArrow;

  @NonNull
  public final TextView tvBadge;

  private ViewPrinterScannedFileThumbnailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomRoundImageView ivScannedFileThumbnail,
      @NonNull AppCompatImageView ivScannedFileThumbnailRightArrow, @NonNull TextView tvBadge) {
    this.rootView = rootView;
    this.ivScannedFileThumbnail = ivScannedFileThumbnail;
    this.ivScannedFileThumbnailRightArrow = ivScannedFileThumbnailRightArrow;
    this.tvBadge = tvBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPrinterScannedFileThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPrinterScannedFileThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards, so bind always sees the thumbnail's own root. A
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_printer_scanned_file_thumbnail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPrinterScannedFileThumbnailBinding bind(@NonNull View rootView) {
    // Tracks the lookup in progress, so a break out of the labeled block carries the failing id to
    // the message. If both the arrow and the badge were missing, only the arrow would be named.
    int id;
    missingId: {
      id = R.id.ivScannedFileThumbnail;
      CustomRoundImageView ivScannedFileThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivScannedFileThumbnail == null) {
        break missingId;
      }

      id = R.id.ivScannedFileThumbnailRightArrow;
      AppCompatImageView ivScannedFileThumbnailRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivScannedFileThumbnailRightArrow == null) {
        break missingId;
      }

      id = R.id.tvBadge;
      TextView tvBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. The three children are passed
      // in declaration order.
      return new ViewPrinterScannedFileThumbnailBinding((ConstraintLayout) rootView,
          ivScannedFileThumbnail, ivScannedFileThumbnailRightArrow, tvBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
