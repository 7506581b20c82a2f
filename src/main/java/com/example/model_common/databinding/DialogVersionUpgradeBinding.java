/*
 * Binds the dialog_version_upgrade layout to typed fields: an AppCompatButton, an
 * AppCompatImageView, two AppCompatTextViews and the FrameLayout root. inflate passes the new tree
 * to bind. bind resolves the children in order and throws NullPointerException naming the first
 * missing ID. The root fills both getRoot() and dialogFrameFlash, so those two refer to the same
 * view.
 */
package com.example.model_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.model_common.R;

public final class DialogVersionUpgradeBinding implements ViewBinding {
  /**
   * Typed root returned by getRoot(); also passed in as dialogFrameFlash, so both hold the same
   * reference.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btDialogGot;

  @NonNull
  public final FrameLayout dialogFrameFlash;

  @NonNull
  public final AppCompatImageView ivDialogIcon;

  @NonNull
  public final AppCompatTextView tvDialogMessage;

  @NonNull
  public final AppCompatTextView tvDialogTitle;

  private DialogVersionUpgradeBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btDialogGot, @NonNull FrameLayout dialogFrameFlash,
      @NonNull AppCompatImageView ivDialogIcon, @NonNull AppCompatTextView tvDialogMessage,
      @NonNull AppCompatTextView tvDialogTitle) {
    this.rootView = rootView;
    this.btDialogGot = btDialogGot;
    this.dialogFrameFlash = dialogFrameFlash;
    this.ivDialogIcon = ivDialogIcon;
    this.tvDialogMessage = tvDialogMessage;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVersionUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVersionUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the layout root for bind; the manual
    // addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_version_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVersionUpgradeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // bt_dialog_got is checked before the root cast below. A layout missing it therefore reports
      // the missing ID even if its root is not a FrameLayout.
      id = R.id.bt_dialog_got;
      AppCompatButton btDialogGot = ViewBindings.findChildViewById(rootView, id);
      if (btDialogGot == null) {
        break missingId;
      }

      // Taken from the root rather than by ID lookup, so it can never be the reported missing
      // view. A non-FrameLayout root throws ClassCastException here.
      FrameLayout dialogFrameFlash = (FrameLayout) rootView;

      id = R.id.iv_dialog_icon;
      AppCompatImageView ivDialogIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogIcon == null) {
        break missingId;
      }

      id = R.id.tv_dialog_message;
      AppCompatTextView tvDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogMessage == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      AppCompatTextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      return new DialogVersionUpgradeBinding((FrameLayout) rootView, btDialogGot, dialogFrameFlash,
          ivDialogIcon, tvDialogMessage, tvDialogTitle);
    }
    // Example: if tv_dialog_message is absent, id still holds R.id.tv_dialog_message, and the
    // message ends with package:id/tv_dialog_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
