/*
 * Wraps the custom_abnormal_webpage layout in one object that holds typed, non-null references to
 * its six views with ids starting web_error_ and web_progress, plus the FrameLayout root. The two
 * inflate overloads build the layout and then hand it to bind. Code that already has an inflated
 * view can call bind directly. Either way, bind looks up all six views and returns a holder only
 * when every one exists; otherwise it throws.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

import widget.OilTableLine2;

/**
 * The constructor is private, so an instance can only come from bind. Because every field is
 * final, a binding keeps pointing at the views it found when it was created.
 */
public final class CustomAbnormalWebpageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView webErrorDescribe;

  @NonNull
  public final ImageView webErrorIcon;

  @NonNull
  public final LinearLayout webErrorLayout;

  @NonNull
  public final OilTableLine2 webProgress;

  @NonNull
  public final LinearLayout webProgressLayout;

  @NonNull
  public final Button webRefreshButton;

  private CustomAbnormalWebpageBinding(@NonNull FrameLayout rootView,
      @NonNull TextView webErrorDescribe, @NonNull ImageView webErrorIcon,
      @NonNull LinearLayout webErrorLayout, @NonNull OilTableLine2 webProgress,
      @NonNull LinearLayout webProgressLayout, @NonNull Button webRefreshButton) {
    this.rootView = rootView;
    this.webErrorDescribe = webErrorDescribe;
    this.webErrorIcon = webErrorIcon;
    this.webErrorLayout = webErrorLayout;
    this.webProgress = webProgress;
    this.webProgressLayout = webProgressLayout;
    this.webRefreshButton = webRefreshButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomAbnormalWebpageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomAbnormalWebpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attachToParent is false. This lets the inflater build layout
    // params from the parent but still return the layout's own root, which bind needs; attaching
    // is then done by hand below.
    View root = inflater.inflate(R.layout.custom_abnormal_webpage, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, because addView is called on it
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomAbnormalWebpageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.web_error_describe;
      TextView webErrorDescribe = ViewBindings.findChildViewById(rootView, id);
      if (webErrorDescribe == null) {
        break missingId;
      }

      id = R.id.web_error_icon;
      ImageView webErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (webErrorIcon == null) {
        break missingId;
      }

      id = R.id.web_error_layout;
      LinearLayout webErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (webErrorLayout == null) {
        break missingId;
      }

      id = R.id.web_progress;
      OilTableLine2 webProgress = ViewBindings.findChildViewById(rootView, id);
      if (webProgress == null) {
        break missingId;
      }

      id = R.id.web_progress_layout;
      LinearLayout webProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (webProgressLayout == null) {
        break missingId;
      }

      id = R.id.web_refresh_button;
      Button webRefreshButton = ViewBindings.findChildViewById(rootView, id);
      if (webRefreshButton == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a FrameLayout; a root of any other type throws
      // ClassCastException here.
      return new CustomAbnormalWebpageBinding((FrameLayout) rootView, webErrorDescribe, webErrorIcon,
          webErrorLayout, webProgress, webProgressLayout, webRefreshButton);
    }
    // getResourceName returns the package:type/entry form. For example, a missing refresh button
    // is reported with a message ending in id/web_refresh_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
