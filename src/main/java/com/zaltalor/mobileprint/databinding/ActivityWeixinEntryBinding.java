/*
 * Binds the activity_weixin_entry layout, which exposes only its LinearLayout root. Both inflate
 * overloads lead to bind, which checks that the root is non-null and casts it, with no child
 * lookups.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltalor.mobileprint.R;

public final class ActivityWeixinEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityWeixinEntryBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeixinEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeixinEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_weixin_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeixinEntryBinding bind(@NonNull View rootView) {
    // With no child lookup, nothing else would fail on a null root, so the check reports
    // "rootView" explicitly instead of letting a null binding through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is not a LinearLayout.
    return new ActivityWeixinEntryBinding((LinearLayout) rootView);
  }
}
