/*
 * Gives typed access to the membership_order_pay_result layout: its root ConstraintLayout, one
 * ImageView and two TextViews. Every inflate path ends in bind, and bind can also be called on a
 * view inflated elsewhere. bind looks up each child in a fixed order and throws at the first one
 * that is absent. Otherwise it builds a holder whose final fields keep those same references for
 * its lifetime.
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

public final class MembershipOrderPayResultBinding implements ViewBinding {
  /**
   * Holds the same view object that bind received, cast to ConstraintLayout, and it is reached
   * only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMopResultIcon;

  @NonNull
  public final TextView tvMopResult;

  @NonNull
  public final TextView tvMovConfirmButton;

  private MembershipOrderPayResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMopResultIcon, @NonNull TextView tvMopResult,
      @NonNull TextView tvMovConfirmButton) {
    this.rootView = rootView;
    this.ivMopResultIcon = ivMopResultIcon;
    this.tvMopResult = tvMopResult;
    this.tvMovConfirmButton = tvMovConfirmButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MembershipOrderPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MembershipOrderPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for root from it, while attachToRoot
    // stays false so that any attaching happens once, below, and only on request.
    View root = inflater.inflate(R.layout.membership_order_pay_result, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null; the single-argument overload never
      // reaches this branch because it passes false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MembershipOrderPayResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.iv_mop_result_icon;
      ImageView ivMopResultIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMopResultIcon == null) {
        break missingId;
      }

      id = R.id.tv_mop_result;
      TextView tvMopResult = ViewBindings.findChildViewById(rootView, id);
      if (tvMopResult == null) {
        break missingId;
      }

      id = R.id.tv_mov_confirm_button;
      TextView tvMovConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (tvMovConfirmButton == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a ConstraintLayout; any other root type throws
      // ClassCastException here, but only after all three lookups have succeeded.
      return new MembershipOrderPayResultBinding((ConstraintLayout) rootView, ivMopResultIcon,
          tvMopResult, tvMovConfirmButton);
    }
    // id still holds the lookup that failed, so if tv_mop_result is absent the message ends with
    // that id's full resource name, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
