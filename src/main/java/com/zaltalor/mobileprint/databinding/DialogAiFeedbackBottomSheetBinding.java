/*
 * Binds the widgets of the dialog_ai_feedback_bottom_sheet layout to typed, non-null fields so
 * callers can reach them without their own id lookups. Both inflate overloads build the view tree
 * and pass its root to bind. bind finds six descendants in a fixed order and calls the private
 * constructor only when all of them were found. Callers show getRoot() and read the public widget
 * fields afterwards; apart from those references the object holds no state.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

import widget.RippleImageView;

public final class DialogAiFeedbackBottomSheetBinding implements ViewBinding {
  /**
   * Private; getRoot() exposes it typed as ConstraintLayout, a type that the cast in bind
   * guarantees.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton acbAiFeedBackSubmit;

  @NonNull
  public final AppCompatEditText aetAiFeedBackContent;

  @NonNull
  public final AppCompatTextView atvAiFeedBack;

  @NonNull
  public final AppCompatTextView atvAiFeedBackReporting;

  @NonNull
  public final RippleImageView ivClose;

  @NonNull
  public final RecyclerView rvAiFeedBackOptions;

  /**
   * Private so that every instance comes from bind, after each argument has been checked against
   * null.
   */
  private DialogAiFeedbackBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton acbAiFeedBackSubmit,
      @NonNull AppCompatEditText aetAiFeedBackContent, @NonNull AppCompatTextView atvAiFeedBack,
      @NonNull AppCompatTextView atvAiFeedBackReporting, @NonNull RippleImageView ivClose,
      @NonNull RecyclerView rvAiFeedBackOptions) {
    this.rootView = rootView;
    this.acbAiFeedBackSubmit = acbAiFeedBackSubmit;
    this.aetAiFeedBackContent = aetAiFeedBackContent;
    this.atvAiFeedBack = atvAiFeedBack;
    this.atvAiFeedBackReporting = atvAiFeedBackReporting;
    this.ivClose = ivClose;
    this.rvAiFeedBackOptions = rvAiFeedBackOptions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiFeedbackBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater applies no parent layout params, and the root is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiFeedbackBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent is passed only so layout params can be built
    // from it, and the addView below does the attaching. When attachToParent is true, parent must
    // be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_ai_feedback_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiFeedbackBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.acbAiFeedBackSubmit;
      AppCompatButton acbAiFeedBackSubmit = ViewBindings.findChildViewById(rootView, id);
      if (acbAiFeedBackSubmit == null) {
        break missingId;
      }

      id = R.id.aetAiFeedBackContent;
      AppCompatEditText aetAiFeedBackContent = ViewBindings.findChildViewById(rootView, id);
      if (aetAiFeedBackContent == null) {
        break missingId;
      }

      id = R.id.atvAiFeedBack;
      AppCompatTextView atvAiFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (atvAiFeedBack == null) {
        break missingId;
      }

      id = R.id.atvAiFeedBackReporting;
      AppCompatTextView atvAiFeedBackReporting = ViewBindings.findChildViewById(rootView, id);
      if (atvAiFeedBackReporting == null) {
        break missingId;
      }

      id = R.id.iv_close;
      RippleImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvAiFeedBackOptions;
      RecyclerView rvAiFeedBackOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvAiFeedBackOptions == null) {
        break missingId;
      }

      // The cast comes after all six lookups, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than the missing-view message.
      return new DialogAiFeedbackBottomSheetBinding((ConstraintLayout) rootView, acbAiFeedBackSubmit,
          aetAiFeedBackContent, atvAiFeedBack, atvAiFeedBackReporting, ivClose,
          rvAiFeedBackOptions);
    }
    // Reached only through a break, with id left at the first view not found. If iv_close is
    // absent, four lookups pass, id is R.id.iv_close, and the message ends with its name in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
