/*
 * Binds the message screen layout: a ConstraintLayout root holding a FrameLayout container and an
 * included title bar wrapped in an ActivityTitleBinding. Both inflate methods lead into bind,
 * which finds the two views by id in order. If either is missing, bind throws a
 * NullPointerException carrying that id's resource name.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class ActivityMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flMessageLayout;

  @NonNull
  public final ActivityTitleBinding includeTitle;

  private ActivityMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flMessageLayout, @NonNull ActivityTitleBinding includeTitle) {
    this.rootView = rootView;
    this.flMessageLayout = flMessageLayout;
    this.includeTitle = includeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as this layout's root, which bind needs.
    // Attachment then happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.fl_message_layout;
      FrameLayout flMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (flMessageLayout == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The title layout is confirmed present before its own binding checks the views inside it.
      ActivityTitleBinding binding_includeTitle = ActivityTitleBinding.bind(includeTitle);

      // Unlike the web view layouts, this one casts its root to ConstraintLayout, so the layout
      // must keep that root type.
      return new ActivityMessageBinding((ConstraintLayout) rootView, flMessageLayout,
          binding_includeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
