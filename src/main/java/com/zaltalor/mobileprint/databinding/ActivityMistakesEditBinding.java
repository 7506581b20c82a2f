/*
 * Binds the activity_mistakes_edit layout: a RelativeLayout root holding a FrameLayout content
 * area and two included layouts, each wrapped in its own binding. Both inflate methods end in
 * bind, which finds content_layout and then each include, binding each include right after its
 * null check. The first missing id is turned into an exception that names it.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.model_common.databinding.ActivityCommonTitleBinding;
import com.zaltalor.mobileprint.R;

public final class ActivityMistakesEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout contentLayout;

  /**
   * Binding of the layout included under include_crop_correction_title, built by the title binding
   * class from the com.example.model_common package.
   */
  @NonNull
  public final ActivityCommonTitleBinding includeCropCorrectionTitle;

  /**
   * Binding of the layout included under include_retake_rotate; it is an
   * ActivityMistakesEditBottomBinding, so that included root must be a ConstraintLayout.
   */
  @NonNull
  public final ActivityMistakesEditBottomBinding includeRetakeRotate;

  private ActivityMistakesEditBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout contentLayout,
      @NonNull ActivityCommonTitleBinding includeCropCorrectionTitle,
      @NonNull ActivityMistakesEditBottomBinding includeRetakeRotate) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.includeCropCorrectionTitle = includeCropCorrectionTitle;
    this.includeRetakeRotate = includeRetakeRotate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMistakesEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMistakesEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the real parent with attach set to false lets parent supply layout params; addView
    // then attaches the view, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_mistakes_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMistakesEditBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with id set to that view's id for the error below.
    int id;
    missingId: {
      id = R.id.content_layout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.include_crop_correction_title;
      View includeCropCorrectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeCropCorrectionTitle == null) {
        break missingId;
      }
      // The title binding is built before include_retake_rotate is looked up, so an exception
      // thrown by it surfaces first and the later id is never checked.
      ActivityCommonTitleBinding binding_includeCropCorrectionTitle = ActivityCommonTitleBinding.bind(includeCropCorrectionTitle);

      id = R.id.include_retake_rotate;
      View includeRetakeRotate = ViewBindings.findChildViewById(rootView, id);
      if (includeRetakeRotate == null) {
        break missingId;
      }
      ActivityMistakesEditBottomBinding binding_includeRetakeRotate = ActivityMistakesEditBottomBinding.bind(includeRetakeRotate);

      // rootView must be a RelativeLayout, or this cast throws ClassCastException even after every
      // lookup succeeded.
      return new ActivityMistakesEditBinding((RelativeLayout) rootView, contentLayout,
          binding_includeCropCorrectionTitle, binding_includeRetakeRotate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
