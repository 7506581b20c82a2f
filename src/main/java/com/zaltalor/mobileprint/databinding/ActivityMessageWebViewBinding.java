/*
 * Binds the message web view layout: a LinearLayout root with a FrameLayout container and a title
 * bar included under the id ic_message_web_view_bar. Both inflate methods lead into bind. bind
 * finds the container and then the bar, wraps the bar in an ActivityTitleBinding, and throws a
 * NullPointerException naming the first id it cannot find.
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

public final class ActivityMessageWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flMessageContainerLayout;

  /**
   * Same ActivityTitleBinding type as include_title in the other layouts, but looked up under its
   * own id. Renaming the id in the layout breaks bind.
   */
  @NonNull
  public final ActivityTitleBinding icMessageWebViewBar;

  private ActivityMessageWebViewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flMessageContainerLayout,
      @NonNull ActivityTitleBinding icMessageWebViewBar) {
    this.rootView = rootView;
    this.flMessageContainerLayout = flMessageContainerLayout;
    this.icMessageWebViewBar = icMessageWebViewBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from returning the parent in place of this layout's root. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_message_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageWebViewBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.fl_message_container_layout;
      FrameLayout flMessageContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (flMessageContainerLayout == null) {
        break missingId;
      }

      id = R.id.ic_message_web_view_bar;
      View icMessageWebViewBar = ViewBindings.findChildViewById(rootView, id);
      if (icMessageWebViewBar == null) {
        break missingId;
      }
      // Only presence of the bar's root is checked above. ActivityTitleBinding.bind validates the
      // views inside it.
      ActivityTitleBinding binding_icMessageWebViewBar = ActivityTitleBinding.bind(icMessageWebViewBar);

      return new ActivityMessageWebViewBinding((LinearLayout) rootView, flMessageContainerLayout,
          binding_icMessageWebViewBar);
    }
    // Reached only through a break, with id holding either the container's id or the bar's id,
    // whichever was missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
