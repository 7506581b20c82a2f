/*
 * Binds the fuyin_open layout, which exposes no child views, only its LinearLayout root. inflate
 * builds the tree and passes it to bind, which only checks the root for null and casts it.
 */
package com.example.model_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.model_common.R;

public final class FuyinOpenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FuyinOpenBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FuyinOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FuyinOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fuyin_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuyinOpenBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only validation bind performs on its input.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a LinearLayout; any other view type throws ClassCastException here.
    return new FuyinOpenBinding((LinearLayout) rootView);
  }
}
