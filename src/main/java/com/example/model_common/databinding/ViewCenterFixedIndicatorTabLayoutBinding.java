/*
 * Binds the tab layout, rooted at a RelativeLayout, to three typed children: a
 * NoScrollHorizontalScrollView, an indicator View and a LinearLayout tab container. Callers either
 * inflate the layout, which then delegates to bind, or call bind on an existing view, and getRoot
 * returns the RelativeLayout. Every child is resolved up front, so the public fields are non-null
 * once an instance exists.
 */
package com.example.model_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.model_common.R;

import widget.NoScrollHorizontalScrollView;

/**
 * 指示器固定居中的tab布局
 */
public final class ViewCenterFixedIndicatorTabLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NoScrollHorizontalScrollView horizontalScrollView;

  @NonNull
  public final View indicator;

  @NonNull
  public final LinearLayout tabContainer;

  private ViewCenterFixedIndicatorTabLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull NoScrollHorizontalScrollView horizontalScrollView, @NonNull View indicator,
      @NonNull LinearLayout tabContainer) {
    this.rootView = rootView;
    this.horizontalScrollView = horizontalScrollView;
    this.indicator = indicator;
    this.tabContainer = tabContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCenterFixedIndicatorTabLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCenterFixedIndicatorTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding by hand below means parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_center_fixed_indicator_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCenterFixedIndicatorTabLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this block leaves id
    // naming the first child that was not found, and later children are not checked.
    missingId: {
      id = R.id.horizontalScrollView;
      NoScrollHorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.tabContainer;
      LinearLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      // The cast of the root to RelativeLayout runs only after all three children are found, so a
      // missing child is reported before any ClassCastException.
      return new ViewCenterFixedIndicatorTabLayoutBinding((RelativeLayout) rootView,
          horizontalScrollView, indicator, tabContainer);
    }
    // If indicator is absent, the message carries the resource name of R.id.indicator rather than
    // its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
