/*
 * Wraps an inflated layout whose LinearLayout root holds one RecyclerView child, and hands the
 * list view to the caller. inflate produces the root and bind finds the RecyclerView by id,
 * failing at once if the layout lacks it.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class LayoutMultiPageIntoOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMultiplePagesIntoOne;

  private LayoutMultiPageIntoOneBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvMultiplePagesIntoOne) {
    this.rootView = rootView;
    this.rvMultiplePagesIntoOne = rvMultiplePagesIntoOne;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMultiPageIntoOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMultiPageIntoOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root layout params for that parent
    // without adding it. addView below does the attaching and then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_multi_page_into_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMultiPageIntoOneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rv_multiple_pages_into_one;
      // Searches the root's descendants, not the root itself.
      RecyclerView rvMultiplePagesIntoOne = ViewBindings.findChildViewById(rootView, id);
      if (rvMultiplePagesIntoOne == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new LayoutMultiPageIntoOneBinding((LinearLayout) rootView, rvMultiplePagesIntoOne);
    }
    // Only one id is ever assigned, so the id here is always the RecyclerView's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
