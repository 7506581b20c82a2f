/*
 * Wraps a tab-item layout whose root is itself a TextView, so one view serves as both the root and
 * tabText. Both inflate overloads funnel into bind, which casts the root and builds the holder.
 */
package com.example.model_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.model_common.R;

public final class ViewCenterFixedIndicatorTabItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tabText;

  private ViewCenterFixedIndicatorTabItemBinding(@NonNull TextView rootView,
      @NonNull TextView tabText) {
    this.rootView = rootView;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCenterFixedIndicatorTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCenterFixedIndicatorTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout params only, and the view is
    // added afterwards, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_center_fixed_indicator_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCenterFixedIndicatorTabItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails here with ClassCastException.
    TextView tabText = (TextView) rootView;

    return new ViewCenterFixedIndicatorTabItemBinding((TextView) rootView, tabText);
  }
}
