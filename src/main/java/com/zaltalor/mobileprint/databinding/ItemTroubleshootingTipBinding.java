/*
 * Inflates item_troubleshooting_tip and binds its icon and text view, both AppCompat widgets,
 * under a LinearLayout root.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class ItemTroubleshootingTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView aivTtIcon;

  @NonNull
  public final AppCompatTextView atvTtTroubleshootingTip;

  private ItemTroubleshootingTipBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView aivTtIcon, @NonNull AppCompatTextView atvTtTroubleshootingTip) {
    this.rootView = rootView;
    this.aivTtIcon = aivTtIcon;
    this.atvTtTroubleshootingTip = atvTtTroubleshootingTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTroubleshootingTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTroubleshootingTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only lends layout params here. Attaching is a separate step so that
    // the inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.item_troubleshooting_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTroubleshootingTipBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.aiv_tt_icon;
      // The lookup's generic result is cast to AppCompatImageView on assignment, so a view with
      // this id but another class throws a ClassCastException, not the missing-view error.
      AppCompatImageView aivTtIcon = ViewBindings.findChildViewById(rootView, id);
      if (aivTtIcon == null) {
        break missingId;
      }

      id = R.id.atv_tt_troubleshooting_tip;
      // Reached only once the icon is found. If this text view is absent, id now holds
      // atv_tt_troubleshooting_tip and that name goes into the message.
      AppCompatTextView atvTtTroubleshootingTip = ViewBindings.findChildViewById(rootView, id);
      if (atvTtTroubleshootingTip == null) {
        break missingId;
      }

      // The root cast happens after every lookup, so it is the last check to fail.
      return new ItemTroubleshootingTipBinding((LinearLayout) rootView, aivTtIcon,
          atvTtTroubleshootingTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
