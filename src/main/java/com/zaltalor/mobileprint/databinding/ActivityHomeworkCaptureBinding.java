/*
 * Binds the activity_homework_capture layout into final typed fields for its sixteen required
 * child views: a tab layout, container layouts, image controls, LinearLayout rows, a
 * RecognizedEdgeView, a PhoneScannedFileThumbnailView and a tip count TextView. Callers obtain an
 * instance from inflate, which inflates the layout detached and passes its root to bind, or by
 * calling bind directly on an existing view. bind checks the views one at a time in a fixed order
 * and stops at the first absent one. The constructor is private and is reached only after every
 * check passes, so every instance has all fields set.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.modules.homePage.phoneScan.camera.view.PhoneScannedFileThumbnailView;
import com.zaltalor.mobileprint.widget.RecognizedEdgeView;

import widget.CenterFixedIndicatorTabLayout;

public final class ActivityHomeworkCaptureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CenterFixedIndicatorTabLayout centerFixedIndicatorTabLayout;

  @NonNull
  public final ConstraintLayout clBottomOperation;

  @NonNull
  public final FrameLayout flCameraContainer;

  @NonNull
  public final ImageView ivOpenAlbum;

  /**
   * Declared as AppCompatImageView, while the other icon fields are plain ImageView. The generic
   * lookup in bind casts to this declared type, so the view under its id must be an
   * AppCompatImageView or a subclass.
   */
  @NonNull
  public final AppCompatImageView ivOpenWeChat;

  @NonNull
  public final ImageView ivTakePhoto;

  @NonNull
  public final ImageView ivTorch;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final LinearLayout llOpenAlbum;

  @NonNull
  public final LinearLayout llOpenWeChat;

  /**
   * Unlike llClose, llToolbar and the other ll fields, this one is typed as RecognizedEdgeView.
   * The view under R.id.llRecognizedEdge must be of that class for the assignment in bind to
   * succeed.
   */
  @NonNull
  public final RecognizedEdgeView llRecognizedEdge;

  @NonNull
  public final LinearLayout llSelectorTab;

  @NonNull
  public final LinearLayout llToolbar;

  @NonNull
  public final LinearLayout llTorch;

  @NonNull
  public final PhoneScannedFileThumbnailView thumbnailView;

  @NonNull
  public final TextView tvTipCount;

  /**
   * Parameters are positional, and six of them are LinearLayout and three ImageView. A swapped
   * argument in bind would still compile and silently store the wrong view in a field.
   */
  private ActivityHomeworkCaptureBinding(@NonNull ConstraintLayout rootView,
      @NonNull CenterFixedIndicatorTabLayout centerFixedIndicatorTabLayout,
      @NonNull ConstraintLayout clBottomOperation, @NonNull FrameLayout flCameraContainer,
      @NonNull ImageView ivOpenAlbum, @NonNull AppCompatImageView ivOpenWeChat,
      @NonNull ImageView ivTakePhoto, @NonNull ImageView ivTorch, @NonNull LinearLayout llClose,
      @NonNull LinearLayout llOpenAlbum, @NonNull LinearLayout llOpenWeChat,
      @NonNull RecognizedEdgeView llRecognizedEdge, @NonNull LinearLayout llSelectorTab,
      @NonNull LinearLayout llToolbar, @NonNull LinearLayout llTorch,
      @NonNull PhoneScannedFileThumbnailView thumbnailView, @NonNull TextView tvTipCount) {
    this.rootView = rootView;
    this.centerFixedIndicatorTabLayout = centerFixedIndicatorTabLayout;
    this.clBottomOperation = clBottomOperation;
    this.flCameraContainer = flCameraContainer;
    this.ivOpenAlbum = ivOpenAlbum;
    this.ivOpenWeChat = ivOpenWeChat;
    this.ivTakePhoto = ivTakePhoto;
    this.ivTorch = ivTorch;
    this.llClose = llClose;
    this.llOpenAlbum = llOpenAlbum;
    this.llOpenWeChat = llOpenWeChat;
    this.llRecognizedEdge = llRecognizedEdge;
    this.llSelectorTab = llSelectorTab;
    this.llToolbar = llToolbar;
    this.llTorch = llTorch;
    this.thumbnailView = thumbnailView;
    this.tvTipCount = tvTipCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeworkCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeworkCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only provides layout params; the addView below attaches
    // explicitly and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_homework_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeworkCaptureBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id set to the view just tried. For example, if clBottomOperation is found
    // but flCameraContainer is not, the message names flCameraContainer and the remaining thirteen
    // lookups never run.
    missingId: {
      id = R.id.centerFixedIndicatorTabLayout;
      // findChildViewById is generic, so each local's declared type acts as the cast. A view of
      // another class under this id throws ClassCastException instead of being reported as
      // missing.
      CenterFixedIndicatorTabLayout centerFixedIndicatorTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (centerFixedIndicatorTabLayout == null) {
        break missingId;
      }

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

      id = R.id.ivOpenWeChat;
      AppCompatImageView ivOpenWeChat = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenWeChat == null) {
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

      id = R.id.llOpenWeChat;
      LinearLayout llOpenWeChat = ViewBindings.findChildViewById(rootView, id);
      if (llOpenWeChat == null) {
        break missingId;
      }

      id = R.id.llRecognizedEdge;
      RecognizedEdgeView llRecognizedEdge = ViewBindings.findChildViewById(rootView, id);
      if (llRecognizedEdge == null) {
        break missingId;
      }

      id = R.id.llSelectorTab;
      LinearLayout llSelectorTab = ViewBindings.findChildViewById(rootView, id);
      if (llSelectorTab == null) {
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

      id = R.id.thumbnailView;
      PhoneScannedFileThumbnailView thumbnailView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailView == null) {
        break missingId;
      }

      id = R.id.tvTipCount;
      TextView tvTipCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTipCount == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The root cast requires a ConstraintLayout
      // at the top of the layout.
      return new ActivityHomeworkCaptureBinding((ConstraintLayout) rootView,
          centerFixedIndicatorTabLayout, clBottomOperation, flCameraContainer, ivOpenAlbum,
          ivOpenWeChat, ivTakePhoto, ivTorch, llClose, llOpenAlbum, llOpenWeChat, llRecognizedEdge,
          llSelectorTab, llToolbar, llTorch, thumbnailView, tvTipCount);
    }
    // getResourceName turns the numeric id back into its package:id/name form, so the message
    // identifies the layout entry to look at.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
