/*
 * Wraps the dialog_connecting layout, whose ConstraintLayout root is the only view the binding
 * exposes. bind does no ID lookups; its only checks are the explicit null test and the cast.
 */
package com.example.model_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.model_common.R;

public final class DialogConnectingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private DialogConnectingBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConnectingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConnectingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_connecting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConnectingBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so without this test a null root would be stored and only fail later,
    // when getRoot is used.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws a ClassCastException if the root of the view tree is not a ConstraintLayout.
    return new DialogConnectingBinding((ConstraintLayout) rootView);
  }
}
