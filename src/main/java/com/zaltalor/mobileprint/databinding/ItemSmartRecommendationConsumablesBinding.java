/*
 * Wraps the item_smart_recommendation_consumables layout, exposing a card, three image views and
 * two text views as typed final fields under a ConstraintLayout root. inflate builds the tree and
 * delegates to bind. bind resolves each child by id in a fixed order. It either returns a fully
 * populated binding or throws, so a returned binding never holds a null field.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class ItemSmartRecommendationConsumablesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvConsumablesImage;

  @NonNull
  public final AppCompatImageView ivConsumablesBuy;

  @NonNull
  public final AppCompatImageView ivConsumablesColor;

  @NonNull
  public final AppCompatImageView ivConsumablesImage;

  @NonNull
  public final AppCompatTextView tvConsumablesCapacity;

  @NonNull
  public final AppCompatTextView tvConsumablesName;

  private ItemSmartRecommendationConsumablesBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvConsumablesImage, @NonNull AppCompatImageView ivConsumablesBuy,
      @NonNull AppCompatImageView ivConsumablesColor, @NonNull AppCompatImageView ivConsumablesImage,
      @NonNull AppCompatTextView tvConsumablesCapacity, @NonNull AppCompatTextView tvConsumablesName) {
    this.rootView = rootView;
    this.cvConsumablesImage = cvConsumablesImage;
    this.ivConsumablesBuy = ivConsumablesBuy;
    this.ivConsumablesColor = ivConsumablesColor;
    this.ivConsumablesImage = ivConsumablesImage;
    this.tvConsumablesCapacity = tvConsumablesCapacity;
    this.tvConsumablesName = tvConsumablesName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmartRecommendationConsumablesBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmartRecommendationConsumablesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the root. The explicit addView below keeps attachment
    // under the caller's flag, and bind then runs on the same root either way.
    View root = inflater.inflate(R.layout.item_smart_recommendation_consumables, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmartRecommendationConsumablesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so a break carries the id that failed. For example, if
    // iv_consumables_color is absent, the first two lookups succeed and id is left at
    // R.id.iv_consumables_color. The exception then names that resource even if later views are
    // missing too.
    missingId: {
      id = R.id.cv_consumables_image;
      // findChildViewById searches only below rootView, so each of these ids must sit on a
      // descendant rather than on the root itself.
      CardView cvConsumablesImage = ViewBindings.findChildViewById(rootView, id);
      if (cvConsumablesImage == null) {
        break missingId;
      }

      id = R.id.iv_consumables_buy;
      AppCompatImageView ivConsumablesBuy = ViewBindings.findChildViewById(rootView, id);
      if (ivConsumablesBuy == null) {
        break missingId;
      }

      id = R.id.iv_consumables_color;
      AppCompatImageView ivConsumablesColor = ViewBindings.findChildViewById(rootView, id);
      if (ivConsumablesColor == null) {
        break missingId;
      }

      id = R.id.iv_consumables_image;
      AppCompatImageView ivConsumablesImage = ViewBindings.findChildViewById(rootView, id);
      if (ivConsumablesImage == null) {
        break missingId;
      }

      id = R.id.tv_consumables_capacity;
      AppCompatTextView tvConsumablesCapacity = ViewBindings.findChildViewById(rootView, id);
      if (tvConsumablesCapacity == null) {
        break missingId;
      }

      id = R.id.tv_consumables_name;
      AppCompatTextView tvConsumablesName = ViewBindings.findChildViewById(rootView, id);
      if (tvConsumablesName == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type fails here with a
      // ClassCastException rather than the missing-view exception.
      return new ItemSmartRecommendationConsumablesBinding((ConstraintLayout) rootView,
          cvConsumablesImage, ivConsumablesBuy, ivConsumablesColor, ivConsumablesImage,
          tvConsumablesCapacity, tvConsumablesName);
    }
    // getResourceName turns the integer id into its resource name so the error message says which
    // view is absent instead of printing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
