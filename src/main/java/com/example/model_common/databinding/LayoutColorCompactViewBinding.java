/*
 * Wraps layout_color_compact_view, whose root is itself a RecyclerView, so no child lookup is
 * done. The root is exposed both through getRoot and as rvColorCompact.
 */
package com.example.model_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.model_common.R;

public final class LayoutColorCompactViewBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvColorCompact;

  private LayoutColorCompactViewBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvColorCompact) {
    this.rootView = rootView;
    this.rvColorCompact = rvColorCompact;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutColorCompactViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutColorCompactViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_color_compact_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutColorCompactViewBinding bind(@NonNull View rootView) {
    // An explicit null check stands in for the child search that other bindings use to report
    // missing views, so a null root fails with a message naming the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting the root rather than searching for rv_color_compact means a root of another type
    // throws ClassCastException. Both fields end up holding the same object.
    RecyclerView rvColorCompact = (RecyclerView) rootView;

    return new LayoutColorCompactViewBinding((RecyclerView) rootView, rvColorCompact);
  }
}
