/*
 * Binds the popup_device_sn_tips layout to a holder for its ConstraintLayout root, three
 * LinearLayouts and a title AppCompatTextView. Callers inflate through either overload or bind a
 * ready view. Both inflate overloads finish in bind. bind looks up ll_sn_1, ll_sn_2, ll_sn_3 and
 * tv_title in turn. It returns only once all four are found, and otherwise throws naming the first
 * id whose lookup returned null.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class PopupDeviceSnTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the ll_sn_1 lookup in bind; like every field here it is final and non-null once
   * the holder exists.
   */
  @NonNull
  public final LinearLayout llSn1;

  @NonNull
  public final LinearLayout llSn2;

  @NonNull
  public final LinearLayout llSn3;

  @NonNull
  public final AppCompatTextView tvTitle;

  private PopupDeviceSnTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llSn1, @NonNull LinearLayout llSn2, @NonNull LinearLayout llSn3,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.llSn1 = llSn1;
    this.llSn2 = llSn2;
    this.llSn3 = llSn3;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDeviceSnTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDeviceSnTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only sets up root's layout params, because attachToRoot is false;
    // joining the parent is handled just below.
    View root = inflater.inflate(R.layout.popup_device_sn_tips, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDeviceSnTipsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    missingId: {
      // Order matters for the error: the search stops at the first null, so an absent ll_sn_1 is
      // reported even if later ids are missing too.
      id = R.id.ll_sn_1;
      LinearLayout llSn1 = ViewBindings.findChildViewById(rootView, id);
      if (llSn1 == null) {
        break missingId;
      }

      id = R.id.ll_sn_2;
      LinearLayout llSn2 = ViewBindings.findChildViewById(rootView, id);
      if (llSn2 == null) {
        break missingId;
      }

      id = R.id.ll_sn_3;
      LinearLayout llSn3 = ViewBindings.findChildViewById(rootView, id);
      if (llSn3 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another root type throws ClassCastException after all
      // four lookups have passed.
      return new PopupDeviceSnTipsBinding((ConstraintLayout) rootView, llSn1, llSn2, llSn3, tvTitle);
    }
    // id keeps the value set just before the failed lookup, so the message carries that view's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
