/*
 * Binds the membership service agreement layout, whose LinearLayout root contains a ScrollView, a
 * WebView and an included title bar. The title bar is held as an ActivityTitleBinding. Both
 * inflate methods lead into bind. bind looks up the three views by id in order and builds the
 * binding only when all three are present; otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class ActivityMembershipServiceAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView container;

  /**
   * Only the WebView reference is kept here. Whatever it displays is loaded by the caller.
   */
  @NonNull
  public final WebView content;

  @NonNull
  public final ActivityTitleBinding includeTitle;

  private ActivityMembershipServiceAgreementBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollView container, @NonNull WebView content,
      @NonNull ActivityTitleBinding includeTitle) {
    this.rootView = rootView;
    this.container = container;
    this.content = content;
    this.includeTitle = includeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMembershipServiceAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMembershipServiceAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so bind receives this layout's own root. The addView
    // below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_membership_service_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMembershipServiceAgreementBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.container;
      ScrollView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.content;
      WebView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // includeTitle is only checked for presence here. ActivityTitleBinding.bind then checks the
      // included layout's own views and may throw on its own.
      ActivityTitleBinding binding_includeTitle = ActivityTitleBinding.bind(includeTitle);

      // The cast requires the layout's root to be a LinearLayout. Any other root type throws
      // ClassCastException after all lookups have passed.
      return new ActivityMembershipServiceAgreementBinding((LinearLayout) rootView, container,
          content, binding_includeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
