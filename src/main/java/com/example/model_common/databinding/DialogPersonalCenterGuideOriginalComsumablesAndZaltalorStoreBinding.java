/*
 * inflate creates the dialog_personal_center_guide_original_comsumables_and_zaltalor_store tree
 * and passes it to bind; bind can also be used on a tree built elsewhere. bind looks up three
 * AppCompatImageView children by id in a fixed order and throws with that id's name if one cannot
 * be found. When all three are found it casts the root to ConstraintLayout and builds the
 * instance, and getRoot then returns that same root.
 */
package com.example.model_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.model_common.R;

/**
 * Typed handles to the three image views of
 * dialog_personal_center_guide_original_comsumables_and_zaltalor_store. All are non-null once bind
 * returns.
 */
public final class DialogPersonalCenterGuideOriginalComsumablesAndZaltalorStoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivPersonalCenterConsumablesAndStore;

  @NonNull
  public final AppCompatImageView ivPersonalCenterGuideTip;

  @NonNull
  public final AppCompatImageView ivPersonalCenterIKnow;

  private DialogPersonalCenterGuideOriginalComsumablesAndZaltalorStoreBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivPersonalCenterConsumablesAndStore,
      @NonNull AppCompatImageView ivPersonalCenterGuideTip,
      @NonNull AppCompatImageView ivPersonalCenterIKnow) {
    this.rootView = rootView;
    this.ivPersonalCenterConsumablesAndStore = ivPersonalCenterConsumablesAndStore;
    this.ivPersonalCenterGuideTip = ivPersonalCenterGuideTip;
    this.ivPersonalCenterIKnow = ivPersonalCenterIKnow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPersonalCenterGuideOriginalComsumablesAndZaltalorStoreBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment, so the caller must add the
    // result to a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPersonalCenterGuideOriginalComsumablesAndZaltalorStoreBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false whatever the flag says. A true attachToParent with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_personal_center_guide_original_comsumables_and_zaltalor_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPersonalCenterGuideOriginalComsumablesAndZaltalorStoreBinding bind(
      @NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_personal_center_consumables_and_store;
      // A view with this id that is not an AppCompatImageView causes a ClassCastException on this
      // assignment, not the missing-view error below.
      AppCompatImageView ivPersonalCenterConsumablesAndStore = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonalCenterConsumablesAndStore == null) {
        break missingId;
      }

      id = R.id.iv_personal_center_guide_tip;
      AppCompatImageView ivPersonalCenterGuideTip = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonalCenterGuideTip == null) {
        break missingId;
      }

      id = R.id.iv_personal_center_i_know;
      AppCompatImageView ivPersonalCenterIKnow = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonalCenterIKnow == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. If rootView is not a ConstraintLayout, the
      // cast throws ClassCastException.
      return new DialogPersonalCenterGuideOriginalComsumablesAndZaltalorStoreBinding(
          (ConstraintLayout) rootView, ivPersonalCenterConsumablesAndStore, ivPersonalCenterGuideTip,
          ivPersonalCenterIKnow);
    }
    // Example: with iv_personal_center_guide_tip absent, the first lookup succeeds, id is left at
    // the guide tip id, and the third lookup is skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
