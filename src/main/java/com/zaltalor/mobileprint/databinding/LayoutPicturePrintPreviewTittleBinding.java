/*
 * Wraps an inflated title-bar layout and keeps direct references to its two image buttons, back
 * image and title text, so callers skip repeated id lookups. Both inflate overloads turn the
 * layout resource into views and hand the root to bind, which can also be called on a root
 * inflated elsewhere. bind is the only path to the private constructor and throws before any
 * object exists if a child is absent, so every public field on a returned binding is non-null.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class LayoutPicturePrintPreviewTittleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView aivPppModelSwitchButton;

  @NonNull
  public final AppCompatImageView aivPppUseHelpButton;

  @NonNull
  public final ImageView back;

  /**
   * Filled by casting the root in bind rather than by an id lookup, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView titleName;

  private LayoutPicturePrintPreviewTittleBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView aivPppModelSwitchButton,
      @NonNull AppCompatImageView aivPppUseHelpButton, @NonNull ImageView back,
      @NonNull LinearLayout titleLayout, @NonNull TextView titleName) {
    this.rootView = rootView;
    this.aivPppModelSwitchButton = aivPppModelSwitchButton;
    this.aivPppUseHelpButton = aivPppUseHelpButton;
    this.back = back;
    this.titleLayout = titleLayout;
    this.titleName = titleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPicturePrintPreviewTittleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPicturePrintPreviewTittleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is this layout's own root, not parent,
    // while parent still supplies layout params; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.layout_picture_print_preview_tittle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPicturePrintPreviewTittleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the absent view; when
    // several are missing, the first in this order is the one reported.
    missingId: {
      id = R.id.aiv_ppp_model_switch_button;
      AppCompatImageView aivPppModelSwitchButton = ViewBindings.findChildViewById(rootView, id);
      if (aivPppModelSwitchButton == null) {
        break missingId;
      }

      id = R.id.aiv_ppp_use_help_button;
      AppCompatImageView aivPppUseHelpButton = ViewBindings.findChildViewById(rootView, id);
      if (aivPppUseHelpButton == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // No lookup happens here, so this step never reaches the missing-id path; a root that is not
      // a LinearLayout throws ClassCastException instead.
      LinearLayout titleLayout = (LinearLayout) rootView;

      id = R.id.titleName;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      return new LayoutPicturePrintPreviewTittleBinding((LinearLayout) rootView,
          aivPppModelSwitchButton, aivPppUseHelpButton, back, titleLayout, titleName);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message names
    // the view in the layout's own terms.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
