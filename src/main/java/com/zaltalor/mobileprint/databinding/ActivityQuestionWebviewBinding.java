/*
 * Gives typed access to the views of the activity_question_webview layout, either by inflating it
 * or by wrapping a tree that is already inflated. Both inflate overloads finish in bind, which
 * finds each required child by ID, builds a nested ActivityTitleBinding for the included title and
 * returns an immutable holder whose fields are never null. A missing view aborts with an exception
 * naming its resource.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class ActivityQuestionWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentLayout;

  /**
   * Nested binding for the included title layout, created by ActivityTitleBinding.bind from the
   * include's root view, so that layout's own required views are checked during this bind.
   */
  @NonNull
  public final ActivityTitleBinding includeTitle;

  private ActivityQuestionWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentLayout, @NonNull ActivityTitleBinding includeTitle) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.includeTitle = includeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but never attached by the inflater, so parent still
    // supplies its layout params; attaching happens separately, which means attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_question_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionWebviewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.content_layout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      ActivityTitleBinding binding_includeTitle = ActivityTitleBinding.bind(includeTitle);

      return new ActivityQuestionWebviewBinding((LinearLayout) rootView, contentLayout,
          binding_includeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
