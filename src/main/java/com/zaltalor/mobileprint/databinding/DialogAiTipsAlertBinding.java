/*
 * Binds the five widgets of the dialog_ai_tips_alert layout (two buttons, an image and two text
 * views) to non-null fields under a ConstraintLayout root. Inflating goes through inflate, which
 * always ends in bind. bind looks the ids up in declaration order and builds the object only once
 * all of them are present; otherwise it throws, naming the first missing one. The fields are final
 * and are never refreshed, so views replaced later in the tree are not reflected here.
 */
package com.zaltalor.mobileprint.databinding;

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

import com.zaltalor.mobileprint.R;

public final class DialogAiTipsAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton abtAiTipNegative;

  @NonNull
  public final AppCompatButton abtAiTipPositive;

  @NonNull
  public final AppCompatImageView aivAiTipsClose;

  @NonNull
  public final AppCompatTextView atvAiTipsMessage;

  @NonNull
  public final AppCompatTextView atvAiTipsTitle;

  /**
   * Called only from bind, so the non-null annotations on the fields hold for every instance.
   */
  private DialogAiTipsAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton abtAiTipNegative, @NonNull AppCompatButton abtAiTipPositive,
      @NonNull AppCompatImageView aivAiTipsClose, @NonNull AppCompatTextView atvAiTipsMessage,
      @NonNull AppCompatTextView atvAiTipsTitle) {
    this.rootView = rootView;
    this.abtAiTipNegative = abtAiTipNegative;
    this.abtAiTipPositive = abtAiTipPositive;
    this.aivAiTipsClose = aivAiTipsClose;
    this.atvAiTipsMessage = atvAiTipsMessage;
    this.atvAiTipsTitle = atvAiTipsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiTipsAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): there is no parent, and the root is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiTipsAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets it supply layout params. Attaching happens
    // in the addView step, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_ai_tips_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiTipsAlertBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.abtAiTipNegative;
      AppCompatButton abtAiTipNegative = ViewBindings.findChildViewById(rootView, id);
      if (abtAiTipNegative == null) {
        break missingId;
      }

      id = R.id.abtAiTipPositive;
      AppCompatButton abtAiTipPositive = ViewBindings.findChildViewById(rootView, id);
      if (abtAiTipPositive == null) {
        break missingId;
      }

      id = R.id.aivAiTipsClose;
      AppCompatImageView aivAiTipsClose = ViewBindings.findChildViewById(rootView, id);
      if (aivAiTipsClose == null) {
        break missingId;
      }

      id = R.id.atvAiTipsMessage;
      AppCompatTextView atvAiTipsMessage = ViewBindings.findChildViewById(rootView, id);
      if (atvAiTipsMessage == null) {
        break missingId;
      }

      id = R.id.atvAiTipsTitle;
      AppCompatTextView atvAiTipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (atvAiTipsTitle == null) {
        break missingId;
      }

      // The buttons are looked up before the image and text views, so when several ids are absent
      // the exception names the first one in that order.
      return new DialogAiTipsAlertBinding((ConstraintLayout) rootView, abtAiTipNegative,
          abtAiTipPositive, aivAiTipsClose, atvAiTipsMessage, atvAiTipsTitle);
    }
    // getResourceName turns the int id back into its package:id/entry name for the message, and
    // the failure is reported as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
