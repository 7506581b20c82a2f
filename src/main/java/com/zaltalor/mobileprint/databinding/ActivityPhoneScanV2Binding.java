/*
 * Binds the v2 phone-scan camera layout, rooted at a ConstraintLayout, to twelve typed view
 * references. Three of them are custom view classes from the app's own packages; the rest are
 * platform image views and Frame, Linear and Constraint layouts. Both inflate overloads inflate
 * the layout resource and hand the tree to bind. bind resolves every id in a fixed order and
 * either returns a binding with all twelve fields set or throws, naming the first id that is
 * missing.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.modules.homePage.phoneScan.camera.view.PhoneScannedFileThumbnailView;
import com.zaltalor.mobileprint.modules.homePage.phoneScan.camera.view.RecognizeEdgeView;
import com.zaltalor.mobileprint.widget.RecognizedEdgeView;

public final class ActivityPhoneScanV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottomOperation;

  /**
   * bind only locates this container; whatever it hosts must be added by the caller after binding.
   */
  @NonNull
  public final FrameLayout flCameraContainer;

  @NonNull
  public final ImageView ivOpenAlbum;

  @NonNull
  public final ImageView ivTakePhoto;

  @NonNull
  public final ImageView ivTorch;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final LinearLayout llOpenAlbum;

  /**
   * Typed as RecognizedEdgeView from the widget package. This is a different class from the
   * RecognizeEdgeView held in recognizeEdgeView, which comes from the camera view package.
   */
  @NonNull
  public final RecognizedEdgeView llRecognizedEdge;

  @NonNull
  public final LinearLayout llToolbar;

  @NonNull
  public final LinearLayout llTorch;

  @NonNull
  public final PhoneScannedFileThumbnailView phoneScanThumbnailView;

  @NonNull
  public final RecognizeEdgeView recognizeEdgeView;

  /**
   * Private, so the only way to obtain an instance is bind, which passes the constructor views it
   * has already checked for null.
   */
  private ActivityPhoneScanV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottomOperation, @NonNull FrameLayout flCameraContainer,
      @NonNull ImageView ivOpenAlbum, @NonNull ImageView ivTakePhoto, @NonNull ImageView ivTorch,
      @NonNull LinearLayout llClose, @NonNull LinearLayout llOpenAlbum,
      @NonNull RecognizedEdgeView llRecognizedEdge, @NonNull LinearLayout llToolbar,
      @NonNull LinearLayout llTorch,
      @NonNull PhoneScannedFileThumbnailView phoneScanThumbnailView,
      @NonNull RecognizeEdgeView recognizeEdgeView) {
    this.rootView = rootView;
    this.clBottomOperation = clBottomOperation;
    this.flCameraContainer = flCameraContainer;
    this.ivOpenAlbum = ivOpenAlbum;
    this.ivTakePhoto = ivTakePhoto;
    this.ivTorch = ivTorch;
    this.llClose = llClose;
    this.llOpenAlbum = llOpenAlbum;
    this.llRecognizedEdge = llRecognizedEdge;
    this.llToolbar = llToolbar;
    this.llTorch = llTorch;
    this.phoneScanThumbnailView = phoneScanThumbnailView;
    this.recognizeEdgeView = recognizeEdgeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneScanV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root is inflated without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneScanV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater never attaches the view; attaching is left to the addView
    // call below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_phone_scan_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneScanV2Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The first null lookup breaks out of this labeled block with id naming that view, and every
    // lookup after it is skipped. For example, a layout lacking llOpenAlbum fails after six
    // successful lookups, reporting R.id.llOpenAlbum.
    missingId: {
      id = R.id.clBottomOperation;
      ConstraintLayout clBottomOperation = ViewBindings.findChildViewById(rootView, id);
      if (clBottomOperation == null) {
        break missingId;
      }

      id = R.id.flCameraContainer;
      FrameLayout flCameraContainer = ViewBindings.findChildViewById(rootView, id);
      if (flCameraContainer == null) {
        break missingId;
      }

      id = R.id.ivOpenAlbum;
      ImageView ivOpenAlbum = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenAlbum == null) {
        break missingId;
      }

      id = R.id.ivTakePhoto;
      ImageView ivTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivTakePhoto == null) {
        break missingId;
      }

      id = R.id.ivTorch;
      ImageView ivTorch = ViewBindings.findChildViewById(rootView, id);
      if (ivTorch == null) {
        break missingId;
      }

      id = R.id.llClose;
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.llOpenAlbum;
      LinearLayout llOpenAlbum = ViewBindings.findChildViewById(rootView, id);
      if (llOpenAlbum == null) {
        break missingId;
      }

      id = R.id.llRecognizedEdge;
      // The local's type drives the cast. If the layout puts a different class under this id, bind
      // throws ClassCastException here instead of breaking to the missing-id error.
      RecognizedEdgeView llRecognizedEdge = ViewBindings.findChildViewById(rootView, id);
      if (llRecognizedEdge == null) {
        break missingId;
      }

      id = R.id.llToolbar;
      LinearLayout llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }

      id = R.id.llTorch;
      LinearLayout llTorch = ViewBindings.findChildViewById(rootView, id);
      if (llTorch == null) {
        break missingId;
      }

      id = R.id.phoneScanThumbnailView;
      // When bind is reached through inflate, the inflater has already constructed these custom
      // views. A failure in their constructors therefore surfaces from the inflate call, not from
      // this lookup.
      PhoneScannedFileThumbnailView phoneScanThumbnailView = ViewBindings.findChildViewById(rootView, id);
      if (phoneScanThumbnailView == null) {
        break missingId;
      }

      id = R.id.recognizeEdgeView;
      RecognizeEdgeView recognizeEdgeView = ViewBindings.findChildViewById(rootView, id);
      if (recognizeEdgeView == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The root cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new ActivityPhoneScanV2Binding((ConstraintLayout) rootView, clBottomOperation,
          flCameraContainer, ivOpenAlbum, ivTakePhoto, ivTorch, llClose, llOpenAlbum,
          llRecognizedEdge, llToolbar, llTorch, phoneScanThumbnailView, recognizeEdgeView);
    }
    // getResourceName turns the id into a package:id/entry name, so the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
