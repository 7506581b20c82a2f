/*
 * View binding for the activity_successful layout, whose root is a LinearLayout and which exposes
 * no child views. The inflate overloads inflate the layout, add it to a parent only when asked,
 * then pass the root to bind, which wraps it.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltalor.mobileprint.R;

public final class ActivitySuccessfulBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivitySuccessfulBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuccessfulBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuccessfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root rather than the parent. A
    // true flag with a null parent makes the addView below throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_successful, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuccessfulBinding bind(@NonNull View rootView) {
    // Keeps a Java caller that ignores @NonNull from getting a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new ActivitySuccessfulBinding((LinearLayout) rootView);
  }
}
