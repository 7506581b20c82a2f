/*
 * Binds the person-info collection sub-screen layout, whose root is a LinearLayout, to typed
 * references: one RecyclerView and two included sub-layouts, each wrapped in its own binding
 * object. Either inflate overload builds the view tree and passes it to bind, or a caller can call
 * bind directly on an existing tree. bind resolves each view by id and either returns a fully
 * filled instance or throws, naming the first id it could not find.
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

public final class ActivityPersonInfoCollectionSubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Wraps the included content-error subtree; the views inside it are resolved by
   * ItemContentErrorBinding.bind, not by this class.
   */
  @NonNull
  public final ItemContentErrorBinding includeContentError;

  @NonNull
  public final ActivityTitleBinding includeTitle;

  @NonNull
  public final RecyclerView rvData;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityPersonInfoCollectionSubBinding(@NonNull LinearLayout rootView,
      @NonNull ItemContentErrorBinding includeContentError,
      @NonNull ActivityTitleBinding includeTitle, @NonNull RecyclerView rvData) {
    this.rootView = rootView;
    this.includeContentError = includeContentError;
    this.includeTitle = includeTitle;
    this.rvData = rvData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonInfoCollectionSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonInfoCollectionSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, so the parent only supplies layout
    // params. Attachment happens in the next step, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_person_info_collection_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonInfoCollectionSubBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, with id still
    // holding the missing view's id. Later lookups are skipped, so only the first missing id is
    // reported.
    missingId: {
      id = R.id.include_content_error;
      View includeContentError = ViewBindings.findChildViewById(rootView, id);
      if (includeContentError == null) {
        break missingId;
      }
      // An included layout is found by the include tag's id, and the view found there is handed to
      // the included layout's own binding.
      ItemContentErrorBinding binding_includeContentError = ItemContentErrorBinding.bind(includeContentError);

      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      ActivityTitleBinding binding_includeTitle = ActivityTitleBinding.bind(includeTitle);

      id = R.id.rv_data;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityPersonInfoCollectionSubBinding((LinearLayout) rootView,
          binding_includeContentError, binding_includeTitle, rvData);
    }
    // For example, if include_title is absent, id is R.id.include_title and the message ends with
    // a name of the form package:id/include_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
