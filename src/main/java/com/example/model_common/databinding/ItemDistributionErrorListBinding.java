/*
 * Binds item_distribution_error_list: a ConstraintLayout root containing a frame, a tip text and
 * two VerticalDashView views. Callers get an instance from inflate or bind. bind finds the four
 * children by ID in a fixed order, and the first one missing stops it with a NullPointerException
 * that names that ID. So no binding is returned with a null field.
 */
package com.example.model_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.model_common.R;

import widget.VerticalDashView;

public final class ItemDistributionErrorListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flDoc1;

  @NonNull
  public final TextView tvTip1;

  /**
   * vertical1 and vertical2 share a type but are found under separate IDs, vertical_1 and
   * vertical_2, so each must be present.
   */
  @NonNull
  public final VerticalDashView vertical1;

  @NonNull
  public final VerticalDashView vertical2;

  private ItemDistributionErrorListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flDoc1, @NonNull TextView tvTip1, @NonNull VerticalDashView vertical1,
      @NonNull VerticalDashView vertical2) {
    this.rootView = rootView;
    this.flDoc1 = flDoc1;
    this.tvTip1 = tvTip1;
    this.vertical1 = vertical1;
    this.vertical2 = vertical2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDistributionErrorListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDistributionErrorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only. Adding to it is left to the attachToParent check, so
    // the root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.item_distribution_error_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDistributionErrorListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.fl_doc_1;
      FrameLayout flDoc1 = ViewBindings.findChildViewById(rootView, id);
      if (flDoc1 == null) {
        break missingId;
      }

      id = R.id.tv_tip_1;
      TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.vertical_1;
      VerticalDashView vertical1 = ViewBindings.findChildViewById(rootView, id);
      if (vertical1 == null) {
        break missingId;
      }

      id = R.id.vertical_2;
      VerticalDashView vertical2 = ViewBindings.findChildViewById(rootView, id);
      if (vertical2 == null) {
        break missingId;
      }

      return new ItemDistributionErrorListBinding((ConstraintLayout) rootView, flDoc1, tvTip1,
          vertical1, vertical2);
    }
    // If the frame, the tip and vertical_1 are found but vertical_2 is not, id still holds
    // vertical_2. getResourceName turns it into the package-qualified name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
