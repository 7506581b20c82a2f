/*
 * Binds the view_home_page_net_exception layout, a LinearLayout root holding a retry button.
 * inflate creates the tree, attaches it only on request and defers to bind. bind finds the button
 * by id, reuses the root for the layout field, and throws with the button's resource name when it
 * is missing.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class ViewHomePageNetExceptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton acbNetExceptionTryButton;

  /**
   * Holds the same view as rootView, so getRoot and this field return one object.
   */
  @NonNull
  public final LinearLayout llNetExceptionLayout;

  private ViewHomePageNetExceptionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton acbNetExceptionTryButton,
      @NonNull LinearLayout llNetExceptionLayout) {
    this.rootView = rootView;
    this.acbNetExceptionTryButton = acbNetExceptionTryButton;
    this.llNetExceptionLayout = llNetExceptionLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomePageNetExceptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomePageNetExceptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the parent only shapes the root's layout params and does not attach it. addView
    // below attaches only when asked and needs a non-null parent then.
    View root = inflater.inflate(R.layout.view_home_page_net_exception, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomePageNetExceptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.acbNetExceptionTryButton;
      AppCompatButton acbNetExceptionTryButton = ViewBindings.findChildViewById(rootView, id);
      if (acbNetExceptionTryButton == null) {
        break missingId;
      }

      // This field is the root itself, taken by cast rather than by a child lookup. A root that is
      // not a LinearLayout throws ClassCastException here.
      LinearLayout llNetExceptionLayout = (LinearLayout) rootView;

      return new ViewHomePageNetExceptionBinding((LinearLayout) rootView,
          acbNetExceptionTryButton, llNetExceptionLayout);
    }
    // This line is reached only through the break, so id names the missing button; getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
