/*
 * Gives typed access to the activity_simple_web_view layout: a WebView, a progress bar, a content
 * frame, and two included layouts. Each included layout is wrapped in its own binding,
 * ItemContentErrorBinding for include_error and ActivityTitleBinding for include_title. llWebGroup
 * is the root itself rather than a looked-up child. bind checks every required id in order and
 * throws on the first one missing, naming it.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class ActivitySimpleWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView baseWebView;

  @NonNull
  public final FrameLayout flContentLayout;

  /**
   * Nested binding over the include_error view; the error content's children are reached through
   * it.
   */
  @NonNull
  public final ItemContentErrorBinding includeError;

  @NonNull
  public final ActivityTitleBinding includeTitle;

  /**
   * Same object as rootView, assigned by a cast instead of an id lookup.
   */
  @NonNull
  public final LinearLayout llWebGroup;

  @NonNull
  public final ProgressBar webProgress;

  private ActivitySimpleWebViewBinding(@NonNull LinearLayout rootView,
      @NonNull WebView baseWebView, @NonNull FrameLayout flContentLayout,
      @NonNull ItemContentErrorBinding includeError, @NonNull ActivityTitleBinding includeTitle,
      @NonNull LinearLayout llWebGroup, @NonNull ProgressBar webProgress) {
    this.rootView = rootView;
    this.baseWebView = baseWebView;
    this.flContentLayout = flContentLayout;
    this.includeError = includeError;
    this.includeTitle = includeTitle;
    this.llWebGroup = llWebGroup;
    this.webProgress = webProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimpleWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached, then adds the root to parent only when asked; attachToParent true needs a
   * non-null parent.
   */
  @NonNull
  public static ActivitySimpleWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_simple_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a LinearLayout root holding base_webView, fl_content_layout, include_error,
   * include_title and web_progress below it.
   */
  @NonNull
  public static ActivitySimpleWebViewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the view that was not found.
    missingId: {
      id = R.id.base_webView;
      WebView baseWebView = ViewBindings.findChildViewById(rootView, id);
      if (baseWebView == null) {
        break missingId;
      }

      id = R.id.fl_content_layout;
      FrameLayout flContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (flContentLayout == null) {
        break missingId;
      }

      id = R.id.include_error;
      View includeError = ViewBindings.findChildViewById(rootView, id);
      if (includeError == null) {
        break missingId;
      }
      // Both nested bindings are built before web_progress is checked, so an exception from either
      // propagates before a missing web_progress is reported.
      ItemContentErrorBinding binding_includeError = ItemContentErrorBinding.bind(includeError);

      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      ActivityTitleBinding binding_includeTitle = ActivityTitleBinding.bind(includeTitle);

      // A root that is not a LinearLayout throws ClassCastException here, ahead of the
      // web_progress lookup.
      LinearLayout llWebGroup = (LinearLayout) rootView;

      id = R.id.web_progress;
      ProgressBar webProgress = ViewBindings.findChildViewById(rootView, id);
      if (webProgress == null) {
        break missingId;
      }

      return new ActivitySimpleWebViewBinding((LinearLayout) rootView, baseWebView, flContentLayout,
          binding_includeError, binding_includeTitle, llWebGroup, webProgress);
    }
    // Builds the message from the full resource name, e.g. ending in ":id/web_progress" when only
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
