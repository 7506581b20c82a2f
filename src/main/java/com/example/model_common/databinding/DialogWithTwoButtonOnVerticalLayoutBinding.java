/*
 * Binds the dialog_with_two_button_on_vertical_layout resource. It uses the same four ids and
 * field types as the two-button layout binding: content and title text views plus negative and
 * positive buttons under a LinearLayout root. inflate builds the tree and passes the root to bind.
 * bind fills every field or throws a NullPointerException for the first absent view. The two
 * binding classes share ids but are separate types, so code written for one does not accept the
 * other.
 */
package com.example.model_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.model_common.R;

public final class DialogWithTwoButtonOnVerticalLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogContentTextView;

  @NonNull
  public final Button dialogNegativeButton;

  @NonNull
  public final Button dialogPositiveButton;

  @NonNull
  public final TextView dialogTittleTextView;

  private DialogWithTwoButtonOnVerticalLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogContentTextView, @NonNull Button dialogNegativeButton,
      @NonNull Button dialogPositiveButton, @NonNull TextView dialogTittleTextView) {
    this.rootView = rootView;
    this.dialogContentTextView = dialogContentTextView;
    this.dialogNegativeButton = dialogNegativeButton;
    this.dialogPositiveButton = dialogPositiveButton;
    this.dialogTittleTextView = dialogTittleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithTwoButtonOnVerticalLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The one-argument form passes no parent, so the root is returned unattached and without
    // layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithTwoButtonOnVerticalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the tree itself. A true attachToParent leads to the explicit
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_with_two_button_on_vertical_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithTwoButtonOnVerticalLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookup order content, negative, positive, title sets which id is reported; only the
      // first absent one appears in the message.
      id = R.id.dialog_content_textView;
      TextView dialogContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (dialogContentTextView == null) {
        break missingId;
      }

      id = R.id.dialog_negative_button;
      Button dialogNegativeButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogNegativeButton == null) {
        break missingId;
      }

      id = R.id.dialog_positive_button;
      Button dialogPositiveButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogPositiveButton == null) {
        break missingId;
      }

      id = R.id.dialog_tittle_textView;
      TextView dialogTittleTextView = ViewBindings.findChildViewById(rootView, id);
      if (dialogTittleTextView == null) {
        break missingId;
      }

      // The root of the tree must be a LinearLayout; another type throws ClassCastException here,
      // after every child lookup has succeeded.
      return new DialogWithTwoButtonOnVerticalLayoutBinding((LinearLayout) rootView,
          dialogContentTextView, dialogNegativeButton, dialogPositiveButton, dialogTittleTextView);
    }
    // Example: if the content and both buttons exist but the title is absent, id holds
    // R.id.dialog_tittle_textView and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
