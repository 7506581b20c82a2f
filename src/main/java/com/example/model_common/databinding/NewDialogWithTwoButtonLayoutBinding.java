/*
 * Holds typed references to the views of the new_dialog_with_two_button_layout layout: a
 * LinearLayout root with a title, content text, main and sub message texts, and a negative and a
 * positive button. Both inflate overloads build the view tree and hand it to bind. bind looks up
 * each required child by id and either builds the holder or throws, naming the first id it could
 * not find. Callers read the public fields once construction succeeds and use getRoot for the tree
 * itself.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import com.example.model_common.R;

public final class NewDialogWithTwoButtonLayoutBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView dialogContentTextView;

  @NonNull
  public final Button dialogNegativeButton;

  @NonNull
  public final Button dialogPositiveButton;

  @NonNull
  public final TextView dialogTittleTextView;

  @NonNull
  public final AppCompatTextView tvMainMessage;

  @NonNull
  public final AppCompatTextView tvSubMessage;

  /**
   * Private, so a holder only comes from bind, which passes in views it has already checked for
   * null.
   */
  private NewDialogWithTwoButtonLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView dialogContentTextView, @NonNull Button dialogNegativeButton,
      @NonNull Button dialogPositiveButton, @NonNull TextView dialogTittleTextView,
      @NonNull AppCompatTextView tvMainMessage, @NonNull AppCompatTextView tvSubMessage) {
    this.rootView = rootView;
    this.dialogContentTextView = dialogContentTextView;
    this.dialogNegativeButton = dialogNegativeButton;
    this.dialogPositiveButton = dialogPositiveButton;
    this.dialogTittleTextView = dialogTittleTextView;
    this.tvMainMessage = tvMainMessage;
    this.tvSubMessage = tvSubMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout_ attributes get no parent
   * to apply to and the caller must add the root somewhere itself.
   */
  @NonNull
  public static NewDialogWithTwoButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, goes to the inflater with attach set to false, so the root gets layout
   * params suited to that parent; attaching is then done by hand. parent must be non-null whenever
   * attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static NewDialogWithTwoButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_dialog_with_two_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the six children in field order, and the first null stops the search, so only that id
   * is reported. Example: if both dialog_negative_button and tv_sub_message are absent, the error
   * names dialog_negative_button. The root itself must be a LinearLayout, or the final cast throws
   * ClassCastException.
   */
  @NonNull
  public static NewDialogWithTwoButtonLayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.dialog_content_textView;
      // findChildViewById is generic and its result is cast on assignment, so a view with this id
      // but of another class throws ClassCastException rather than being treated as missing.
      AppCompatTextView dialogContentTextView = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_main_message;
      AppCompatTextView tvMainMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMainMessage == null) {
        break missingId;
      }

      id = R.id.tv_sub_message;
      AppCompatTextView tvSubMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvSubMessage == null) {
        break missingId;
      }

      return new NewDialogWithTwoButtonLayoutBinding((LinearLayout) rootView,
          dialogContentTextView, dialogNegativeButton, dialogPositiveButton, dialogTittleTextView,
          tvMainMessage, tvSubMessage);
    }
    // Turns the numeric id into its full resource name, so the message shows a readable id name
    // rather than a number; this call itself throws Resources.NotFoundException for an id with no
    // resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
