/*
 * Binds the dialog_fragment_a3_cutting_export layout, a LinearLayout root with four
 * AppCompatTextView descendants found by id, into one final holder. inflate builds the tree and
 * forwards the root to bind. bind looks up tv_cancel, tv_save_album, tv_share_pdf and
 * tv_share_photo in that order and returns only a complete binding.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class DialogFragmentA3CuttingExportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvSaveAlbum;

  @NonNull
  public final AppCompatTextView tvSharePdf;

  @NonNull
  public final AppCompatTextView tvSharePhoto;

  /**
   * Private; bind is the only caller, and it passes views it has already found.
   */
  private DialogFragmentA3CuttingExportBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvSaveAlbum,
      @NonNull AppCompatTextView tvSharePdf, @NonNull AppCompatTextView tvSharePhoto) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvSaveAlbum = tvSaveAlbum;
    this.tvSharePdf = tvSharePdf;
    this.tvSharePhoto = tvSharePhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentA3CuttingExportBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentA3CuttingExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params here. Attaching is left to the
    // addView step, which fails with NullPointerException if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.dialog_fragment_a3_cutting_export, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentA3CuttingExportBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_save_album;
      AppCompatTextView tvSaveAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveAlbum == null) {
        break missingId;
      }

      id = R.id.tv_share_pdf;
      AppCompatTextView tvSharePdf = ViewBindings.findChildViewById(rootView, id);
      if (tvSharePdf == null) {
        break missingId;
      }

      id = R.id.tv_share_photo;
      AppCompatTextView tvSharePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvSharePhoto == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all four lookups
      // have passed.
      return new DialogFragmentA3CuttingExportBinding((LinearLayout) rootView, tvCancel, tvSaveAlbum,
          tvSharePdf, tvSharePhoto);
    }
    // For example, if only tv_share_photo is missing, three lookups pass and the message names
    // R.id.tv_share_photo by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
