/*
 * Holds the popupwindow_practice layout's LinearLayout root together with a NestedScrollView, a
 * CommonRadioGroup and a platform RadioGroup. Both inflate overloads end in bind, which can also
 * take a view inflated elsewhere. bind resolves nsv_left, rg and rg_left in that order. It builds
 * the holder only when all three are present, and otherwise throws naming the first missing id.
 */
package com.zaltalor.mobileprint.databinding;

import telledex.CommonRadioGroup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class PopupwindowPracticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedScrollView nsvLeft;

  /**
   * Typed as CommonRadioGroup, so the view under this id must be of that type for the assignment
   * in bind to succeed.
   */
  @NonNull
  public final CommonRadioGroup rg;

  /**
   * Typed as the platform RadioGroup, unlike rg above; both are looked up by separate ids.
   */
  @NonNull
  public final RadioGroup rgLeft;

  private PopupwindowPracticeBinding(@NonNull LinearLayout rootView,
      @NonNull NestedScrollView nsvLeft, @NonNull CommonRadioGroup rg, @NonNull RadioGroup rgLeft) {
    this.rootView = rootView;
    this.nsvLeft = nsvLeft;
    this.rg = rg;
    this.rgLeft = rgLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only shapes root's layout params; attaching happens below
    // on request.
    View root = inflater.inflate(R.layout.popupwindow_practice, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowPracticeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    missingId: {
      // The lookups stop at the first null, so a layout missing both nsv_left and rg_left reports
      // only nsv_left.
      id = R.id.nsv_left;
      NestedScrollView nsvLeft = ViewBindings.findChildViewById(rootView, id);
      if (nsvLeft == null) {
        break missingId;
      }

      id = R.id.rg;
      CommonRadioGroup rg = ViewBindings.findChildViewById(rootView, id);
      if (rg == null) {
        break missingId;
      }

      id = R.id.rg_left;
      RadioGroup rgLeft = ViewBindings.findChildViewById(rootView, id);
      if (rgLeft == null) {
        break missingId;
      }

      // Reached once all three children are found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new PopupwindowPracticeBinding((LinearLayout) rootView, nsvLeft, rg, rgLeft);
    }
    // The id left by the failed lookup is resolved to its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
