/*
 * Gives typed access to the activity_single_image_crop layout, whose root is a RelativeLayout.
 * bind looks up eight ids: seven are stored as views, and include_title is wrapped in an
 * ActivityTitleBinding. Either inflate method ends in bind. Every field is filled only if all
 * lookups succeed; otherwise the first missing id is named in a NullPointerException.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class ActivitySingleImageCropBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts it to RelativeLayout only after every child lookup has
   * succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomButtonLayout;

  @NonNull
  public final ImageButton confirmButton;

  @NonNull
  public final FrameLayout contentFragmentLayout;

  /**
   * Declared as LinearLayout, as is rotateButton, so only View and LinearLayout methods are
   * available on these fields.
   */
  @NonNull
  public final LinearLayout edgeRecognitionButton;

  /**
   * The icon and text are stored as separate fields found by their own ids, not reached through
   * edgeRecognitionButton.
   */
  @NonNull
  public final ImageView edgeRecognitionIconImageView;

  @NonNull
  public final TextView edgeRecognitionTextView;

  /**
   * Nested binding over the include_title view.
   */
  @NonNull
  public final ActivityTitleBinding includeTitle;

  @NonNull
  public final LinearLayout rotateButton;

  /**
   * Private, so callers obtain instances only through bind or inflate, after every argument has
   * been checked for null.
   */
  private ActivitySingleImageCropBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomButtonLayout, @NonNull ImageButton confirmButton,
      @NonNull FrameLayout contentFragmentLayout, @NonNull LinearLayout edgeRecognitionButton,
      @NonNull ImageView edgeRecognitionIconImageView, @NonNull TextView edgeRecognitionTextView,
      @NonNull ActivityTitleBinding includeTitle, @NonNull LinearLayout rotateButton) {
    this.rootView = rootView;
    this.bottomButtonLayout = bottomButtonLayout;
    this.confirmButton = confirmButton;
    this.contentFragmentLayout = contentFragmentLayout;
    this.edgeRecognitionButton = edgeRecognitionButton;
    this.edgeRecognitionIconImageView = edgeRecognitionIconImageView;
    this.edgeRecognitionTextView = edgeRecognitionTextView;
    this.includeTitle = includeTitle;
    this.rotateButton = rotateButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySingleImageCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent; inflation itself never attaches, and addView
   * does.
   */
  @NonNull
  public static ActivitySingleImageCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_single_image_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a RelativeLayout root containing all eight ids. The checks run in field order, so the
   * first missing id in that order is the one reported.
   */
  @NonNull
  public static ActivitySingleImageCropBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_button_layout;
      LinearLayout bottomButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonLayout == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      ImageButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.content_fragment_layout;
      FrameLayout contentFragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentFragmentLayout == null) {
        break missingId;
      }

      id = R.id.edge_recognition_button;
      LinearLayout edgeRecognitionButton = ViewBindings.findChildViewById(rootView, id);
      if (edgeRecognitionButton == null) {
        break missingId;
      }

      // Ids are matched by the exact R.id constants, including the mixed-case segments in
      // edge_recognition_icon_imageView and edge_recognition_textView.
      id = R.id.edge_recognition_icon_imageView;
      ImageView edgeRecognitionIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (edgeRecognitionIconImageView == null) {
        break missingId;
      }

      id = R.id.edge_recognition_textView;
      TextView edgeRecognitionTextView = ViewBindings.findChildViewById(rootView, id);
      if (edgeRecognitionTextView == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // Any exception from ActivityTitleBinding.bind surfaces before rotate_button is checked.
      ActivityTitleBinding binding_includeTitle = ActivityTitleBinding.bind(includeTitle);

      id = R.id.rotate_button;
      LinearLayout rotateButton = ViewBindings.findChildViewById(rootView, id);
      if (rotateButton == null) {
        break missingId;
      }

      // The cast runs after all lookups, so a missing id wins over a wrong root type.
      return new ActivitySingleImageCropBinding((RelativeLayout) rootView, bottomButtonLayout,
          confirmButton, contentFragmentLayout, edgeRecognitionButton, edgeRecognitionIconImageView,
          edgeRecognitionTextView, binding_includeTitle, rotateButton);
    }
    // For example, if only rotate_button is absent, id still holds it here and the message ends in
    // ":id/rotate_button".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
