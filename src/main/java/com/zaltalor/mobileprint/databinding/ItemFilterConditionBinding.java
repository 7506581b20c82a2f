/*
 * Binds the item_filter_condition layout, whose root is itself the TextView exposed as tvFilter,
 * so no child lookups are done and bind cannot fail on a missing ID.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltalor.mobileprint.R;

public final class ItemFilterConditionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvFilter;

  private ItemFilterConditionBinding(@NonNull TextView rootView, @NonNull TextView tvFilter) {
    this.rootView = rootView;
    this.tvFilter = tvFilter;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_filter_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterConditionBinding bind(@NonNull View rootView) {
    // bind rejects a null view explicitly, with a NullPointerException whose message names the
    // rootView argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rootView and tvFilter are the same object; the cast throws ClassCastException if the root is
    // not a TextView.
    TextView tvFilter = (TextView) rootView;

    return new ItemFilterConditionBinding((TextView) rootView, tvFilter);
  }
}
