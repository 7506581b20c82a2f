/*
 * Binds the dialog_collate_printing layout, whose root is a FrameLayout, to twelve typed view
 * fields: three ConstraintLayouts, four AppCompatImageViews, three AppCompatTextViews, an
 * AppCompatButton and a FrameLayout. The inflate methods build the view tree and pass it to bind.
 * bind looks up eleven children by ID in declaration order and stops at the first missing one with
 * a NullPointerException. dialogFrameFlash is the exception: bind assigns the root itself to it,
 * so it and getRoot refer to the same FrameLayout.
 */
package com.example.model_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.model_common.R;

/**
 * 份数拷贝弹框
 */
public final class DialogCollatePrintingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clCollateNoCollateLayout;

  /**
   * Holds the same FrameLayout as rootView rather than a separate child view.
   */
  @NonNull
  public final FrameLayout dialogFrameFlash;

  @NonNull
  public final AppCompatButton dialogPositiveButton;

  @NonNull
  public final AppCompatTextView dialogTittleTextView;

  @NonNull
  public final AppCompatImageView ivCollate;

  @NonNull
  public final AppCompatImageView ivCollateTwo;

  @NonNull
  public final AppCompatImageView ivNoCollate;

  @NonNull
  public final AppCompatImageView ivNoCollateTwo;

  @NonNull
  public final ConstraintLayout rlCollateLayout;

  @NonNull
  public final ConstraintLayout rlNoCollateLayout;

  @NonNull
  public final AppCompatTextView tvCollate;

  @NonNull
  public final AppCompatTextView tvNoCollate;

  private DialogCollatePrintingBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clCollateNoCollateLayout, @NonNull FrameLayout dialogFrameFlash,
      @NonNull AppCompatButton dialogPositiveButton,
      @NonNull AppCompatTextView dialogTittleTextView, @NonNull AppCompatImageView ivCollate,
      @NonNull AppCompatImageView ivCollateTwo, @NonNull AppCompatImageView ivNoCollate,
      @NonNull AppCompatImageView ivNoCollateTwo, @NonNull ConstraintLayout rlCollateLayout,
      @NonNull ConstraintLayout rlNoCollateLayout, @NonNull AppCompatTextView tvCollate,
      @NonNull AppCompatTextView tvNoCollate) {
    this.rootView = rootView;
    this.clCollateNoCollateLayout = clCollateNoCollateLayout;
    this.dialogFrameFlash = dialogFrameFlash;
    this.dialogPositiveButton = dialogPositiveButton;
    this.dialogTittleTextView = dialogTittleTextView;
    this.ivCollate = ivCollate;
    this.ivCollateTwo = ivCollateTwo;
    this.ivNoCollate = ivNoCollate;
    this.ivNoCollateTwo = ivNoCollateTwo;
    this.rlCollateLayout = rlCollateLayout;
    this.rlNoCollateLayout = rlNoCollateLayout;
    this.tvCollate = tvCollate;
    this.tvNoCollate = tvNoCollate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCollatePrintingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCollatePrintingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only; the root is attached below and only when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_collate_printing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCollatePrintingBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on a miss, reports the missing ID.
    int id;
    missingId: {
      // First lookup. If this group is missing, nothing else is checked and the message names
      // cl_collate_no_collate_layout.
      id = R.id.cl_collate_no_collate_layout;
      ConstraintLayout clCollateNoCollateLayout = ViewBindings.findChildViewById(rootView, id);
      if (clCollateNoCollateLayout == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so id is not changed here; a failure at the next
      // lookup still reports dialog_positive_button.
      FrameLayout dialogFrameFlash = (FrameLayout) rootView;

      id = R.id.dialog_positive_button;
      AppCompatButton dialogPositiveButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogPositiveButton == null) {
        break missingId;
      }

      id = R.id.dialog_tittle_textView;
      AppCompatTextView dialogTittleTextView = ViewBindings.findChildViewById(rootView, id);
      if (dialogTittleTextView == null) {
        break missingId;
      }

      id = R.id.iv_collate;
      AppCompatImageView ivCollate = ViewBindings.findChildViewById(rootView, id);
      if (ivCollate == null) {
        break missingId;
      }

      // The two image views in each group have their own IDs and are checked one by one; a miss at
      // any of the four stops binding.
      id = R.id.iv_collate_two;
      AppCompatImageView ivCollateTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivCollateTwo == null) {
        break missingId;
      }

      id = R.id.iv_no_collate;
      AppCompatImageView ivNoCollate = ViewBindings.findChildViewById(rootView, id);
      if (ivNoCollate == null) {
        break missingId;
      }

      id = R.id.iv_no_collate_two;
      AppCompatImageView ivNoCollateTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivNoCollateTwo == null) {
        break missingId;
      }

      id = R.id.rl_collate_layout;
      ConstraintLayout rlCollateLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlCollateLayout == null) {
        break missingId;
      }

      id = R.id.rl_no_collate_layout;
      ConstraintLayout rlNoCollateLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlNoCollateLayout == null) {
        break missingId;
      }

      id = R.id.tv_collate;
      AppCompatTextView tvCollate = ViewBindings.findChildViewById(rootView, id);
      if (tvCollate == null) {
        break missingId;
      }

      id = R.id.tv_no_collate;
      AppCompatTextView tvNoCollate = ViewBindings.findChildViewById(rootView, id);
      if (tvNoCollate == null) {
        break missingId;
      }

      // The root appears twice in this call, as rootView and as dialogFrameFlash; the cast fails
      // if the root is not a FrameLayout.
      return new DialogCollatePrintingBinding((FrameLayout) rootView, clCollateNoCollateLayout,
          dialogFrameFlash, dialogPositiveButton, dialogTittleTextView, ivCollate, ivCollateTwo,
          ivNoCollate, ivNoCollateTwo, rlCollateLayout, rlNoCollateLayout, tvCollate, tvNoCollate);
    }
    // id is the last ID assigned before the break. For example, if everything up to
    // iv_no_collate_two is found but rl_collate_layout is not, the message names
    // rl_collate_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
