/*
 * Binds the dialog_for_exchange_ap layout to a holder with a LinearLayout root and five children:
 * cancel, submit, title and tip text views plus an inner LinearLayout. inflate creates the views
 * from the layout and passes the root to bind, which looks up each child by ID in a fixed order
 * and returns the holder once all five are found.
 */
package com.example.model_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.model_common.R;

public final class DialogForExchangeApBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView exchangeTip;

  @NonNull
  public final LinearLayout linear2;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView tvTitle;

  /**
   * cancel, exchangeTip, submit and tvTitle are all TextViews, so the compiler cannot catch them
   * being passed in the wrong slots, and bind passes them in declaration order.
   */
  private DialogForExchangeApBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView exchangeTip, @NonNull LinearLayout linear2, @NonNull TextView submit,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.exchangeTip = exchangeTip;
    this.linear2 = linear2;
    this.submit = submit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root that bind received, so it is the view that inflate produced.
    return rootView;
  }

  @NonNull
  public static DialogForExchangeApBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForExchangeApBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_for_exchange_ap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForExchangeApBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // The labeled block lets each failed lookup break straight to the error code with id already
    // set, so the throw is written only once.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.exchange_tip;
      TextView exchangeTip = ViewBindings.findChildViewById(rootView, id);
      if (exchangeTip == null) {
        break missingId;
      }

      id = R.id.linear2;
      LinearLayout linear2 = ViewBindings.findChildViewById(rootView, id);
      if (linear2 == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogForExchangeApBinding((LinearLayout) rootView, cancel, exchangeTip, linear2,
          submit, tvTitle);
    }
    // A layout with all five views never reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
