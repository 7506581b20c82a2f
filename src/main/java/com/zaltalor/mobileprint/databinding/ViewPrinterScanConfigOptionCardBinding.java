/*
 * Holds the option card layout used in scan configuration: a ConstraintLayout root with a
 * right-arrow image and two plain TextViews. inflate loads the card detached and passes its root
 * to bind. bind resolves the three ids in order and returns a holder, or throws with the first
 * missing id's resource name.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class ViewPrinterScanConfigOptionCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivOptionRightArrow;

  /**
   * Declared as plain TextView rather than AppCompatTextView, so any TextView subclass with this
   * id satisfies the lookup.
   */
  @NonNull
  public final TextView tvOptionTitle;

  @NonNull
  public final TextView tvOptionValue;

  private ViewPrinterScanConfigOptionCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivOptionRightArrow, @NonNull TextView tvOptionTitle,
      @NonNull TextView tvOptionValue) {
    this.rootView = rootView;
    this.ivOptionRightArrow = ivOptionRightArrow;
    this.tvOptionTitle = tvOptionTitle;
    this.tvOptionValue = tvOptionValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPrinterScanConfigOptionCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPrinterScanConfigOptionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a non-null parent only supplies layout params; adding is done
    // below and needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_printer_scan_config_option_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPrinterScanConfigOptionCardBinding bind(@NonNull View rootView) {
    int id;
    // These ids use camelCase resource names such as R.id.ivOptionRightArrow; checks run arrow,
    // title, value and stop at the first gap.
    missingId: {
      AppCompatImageView ivOptionRightArrow = ViewBindings.findChildViewById(rootView,
          R.id.ivOptionRightArrow);
      if (ivOptionRightArrow == null) {
        id = R.id.ivOptionRightArrow;
        break missingId;
      }

      TextView tvOptionTitle = ViewBindings.findChildViewById(rootView, R.id.tvOptionTitle);
      if (tvOptionTitle == null) {
        id = R.id.tvOptionTitle;
        break missingId;
      }

      TextView tvOptionValue = ViewBindings.findChildViewById(rootView, R.id.tvOptionValue);
      if (tvOptionValue == null) {
        id = R.id.tvOptionValue;
        break missingId;
      }

      // The cast requires the card root to be a ConstraintLayout; all three children are non-null
      // here.
      return new ViewPrinterScanConfigOptionCardBinding((ConstraintLayout) rootView,
          ivOptionRightArrow, tvOptionTitle, tvOptionValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
