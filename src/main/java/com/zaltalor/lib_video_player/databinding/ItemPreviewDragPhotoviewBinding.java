/*
 * Binds a layout whose root is itself the DragPhotoView, so there are no children to look up and
 * bind only checks for null and casts.
 */
package com.zaltalor.lib_video_player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltalor.lib_video_player.R;
import com.zaltalor.lib_video_player.imageviewer.widgets.DragPhotoView;

public final class ItemPreviewDragPhotoviewBinding implements ViewBinding {
  @NonNull
  private final DragPhotoView rootView;

  @NonNull
  public final DragPhotoView picturePreviewContentImageView;

  private ItemPreviewDragPhotoviewBinding(@NonNull DragPhotoView rootView,
      @NonNull DragPhotoView picturePreviewContentImageView) {
    this.rootView = rootView;
    this.picturePreviewContentImageView = picturePreviewContentImageView;
  }

  @Override
  @NonNull
  public DragPhotoView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreviewDragPhotoviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root carries no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreviewDragPhotoviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_preview_drag_photoview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreviewDragPhotoviewBinding bind(@NonNull View rootView) {
    // Checked directly rather than through an ID lookup, since the root is the only view this
    // binding needs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    DragPhotoView picturePreviewContentImageView = (DragPhotoView) rootView;

    // Both fields refer to the same object; a root of any other type fails the cast with
    // ClassCastException.
    return new ItemPreviewDragPhotoviewBinding((DragPhotoView) rootView,
        picturePreviewContentImageView);
  }
}
