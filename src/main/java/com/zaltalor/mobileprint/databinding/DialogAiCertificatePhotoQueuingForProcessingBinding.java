/*
 * Binds the dialog layout shown while an AI certificate photo waits for processing. It exposes a
 * cancel AppCompatButton, a progress text, a title text and a Material LinearProgressIndicator
 * under a ConstraintLayout root. inflate creates the view and calls bind. bind checks the four ids
 * in declaration order and returns a holder only when all are present, otherwise it throws a
 * NullPointerException with the missing id's resource name.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.zaltalor.mobileprint.R;

/**
 * An instance can only come from bind, so every public field is guaranteed to be non-null once a
 * binding exists.
 */
public final class DialogAiCertificatePhotoQueuingForProcessingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton acbCpQpCancel;

  @NonNull
  public final AppCompatTextView atvCpQpProgress;

  @NonNull
  public final AppCompatTextView atvCpQpTitle;

  /**
   * This is the Material library's LinearProgressIndicator, so callers drive it through that
   * class's API, for example setProgress.
   */
  @NonNull
  public final LinearProgressIndicator lpiCpQpProgress;

  private DialogAiCertificatePhotoQueuingForProcessingBinding(
      @NonNull ConstraintLayout rootView, @NonNull AppCompatButton acbCpQpCancel,
      @NonNull AppCompatTextView atvCpQpProgress, @NonNull AppCompatTextView atvCpQpTitle,
      @NonNull LinearProgressIndicator lpiCpQpProgress) {
    this.rootView = rootView;
    this.acbCpQpCancel = acbCpQpCancel;
    this.atvCpQpProgress = atvCpQpProgress;
    this.atvCpQpTitle = atvCpQpTitle;
    this.lpiCpQpProgress = lpiCpQpProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiCertificatePhotoQueuingForProcessingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false; it never touches a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiCertificatePhotoQueuingForProcessingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params; the inflated ConstraintLayout
    // is what gets returned and bound.
    View root = inflater.inflate(R.layout.dialog_ai_certificate_photo_queuing_for_processing, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiCertificatePhotoQueuingForProcessingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.acb_cp_qp_cancel;
      AppCompatButton acbCpQpCancel = ViewBindings.findChildViewById(rootView, id);
      if (acbCpQpCancel == null) {
        break missingId;
      }

      id = R.id.atv_cp_qp_progress;
      AppCompatTextView atvCpQpProgress = ViewBindings.findChildViewById(rootView, id);
      if (atvCpQpProgress == null) {
        break missingId;
      }

      id = R.id.atv_cp_qp_title;
      AppCompatTextView atvCpQpTitle = ViewBindings.findChildViewById(rootView, id);
      if (atvCpQpTitle == null) {
        break missingId;
      }

      // This is the last lookup. If it fails, id is R.id.lpi_cp_qp_progress when the block is
      // left, and the message names that id.
      id = R.id.lpi_cp_qp_progress;
      LinearProgressIndicator lpiCpQpProgress = ViewBindings.findChildViewById(rootView, id);
      if (lpiCpQpProgress == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout root; any other type throws ClassCastException.
      return new DialogAiCertificatePhotoQueuingForProcessingBinding((ConstraintLayout) rootView,
          acbCpQpCancel, atvCpQpProgress, atvCpQpTitle, lpiCpQpProgress);
    }
    // getResourceName turns the integer id into a readable name, for example one ending in
    // id/acb_cp_qp_cancel when the cancel button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
