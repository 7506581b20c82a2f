/*
 * Holds typed references to the seven views of the item_member_package layout under its
 * ConstraintLayout root: a background image, a tag image and five text views. Both inflate
 * overloads inflate the layout and finish in bind. bind looks up every child by id in a fixed
 * order and throws on the first one absent, so callers get either a complete holder or an
 * exception.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class ItemMemberPackageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final TextView tvAveragePrice;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPeriod;

  @NonNull
  public final TextView tvPriceSymbol;

  @NonNull
  public final TextView tvSalePrice;

  /**
   * Takes views that bind has already checked for null. Because the constructor is private, bind
   * is the only way to build a holder.
   */
  private ItemMemberPackageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivTag, @NonNull TextView tvAveragePrice,
      @NonNull TextView tvOriginalPrice, @NonNull TextView tvPeriod,
      @NonNull TextView tvPriceSymbol, @NonNull TextView tvSalePrice) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivTag = ivTag;
    this.tvAveragePrice = tvAveragePrice;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPeriod = tvPeriod;
    this.tvPriceSymbol = tvPriceSymbol;
    this.tvSalePrice = tvSalePrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching gives the root that parent's layout params. The flag
    // then decides whether to attach, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_member_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberPackageBinding bind(@NonNull View rootView) {
    int id;
    // All seven lookups share one exit. A break leaves id set to the view that was just searched
    // for, and none of the later lookups run.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.tv_average_price;
      TextView tvAveragePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAveragePrice == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_period;
      TextView tvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = R.id.tv_price_symbol;
      TextView tvPriceSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceSymbol == null) {
        break missingId;
      }

      id = R.id.tv_sale_price;
      TextView tvSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSalePrice == null) {
        break missingId;
      }

      // Only the root cast remains here. It throws ClassCastException if the root is not a
      // ConstraintLayout, even though all seven children were already found.
      return new ItemMemberPackageBinding((ConstraintLayout) rootView, ivBg, ivTag, tvAveragePrice,
          tvOriginalPrice, tvPeriod, tvPriceSymbol, tvSalePrice);
    }
    // For example, if tv_period and tv_sale_price are both missing, the search stops at tv_period,
    // so only R.id.tv_period appears in the message, as package:id/tv_period.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
