/*
 * Binds the dialog_with_two_textbtn_layout tree to four fields under a LinearLayout root. It holds
 * the content and title views and the dialogNegativeButton and dialogPositiveButton views, all
 * typed as TextView. inflate builds the tree from the resource and passes the root to bind. bind
 * either finds all four views or throws a NullPointerException that names the first id it could
 * not find.
 */
package com.example.model_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.model_common.R;

public final class DialogWithTwoTextbtnLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogContentTextView;

  /**
   * Typed as TextView, so only TextView methods are available here. A Button in the layout would
   * still match, since Button is a TextView subclass.
   */
  @NonNull
  public final TextView dialogNegativeButton;

  @NonNull
  public final TextView dialogPositiveButton;

  @NonNull
  public final TextView dialogTittleTextView;

  private DialogWithTwoTextbtnLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogContentTextView, @NonNull TextView dialogNegativeButton,
      @NonNull TextView dialogPositiveButton, @NonNull TextView dialogTittleTextView) {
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
  public static DialogWithTwoTextbtnLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is returned unattached and without layout parameters taken from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithTwoTextbtnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; the addView below attaches only when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_with_two_textbtn_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithTwoTextbtnLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.dialog_content_textView;
      TextView dialogContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (dialogContentTextView == null) {
        break missingId;
      }

      // The ids are the same as in the two-button layouts, but the result is taken as a TextView,
      // so the view in this layout need not be a Button.
      id = R.id.dialog_negative_button;
      TextView dialogNegativeButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogNegativeButton == null) {
        break missingId;
      }

      id = R.id.dialog_positive_button;
      TextView dialogPositiveButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogPositiveButton == null) {
        break missingId;
      }

      id = R.id.dialog_tittle_textView;
      TextView dialogTittleTextView = ViewBindings.findChildViewById(rootView, id);
      if (dialogTittleTextView == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogWithTwoTextbtnLayoutBinding((LinearLayout) rootView, dialogContentTextView,
          dialogNegativeButton, dialogPositiveButton, dialogTittleTextView);
    }
    // Example: if only the negative view is absent, id was last set to
    // R.id.dialog_negative_button, so that resource's full name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
