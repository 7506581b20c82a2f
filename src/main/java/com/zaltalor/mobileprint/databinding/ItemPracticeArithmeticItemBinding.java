/*
 * Binds the item_practice_arithmetic_item layout: a LinearLayout root with three image views and
 * two text views. bind checks add, calculate, numOfCopies, reduction and title in that order and
 * throws on the first missing id, so a returned binding has every field set.
 * itemPracticeArithmeticItem is the root itself.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class ItemPracticeArithmeticItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView add;

  @NonNull
  public final ImageView calculate;

  /**
   * Same object as rootView, so it needs no lookup and cannot be reported missing.
   */
  @NonNull
  public final LinearLayout itemPracticeArithmeticItem;

  @NonNull
  public final TextView numOfCopies;

  @NonNull
  public final ImageView reduction;

  @NonNull
  public final TextView title;

  private ItemPracticeArithmeticItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView add,
      @NonNull ImageView calculate, @NonNull LinearLayout itemPracticeArithmeticItem,
      @NonNull TextView numOfCopies, @NonNull ImageView reduction, @NonNull TextView title) {
    this.rootView = rootView;
    this.add = add;
    this.calculate = calculate;
    this.itemPracticeArithmeticItem = itemPracticeArithmeticItem;
    this.numOfCopies = numOfCopies;
    this.reduction = reduction;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPracticeArithmeticItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root comes back detached and without LayoutParams built from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPracticeArithmeticItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the item root; attaching is done below only on
    // request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_practice_arithmetic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPracticeArithmeticItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.add;
      ImageView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.calculate;
      ImageView calculate = ViewBindings.findChildViewById(rootView, id);
      if (calculate == null) {
        break missingId;
      }

      // The cast comes after add and calculate are found, so a root that is not a LinearLayout
      // throws ClassCastException here. If add is missing, the missing-id exception comes first
      // because add is checked earlier.
      LinearLayout itemPracticeArithmeticItem = (LinearLayout) rootView;

      id = R.id.numOfCopies;
      TextView numOfCopies = ViewBindings.findChildViewById(rootView, id);
      if (numOfCopies == null) {
        break missingId;
      }

      id = R.id.reduction;
      ImageView reduction = ViewBindings.findChildViewById(rootView, id);
      if (reduction == null) {
        break missingId;
      }

      // Last lookup: if only title is absent, the four earlier views are found and then dropped,
      // and the message names title.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemPracticeArithmeticItemBinding((LinearLayout) rootView, add, calculate,
          itemPracticeArithmeticItem, numOfCopies, reduction, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
