/*
 * Binds the item_preview_photoview layout, whose root is itself a PhotoView with no children to
 * look up, so bind only checks and casts the root.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.zaltalor.mobileprint.R;

public final class ItemPreviewPhotoviewBinding implements ViewBinding {
  @NonNull
  private final PhotoView rootView;

  /**
   * Same object as the root; bind passes the one cast view for both fields.
   */
  @NonNull
  public final PhotoView picturePreviewContentImageView;

  private ItemPreviewPhotoviewBinding(@NonNull PhotoView rootView,
      @NonNull PhotoView picturePreviewContentImageView) {
    this.rootView = rootView;
    this.picturePreviewContentImageView = picturePreviewContentImageView;
  }

  @Override
  @NonNull
  public PhotoView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreviewPhotoviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreviewPhotoviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_preview_photoview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreviewPhotoviewBinding bind(@NonNull View rootView) {
    // With no children to search, this null check is the only guard. A non-null root that is not a
    // PhotoView fails at the cast below with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    PhotoView view = (PhotoView) rootView;
    return new ItemPreviewPhotoviewBinding((PhotoView) rootView, view);
  }
}
