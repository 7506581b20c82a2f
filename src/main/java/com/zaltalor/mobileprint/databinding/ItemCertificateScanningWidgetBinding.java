/*
 * Inflates the item_certificate_scanning_widget layout, or wraps a view built from it, and exposes
 * the single CertificateScanningWidgetView found under its LinearLayout root. bind must find that
 * view before building the instance, so the root and the widget field are set together.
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
import com.zaltalor.mobileprint.widget.CertificateScanningWidgetView;

public final class ItemCertificateScanningWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CertificateScanningWidgetView itemCertificateScanningWidgetView;

  private ItemCertificateScanningWidgetBinding(@NonNull LinearLayout rootView,
      @NonNull CertificateScanningWidgetView itemCertificateScanningWidgetView) {
    this.rootView = rootView;
    this.itemCertificateScanningWidgetView = itemCertificateScanningWidgetView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCertificateScanningWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCertificateScanningWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToParent true with a null parent fails in
    // addView below.
    View root = inflater.inflate(R.layout.item_certificate_scanning_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCertificateScanningWidgetBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup the labelled block has a single exit: a layout without
    // item_certificate_scanning_widget_view breaks out, and that name is reported in the
    // exception.
    missingId: {
      id = R.id.item_certificate_scanning_widget_view;
      CertificateScanningWidgetView itemCertificateScanningWidgetView = ViewBindings.findChildViewById(rootView, id);
      if (itemCertificateScanningWidgetView == null) {
        break missingId;
      }

      // The root cast runs after the widget is found, so a root that is not a LinearLayout fails
      // with ClassCastException only then.
      return new ItemCertificateScanningWidgetBinding((LinearLayout) rootView,
          itemCertificateScanningWidgetView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
