/*
 * Wraps the layout named view, whose root may be any View and has no bound children. The class has
 * the same simple name as the androidx.viewbinding.ViewBinding interface it implements, so the
 * interface must be written fully qualified here to avoid a name clash.
 */
package com.example.model_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.model_common.R;

public final class ViewBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final View rootView;

  private ViewBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * addView on a null parent throws NullPointerException when attachToParent is true.
   */
  @NonNull
  public static ViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No child lookups; bind rejects only a null rootView, with a NullPointerException whose message
   * is rootView.
   */
  @NonNull
  public static ViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewBinding(rootView);
  }
}
