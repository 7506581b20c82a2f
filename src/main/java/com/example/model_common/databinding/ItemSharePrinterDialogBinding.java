/*
 * Binds item_share_printer_dialog, a LinearLayout root with a printer icon ImageView and a name
 * TextView. Inflation goes through bind, which finds the icon and then the name by ID. It throws a
 * NullPointerException naming the first missing one, so a returned binding always has both fields
 * set.
 */
package com.example.model_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.model_common.R;

public final class ItemSharePrinterDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up under iv_share_printer_icon among the root's children.
   */
  @NonNull
  public final ImageView ivSharePrinterIcon;

  @NonNull
  public final TextView tvSharePrinterName;

  private ItemSharePrinterDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSharePrinterIcon, @NonNull TextView tvSharePrinterName) {
    this.rootView = rootView;
    this.ivSharePrinterIcon = ivSharePrinterIcon;
    this.tvSharePrinterName = tvSharePrinterName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSharePrinterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSharePrinterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with the parent's LayoutParams but not attached, so bind receives the
    // inflated root itself.
    View root = inflater.inflate(R.layout.item_share_printer_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSharePrinterDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_share_printer_icon;
      ImageView ivSharePrinterIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSharePrinterIcon == null) {
        break missingId;
      }

      id = R.id.tv_share_printer_name;
      TextView tvSharePrinterName = ViewBindings.findChildViewById(rootView, id);
      if (tvSharePrinterName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ItemSharePrinterDialogBinding((LinearLayout) rootView, ivSharePrinterIcon,
          tvSharePrinterName);
    }
    // For example, with the icon present and the name absent, id is tv_share_printer_name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
