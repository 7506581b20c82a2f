/*
 * Binds the item_sale_name_select layout, a lone text view, so a list row can set its text through
 * tvSaleName. inflate creates the view and calls bind, which stores the root under both fields.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.zaltalor.mobileprint.R;

public final class ItemSaleNameSelectBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvSaleName;

  private ItemSaleNameSelectBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvSaleName) {
    this.rootView = rootView;
    this.tvSaleName = tvSaleName;
  }

  @Override
  @NonNull public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSaleNameSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSaleNameSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given with false so it only provides layout params. The view is attached below
    // solely when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sale_name_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSaleNameSelectBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvSaleName and the root are the same view. A root of another class fails here with
    // ClassCastException.
    AppCompatTextView tvSaleName = (AppCompatTextView) rootView;

    return new ItemSaleNameSelectBinding((AppCompatTextView) rootView, tvSaleName);
  }
}
