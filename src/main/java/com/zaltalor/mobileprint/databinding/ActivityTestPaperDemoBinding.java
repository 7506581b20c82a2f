/*
 * Wraps the test-paper demo layout, whose root is a ConstraintLayout: inflate builds
 * R.layout.activity_test_paper_demo, and bind finds the confirm view, the image, the relative
 * layout and the included title by ID. The title becomes a nested ActivityTitleBinding, and the
 * first view that cannot be found stops bind with a NullPointerException naming its ID.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.widget.RoundTextView;

public final class ActivityTestPaperDemoBinding implements ViewBinding {
  /**
   * The layout's top-level ConstraintLayout, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView confirm;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * Nested binding over the included title layout, made from the view with ID title_bar.
   */
  @NonNull
  public final ActivityTitleBinding titleBar;

  private ActivityTestPaperDemoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView confirm, @NonNull ImageView ivImage,
      @NonNull RelativeLayout relativeLayout, @NonNull ActivityTitleBinding titleBar) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.ivImage = ivImage;
    this.relativeLayout = relativeLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestPaperDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestPaperDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_test_paper_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestPaperDemoBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.confirm;
      // The lookup's result type comes from this variable, so a view with this ID that is not a
      // RoundTextView throws ClassCastException on assignment rather than breaking out of the
      // block.
      RoundTextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.relative_layout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // ActivityTitleBinding.bind checks the included layout's own children and can throw for one
      // of them.
      ActivityTitleBinding binding_titleBar = ActivityTitleBinding.bind(titleBar);

      // A root that is not a ConstraintLayout throws ClassCastException here, after every lookup
      // has passed.
      return new ActivityTestPaperDemoBinding((ConstraintLayout) rootView, confirm, ivImage,
          relativeLayout, binding_titleBar);
    }
    // With confirm and iv_image found but relative_layout absent, id still holds
    // R.id.relative_layout, so the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
