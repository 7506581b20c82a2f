/*
 * Binds the agreement screen layout to typed references: inflate builds the view tree from
 * R.layout.activity_agreement and hands it to bind, which looks up the scroll container, the web
 * view and the included title, then stores them in a new instance. bind can also wrap a tree that
 * was inflated elsewhere, and it throws on the first required view it cannot find. Each instance
 * holds views from one tree only.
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

public final class ActivityAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView container;

  @NonNull
  public final WebView content;

  @NonNull
  public final ActivityTitleBinding includeTitle;

  /**
   * Private, so bind is the only way to build an instance, and every field is set exactly once
   * from views that bind has already found.
   */
  private ActivityAgreementBinding(@NonNull LinearLayout rootView,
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
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from it, while attaching is
    // left to the step below; when attachToParent is true the parent must not be null.
    View root = inflater.inflate(R.layout.activity_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgreementBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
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
      ActivityTitleBinding binding_includeTitle = ActivityTitleBinding.bind(includeTitle);

      // The cast needs the layout's top view to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new ActivityAgreementBinding((LinearLayout) rootView, container, content,
          binding_includeTitle);
    }
    // Example: if content is missing, id still holds R.id.content and the message ends in
    // id/content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
