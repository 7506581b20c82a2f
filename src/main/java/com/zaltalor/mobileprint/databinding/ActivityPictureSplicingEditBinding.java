/*
 * Holds direct references to the views of the activity_picture_splicing_edit layout so callers
 * skip repeated ID lookups. Both inflate overloads end in bind, and bind can also be called on a
 * view inflated elsewhere. bind resolves seven child views in a fixed order, wraps the included
 * title layout in its own binding, and calls the private constructor only after all succeed, so
 * every public field is non-null once an instance exists.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.model_common.databinding.ActivityCommonTitleBinding;
import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.widget.ImageTextButton;

public final class ActivityPictureSplicingEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageTextButton chooseFullButton;

  @NonNull
  public final Button completeButton;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final ConstraintLayout cropAndRotateFunctionLayout;

  @NonNull
  public final ImageTextButton edgeRecognitionButton;

  /**
   * Nested binding built on the include's root view, so the title's own children are reached
   * through this object rather than by separate lookups.
   */
  @NonNull
  public final ActivityCommonTitleBinding includeCropCorrectionTitle;

  @NonNull
  public final RelativeLayout rlTitleBarAndContainer;

  private ActivityPictureSplicingEditBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageTextButton chooseFullButton, @NonNull Button completeButton,
      @NonNull FrameLayout contentLayout, @NonNull ConstraintLayout cropAndRotateFunctionLayout,
      @NonNull ImageTextButton edgeRecognitionButton,
      @NonNull ActivityCommonTitleBinding includeCropCorrectionTitle,
      @NonNull RelativeLayout rlTitleBarAndContainer) {
    this.rootView = rootView;
    this.chooseFullButton = chooseFullButton;
    this.completeButton = completeButton;
    this.contentLayout = contentLayout;
    this.cropAndRotateFunctionLayout = cropAndRotateFunctionLayout;
    this.edgeRecognitionButton = edgeRecognitionButton;
    this.includeCropCorrectionTitle = includeCropCorrectionTitle;
    this.rlTitleBarAndContainer = rlTitleBarAndContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPictureSplicingEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPictureSplicingEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive layout params from it
    // without adding the view, and keeps the returned view as the layout's own root, which bind
    // needs; attaching, when asked, is done separately below.
    View root = inflater.inflate(R.layout.activity_picture_splicing_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPictureSplicingEditBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still names the missing view; a
      // missing content_layout, for example, leaves id at R.id.content_layout for the message
      // below.
      id = R.id.choose_full_button;
      ImageTextButton chooseFullButton = ViewBindings.findChildViewById(rootView, id);
      if (chooseFullButton == null) {
        break missingId;
      }

      id = R.id.complete_button;
      Button completeButton = ViewBindings.findChildViewById(rootView, id);
      if (completeButton == null) {
        break missingId;
      }

      id = R.id.content_layout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.crop_and_rotate_function_layout;
      ConstraintLayout cropAndRotateFunctionLayout = ViewBindings.findChildViewById(rootView, id);
      if (cropAndRotateFunctionLayout == null) {
        break missingId;
      }

      id = R.id.edge_recognition_button;
      ImageTextButton edgeRecognitionButton = ViewBindings.findChildViewById(rootView, id);
      if (edgeRecognitionButton == null) {
        break missingId;
      }

      id = R.id.include_crop_correction_title;
      View includeCropCorrectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeCropCorrectionTitle == null) {
        break missingId;
      }
      // Binding the include here means a view missing inside the title layout throws from
      // ActivityCommonTitleBinding.bind before rlTitleBarAndContainer is checked.
      ActivityCommonTitleBinding binding_includeCropCorrectionTitle = ActivityCommonTitleBinding.bind(includeCropCorrectionTitle);

      id = R.id.rlTitleBarAndContainer;
      RelativeLayout rlTitleBarAndContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleBarAndContainer == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the view
      // given to bind is not a RelativeLayout.
      return new ActivityPictureSplicingEditBinding((RelativeLayout) rootView, chooseFullButton,
          completeButton, contentLayout, cropAndRotateFunctionLayout, edgeRecognitionButton,
          binding_includeCropCorrectionTitle, rlTitleBarAndContainer);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its readable
    // package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
