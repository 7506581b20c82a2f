/*
 * Binds the dialog_with_three_button_layout tree. inflate creates the views from the resource and
 * passes the LinearLayout root to bind. bind looks up the cbNoPromptAgain check box, the content
 * and title text views and the negative and positive buttons. It stores them in final public
 * fields, so callers reach each view directly. A binding is built only after all five lookups
 * succeed, so every field is non-null. An absent view ends bind with a NullPointerException
 * instead of a partly filled object.
 */
package com.example.model_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.model_common.R;

public final class DialogWithThreeButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbNoPromptAgain;

  @NonNull
  public final TextView dialogThreeContentTextView;

  @NonNull
  public final Button dialogThreeNegativeButton;

  @NonNull
  public final Button dialogThreePositiveButton;

  @NonNull
  public final TextView dialogThreeTitleTextView;

  private DialogWithThreeButtonLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbNoPromptAgain, @NonNull TextView dialogThreeContentTextView,
      @NonNull Button dialogThreeNegativeButton, @NonNull Button dialogThreePositiveButton,
      @NonNull TextView dialogThreeTitleTextView) {
    this.rootView = rootView;
    this.cbNoPromptAgain = cbNoPromptAgain;
    this.dialogThreeContentTextView = dialogThreeContentTextView;
    this.dialogThreeNegativeButton = dialogThreeNegativeButton;
    this.dialogThreePositiveButton = dialogThreePositiveButton;
    this.dialogThreeTitleTextView = dialogThreeTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithThreeButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is never attached, and no container is available to turn
    // its layout attributes into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithThreeButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; attaching is left to the explicit addView, which requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_with_three_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithThreeButtonLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order: check box, content, negative, positive, title. The first
      // null stops the search, so only one missing id is reported even when several views are
      // absent.
      id = R.id.cb_no_prompt_again;
      CheckBox cbNoPromptAgain = ViewBindings.findChildViewById(rootView, id);
      if (cbNoPromptAgain == null) {
        break missingId;
      }

      id = R.id.dialog_three_content_textView;
      TextView dialogThreeContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (dialogThreeContentTextView == null) {
        break missingId;
      }

      id = R.id.dialog_three_negative_button;
      Button dialogThreeNegativeButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogThreeNegativeButton == null) {
        break missingId;
      }

      id = R.id.dialog_three_positive_button;
      Button dialogThreePositiveButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogThreePositiveButton == null) {
        break missingId;
      }

      id = R.id.dialog_three_title_textView;
      TextView dialogThreeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (dialogThreeTitleTextView == null) {
        break missingId;
      }

      // The cast is the only check of the root's type; a root that is not a LinearLayout throws
      // ClassCastException after all five children were found.
      return new DialogWithThreeButtonLayoutBinding((LinearLayout) rootView, cbNoPromptAgain,
          dialogThreeContentTextView, dialogThreeNegativeButton, dialogThreePositiveButton,
          dialogThreeTitleTextView);
    }
    // Example: a layout lacking both buttons reports dialog_three_negative_button, because that
    // lookup comes first and id is not reassigned after the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
