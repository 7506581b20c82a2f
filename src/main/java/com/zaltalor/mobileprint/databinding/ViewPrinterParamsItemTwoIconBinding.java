/*
 * Exposes the views of a parameter item with two icons: a ConstraintLayout root containing a
 * nested ConstraintLayout, three image views and four text views. The inflate overloads produce a
 * detached root, optionally add it to the parent, and pass it to bind. bind resolves the eight ids
 * in a fixed order and builds the holder only when each is found. Otherwise the first missing id
 * is turned into its resource name and thrown in a NullPointerException.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class ViewPrinterParamsItemTwoIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout child found by cl_icon; it is distinct from the root, which has the
   * same type.
   */
  @NonNull
  public final ConstraintLayout clIcon;

  @NonNull
  public final AppCompatImageView iv1;

  @NonNull
  public final AppCompatImageView iv2;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final AppCompatTextView tv1;

  @NonNull
  public final AppCompatTextView tv2;

  @NonNull
  public final AppCompatTextView tvMainText;

  @NonNull
  public final AppCompatTextView tvSubText;

  /**
   * Parameter order matches the order bind resolves the views, and bind is the only caller.
   */
  private ViewPrinterParamsItemTwoIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clIcon, @NonNull AppCompatImageView iv1,
      @NonNull AppCompatImageView iv2, @NonNull AppCompatImageView ivCheck,
      @NonNull AppCompatTextView tv1, @NonNull AppCompatTextView tv2,
      @NonNull AppCompatTextView tvMainText, @NonNull AppCompatTextView tvSubText) {
    this.rootView = rootView;
    this.clIcon = clIcon;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.ivCheck = ivCheck;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvMainText = tvMainText;
    this.tvSubText = tvSubText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPrinterParamsItemTwoIconBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root has no container layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPrinterParamsItemTwoIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached; when attachToParent is true the next step calls addView on
    // parent, so parent must then be non-null.
    View root = inflater.inflate(R.layout.view_printer_params_item_two_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPrinterParamsItemTwoIconBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup records its id and leaves the block. If both tv_1 and tv_sub_text were
    // absent, tv_1 would be reported, since it is checked fifth and tv_sub_text eighth.
    missingId: {
      ConstraintLayout clIcon = ViewBindings.findChildViewById(rootView, R.id.cl_icon);
      if (clIcon == null) {
        id = R.id.cl_icon;
        break missingId;
      }

      AppCompatImageView iv1 = ViewBindings.findChildViewById(rootView, R.id.iv_1);
      if (iv1 == null) {
        id = R.id.iv_1;
        break missingId;
      }

      AppCompatImageView iv2 = ViewBindings.findChildViewById(rootView, R.id.iv_2);
      if (iv2 == null) {
        id = R.id.iv_2;
        break missingId;
      }

      AppCompatImageView ivCheck = ViewBindings.findChildViewById(rootView, R.id.iv_check);
      if (ivCheck == null) {
        id = R.id.iv_check;
        break missingId;
      }

      AppCompatTextView tv1 = ViewBindings.findChildViewById(rootView, R.id.tv_1);
      if (tv1 == null) {
        id = R.id.tv_1;
        break missingId;
      }

      AppCompatTextView tv2 = ViewBindings.findChildViewById(rootView, R.id.tv_2);
      if (tv2 == null) {
        id = R.id.tv_2;
        break missingId;
      }

      AppCompatTextView tvMainText = ViewBindings.findChildViewById(rootView, R.id.tv_main_text);
      if (tvMainText == null) {
        id = R.id.tv_main_text;
        break missingId;
      }

      AppCompatTextView tvSubText = ViewBindings.findChildViewById(rootView, R.id.tv_sub_text);
      if (tvSubText == null) {
        id = R.id.tv_sub_text;
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast requires the root to be a
      // ConstraintLayout.
      return new ViewPrinterParamsItemTwoIconBinding((ConstraintLayout) rootView, clIcon, iv1, iv2,
          ivCheck, tv1, tv2, tvMainText, tvSubText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
