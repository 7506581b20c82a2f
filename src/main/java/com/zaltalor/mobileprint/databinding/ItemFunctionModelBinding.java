/*
 * Binds the item_function_model layout: a LinearLayout root with two AppCompatImageViews, an
 * AppCompatTextView and a ConstraintLayout. Both inflate overloads finish in bind, which looks up
 * the four children in a fixed order and returns the binding only when all of them are found. A
 * missing child stops the lookups at that point and raises a NullPointerException carrying its
 * resource name, so later children are not searched.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class ItemFunctionModelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView aivItemFunctionModelIconImage;

  @NonNull
  public final AppCompatImageView aivItemFunctionModelIconTagImage;

  @NonNull
  public final AppCompatTextView atvItemFunctionModelLabel;

  @NonNull
  public final ConstraintLayout clItemFunctionModelIcon;

  private ItemFunctionModelBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView aivItemFunctionModelIconImage,
      @NonNull AppCompatImageView aivItemFunctionModelIconTagImage,
      @NonNull AppCompatTextView atvItemFunctionModelLabel,
      @NonNull ConstraintLayout clItemFunctionModelIcon) {
    this.rootView = rootView;
    this.aivItemFunctionModelIconImage = aivItemFunctionModelIconImage;
    this.aivItemFunctionModelIconTagImage = aivItemFunctionModelIconTagImage;
    this.atvItemFunctionModelLabel = atvItemFunctionModelLabel;
    this.clItemFunctionModelIcon = clItemFunctionModelIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFunctionModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFunctionModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. Attaching is done separately so that
    // root is always the inflated LinearLayout bind expects.
    View root = inflater.inflate(R.layout.item_function_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFunctionModelBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      // Lookups run in the same order as the constructor's parameters. For example, if only
      // atvItemFunctionModelLabel is absent, the first two succeed, id is left at
      // R.id.atvItemFunctionModelLabel, and clItemFunctionModelIcon is never searched.
      id = R.id.aivItemFunctionModelIconImage;
      AppCompatImageView aivItemFunctionModelIconImage = ViewBindings.findChildViewById(rootView, id);
      if (aivItemFunctionModelIconImage == null) {
        break missingId;
      }

      id = R.id.aivItemFunctionModelIconTagImage;
      AppCompatImageView aivItemFunctionModelIconTagImage = ViewBindings.findChildViewById(rootView, id);
      if (aivItemFunctionModelIconTagImage == null) {
        break missingId;
      }

      id = R.id.atvItemFunctionModelLabel;
      AppCompatTextView atvItemFunctionModelLabel = ViewBindings.findChildViewById(rootView, id);
      if (atvItemFunctionModelLabel == null) {
        break missingId;
      }

      id = R.id.clItemFunctionModelIcon;
      ConstraintLayout clItemFunctionModelIcon = ViewBindings.findChildViewById(rootView, id);
      if (clItemFunctionModelIcon == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException when bind is handed a view of
      // another type.
      return new ItemFunctionModelBinding((LinearLayout) rootView, aivItemFunctionModelIconImage,
          aivItemFunctionModelIconTagImage, atvItemFunctionModelLabel, clItemFunctionModelIcon);
    }
    // getResourceName turns the integer ID into its full resource name in package:type/entry form,
    // so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
