/*
 * Binds the mistakes-collection layout, whose root is itself a SmartRefreshLayout containing one
 * required RecyclerView. Both inflate overloads end in bind, which casts the root, looks up the
 * list by ID, and either builds the holder or throws with the missing ID's resource name.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMistakesCollectionBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  /**
   * Refers to the same object as rootView, since the layout root is the refresh container itself.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvMistakes;

  private FragmentMistakesCollectionBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvMistakes) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvMistakes = rvMistakes;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMistakesCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMistakesCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mistakes_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMistakesCollectionBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of another type fails with a ClassCastException
    // rather than a missing-view error.
    SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

    int id;
    missingId: {
      id = R.id.rv_mistakes;
      RecyclerView rvMistakes = ViewBindings.findChildViewById(rootView, id);
      if (rvMistakes == null) {
        break missingId;
      }

      return new FragmentMistakesCollectionBinding((SmartRefreshLayout) rootView, refreshLayout,
          rvMistakes);
    }
    // Reached only when rv_mistakes is not found below the root, since that is the single lookup
    // that can break out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
