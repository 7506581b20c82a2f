/*
 * Binds the item_document_print_app_guide layout, a ConstraintLayout root with one
 * iv_polling_images image view. inflate builds the tree and passes its root to bind, which casts
 * the root, checks for the image and only then creates the binding.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class ItemDocumentPrintAppGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPollingRoot;

  @NonNull
  public final ImageView ivPollingImages;

  private ItemDocumentPrintAppGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPollingRoot, @NonNull ImageView ivPollingImages) {
    this.rootView = rootView;
    this.clPollingRoot = clPollingRoot;
    this.ivPollingImages = ivPollingImages;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDocumentPrintAppGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDocumentPrintAppGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the addView below, and parent only supplies layout params.
    // attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_document_print_app_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDocumentPrintAppGuideBinding bind(@NonNull View rootView) {
    // clPollingRoot is the root view itself, giving callers a second name for the same object that
    // getRoot returns.
    ConstraintLayout clPollingRoot = (ConstraintLayout) rootView;

    int id = R.id.iv_polling_images;
    ImageView ivPollingImages = ViewBindings.findChildViewById(rootView, id);
    if (ivPollingImages == null) {
      // The id is resolved to its package:type/entry name so the message identifies which view the
      // layout lacks.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemDocumentPrintAppGuideBinding((ConstraintLayout) rootView, clPollingRoot,
        ivPollingImages);
  }
}
