/*
 * Binds the membership web view layout: a LinearLayout root holding a FrameLayout content area and
 * an included title bar. The title bar is held as an ActivityTitleBinding. Either inflate method
 * ends in bind, which finds both views by id in order. If one is missing, bind throws a
 * NullPointerException naming it instead of returning a partial binding.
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

public final class ActivityMembershipWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A FrameLayout slot that the screen's content is placed into at runtime. This binding only
   * exposes it and adds nothing to it.
   */
  @NonNull
  public final FrameLayout flMembershipContentLayout;

  @NonNull
  public final ActivityTitleBinding includeTitle;

  private ActivityMembershipWebViewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flMembershipContentLayout, @NonNull ActivityTitleBinding includeTitle) {
    this.rootView = rootView;
    this.flMembershipContentLayout = flMembershipContentLayout;
    this.includeTitle = includeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMembershipWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMembershipWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind gets this layout's root, not the parent. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_membership_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMembershipWebViewBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.fl_membership_content_layout;
      FrameLayout flMembershipContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (flMembershipContentLayout == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The included title is bound only after its root is found. Missing views inside it are
      // reported by ActivityTitleBinding.bind, not by the check above.
      ActivityTitleBinding binding_includeTitle = ActivityTitleBinding.bind(includeTitle);

      // Reached only when both lookups succeed. A root that is not a LinearLayout fails this cast.
      return new ActivityMembershipWebViewBinding((LinearLayout) rootView,
          flMembershipContentLayout, binding_includeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
