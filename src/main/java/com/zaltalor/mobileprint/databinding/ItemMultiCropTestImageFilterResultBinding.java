/*
 * Binds the item_multi_crop_test_image_filter_result layout, whose root is a LinearLayout, to one
 * ImageView and two TextViews found by ID beneath it. Both inflate overloads funnel into bind,
 * which alone constructs the binding. If any child is absent, bind throws with the first missing
 * ID's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class ItemMultiCropTestImageFilterResultBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so getRoot returns that type and bind's final cast requires the layout
   * root to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageImageView;

  @NonNull
  public final TextView imageResolutionTextView;

  @NonNull
  public final TextView imageTittleImageView;

  private ItemMultiCropTestImageFilterResultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageImageView, @NonNull TextView imageResolutionTextView,
      @NonNull TextView imageTittleImageView) {
    this.rootView = rootView;
    this.imageImageView = imageImageView;
    this.imageResolutionTextView = imageResolutionTextView;
    this.imageTittleImageView = imageTittleImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultiCropTestImageFilterResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must place the returned root and it carries no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultiCropTestImageFilterResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, comes back; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_multi_crop_test_image_filter_result, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultiCropTestImageFilterResultBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // id is set before each search so a break leaves it on the missing view. With image_imageView
    // and image_tittle_imageView both absent, image_imageView is the one named.
    missingId: {
      id = R.id.image_imageView;
      ImageView imageImageView = ViewBindings.findChildViewById(rootView, id);
      if (imageImageView == null) {
        break missingId;
      }

      id = R.id.image_resolution_textView;
      TextView imageResolutionTextView = ViewBindings.findChildViewById(rootView, id);
      if (imageResolutionTextView == null) {
        break missingId;
      }

      id = R.id.image_tittle_imageView;
      // The assignment casts to TextView, so a view of another class under this ID throws
      // ClassCastException instead of being reported missing.
      TextView imageTittleImageView = ViewBindings.findChildViewById(rootView, id);
      if (imageTittleImageView == null) {
        break missingId;
      }

      // Only reached once all three children are found; the root is cast to LinearLayout here and
      // fails with ClassCastException if it is not one.
      return new ItemMultiCropTestImageFilterResultBinding((LinearLayout) rootView, imageImageView,
          imageResolutionTextView, imageTittleImageView);
    }
    // Turns the numeric ID into its package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
