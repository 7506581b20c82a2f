/*
 * Binds item_content_loading, a ConstraintLayout root that is also exposed as contentLoading and
 * holds one OilTableLine2 view. bind needs that single child. Without it, bind throws a
 * NullPointerException naming otl_view. A root that is not a ConstraintLayout fails the cast
 * before that.
 */
package com.example.model_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.model_common.R;

import widget.OilTableLine2;

public final class ItemContentLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLoading;

  /**
   * Found under otl_view among the root's children; bind returns no binding without it.
   */
  @NonNull
  public final OilTableLine2 otlView;

  private ItemContentLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLoading, @NonNull OilTableLine2 otlView) {
    this.rootView = rootView;
    this.contentLoading = contentLoading;
    this.otlView = otlView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContentLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContentLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_content_loading, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContentLoadingBinding bind(@NonNull View rootView) {
    // The root layout itself is the loading container.
    int id;
    missingId: {
      // This cast comes first and runs before id is assigned. That is allowed because a break can
      // happen only after the assignment below. A root of a different type throws
      // ClassCastException rather than the missing-view error.
      ConstraintLayout contentLoading = (ConstraintLayout) rootView;

      id = R.id.otl_view;
      OilTableLine2 otlView = ViewBindings.findChildViewById(rootView, id);
      if (otlView == null) {
        break missingId;
      }

      return new ItemContentLoadingBinding((ConstraintLayout) rootView, contentLoading, otlView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
