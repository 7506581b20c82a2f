/*
 * Binds the fragment_single_image_crop_view tree, giving typed access to its one ImageCropView
 * under a ConstraintLayout root. inflate builds the tree and passes it to bind, which returns the
 * binding or throws a NullPointerException naming image_crop_view.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.widget.ImageCropView;

public final class FragmentSingleImageCropViewBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot and fixed to ConstraintLayout by the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's ImageCropView, so the lookup expects that class at image_crop_view.
   */
  @NonNull
  public final ImageCropView imageCropView;

  private FragmentSingleImageCropViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageCropView imageCropView) {
    this.rootView = rootView;
    this.imageCropView = imageCropView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSingleImageCropViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSingleImageCropViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false ensures the return value is the inflated root, not the parent.
    View root = inflater.inflate(R.layout.fragment_single_image_crop_view, parent, false);
    // With the flag set, parent must be non-null for this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSingleImageCropViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // image_crop_view is the sole lookup and therefore the only ID that can be reported.
    missingId: {
      id = R.id.image_crop_view;
      ImageCropView imageCropView = ViewBindings.findChildViewById(rootView, id);
      if (imageCropView == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout.
      return new FragmentSingleImageCropViewBinding((ConstraintLayout) rootView, imageCropView);
    }
    // Builds the message from the resource name so the absent view can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
