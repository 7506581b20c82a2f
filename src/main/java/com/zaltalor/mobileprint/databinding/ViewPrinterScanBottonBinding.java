/*
 * Binds the scan bottom layout, a LinearLayout root with one required EllipsizeButton. inflate
 * loads the layout detached, adds it to the parent on request, and passes the root to bind. bind
 * builds the holder or throws naming the missing button id.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.widget.EllipsizeButton;

public final class ViewPrinterScanBottonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lookup in bind is generic, so a view with id button_scan that is not an EllipsizeButton
   * fails with ClassCastException at the assignment.
   */
  @NonNull
  public final EllipsizeButton buttonScan;

  private ViewPrinterScanBottonBinding(@NonNull LinearLayout rootView,
      @NonNull EllipsizeButton buttonScan) {
    this.rootView = rootView;
    this.buttonScan = buttonScan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPrinterScanBottonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPrinterScanBottonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation; a true attachToParent with a null parent would fail at addView below.
    View root = inflater.inflate(R.layout.view_printer_scan_botton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPrinterScanBottonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      EllipsizeButton buttonScan = ViewBindings.findChildViewById(rootView, R.id.button_scan);
      if (buttonScan == null) {
        id = R.id.button_scan;
        break missingId;
      }

      return new ViewPrinterScanBottonBinding((LinearLayout) rootView, buttonScan);
    }
    // Only button_scan can be missing here, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
