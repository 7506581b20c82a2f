/*
 * Binds the dialog_progress_time layout, which exposes no child views, so the holder keeps only
 * the root ConstraintLayout. inflate builds the tree and passes the root to bind, which only
 * checks it for null and wraps it.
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

public final class DialogProgressTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private DialogProgressTimeBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but not attached, so the root, not parent, comes
    // back; addView attaches it only when asked.
    View root = inflater.inflate(R.layout.dialog_progress_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressTimeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a ConstraintLayout.
    return new DialogProgressTimeBinding((ConstraintLayout) rootView);
  }
}
