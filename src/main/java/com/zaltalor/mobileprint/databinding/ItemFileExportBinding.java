/*
 * Holds typed references to an item layout's root ConstraintLayout, its ImageButton ibCheck and
 * its RoundImageView rivPicture. Both inflate overloads end in bind. bind looks up each child by
 * ID in a fixed order, then either builds the binding or throws a NullPointerException naming the
 * first ID it could not find.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.widget.RoundImageView;

public final class ItemFileExportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ibCheck;

  @NonNull
  public final RoundImageView rivPicture;

  private ItemFileExportBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton ibCheck,
      @NonNull RoundImageView rivPicture) {
    this.rootView = rootView;
    this.ibCheck = ibCheck;
    this.rivPicture = rivPicture;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileExportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout parameters can be taken from it, and false is always
    // passed so the inflater returns the item root instead of the parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.item_file_export, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileExportBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.ib_check;
      ImageButton ibCheck = ViewBindings.findChildViewById(rootView, id);
      if (ibCheck == null) {
        break missingId;
      }

      id = R.id.riv_picture;
      RoundImageView rivPicture = ViewBindings.findChildViewById(rootView, id);
      if (rivPicture == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type raises
      // ClassCastException here.
      return new ItemFileExportBinding((ConstraintLayout) rootView, ibCheck, rivPicture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
