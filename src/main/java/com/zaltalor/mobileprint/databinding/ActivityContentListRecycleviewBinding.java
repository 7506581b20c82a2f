/*
 * Binds the views of a list layout that holds an error item, a loading item, a RecyclerView and a
 * SmartRefreshLayout. inflate creates the tree and hands it to bind. bind looks up each id and
 * wraps the two included items in their own bindings. The first id it cannot find is reported in a
 * NullPointerException, and no instance is built.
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

import com.example.model_common.databinding.ItemContentLoadingBinding;
import com.zaltalor.mobileprint.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Generated class from resource file {@code res/layout/activity_content_list_recycleview.xml}.
 */
public final class ActivityContentListRecycleviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding of the included error layout, built from the view found under the id error.
   */
  @NonNull
  public final ItemContentErrorBinding error;

  @NonNull
  public final ItemContentLoadingBinding itemContentLoading;

  @NonNull
  public final RecyclerView mainList;

  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * Only bind calls this, passing references it has already checked for null.
   */
  private ActivityContentListRecycleviewBinding(@NonNull LinearLayout rootView,
      @NonNull ItemContentErrorBinding error,
      @NonNull ItemContentLoadingBinding itemContentLoading, @NonNull RecyclerView mainList,
      @NonNull SmartRefreshLayout refresh) {
    this.rootView = rootView;
    this.error = error;
    this.itemContentLoading = itemContentLoading;
    this.mainList = mainList;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContentListRecycleviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContentListRecycleviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to derive LayoutParams; with false, inflate returns this layout's
    // root, and the manual addView that follows needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_content_list_recycleview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContentListRecycleviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    // Checks run in the order error, item_content_loading, main_list, refresh; the first one that
    // is null breaks out with id set to that id.
    missingId: {
      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // The error binding is built as soon as its view is found, before the loading item is looked
      // up.
      ItemContentErrorBinding binding_error = ItemContentErrorBinding.bind(error);

      id = R.id.item_content_loading;
      View itemContentLoading = ViewBindings.findChildViewById(rootView, id);
      if (itemContentLoading == null) {
        break missingId;
      }
      ItemContentLoadingBinding binding_itemContentLoading = ItemContentLoadingBinding.bind(itemContentLoading);

      id = R.id.main_list;
      RecyclerView mainList = ViewBindings.findChildViewById(rootView, id);
      if (mainList == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // The view passed in must be a LinearLayout, or this cast throws ClassCastException after
      // every lookup has succeeded.
      return new ActivityContentListRecycleviewBinding((LinearLayout) rootView, binding_error,
          binding_itemContentLoading, mainList, refresh);
    }
    // Reached only through a break; for example, if only refresh is absent, the message ends with
    // a resource name of the form package:id/refresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
