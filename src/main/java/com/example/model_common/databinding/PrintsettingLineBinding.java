/*
 * Wraps the printsetting_line layout, whose root is a plain View with no children bound, so the
 * holder carries only that root.
 */
package com.example.model_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.model_common.R;

public final class PrintsettingLineBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final View rootView;

  private PrintsettingLineBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PrintsettingLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, adds it to parent only when attachToParent is true (parent must then be
   * non-null), and wraps whatever root results.
   */
  @NonNull
  public static PrintsettingLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.printsetting_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind does no id lookups; its only check is that rootView is not null, and it throws
   * NullPointerException with the message rootView otherwise.
   */
  @NonNull
  public static PrintsettingLineBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PrintsettingLineBinding(rootView);
  }
}
