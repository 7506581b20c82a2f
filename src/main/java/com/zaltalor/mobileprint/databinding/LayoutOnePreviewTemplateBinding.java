/*
 * Binds layout_one_preview_template, a ConstraintLayout root holding one PicturePrintPreview, into
 * typed fields. bind checks the single slot and throws if it is absent, so a returned binding is
 * complete.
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
import com.zaltalor.mobileprint.widget.PicturePrintPreview;

public final class LayoutOnePreviewTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root itself, the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clPreviewTemplate;

  @NonNull
  public final PicturePrintPreview ivPreview1;

  private LayoutOnePreviewTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPreviewTemplate, @NonNull PicturePrintPreview ivPreview1) {
    this.rootView = rootView;
    this.clPreviewTemplate = clPreviewTemplate;
    this.ivPreview1 = ivPreview1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOnePreviewTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: nothing is attached, and the root's layout params are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOnePreviewTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_one_preview_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOnePreviewTemplateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ConstraintLayout clPreviewTemplate = (ConstraintLayout) rootView;

      // This layout uses ivPreview1 as the slot's id, while the nine-slot templates use
      // iv_preview_1. Both map to a field named ivPreview1.
      id = R.id.ivPreview1;
      PicturePrintPreview ivPreview1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview1 == null) {
        break missingId;
      }

      return new LayoutOnePreviewTemplateBinding((ConstraintLayout) rootView, clPreviewTemplate,
          ivPreview1);
    }
    // Only the ivPreview1 lookup can lead here, so the message ends in id/ivPreview1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
