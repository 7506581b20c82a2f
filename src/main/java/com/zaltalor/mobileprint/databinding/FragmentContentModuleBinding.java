/*
 * Binds the fragment_content_module layout: a LinearLayout root holding a RecyclerView, a TextView
 * and two included layouts. bind finds each child by id. For the two includes, it wraps the found
 * view in that layout's own binding class, so callers reach the included views through icNetError
 * and includeLoading. The first missing id ends bind with a NullPointerException naming it.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.model_common.databinding.ItemContentLoadingBinding;
import com.zaltalor.mobileprint.R;

public final class FragmentContentModuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding, not a View. Its root is the view bind found under ic_net_error.
   */
  @NonNull
  public final ItemContentErrorBinding icNetError;

  @NonNull
  public final ItemContentLoadingBinding includeLoading;

  @NonNull
  public final RecyclerView mainList;

  @NonNull
  public final TextView titleName;

  private FragmentContentModuleBinding(@NonNull LinearLayout rootView,
      @NonNull ItemContentErrorBinding icNetError,
      @NonNull ItemContentLoadingBinding includeLoading, @NonNull RecyclerView mainList,
      @NonNull TextView titleName) {
    this.rootView = rootView;
    this.icNetError = icNetError;
    this.includeLoading = includeLoading;
    this.mainList = mainList;
    this.titleName = titleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContentModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContentModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_content_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContentModuleBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.ic_net_error;
      // Looked up as a plain View, because what gets stored is the nested binding created from it,
      // not the view itself.
      View icNetError = ViewBindings.findChildViewById(rootView, id);
      if (icNetError == null) {
        break missingId;
      }
      // Runs before the next lookup. If ItemContentErrorBinding.bind throws, the exception passes
      // out of this bind unchanged, since nothing here catches it.
      ItemContentErrorBinding binding_icNetError = ItemContentErrorBinding.bind(icNetError);

      id = R.id.include_loading;
      View includeLoading = ViewBindings.findChildViewById(rootView, id);
      if (includeLoading == null) {
        break missingId;
      }
      // Same pattern for the loading include. Its binding class comes from the
      // com.example.model_common.databinding package.
      ItemContentLoadingBinding binding_includeLoading = ItemContentLoadingBinding.bind(includeLoading);

      id = R.id.main_list;
      RecyclerView mainList = ViewBindings.findChildViewById(rootView, id);
      if (mainList == null) {
        break missingId;
      }

      id = R.id.titleName;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four lookups have succeeded.
      return new FragmentContentModuleBinding((LinearLayout) rootView, binding_icNetError,
          binding_includeLoading, mainList, titleName);
    }
    // Reports the first of ic_net_error, include_loading, main_list or titleName that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
