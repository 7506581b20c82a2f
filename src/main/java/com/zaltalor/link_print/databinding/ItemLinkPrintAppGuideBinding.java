/*
 * Binds an item layout with a ConstraintLayout root and one AppCompatImageView, ivPollingImages.
 * inflate builds the view and calls bind, which looks up the image by ID and returns the binding.
 * If the image is absent, bind throws a NullPointerException naming the ID instead.
 */
package com.zaltalor.link_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.link_print.R;

public final class ItemLinkPrintAppGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivPollingImages;

  private ItemLinkPrintAppGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivPollingImages) {
    this.rootView = rootView;
    this.ivPollingImages = ivPollingImages;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLinkPrintAppGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLinkPrintAppGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching follows the flag and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_link_print_app_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLinkPrintAppGuideBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the error below.
    int id;
    missingId: {
      id = R.id.iv_polling_images;
      AppCompatImageView ivPollingImages = ViewBindings.findChildViewById(rootView, id);
      if (ivPollingImages == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new ItemLinkPrintAppGuideBinding((ConstraintLayout) rootView, ivPollingImages);
    }
    // Reached only when iv_polling_images is missing, since it is the single lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
