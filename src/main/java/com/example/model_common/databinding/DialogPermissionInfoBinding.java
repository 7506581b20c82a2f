/*
 * Binds the dialog_permission_info layout under a LinearLayout root: a title TextView, a message
 * TextView, positive and negative Buttons, and an InfoListDialogLayout. inflate builds the tree
 * and passes it to bind. bind resolves the five ids one by one and either returns a fully
 * populated instance or throws for the first id it cannot find. The InfoListDialogLayout is only
 * located here, and nothing in this file configures its contents.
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

import widget.InfoListDialogLayout;

public final class DialogPermissionInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogMessageTextView;

  @NonNull
  public final Button dialogNegativeButton;

  @NonNull
  public final Button dialogPositiveButton;

  @NonNull
  public final TextView dialogTittleTextView;

  /**
   * Typed as widget.InfoListDialogLayout, so the layout must declare that class for this id or the
   * lookup's assignment fails with ClassCastException.
   */
  @NonNull
  public final InfoListDialogLayout permissionInfoListLayout;

  private DialogPermissionInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogMessageTextView, @NonNull Button dialogNegativeButton,
      @NonNull Button dialogPositiveButton, @NonNull TextView dialogTittleTextView,
      @NonNull InfoListDialogLayout permissionInfoListLayout) {
    this.rootView = rootView;
    this.dialogMessageTextView = dialogMessageTextView;
    this.dialogNegativeButton = dialogNegativeButton;
    this.dialogPositiveButton = dialogPositiveButton;
    this.dialogTittleTextView = dialogTittleTextView;
    this.permissionInfoListLayout = permissionInfoListLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_permission_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the order message, negative, positive, title, list, which follows the field
      // order. Changing that order changes which id the error reports when several views are
      // absent.
      id = R.id.dialog_message_textView;
      TextView dialogMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessageTextView == null) {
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

      id = R.id.permission_info_list_layout;
      InfoListDialogLayout permissionInfoListLayout = ViewBindings.findChildViewById(rootView, id);
      if (permissionInfoListLayout == null) {
        break missingId;
      }

      return new DialogPermissionInfoBinding((LinearLayout) rootView, dialogMessageTextView,
          dialogNegativeButton, dialogPositiveButton, dialogTittleTextView,
          permissionInfoListLayout);
    }
    // The message carries the full resource name, for instance one ending in
    // id/dialog_tittle_textView when that view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
