/*
 * Binds the view_ai_certificate_photo_processing layout, whose root is a MotionLayout holding two
 * AppCompatImageViews and two plain Views. inflate passes the new root to bind, which looks up the
 * four children by id, casts the root and builds the binding; the first id not found stops it with
 * a NullPointerException naming that id. The MotionLayout appears twice, as the private rootView
 * behind getRoot and as the public field mlCppProcessing.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class ViewAiCertificatePhotoProcessingBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final AppCompatImageView aivCppProcessing;

  @NonNull
  public final AppCompatImageView aivCppProcessingScanning;

  /**
   * Same object as getRoot(): bind assigns the root here instead of searching for a child.
   */
  @NonNull
  public final MotionLayout mlCppProcessing;

  /**
   * Typed as plain View, so the lookup succeeds whatever View subclass carries the id, but callers
   * get no subclass methods.
   */
  @NonNull
  public final View vCppProcessingBottomMask;

  @NonNull
  public final View vCppProcessingTopMask;

  private ViewAiCertificatePhotoProcessingBinding(@NonNull MotionLayout rootView,
      @NonNull AppCompatImageView aivCppProcessing,
      @NonNull AppCompatImageView aivCppProcessingScanning, @NonNull MotionLayout mlCppProcessing,
      @NonNull View vCppProcessingBottomMask, @NonNull View vCppProcessingTopMask) {
    this.rootView = rootView;
    this.aivCppProcessing = aivCppProcessing;
    this.aivCppProcessingScanning = aivCppProcessingScanning;
    this.mlCppProcessing = mlCppProcessing;
    this.vCppProcessingBottomMask = vCppProcessingBottomMask;
    this.vCppProcessingTopMask = vCppProcessingTopMask;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAiCertificatePhotoProcessingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAiCertificatePhotoProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root and not the parent, letting bind
    // cast it to MotionLayout.
    View root = inflater.inflate(R.layout.view_ai_certificate_photo_processing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAiCertificatePhotoProcessingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.aiv_cpp_processing;
      AppCompatImageView aivCppProcessing = ViewBindings.findChildViewById(rootView, id);
      if (aivCppProcessing == null) {
        break missingId;
      }

      id = R.id.aiv_cpp_processing_scanning;
      AppCompatImageView aivCppProcessingScanning = ViewBindings.findChildViewById(rootView, id);
      if (aivCppProcessingScanning == null) {
        break missingId;
      }

      // The cast sits between lookups, so a non-MotionLayout root throws ClassCastException only
      // after both image views were found, outside the missing-id path.
      MotionLayout mlCppProcessing = (MotionLayout) rootView;

      id = R.id.v_cpp_processing_bottom_mask;
      View vCppProcessingBottomMask = ViewBindings.findChildViewById(rootView, id);
      if (vCppProcessingBottomMask == null) {
        break missingId;
      }

      id = R.id.v_cpp_processing_top_mask;
      View vCppProcessingTopMask = ViewBindings.findChildViewById(rootView, id);
      if (vCppProcessingTopMask == null) {
        break missingId;
      }

      return new ViewAiCertificatePhotoProcessingBinding((MotionLayout) rootView, aivCppProcessing,
          aivCppProcessingScanning, mlCppProcessing, vCppProcessingBottomMask, vCppProcessingTopMask);
    }
    // Only one id is ever named, since the block exits at the first miss and later lookups never
    // run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
