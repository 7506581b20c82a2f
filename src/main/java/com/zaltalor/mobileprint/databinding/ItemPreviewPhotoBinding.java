/*
 * Inflates the item_preview_photo layout and keeps typed references to its root RelativeLayout and
 * three views below it. bind finds the three children in order and throws a NullPointerException
 * naming the first missing one. The root itself is exposed twice, through getRoot and through the
 * itemPreviewPhoto field.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.widget.RoundTextView;

public final class ItemPreviewPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemPaperContentImage;

  /**
   * Refers to the root view, not a child; bind fills it from the cast rootView.
   */
  @NonNull
  public final RelativeLayout itemPreviewPhoto;

  @NonNull
  public final RoundTextView rvEdit;

  @NonNull
  public final RoundTextView rvRefresh;

  private ItemPreviewPhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemPaperContentImage, @NonNull RelativeLayout itemPreviewPhoto,
      @NonNull RoundTextView rvEdit, @NonNull RoundTextView rvRefresh) {
    this.rootView = rootView;
    this.itemPaperContentImage = itemPaperContentImage;
    this.itemPreviewPhoto = itemPreviewPhoto;
    this.rvEdit = rvEdit;
    this.rvRefresh = rvRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreviewPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreviewPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params suited to that
    // parent. When attachToParent is true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_preview_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreviewPhotoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the missing view. If rv_edit is
    // absent, item_paper_content_image is found first and rv_edit is reported.
    missingId: {
      id = R.id.item_paper_content_image;
      ImageView itemPaperContentImage = ViewBindings.findChildViewById(rootView, id);
      if (itemPaperContentImage == null) {
        break missingId;
      }

      RelativeLayout view = (RelativeLayout) rootView;

      id = R.id.rv_edit;
      RoundTextView rvEdit = ViewBindings.findChildViewById(rootView, id);
      if (rvEdit == null) {
        break missingId;
      }

      id = R.id.rv_refresh;
      RoundTextView rvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (rvRefresh == null) {
        break missingId;
      }

      return new ItemPreviewPhotoBinding((RelativeLayout) rootView, itemPaperContentImage, view,
          rvEdit, rvRefresh);
    }
    // getResourceName turns the int id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
