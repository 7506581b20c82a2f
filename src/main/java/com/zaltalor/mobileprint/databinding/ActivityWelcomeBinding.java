/*
 * Binds the activity_welcome layout, whose FrameLayout root is also exposed as the public field
 * main. Both inflate overloads lead to bind, which null-checks the root and wraps it without any
 * child lookup.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltalor.mobileprint.R;

public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout main;

  private ActivityWelcomeBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout main) {
    this.rootView = rootView;
    this.main = main;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // Without child lookups nothing else would notice a null root, so this check throws a
    // NullPointerException reading "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself carries the main id, so it is taken by cast; main and rootView are the same
    // object, and a non-FrameLayout root throws ClassCastException.
    FrameLayout main = (FrameLayout) rootView;

    return new ActivityWelcomeBinding((FrameLayout) rootView, main);
  }
}
