/*
 * Binds a layout whose root is a RelativeLayout and which exposes no child views by id, so getRoot
 * is the only handle the binding gives. Inflation and binding follow the same
 * detached-then-optionally-add path as the other bindings.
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

public final class LayoutWxLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private LayoutWxLoginBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWxLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWxLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching and added by hand, so bind gets the RelativeLayout
    // and not the parent.
    View root = inflater.inflate(R.layout.layout_wx_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWxLoginBinding bind(@NonNull View rootView) {
    // bind would otherwise succeed on null, because casting null does not fail, and would leave
    // getRoot returning null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws a ClassCastException.
    return new LayoutWxLoginBinding((RelativeLayout) rootView);
  }
}
