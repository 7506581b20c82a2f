/*
 * Wraps the tab_text_view_layout layout, whose root is itself a TextViewTabView, so the binding
 * exposes one view under two names, getRoot() and tvTabTextView. Both inflate overloads end in
 * bind, which only casts the root and never searches for children.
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

public final class TabTextViewLayoutBinding implements ViewBinding {
  @NonNull
  private final TextViewTabView rootView;

  @NonNull
  public final TextViewTabView tvTabTextView;

  private TabTextViewLayoutBinding(@NonNull TextViewTabView rootView,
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
  public static TabTextViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabTextViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflate returns the layout root rather than the parent;
    // the addView below attaches it, and bind still receives the root it can cast.
    View root = inflater.inflate(R.layout.tab_text_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabTextViewLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as the named view, so a layout whose root is not a TextViewTabView fails
    // here with a ClassCastException.
    TextViewTabView tvTabTextView = (TextViewTabView) rootView;

    return new TabTextViewLayoutBinding((TextViewTabView) rootView, tvTabTextView);
  }
}
