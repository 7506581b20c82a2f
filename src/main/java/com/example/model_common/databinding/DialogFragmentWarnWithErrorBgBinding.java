/*
 * Binds the dialog_fragment_warn_with_error_bg layout to typed fields: a title, a message, a hint
 * line, a RecyclerView for steps and two buttons. Callers either inflate the layout through one of
 * the inflate overloads or pass an already inflated root to bind. Both paths run the same ordered
 * lookups, so a binding exists only when all six views are present under a ConstraintLayout root.
 * If a view is missing, bind throws a NullPointerException that names the first id it could not
 * find.
 */
package com.example.model_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.model_common.R;

public final class DialogFragmentWarnWithErrorBgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNegative;

  @NonNull
  public final AppCompatButton btnPositive;

  /**
   * bind only looks this RecyclerView up and sets no adapter on it, so it shows no items until the
   * caller supplies one.
   */
  @NonNull
  public final RecyclerView rvStep;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvMessageHint;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so the fields can be trusted non-null only because bind checks each lookup before
   * calling here.
   */
  private DialogFragmentWarnWithErrorBgBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnNegative, @NonNull AppCompatButton btnPositive,
      @NonNull RecyclerView rvStep, @NonNull AppCompatTextView tvMessage,
      @NonNull AppCompatTextView tvMessageHint, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.rvStep = rvStep;
    this.tvMessage = tvMessage;
    this.tvMessageHint = tvMessageHint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentWarnWithErrorBgBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent, so no LayoutParams on the root yet,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentWarnWithErrorBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from returning the parent. The parent, if any, still decides
    // which LayoutParams the root receives.
    View root = inflater.inflate(R.layout.dialog_fragment_warn_with_error_bg, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentWarnWithErrorBgBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_negative;
      AppCompatButton btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btn_positive;
      AppCompatButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      // findChildViewById searches the root's descendants, so rv_step may sit at any depth below
      // the root.
      id = R.id.rv_step;
      RecyclerView rvStep = ViewBindings.findChildViewById(rootView, id);
      if (rvStep == null) {
        break missingId;
      }

      id = R.id.tv_message;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_message_hint;
      AppCompatTextView tvMessageHint = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageHint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout passes every lookup and then fails here with
      // ClassCastException.
      return new DialogFragmentWarnWithErrorBgBinding((ConstraintLayout) rootView, btnNegative,
          btnPositive, rvStep, tvMessage, tvMessageHint, tvTitle);
    }
    // Example: if rv_step is absent, the break happens right after its lookup, so the message
    // names rv_step. tv_message, tv_message_hint and tv_title are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
