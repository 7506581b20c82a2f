/*
 * Binds the view_certificate_scanning_widget layout: an icon image and a label text found under a
 * ConstraintLayout root. The root is also exposed as clDwRoot. bind resolves the icon, then the
 * label, then casts the root, and throws naming the first missing child. Both inflate overloads
 * end in bind.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class ViewCertificateScanningWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView aivCswIcon;

  @NonNull
  public final AppCompatTextView atvCswLabel;

  /**
   * The same object as getRoot(), filled by a cast in bind, not by a lookup.
   */
  @NonNull
  public final ConstraintLayout clDwRoot;

  private ViewCertificateScanningWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView aivCswIcon, @NonNull AppCompatTextView atvCswLabel,
      @NonNull ConstraintLayout clDwRoot) {
    this.rootView = rootView;
    this.aivCswIcon = aivCswIcon;
    this.atvCswLabel = atvCswLabel;
    this.clDwRoot = clDwRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCertificateScanningWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must attach getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCertificateScanningWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only. The single addView below attaches the view and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_certificate_scanning_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCertificateScanningWidgetBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The icon is checked first, so a layout lacking both children reports aiv_csw_icon.
      id = R.id.aiv_csw_icon;
      AppCompatImageView aivCswIcon = ViewBindings.findChildViewById(rootView, id);
      if (aivCswIcon == null) {
        break missingId;
      }

      id = R.id.atv_csw_label;
      AppCompatTextView atvCswLabel = ViewBindings.findChildViewById(rootView, id);
      if (atvCswLabel == null) {
        break missingId;
      }

      // No id is assigned for this step, so the error path can only name the icon or the label. A
      // root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout clDwRoot = (ConstraintLayout) rootView;

      return new ViewCertificateScanningWidgetBinding((ConstraintLayout) rootView, aivCswIcon,
          atvCswLabel, clDwRoot);
    }
    // id is the failed lookup, rendered by getResourceName as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
