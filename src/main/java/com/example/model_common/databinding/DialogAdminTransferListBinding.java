/*
 * Gives typed access to the dialog_admin_transfer_list layout, a ConstraintLayout root with a
 * button, a delete icon, a RecyclerView and a text view. inflate creates the tree and calls bind,
 * which resolves the four children in a fixed order. bind builds the binding only when every
 * lookup succeeds; otherwise it throws with the name of the first missing id.
 */
package com.example.model_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.model_common.R;

public final class DialogAdminTransferListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSpecifyNewAdmin;

  @NonNull
  public final AppCompatImageView ivAdminDelete;

  /**
   * The list view; no adapter or layout manager is set here, so callers configure it after
   * binding.
   */
  @NonNull
  public final RecyclerView rvPrinterUser;

  @NonNull
  public final AppCompatTextView tvSpecifyNewAdmin;

  private DialogAdminTransferListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSpecifyNewAdmin, @NonNull AppCompatImageView ivAdminDelete,
      @NonNull RecyclerView rvPrinterUser, @NonNull AppCompatTextView tvSpecifyNewAdmin) {
    this.rootView = rootView;
    this.btnSpecifyNewAdmin = btnSpecifyNewAdmin;
    this.ivAdminDelete = ivAdminDelete;
    this.rvPrinterUser = rvPrinterUser;
    this.tvSpecifyNewAdmin = tvSpecifyNewAdmin;
  }

  /**
   * Returns the same ConstraintLayout that bind was given.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdminTransferListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false the root is returned unattached; with true, parent must be non-null
   * because addView is called on it.
   */
  @NonNull
  public static DialogAdminTransferListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_admin_transfer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdminTransferListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order btn_specify_new_admin, iv_admin_delete, rv_printer_user,
    // tv_specify_new_admin; a break at any of them leaves id set to that id.
    missingId: {
      id = R.id.btn_specify_new_admin;
      Button btnSpecifyNewAdmin = ViewBindings.findChildViewById(rootView, id);
      if (btnSpecifyNewAdmin == null) {
        break missingId;
      }

      id = R.id.iv_admin_delete;
      AppCompatImageView ivAdminDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivAdminDelete == null) {
        break missingId;
      }

      id = R.id.rv_printer_user;
      RecyclerView rvPrinterUser = ViewBindings.findChildViewById(rootView, id);
      if (rvPrinterUser == null) {
        break missingId;
      }

      id = R.id.tv_specify_new_admin;
      AppCompatTextView tvSpecifyNewAdmin = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecifyNewAdmin == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new DialogAdminTransferListBinding((ConstraintLayout) rootView, btnSpecifyNewAdmin,
          ivAdminDelete, rvPrinterUser, tvSpecifyNewAdmin);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
