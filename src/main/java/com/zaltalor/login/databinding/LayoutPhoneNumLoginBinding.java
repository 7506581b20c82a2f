/*
 * Binds a layout that consists of a single TextView, which serves as both the root and
 * tvOtherPhoneLogin. bind performs no child lookups, only a null check and a cast, so no
 * missing-view error can arise.
 */
package com.zaltalor.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltalor.login.R;

public final class LayoutPhoneNumLoginBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * This is the same object as rootView, because the layout's root is this TextView.
   */
  @NonNull
  public final TextView tvOtherPhoneLogin;

  private LayoutPhoneNumLoginBinding(@NonNull TextView rootView,
      @NonNull TextView tvOtherPhoneLogin) {
    this.rootView = rootView;
    this.tvOtherPhoneLogin = tvOtherPhoneLogin;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPhoneNumLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhoneNumLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, so bind receives the TextView itself rather than the parent.
    View root = inflater.inflate(R.layout.layout_phone_num_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPhoneNumLoginBinding bind(@NonNull View rootView) {
    // No lookup runs that could fail on a null argument first, and casting null succeeds, so
    // without this check a binding with null fields would be built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws a ClassCastException here.
    TextView tvOtherPhoneLogin = (TextView) rootView;

    return new LayoutPhoneNumLoginBinding((TextView) rootView, tvOtherPhoneLogin);
  }
}
