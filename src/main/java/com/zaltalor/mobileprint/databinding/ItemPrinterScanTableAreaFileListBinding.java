/*
 * Inflates the item_printer_scan_table_area_file_list layout and keeps typed references to its
 * root LinearLayout and the single ImageView below it.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class ItemPrinterScanTableAreaFileListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivScannedFile;

  private ItemPrinterScanTableAreaFileListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivScannedFile) {
    this.rootView = rootView;
    this.ivScannedFile = ivScannedFile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrinterScanTableAreaFileListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrinterScanTableAreaFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only; attachToParent true with a null parent fails at
    // addView below.
    View root = inflater.inflate(R.layout.item_printer_scan_table_area_file_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrinterScanTableAreaFileListBinding bind(@NonNull View rootView) {
    // With one required view there is no labeled block: a single check either throws or builds the
    // binding.
    int id = R.id.ivScannedFile;
    ImageView ivScannedFile = ViewBindings.findChildViewById(rootView, id);
    if (ivScannedFile == null) {
      // Same message as the other bindings, e.g. "Missing required view with ID:
      // com.zaltalor.mobileprint:id/ivScannedFile".
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast only after the lookup succeeds. A root that is not a LinearLayout therefore
    // yields ClassCastException only if ivScannedFile exists.
    return new ItemPrinterScanTableAreaFileListBinding((LinearLayout) rootView, ivScannedFile);
  }
}
