/*
 * Gives typed access to the six child views of the dialog_fragment_wps_parse_error layout, whose
 * root is a ConstraintLayout. The inflate methods build the tree and delegate to bind. bind finds
 * each ID in turn and stops with an exception on the first one missing, so any instance it returns
 * holds non-null references to all six views.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.model_common.view.MaxHeightNestedScrollerView;
import com.zaltalor.mobileprint.R;

/**
 * getRoot returns the ConstraintLayout that contains every public field.
 */
public final class DialogFragmentWpsParseErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnPositive;

  @NonNull
  public final AppCompatImageView ivTip;

  /**
   * The type comes from another module, and the layout element must be exactly this class or a
   * subclass of it.
   */
  @NonNull
  public final MaxHeightNestedScrollerView nsvStep;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogFragmentWpsParseErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnPositive, @NonNull AppCompatImageView ivTip,
      @NonNull MaxHeightNestedScrollerView nsvStep, @NonNull AppCompatTextView tvMessage,
      @NonNull AppCompatTextView tvSubTitle, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnPositive = btnPositive;
    this.ivTip = ivTip;
    this.nsvStep = nsvStep;
    this.tvMessage = tvMessage;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentWpsParseErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root has no LayoutParams from a container until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentWpsParseErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the result the layout root itself. bind depends on
    // this, because it casts that view to ConstraintLayout.
    View root = inflater.inflate(R.layout.dialog_fragment_wps_parse_error, parent, false);
    // When attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentWpsParseErrorBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported.
    int id;
    // Each break leaves id holding the ID that was just looked up and not found. If nsv_step is
    // missing, for example, id is R.id.nsv_step and tv_message, tv_sub_title and tv_title are not
    // checked.
    missingId: {
      id = R.id.btn_positive;
      AppCompatButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      AppCompatImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.nsv_step;
      // The generic lookup casts to MaxHeightNestedScrollerView here. An element of another class
      // throws ClassCastException instead of taking the missing-view path.
      MaxHeightNestedScrollerView nsvStep = ViewBindings.findChildViewById(rootView, id);
      if (nsvStep == null) {
        break missingId;
      }

      id = R.id.tv_message;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The root must be a ConstraintLayout, or the
      // cast fails.
      return new DialogFragmentWpsParseErrorBinding((ConstraintLayout) rootView, btnPositive, ivTip,
          nsvStep, tvMessage, tvSubTitle, tvTitle);
    }
    // The message uses the full resource name of the missing ID rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
