/*
 * Wraps the view tree of the dialog_fragment_member layout, rooted in a ConstraintLayout, and
 * exposes ten child views. These are text views, a CheckBox, two RecyclerViews, an image, a
 * LinearLayout and a nested ConstraintLayout. Callers obtain an instance through inflate or bind.
 * bind finds each view by ID and returns a binding only when all ten exist; otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

/**
 * Instances are immutable holders: every field is final and set once by the private constructor.
 */
public final class DialogFragmentMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView atvMProtocolHint;

  @NonNull
  public final CheckBox cbProtocol;

  /**
   * A separate ConstraintLayout found under the root; getRoot() returns the outer
   * ConstraintLayout, a different object.
   */
  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final AppCompatImageView ivCancel;

  @NonNull
  public final LinearLayout llProtocol;

  @NonNull
  public final RecyclerView rvMemberPackage;

  @NonNull
  public final RecyclerView rvRights;

  @NonNull
  public final TextView tvMemberFirstPurchaseDiscountHint;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvProtocol;

  private DialogFragmentMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView atvMProtocolHint, @NonNull CheckBox cbProtocol,
      @NonNull ConstraintLayout clBottom, @NonNull AppCompatImageView ivCancel,
      @NonNull LinearLayout llProtocol, @NonNull RecyclerView rvMemberPackage,
      @NonNull RecyclerView rvRights, @NonNull TextView tvMemberFirstPurchaseDiscountHint,
      @NonNull TextView tvOk, @NonNull TextView tvProtocol) {
    this.rootView = rootView;
    this.atvMProtocolHint = atvMProtocolHint;
    this.cbProtocol = cbProtocol;
    this.clBottom = clBottom;
    this.ivCancel = ivCancel;
    this.llProtocol = llProtocol;
    this.rvMemberPackage = rvMemberPackage;
    this.rvRights = rvRights;
    this.tvMemberFirstPurchaseDiscountHint = tvMemberFirstPurchaseDiscountHint;
    this.tvOk = tvOk;
    this.tvProtocol = tvProtocol;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, so layout params come from a non-null parent.
    // Attaching happens on the next line and only when requested; with a null parent, that step
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_fragment_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentMemberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The id variable tracks the lookup in progress, with ten views checked in the order
    // atv_m_protocol_hint to tv_protocol. A missing cl_bottom stops the search at the third step
    // and leaves id at cl_bottom for the error.
    missingId: {
      id = R.id.atv_m_protocol_hint;
      AppCompatTextView atvMProtocolHint = ViewBindings.findChildViewById(rootView, id);
      if (atvMProtocolHint == null) {
        break missingId;
      }

      id = R.id.cb_protocol;
      CheckBox cbProtocol = ViewBindings.findChildViewById(rootView, id);
      if (cbProtocol == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      AppCompatImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ll_protocol;
      LinearLayout llProtocol = ViewBindings.findChildViewById(rootView, id);
      if (llProtocol == null) {
        break missingId;
      }

      id = R.id.rv_member_package;
      RecyclerView rvMemberPackage = ViewBindings.findChildViewById(rootView, id);
      if (rvMemberPackage == null) {
        break missingId;
      }

      // rv_member_package and rv_rights are checked separately, each with its own break, so
      // whichever one is missing is reported by its own name.
      id = R.id.rv_rights;
      RecyclerView rvRights = ViewBindings.findChildViewById(rootView, id);
      if (rvRights == null) {
        break missingId;
      }

      id = R.id.tv_member_first_purchase_discount_hint;
      TextView tvMemberFirstPurchaseDiscountHint = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberFirstPurchaseDiscountHint == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      // Reached only after all ten lookups; throws ClassCastException if the view given to bind is
      // not a ConstraintLayout.
      return new DialogFragmentMemberBinding((ConstraintLayout) rootView, atvMProtocolHint,
          cbProtocol, clBottom, ivCancel, llProtocol, rvMemberPackage, rvRights,
          tvMemberFirstPurchaseDiscountHint, tvOk, tvProtocol);
    }
    // getResourceName yields a name of the form package:id/entry, ending in id/cl_bottom in the
    // case above, and it is appended to the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
