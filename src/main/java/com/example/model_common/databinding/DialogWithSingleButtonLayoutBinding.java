/*
 * Turns the dialog_with_single_button_layout resource into typed references: inflate builds the
 * view tree and passes its root to bind, which finds the confirm button, content text view and
 * title text view under it and stores them, with the root, in final fields. Both entry points end
 * in bind, so a binding exists only when all three views are present; otherwise bind throws a
 * NullPointerException that names the first absent id.
 */
package com.example.model_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.model_common.R;

public final class DialogWithSingleButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button dialogConfirmButton;

  @NonNull
  public final TextView dialogContentTextView;

  @NonNull
  public final TextView dialogTittleTextView;

  private DialogWithSingleButtonLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button dialogConfirmButton, @NonNull TextView dialogContentTextView,
      @NonNull TextView dialogTittleTextView) {
    this.rootView = rootView;
    this.dialogConfirmButton = dialogConfirmButton;
    this.dialogContentTextView = dialogContentTextView;
    this.dialogTittleTextView = dialogTittleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithSingleButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithSingleButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching happens only through the addView
    // below; a non-null parent still lets the inflater build matching layout parameters.
    // attachToParent true with a null parent would call addView on null, so that case needs a
    // parent.
    View root = inflater.inflate(R.layout.dialog_with_single_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithSingleButtonLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.dialog_confirm_button;
      Button dialogConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirmButton == null) {
        break missingId;
      }

      id = R.id.dialog_content_textView;
      TextView dialogContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (dialogContentTextView == null) {
        break missingId;
      }

      id = R.id.dialog_tittle_textView;
      TextView dialogTittleTextView = ViewBindings.findChildViewById(rootView, id);
      if (dialogTittleTextView == null) {
        break missingId;
      }

      // The root of the bound tree must be a ConstraintLayout; any other root type throws
      // ClassCastException here even after all three children were found.
      return new DialogWithSingleButtonLayoutBinding((ConstraintLayout) rootView,
          dialogConfirmButton, dialogContentTextView, dialogTittleTextView);
    }
    // Example: if the button is found but the content text view is not, id still holds
    // R.id.dialog_content_textView, so the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
