/*
 * Wraps item_radiobutton_practice, a layout whose root is a single RadioButton; the binding holds
 * only that root and exposes it through getRoot.
 */
package com.example.model_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.model_common.R;

public final class ItemRadiobuttonPracticeBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  private ItemRadiobuttonPracticeBinding(@NonNull RadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRadiobuttonPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRadiobuttonPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends LayoutParams. Attaching is separate, so bind receives the RadioButton
    // and not the parent.
    View root = inflater.inflate(R.layout.item_radiobutton_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRadiobuttonPracticeBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass the cast below and give a binding whose root is
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemRadiobuttonPracticeBinding((RadioButton) rootView);
  }
}
