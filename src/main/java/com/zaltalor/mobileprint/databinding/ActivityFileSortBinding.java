/*
 * Binds the file sort layout, whose root is a ConstraintLayout, to four typed members. Inflation
 * goes through activity_file_sort and then bind. bind checks llToolbar, rvFile, toolbar and
 * tvDragSortTip in that order and throws on the first one absent. The toolbar child is wrapped in
 * ActivityCommonTitleBinding from the model_common package, so its views are reached through that
 * nested binding.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.model_common.databinding.ActivityCommonTitleBinding;
import com.zaltalor.mobileprint.R;

public final class ActivityFileSortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llToolbar;

  @NonNull
  public final RecyclerView rvFile;

  /**
   * Nested binding for the toolbar child rather than a View.
   */
  @NonNull
  public final ActivityCommonTitleBinding toolbar;

  @NonNull
  public final TextView tvDragSortTip;

  private ActivityFileSortBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llToolbar, @NonNull RecyclerView rvFile,
      @NonNull ActivityCommonTitleBinding toolbar, @NonNull TextView tvDragSortTip) {
    this.rootView = rootView;
    this.llToolbar = llToolbar;
    this.rvFile = rvFile;
    this.toolbar = toolbar;
    this.tvDragSortTip = tvDragSortTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFileSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFileSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false. parent only lends layout params, and attaching happens
    // below, so bind gets the layout root.
    View root = inflater.inflate(R.layout.activity_file_sort, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFileSortBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.llToolbar;
      LinearLayout llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }

      id = R.id.rvFile;
      RecyclerView rvFile = ViewBindings.findChildViewById(rootView, id);
      if (rvFile == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View so it can be null-checked before ActivityCommonTitleBinding.bind
      // receives it.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ActivityCommonTitleBinding binding_toolbar = ActivityCommonTitleBinding.bind(toolbar);

      id = R.id.tvDragSortTip;
      TextView tvDragSortTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDragSortTip == null) {
        break missingId;
      }

      // Reached only once all four lookups have passed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityFileSortBinding((ConstraintLayout) rootView, llToolbar, rvFile,
          binding_toolbar, tvDragSortTip);
    }
    // id holds the first failing lookup, for example R.id.rvFile when llToolbar exists but rvFile
    // does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
