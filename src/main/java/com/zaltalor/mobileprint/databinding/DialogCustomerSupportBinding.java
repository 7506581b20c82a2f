/*
 * Binds the dialog_customer_support layout, which holds three AppCompatTextViews plus a
 * LinearLayout and a RelativeLayout, to final public fields under a ConstraintLayout root. inflate
 * creates the tree and delegates to bind. bind resolves each snake_case id, such as
 * atv_dialog_cs_phone_number_one, into the matching camelCase field and refuses to build a partial
 * binding. Callers should keep the returned instance, since bind performs fresh lookups on every
 * call.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class DialogCustomerSupportBinding implements ViewBinding {
  /**
   * Returned by getRoot(); the cast in bind is what makes this field a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView atvDialogCsPhoneNumberCancel;

  @NonNull
  public final AppCompatTextView atvDialogCsPhoneNumberOne;

  @NonNull
  public final AppCompatTextView atvDialogCsPhoneNumberTwo;

  @NonNull
  public final LinearLayout llCsPhoneNumberLayout;

  @NonNull
  public final RelativeLayout rlCsCancelButtonLayout;

  /**
   * The parameter order mirrors the lookup order in bind. The constructor only stores references
   * and does no validation of its own.
   */
  private DialogCustomerSupportBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView atvDialogCsPhoneNumberCancel,
      @NonNull AppCompatTextView atvDialogCsPhoneNumberOne,
      @NonNull AppCompatTextView atvDialogCsPhoneNumberTwo,
      @NonNull LinearLayout llCsPhoneNumberLayout,
      @NonNull RelativeLayout rlCsCancelButtonLayout) {
    this.rootView = rootView;
    this.atvDialogCsPhoneNumberCancel = atvDialogCsPhoneNumberCancel;
    this.atvDialogCsPhoneNumberOne = atvDialogCsPhoneNumberOne;
    this.atvDialogCsPhoneNumberTwo = atvDialogCsPhoneNumberTwo;
    this.llCsPhoneNumberLayout = llCsPhoneNumberLayout;
    this.rlCsCancelButtonLayout = rlCsCancelButtonLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomerSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomerSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always sees the layout's own root. With
    // attachToParent true, the root is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.dialog_customer_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomerSupportBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.atv_dialog_cs_phone_number_cancel;
      AppCompatTextView atvDialogCsPhoneNumberCancel = ViewBindings.findChildViewById(rootView, id);
      if (atvDialogCsPhoneNumberCancel == null) {
        break missingId;
      }

      id = R.id.atv_dialog_cs_phone_number_one;
      AppCompatTextView atvDialogCsPhoneNumberOne = ViewBindings.findChildViewById(rootView, id);
      if (atvDialogCsPhoneNumberOne == null) {
        break missingId;
      }

      id = R.id.atv_dialog_cs_phone_number_two;
      AppCompatTextView atvDialogCsPhoneNumberTwo = ViewBindings.findChildViewById(rootView, id);
      if (atvDialogCsPhoneNumberTwo == null) {
        break missingId;
      }

      id = R.id.ll_cs_phone_number_layout;
      // findChildViewById is generic, so the assignment casts: a view with this id that is not a
      // LinearLayout throws ClassCastException instead of reaching the null check.
      LinearLayout llCsPhoneNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (llCsPhoneNumberLayout == null) {
        break missingId;
      }

      id = R.id.rl_cs_cancel_button_layout;
      RelativeLayout rlCsCancelButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlCsCancelButtonLayout == null) {
        break missingId;
      }

      // Runs only when all five lookups returned non-null. rootView itself is cast here, not
      // searched.
      return new DialogCustomerSupportBinding((ConstraintLayout) rootView,
          atvDialogCsPhoneNumberCancel, atvDialogCsPhoneNumberOne, atvDialogCsPhoneNumberTwo,
          llCsPhoneNumberLayout, rlCsCancelButtonLayout);
    }
    // id holds the failed lookup, for example R.id.rl_cs_cancel_button_layout when only the last
    // view is missing. An id unknown to the resources would make getResourceName throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
