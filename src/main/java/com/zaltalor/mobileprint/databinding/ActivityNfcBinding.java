/*
 * Holds typed references to the activity_nfc layout: an included title and a CompletedView from
 * the progress package. inflate builds the layout and passes its root to bind. bind finds both by
 * id and wraps the title in an ActivityTitleBinding, or throws an exception naming the first
 * missing id.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

import progress.CompletedView;

public final class ActivityNfcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActivityTitleBinding includeTitle;

  /**
   * The layout must declare CompletedView, or a subclass of it, under tasks_view, or the typed
   * lookup throws a ClassCastException.
   */
  @NonNull
  public final CompletedView tasksView;

  private ActivityNfcBinding(@NonNull LinearLayout rootView,
      @NonNull ActivityTitleBinding includeTitle, @NonNull CompletedView tasksView) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.tasksView = tasksView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNfcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNfcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_nfc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNfcBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // Nested bind throws if a required view inside the title is missing, before tasks_view is
      // looked up.
      ActivityTitleBinding binding_includeTitle = ActivityTitleBinding.bind(includeTitle);

      id = R.id.tasks_view;
      CompletedView tasksView = ViewBindings.findChildViewById(rootView, id);
      if (tasksView == null) {
        break missingId;
      }

      return new ActivityNfcBinding((LinearLayout) rootView, binding_includeTitle, tasksView);
    }
    // Example: a layout without tasks_view leaves id at R.id.tasks_view, so the message names that
    // id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
