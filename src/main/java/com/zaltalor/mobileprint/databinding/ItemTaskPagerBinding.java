/*
 * Binds the item_task_pager layout: a LinearLayout root, a RecyclerView and two included
 * sub-layouts, each wrapped in its own binding instead of being exposed as a plain view. For each
 * include, bind first finds the include's root by id and then passes it to that include's own bind
 * method. A missing include root is therefore reported by this class, while anything wrong inside
 * the include comes from the include's bind call.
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

public final class ItemTaskPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemContentErrorBinding error;

  /**
   * Wraps the included loading layout; its binding class is imported from a different package than
   * the error binding's.
   */
  @NonNull
  public final ItemContentLoadingBinding itemContentLoading;

  @NonNull
  public final RecyclerView rvContent;

  private ItemTaskPagerBinding(@NonNull LinearLayout rootView, @NonNull ItemContentErrorBinding error,
      @NonNull ItemContentLoadingBinding itemContentLoading, @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.error = error;
    this.itemContentLoading = itemContentLoading;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_task_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskPagerBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // The null check must come first, because the include's root has to exist before its binding
      // can be built over it.
      ItemContentErrorBinding binding_error = ItemContentErrorBinding.bind(error);

      id = R.id.item_content_loading;
      View itemContentLoading = ViewBindings.findChildViewById(rootView, id);
      if (itemContentLoading == null) {
        break missingId;
      }
      ItemContentLoadingBinding binding_itemContentLoading = ItemContentLoadingBinding.bind(itemContentLoading);

      id = R.id.rv_content;
      // Checked last, so if an include and the RecyclerView are both missing, the include's id is
      // the one reported.
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      return new ItemTaskPagerBinding((LinearLayout) rootView, binding_error,
          binding_itemContentLoading, rvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
