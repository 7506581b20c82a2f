/*
 * Binds the activity_login_auth layout and keeps only its root, cast to RelativeLayout, since no
 * child views are looked up. inflate creates the tree, adds it to the parent only on request, and
 * hands the root to bind.
 */
package com.zaltalor.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltalor.login.R;

public final class ActivityLoginAuthBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ActivityLoginAuthBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches here, so the returned view is the layout root and attaching happens only
    // below.
    View root = inflater.inflate(R.layout.activity_login_auth, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginAuthBinding bind(@NonNull View rootView) {
    // Null is the only case checked; a root that is not a RelativeLayout throws ClassCastException
    // at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityLoginAuthBinding((RelativeLayout) rootView);
  }
}
