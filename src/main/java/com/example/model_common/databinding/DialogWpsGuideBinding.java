/*
 * Binds the dialog_wps_guide tree under a RelativeLayout root. It keeps three views found under
 * the root: the btDialogWpsGot layout and the two AppCompatImageView icons. The root itself is
 * kept twice: as rootView and as dialogFrameFlash. inflate builds the tree and passes the root to
 * bind, which fills all fields or throws a NullPointerException naming the first absent id.
 */
package com.example.model_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.model_common.R;

public final class DialogWpsGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btDialogWpsGot;

  /**
   * The same object as rootView; bind assigns it from the root instead of looking it up among the
   * children.
   */
  @NonNull
  public final RelativeLayout dialogFrameFlash;

  @NonNull
  public final AppCompatImageView ivDialogWpsIcon;

  @NonNull
  public final AppCompatImageView ivFunctionWpsEnter;

  private DialogWpsGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btDialogWpsGot, @NonNull RelativeLayout dialogFrameFlash,
      @NonNull AppCompatImageView ivDialogWpsIcon, @NonNull AppCompatImageView ivFunctionWpsEnter) {
    this.rootView = rootView;
    this.btDialogWpsGot = btDialogWpsGot;
    this.dialogFrameFlash = dialogFrameFlash;
    this.ivDialogWpsIcon = ivDialogWpsIcon;
    this.ivFunctionWpsEnter = ivFunctionWpsEnter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWpsGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root stays detached and has no container to build its layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWpsGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. A true attachToParent triggers addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_wps_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWpsGuideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bt_dialog_wps_got;
      RelativeLayout btDialogWpsGot = ViewBindings.findChildViewById(rootView, id);
      if (btDialogWpsGot == null) {
        break missingId;
      }

      // The root is cast here, between lookups. A root that is not a RelativeLayout throws
      // ClassCastException before the two icons are searched for, even if they are absent.
      RelativeLayout dialogFrameFlash = (RelativeLayout) rootView;

      // The icon lookups run after the cast, so an absent icon is reported only when the root type
      // is right.
      id = R.id.iv_dialog_wps_icon;
      AppCompatImageView ivDialogWpsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogWpsIcon == null) {
        break missingId;
      }

      id = R.id.iv_function_wps_enter;
      AppCompatImageView ivFunctionWpsEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivFunctionWpsEnter == null) {
        break missingId;
      }

      return new DialogWpsGuideBinding((RelativeLayout) rootView, btDialogWpsGot, dialogFrameFlash,
          ivDialogWpsIcon, ivFunctionWpsEnter);
    }
    // Example: if btDialogWpsGot is found but iv_dialog_wps_icon is not, id holds
    // R.id.iv_dialog_wps_icon and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
