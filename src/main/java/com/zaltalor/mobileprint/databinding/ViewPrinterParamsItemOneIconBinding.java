/*
 * Gives typed access to a parameter item layout with one icon: a LinearLayout root holding two
 * image views and a title text view. inflate loads the layout and forwards the root to bind. bind
 * finds the three children by id and returns the holder, or throws for the first absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class ViewPrinterParamsItemOneIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView iv1;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private; bind is the only caller, so every field is non-null once built.
   */
  private ViewPrinterParamsItemOneIconBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView iv1, @NonNull AppCompatImageView ivCheck,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.ivCheck = ivCheck;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPrinterParamsItemOneIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPrinterParamsItemOneIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps attachment under this method's control; a true attachToParent then
    // calls addView on parent, which must not be null.
    View root = inflater.inflate(R.layout.view_printer_params_item_one_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPrinterParamsItemOneIconBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is iv_1, iv_check, tv_title; only the first missing one reaches the exception.
    missingId: {
      AppCompatImageView iv1 = ViewBindings.findChildViewById(rootView, R.id.iv_1);
      if (iv1 == null) {
        id = R.id.iv_1;
        break missingId;
      }

      AppCompatImageView ivCheck = ViewBindings.findChildViewById(rootView, R.id.iv_check);
      if (ivCheck == null) {
        id = R.id.iv_check;
        break missingId;
      }

      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }

      return new ViewPrinterParamsItemOneIconBinding((LinearLayout) rootView, iv1, ivCheck,
          tvTitle);
    }
    // The message appends the package:type/entry name, so a missing title reports an id/tv_title
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
