/*
 * Turns the activity_homework_ai_correction layout into typed references: a LinearLayout toolbar
 * row, a RecyclerView and a nested binding for an included title layout. The three-argument
 * inflate hands the freshly inflated root to bind. bind can also be called on a view inflated
 * elsewhere, and it throws as soon as any required view is absent.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class ActivityHomeworkAiCorrectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Built by ActivityTitleBinding.bind on the view found under R.id.include_title, so the included
   * layout's children are reached through this nested binding.
   */
  @NonNull
  public final ActivityTitleBinding includeTitle;

  @NonNull
  public final LinearLayout llToolbar;

  @NonNull
  public final RecyclerView rvAICorrectionImage;

  private ActivityHomeworkAiCorrectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActivityTitleBinding includeTitle, @NonNull LinearLayout llToolbar,
      @NonNull RecyclerView rvAICorrectionImage) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.llToolbar = llToolbar;
    this.rvAICorrectionImage = rvAICorrectionImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeworkAiCorrectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeworkAiCorrectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params; the explicit addView below does the attaching and
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_homework_ai_correction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeworkAiCorrectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The nested binding is created before the remaining lookups. If llToolbar or
      // rvAICorrectionImage is then missing, that binding is dropped and the exception names the
      // later id instead.
      ActivityTitleBinding binding_includeTitle = ActivityTitleBinding.bind(includeTitle);

      id = R.id.llToolbar;
      LinearLayout llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }

      id = R.id.rvAICorrectionImage;
      RecyclerView rvAICorrectionImage = ViewBindings.findChildViewById(rootView, id);
      if (rvAICorrectionImage == null) {
        break missingId;
      }

      // The cast assumes the layout's top-level view is a ConstraintLayout; any other root type
      // throws ClassCastException rather than the missing-view message.
      return new ActivityHomeworkAiCorrectionBinding((ConstraintLayout) rootView,
          binding_includeTitle, llToolbar, rvAICorrectionImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
