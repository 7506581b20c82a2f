/*
 * Binds the membership_order_pay_waiting layout to a holder for its root ConstraintLayout and
 * three TextViews. The layout is either inflated here and passed to bind, or passed to bind
 * directly. bind resolves the label, the hint and the result label in that order. A holder comes
 * back only if all three exist; otherwise an exception names the first id that could not be found.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class MembershipOrderPayWaitingBinding implements ViewBinding {
  /**
   * The root is returned unchanged by getRoot; the three text fields point at its descendants and
   * never change after construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvMopWaitingLabel;

  @NonNull
  public final TextView tvMopWaitingResultHint;

  @NonNull
  public final TextView tvMopWaitingResultLabel;

  private MembershipOrderPayWaitingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvMopWaitingLabel, @NonNull TextView tvMopWaitingResultHint,
      @NonNull TextView tvMopWaitingResultLabel) {
    this.rootView = rootView;
    this.tvMopWaitingLabel = tvMopWaitingLabel;
    this.tvMopWaitingResultHint = tvMopWaitingResultHint;
    this.tvMopWaitingResultLabel = tvMopWaitingResultLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MembershipOrderPayWaitingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MembershipOrderPayWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false here, so parent only supplies layout params and adding to the
    // parent is left to the next step.
    View root = inflater.inflate(R.layout.membership_order_pay_waiting, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; the no-parent overload passes
      // null together with false, so it skips this.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MembershipOrderPayWaitingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    missingId: {
      // Lookups run in declaration order, so with both the label and the hint absent the error
      // reports tv_mop_waiting_label, because the hint is never searched.
      id = R.id.tv_mop_waiting_label;
      TextView tvMopWaitingLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMopWaitingLabel == null) {
        break missingId;
      }

      id = R.id.tv_mop_waiting_result_hint;
      TextView tvMopWaitingResultHint = ViewBindings.findChildViewById(rootView, id);
      if (tvMopWaitingResultHint == null) {
        break missingId;
      }

      id = R.id.tv_mop_waiting_result_label;
      TextView tvMopWaitingResultLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMopWaitingResultLabel == null) {
        break missingId;
      }

      // Reached only after three non-null lookups; a root that is not a ConstraintLayout fails
      // here with ClassCastException rather than the missing-view error below.
      return new MembershipOrderPayWaitingBinding((ConstraintLayout) rootView, tvMopWaitingLabel,
          tvMopWaitingResultHint, tvMopWaitingResultLabel);
    }
    // getResourceName turns the int id recorded above into a readable package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
