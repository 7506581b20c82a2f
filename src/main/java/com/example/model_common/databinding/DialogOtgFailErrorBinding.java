/*
 * Maps the dialog_otg_fail_error layout onto seven typed fields under a ConstraintLayout root: a
 * FrameLayout, two LinearLayouts and four TextViews. The static inflate overloads build the view
 * tree and pass it to bind. bind searches for each id in a fixed order and stops with an exception
 * at the first one it cannot find. The constructor is private, so every instance comes from bind
 * and has all fields set.
 */
package com.example.model_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.model_common.R;

public final class DialogOtgFailErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flLayout;

  @NonNull
  public final LinearLayout linear2;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView tvExtTips;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that bind is the only way in. The arguments are stored without checks because bind
   * has already rejected any null lookup.
   */
  private DialogOtgFailErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flLayout, @NonNull LinearLayout linear2, @NonNull LinearLayout llLayout,
      @NonNull TextView submit, @NonNull TextView tvExtTips, @NonNull TextView tvTip,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flLayout = flLayout;
    this.linear2 = linear2;
    this.llLayout = llLayout;
    this.submit = submit;
    this.tvExtTips = tvExtTips;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOtgFailErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOtgFailErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_otg_fail_error, parent, false);
    // Example: inflate(inflater, container, true) returns a binding whose root is already a child
    // of container, while passing false leaves adding it to the caller.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOtgFailErrorBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fl_layout;
      FrameLayout flLayout = ViewBindings.findChildViewById(rootView, id);
      if (flLayout == null) {
        break missingId;
      }

      // linear2 and ll_layout are separate ids checked one after the other, so if both are missing
      // the error names linear2, the first in order.
      id = R.id.linear2;
      LinearLayout linear2 = ViewBindings.findChildViewById(rootView, id);
      if (linear2 == null) {
        break missingId;
      }

      id = R.id.ll_layout;
      LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tv_ext_tips;
      TextView tvExtTips = ViewBindings.findChildViewById(rootView, id);
      if (tvExtTips == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every local passed here is non-null, since each null lookup leaves the block before this
      // point. Only the root cast can still fail, with ClassCastException.
      return new DialogOtgFailErrorBinding((ConstraintLayout) rootView, flLayout, linear2, llLayout,
          submit, tvExtTips, tvTip, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
