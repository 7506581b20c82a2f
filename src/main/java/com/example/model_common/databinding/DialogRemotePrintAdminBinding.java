/*
 * Binds the dialog_remote_print_admin layout: a RelativeLayout root with a button and two image
 * views found by ID. inflate builds the tree and hands the root to bind, which checks each child
 * in turn and throws, naming the first missing one. dialogFrameFlash is not looked up; it is the
 * root view itself, so it and getRoot() return the same object.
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

public final class DialogRemotePrintAdminBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnGotIt;

  /**
   * Same object as rootView, exposed under a second name; changes made through either reference
   * affect the same view.
   */
  @NonNull
  public final RelativeLayout dialogFrameFlash;

  @NonNull
  public final AppCompatImageView ivAdminIcon;

  @NonNull
  public final AppCompatImageView ivUserManagerIcon;

  private DialogRemotePrintAdminBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnGotIt, @NonNull RelativeLayout dialogFrameFlash,
      @NonNull AppCompatImageView ivAdminIcon, @NonNull AppCompatImageView ivUserManagerIcon) {
    this.rootView = rootView;
    this.btnGotIt = btnGotIt;
    this.dialogFrameFlash = dialogFrameFlash;
    this.ivAdminIcon = ivAdminIcon;
    this.ivUserManagerIcon = ivUserManagerIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRemotePrintAdminBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemotePrintAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params but without attaching, so the layout root is
    // returned; it is added to parent only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_remote_print_admin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemotePrintAdminBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_got_it;
      AppCompatButton btnGotIt = ViewBindings.findChildViewById(rootView, id);
      if (btnGotIt == null) {
        break missingId;
      }

      // No lookup or null check here: the root is reused, so this step cannot break out, though
      // the cast throws if the root is not a RelativeLayout.
      RelativeLayout dialogFrameFlash = (RelativeLayout) rootView;

      id = R.id.iv_admin_icon;
      AppCompatImageView ivAdminIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAdminIcon == null) {
        break missingId;
      }

      id = R.id.iv_user_manager_icon;
      AppCompatImageView ivUserManagerIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUserManagerIcon == null) {
        break missingId;
      }

      return new DialogRemotePrintAdminBinding((RelativeLayout) rootView, btnGotIt,
          dialogFrameFlash, ivAdminIcon, ivUserManagerIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
