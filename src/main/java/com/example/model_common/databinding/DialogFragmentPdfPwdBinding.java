/*
 * Binds the dialog_fragment_pdf_pwd layout to typed final fields: a RoundClipEditText input, a
 * clear icon, cancel and submit buttons, a title, a message and a password error tip. inflate
 * builds the root from that layout and hands it to bind. bind checks seven ids in order, then
 * either builds the instance through the private constructor or throws naming the first missing
 * id. The root view must be a ConstraintLayout.
 */
package com.example.model_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.model_common.R;
import com.example.model_common.view.RoundClipEditText;

public final class DialogFragmentPdfPwdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton cancel;

  @NonNull
  public final RoundClipEditText etPwd;

  @NonNull
  public final AppCompatImageView ivClear;

  @NonNull
  public final AppCompatButton submit;

  @NonNull
  public final AppCompatTextView textTitle;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvPasswordErrorTip;

  /**
   * Private; instances come only from bind, after all seven views have been found.
   */
  private DialogFragmentPdfPwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton cancel, @NonNull RoundClipEditText etPwd,
      @NonNull AppCompatImageView ivClear, @NonNull AppCompatButton submit,
      @NonNull AppCompatTextView textTitle, @NonNull AppCompatTextView tvMessage,
      @NonNull AppCompatTextView tvPasswordErrorTip) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.etPwd = etPwd;
    this.ivClear = ivClear;
    this.submit = submit;
    this.textTitle = textTitle;
    this.tvMessage = tvMessage;
    this.tvPasswordErrorTip = tvPasswordErrorTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentPdfPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attaching. The returned root has no LayoutParams until the
    // caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentPdfPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true. inflate then returns the inflated
    // root, not the parent, and bind needs that root to find the dialog's views.
    View root = inflater.inflate(R.layout.dialog_fragment_pdf_pwd, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentPdfPwdBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so the first missing view can be reported by name.
    int id;
    missingId: {
      // The ids mix styles, textTitle next to et_pwd and tv_message. Each constant must match the
      // id in the layout, or the lookup returns null and bind throws.
      id = R.id.cancel;
      AppCompatButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      RoundClipEditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      AppCompatImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.submit;
      AppCompatButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.textTitle;
      AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.tv_message;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_password_error_tip;
      AppCompatTextView tvPasswordErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordErrorTip == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, and fails with
      // ClassCastException otherwise.
      return new DialogFragmentPdfPwdBinding((ConstraintLayout) rootView, cancel, etPwd, ivClear,
          submit, textTitle, tvMessage, tvPasswordErrorTip);
    }
    // Example: if every view exists except the error tip, the last assignment left id as
    // R.id.tv_password_error_tip. The exception message then ends with that id's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
