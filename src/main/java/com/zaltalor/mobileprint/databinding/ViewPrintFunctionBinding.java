/*
 * Binds view_print_function, a ConstraintLayout with an icon and a label, and exposes the root a
 * second time as clPfRoot. bind finds the icon, then the label, by id and throws naming the first
 * one missing. Otherwise it returns the binding.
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

public final class ViewPrintFunctionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView aivPfIconView;

  @NonNull
  public final AppCompatTextView atvPfLabelView;

  /**
   * Holds the same instance as rootView, so code using either field sees one view.
   */
  @NonNull
  public final ConstraintLayout clPfRoot;

  private ViewPrintFunctionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView aivPfIconView, @NonNull AppCompatTextView atvPfLabelView,
      @NonNull ConstraintLayout clPfRoot) {
    this.rootView = rootView;
    this.aivPfIconView = aivPfIconView;
    this.atvPfLabelView = atvPfLabelView;
    this.clPfRoot = clPfRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPrintFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPrintFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root matching layout params without attaching it. addView below
    // attaches only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_print_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPrintFunctionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.aiv_pf_icon_view;
      AppCompatImageView aivPfIconView = ViewBindings.findChildViewById(rootView, id);
      if (aivPfIconView == null) {
        break missingId;
      }

      id = R.id.atv_pf_label_view;
      AppCompatTextView atvPfLabelView = ViewBindings.findChildViewById(rootView, id);
      if (atvPfLabelView == null) {
        break missingId;
      }

      // clPfRoot is the root itself, obtained by cast rather than lookup, so it and the
      // constructor's first argument are the same object.
      ConstraintLayout clPfRoot = (ConstraintLayout) rootView;

      return new ViewPrintFunctionBinding((ConstraintLayout) rootView, aivPfIconView,
          atvPfLabelView, clPfRoot);
    }
    // If the icon is found but the label is not, id still holds R.id.atv_pf_label_view here, and
    // the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
