/*
 * Binds the dialog_with_two_button_layout tree to four typed fields: content and title text views
 * plus negative and positive buttons, all under a LinearLayout root. inflate creates the views and
 * always ends in bind, so both entry points follow one rule: either all four views are found and a
 * binding is built, or a NullPointerException names the first id that failed.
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

public final class DialogWithTwoButtonLayoutBinding implements ViewBinding {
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

  private DialogWithTwoButtonLayoutBinding(@NonNull LinearLayout rootView,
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
  public static DialogWithTwoButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: no parent, so the root stays detached and gets no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithTwoButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView below does it only when asked, and then parent
    // must not be null.
    View root = inflater.inflate(R.layout.dialog_with_two_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithTwoButtonLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order content, negative, positive, title decides which id appears in the error when
      // more than one view is absent.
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

      // The same R.id.dialog_tittle_textView is looked up by the single-button binding, so both
      // layouts use one id for their title view.
      id = R.id.dialog_tittle_textView;
      TextView dialogTittleTextView = ViewBindings.findChildViewById(rootView, id);
      if (dialogTittleTextView == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; the cast fails with ClassCastException for any other root
      // type.
      return new DialogWithTwoButtonLayoutBinding((LinearLayout) rootView, dialogContentTextView,
          dialogNegativeButton, dialogPositiveButton, dialogTittleTextView);
    }
    // Example: a tree holding only the title view fails at the first lookup, so the message names
    // dialog_content_textView rather than the later buttons.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
