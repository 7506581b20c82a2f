/*
 * Binds the fragment_common_base_webview tree under a RelativeLayout root to seven typed fields.
 * They are the WebView and its FrameLayout container, the ProgressBar, and an error LinearLayout
 * with its icon, description text and refresh button. inflate builds the tree and passes the root
 * to bind, so both entry points return the same kind of fully filled binding. bind searches for
 * each view in turn and stops at the first absent one, throwing a NullPointerException with that
 * id's resource name. It never returns a binding with a null field.
 */
package com.example.model_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.model_common.R;

public final class FragmentCommonBaseWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by id under the root like the other fields; the binding holds the reference but does not
   * configure or load the WebView.
   */
  @NonNull
  public final WebView baseWebView;

  @NonNull
  public final FrameLayout flWebViewContainer;

  @NonNull
  public final TextView webErrorDescribe;

  @NonNull
  public final ImageView webErrorIcon;

  @NonNull
  public final LinearLayout webErrorLayout;

  @NonNull
  public final ProgressBar webProgress;

  @NonNull
  public final Button webRefreshButton;

  private FragmentCommonBaseWebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView baseWebView, @NonNull FrameLayout flWebViewContainer,
      @NonNull TextView webErrorDescribe, @NonNull ImageView webErrorIcon,
      @NonNull LinearLayout webErrorLayout, @NonNull ProgressBar webProgress,
      @NonNull Button webRefreshButton) {
    this.rootView = rootView;
    this.baseWebView = baseWebView;
    this.flWebViewContainer = flWebViewContainer;
    this.webErrorDescribe = webErrorDescribe;
    this.webErrorIcon = webErrorIcon;
    this.webErrorLayout = webErrorLayout;
    this.webProgress = webProgress;
    this.webRefreshButton = webRefreshButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonBaseWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and without layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonBaseWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater. A true attachToParent leads to addView below and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_common_base_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonBaseWebviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Seven lookups run in this order: web view, container, error description, error icon, error
      // layout, progress bar, refresh button. The first failure decides the reported id.
      id = R.id.base_webView;
      WebView baseWebView = ViewBindings.findChildViewById(rootView, id);
      if (baseWebView == null) {
        break missingId;
      }

      id = R.id.fl_webView_container;
      FrameLayout flWebViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (flWebViewContainer == null) {
        break missingId;
      }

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

      // The error layout is looked up after its icon and description, so if the whole error
      // section is absent, the message names web_error_describe, the first of these checked.
      id = R.id.web_error_layout;
      LinearLayout webErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (webErrorLayout == null) {
        break missingId;
      }

      id = R.id.web_progress;
      ProgressBar webProgress = ViewBindings.findChildViewById(rootView, id);
      if (webProgress == null) {
        break missingId;
      }

      id = R.id.web_refresh_button;
      Button webRefreshButton = ViewBindings.findChildViewById(rootView, id);
      if (webRefreshButton == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; otherwise ClassCastException is thrown after all
      // seven children were found.
      return new FragmentCommonBaseWebviewBinding((RelativeLayout) rootView, baseWebView,
          flWebViewContainer, webErrorDescribe, webErrorIcon, webErrorLayout, webProgress,
          webRefreshButton);
    }
    // Example: if every view exists except the progress bar, id holds R.id.web_progress when the
    // loop breaks, so the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
