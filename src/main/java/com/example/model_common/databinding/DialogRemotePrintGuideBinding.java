/*
 * Binds the dialog_remote_print_guide layout: a RelativeLayout root with a button and two image
 * views looked up by ID. inflate builds the tree and hands the root to bind, which checks the
 * children in field order and throws, naming the first one missing. dialogFrameFlash is the root
 * view itself, so it is the same object getRoot() returns.
 */
package com.example.model_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.model_common.R;

public final class DialogRemotePrintGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnGotIt;

  /**
   * Refers to the same view as rootView; it is never found by ID.
   */
  @NonNull
  public final RelativeLayout dialogFrameFlash;

  @NonNull
  public final AppCompatImageView ivRemotePrintIcon;

  @NonNull
  public final AppCompatImageView ivUserManagerIcon;

  private DialogRemotePrintGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnGotIt, @NonNull RelativeLayout dialogFrameFlash,
      @NonNull AppCompatImageView ivRemotePrintIcon, @NonNull AppCompatImageView ivUserManagerIcon) {
    this.rootView = rootView;
    this.btnGotIt = btnGotIt;
    this.dialogFrameFlash = dialogFrameFlash;
    this.ivRemotePrintIcon = ivRemotePrintIcon;
    this.ivUserManagerIcon = ivUserManagerIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRemotePrintGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemotePrintGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; the inflater returns the layout root, and addView
    // attaches it when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_remote_print_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemotePrintGuideBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves the failing ID for the message; for
    // example, a missing iv_user_manager_icon is reported only after btn_got_it and
    // iv_remote_print_icon were found.
    missingId: {
      id = R.id.btn_got_it;
      AppCompatButton btnGotIt = ViewBindings.findChildViewById(rootView, id);
      if (btnGotIt == null) {
        break missingId;
      }

      // Reuses the root with no lookup, so this step never breaks out; a root that is not a
      // RelativeLayout throws ClassCastException.
      RelativeLayout dialogFrameFlash = (RelativeLayout) rootView;

      id = R.id.iv_remote_print_icon;
      AppCompatImageView ivRemotePrintIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRemotePrintIcon == null) {
        break missingId;
      }

      id = R.id.iv_user_manager_icon;
      AppCompatImageView ivUserManagerIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUserManagerIcon == null) {
        break missingId;
      }

      return new DialogRemotePrintGuideBinding((RelativeLayout) rootView, btnGotIt,
          dialogFrameFlash, ivRemotePrintIcon, ivUserManagerIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
