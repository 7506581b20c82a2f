/*
 * Binds layout_custom_error_page: a LinearLayout root with an icon, a content text and a retry
 * text. bind looks up iv_error_page_icon, tv_error_page_content and tv_retry in that order and
 * stops at the first one absent, so the exception names only that view. Both inflate overloads
 * route through bind.
 */
package com.example.model_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.model_common.R;

public final class LayoutCustomErrorPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivErrorPageIcon;

  @NonNull
  public final TextView tvErrorPageContent;

  @NonNull
  public final TextView tvRetry;

  private LayoutCustomErrorPageBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivErrorPageIcon, @NonNull TextView tvErrorPageContent,
      @NonNull TextView tvRetry) {
    this.rootView = rootView;
    this.ivErrorPageIcon = ivErrorPageIcon;
    this.tvErrorPageContent = tvErrorPageContent;
    this.tvRetry = tvRetry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomErrorPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and its XML layout params are not applied
    // until a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomErrorPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_custom_error_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomErrorPageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the exception.
    int id;
    // The labeled block gives one exit for every failed lookup. For example, if the icon and
    // content views exist but tv_retry does not, the break leaves id set to tv_retry and the code
    // after the block throws with its name.
    missingId: {
      id = R.id.iv_error_page_icon;
      AppCompatImageView ivErrorPageIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorPageIcon == null) {
        break missingId;
      }

      id = R.id.tv_error_page_content;
      TextView tvErrorPageContent = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorPageContent == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded, so every field handed to the constructor is
      // non-null.
      return new LayoutCustomErrorPageBinding((LinearLayout) rootView, ivErrorPageIcon,
          tvErrorPageContent, tvRetry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
