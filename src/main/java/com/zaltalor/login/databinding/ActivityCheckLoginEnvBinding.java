/*
 * Binds the activity_check_login_env layout, which exposes no child views here, so the binding
 * holds only the root cast to RelativeLayout. inflate builds the tree without attaching, adds it
 * to the parent when asked, and passes the root to bind.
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

public final class ActivityCheckLoginEnvBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ActivityCheckLoginEnvBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckLoginEnvBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckLoginEnvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root itself is returned; the parent only shapes its
    // layout params.
    View root = inflater.inflate(R.layout.activity_check_login_env, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckLoginEnvBinding bind(@NonNull View rootView) {
    // The only check made; a non-null root of another type fails at the cast below with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityCheckLoginEnvBinding((RelativeLayout) rootView);
  }
}
