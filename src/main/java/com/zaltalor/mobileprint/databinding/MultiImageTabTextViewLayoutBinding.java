/*
 * Wraps multi_image_tab_text_view_layout, whose top view is itself a TextViewTabView. bind
 * therefore performs no child lookup. The single public field and getRoot return the very same
 * object.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.widget.TextViewTabView;

public final class MultiImageTabTextViewLayoutBinding implements ViewBinding {
  @NonNull
  private final TextViewTabView rootView;

  @NonNull
  public final TextViewTabView tvTabTextView;

  private MultiImageTabTextViewLayoutBinding(@NonNull TextViewTabView rootView,
      @NonNull TextViewTabView tvTabTextView) {
    this.rootView = rootView;
    this.tvTabTextView = tvTabTextView;
  }

  @Override
  @NonNull
  public TextViewTabView getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiImageTabTextViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiImageTabTextViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only provides layout params; adding to it happens separately when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.multi_image_tab_text_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiImageTabTextViewLayoutBinding bind(@NonNull View rootView) {
    // This explicit check makes a null argument fail with a NullPointerException naming rootView,
    // even for callers that ignore the annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast accepts only a TextViewTabView root; any other view type throws ClassCastException
    // before the holder is built.
    TextViewTabView tvTabTextView = (TextViewTabView) rootView;

    return new MultiImageTabTextViewLayoutBinding((TextViewTabView) rootView, tvTabTextView);
  }
}
