/*
 * Holds typed references to the title text view and nested RecyclerView of the
 * item_home_function_model layout, whose root is a LinearLayout. Both inflate overloads inflate
 * the layout and end in bind. bind also accepts a view that is already inflated, and it either
 * returns a holder with every view found or throws.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class ItemHomeFunctionModelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView atvItemHomeFunctionModelTitle;

  @NonNull
  public final RecyclerView rvItemHomeFunctionModelsView;

  private ItemHomeFunctionModelBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView atvItemHomeFunctionModelTitle,
      @NonNull RecyclerView rvItemHomeFunctionModelsView) {
    this.rootView = rootView;
    this.atvItemHomeFunctionModelTitle = atvItemHomeFunctionModelTitle;
    this.rvItemHomeFunctionModelsView = rvItemHomeFunctionModelsView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeFunctionModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeFunctionModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only shapes the root's layout params. Attaching is done below so that it
    // follows the flag, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_function_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeFunctionModelBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first missing child and
    // skips the lookups after it.
    missingId: {
      id = R.id.atvItemHomeFunctionModelTitle;
      AppCompatTextView atvItemHomeFunctionModelTitle = ViewBindings.findChildViewById(rootView, id);
      if (atvItemHomeFunctionModelTitle == null) {
        break missingId;
      }

      id = R.id.rvItemHomeFunctionModelsView;
      RecyclerView rvItemHomeFunctionModelsView = ViewBindings.findChildViewById(rootView, id);
      if (rvItemHomeFunctionModelsView == null) {
        break missingId;
      }

      return new ItemHomeFunctionModelBinding((LinearLayout) rootView,
          atvItemHomeFunctionModelTitle, rvItemHomeFunctionModelsView);
    }
    // For example, when the title view is absent, id still holds
    // R.id.atvItemHomeFunctionModelTitle, and the exception message ends with that id's
    // package:id/name resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
