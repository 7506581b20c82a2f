/*
 * Binds the printer-connect-failed dialog layout, whose root is a ConstraintLayout, to six typed
 * child views: two buttons, an image, two text views and a RecyclerView. inflate builds the view
 * tree from the layout resource and delegates to bind. bind looks up the children in a fixed order
 * and constructs the binding only when all of them exist; otherwise it throws with the resource
 * name of the first missing one. Every field is final and is set once in the private constructor.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

/**
 * Only bind creates instances, so every public field refers to a view that existed under the root
 * when bind ran.
 */
public final class DialogPrinterConnectFailedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton abtDPcfCancelButton;

  @NonNull
  public final AppCompatButton abtDPcfDirectConnectButton;

  @NonNull
  public final AppCompatImageView aivDPcfTopBg;

  @NonNull
  public final AppCompatTextView atvDPcfTitle;

  @NonNull
  public final AppCompatTextView atvDPcfTroubleshootingTipsLabel;

  @NonNull
  public final RecyclerView rvDPcfTroubleshootingTips;

  private DialogPrinterConnectFailedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton abtDPcfCancelButton,
      @NonNull AppCompatButton abtDPcfDirectConnectButton,
      @NonNull AppCompatImageView aivDPcfTopBg, @NonNull AppCompatTextView atvDPcfTitle,
      @NonNull AppCompatTextView atvDPcfTroubleshootingTipsLabel,
      @NonNull RecyclerView rvDPcfTroubleshootingTips) {
    this.rootView = rootView;
    this.abtDPcfCancelButton = abtDPcfCancelButton;
    this.abtDPcfDirectConnectButton = abtDPcfDirectConnectButton;
    this.aivDPcfTopBg = aivDPcfTopBg;
    this.atvDPcfTitle = atvDPcfTitle;
    this.atvDPcfTroubleshootingTipsLabel = atvDPcfTroubleshootingTipsLabel;
    this.rvDPcfTroubleshootingTips = rvDPcfTroubleshootingTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root that bind was given.
    return rootView;
  }

  @NonNull
  public static DialogPrinterConnectFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false, so the returned root is
    // not in any hierarchy yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrinterConnectFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, so the parent only lends its LayoutParams. Attaching
    // happens by hand in the next step, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_printer_connect_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrinterConnectFailedBinding bind(@NonNull View rootView) {
    // Look up each required child; a missing one breaks out to report its ID.
    int id;
    // A single labeled block replaces six nested ifs. Any failed lookup breaks out with id still
    // set to the ID just tried, and the code after the block turns that ID into an exception.
    missingId: {
      // Lookups run in this order, so when several views are missing only the first one is
      // reported. For example, if both buttons are absent, the message names
      // abt_d_pcf_cancel_button.
      id = R.id.abt_d_pcf_cancel_button;
      AppCompatButton abtDPcfCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (abtDPcfCancelButton == null) {
        break missingId;
      }

      id = R.id.abt_d_pcf_direct_connect_button;
      AppCompatButton abtDPcfDirectConnectButton = ViewBindings.findChildViewById(rootView, id);
      if (abtDPcfDirectConnectButton == null) {
        break missingId;
      }

      id = R.id.aiv_d_pcf_top_bg;
      AppCompatImageView aivDPcfTopBg = ViewBindings.findChildViewById(rootView, id);
      if (aivDPcfTopBg == null) {
        break missingId;
      }

      id = R.id.atv_d_pcf_title;
      AppCompatTextView atvDPcfTitle = ViewBindings.findChildViewById(rootView, id);
      if (atvDPcfTitle == null) {
        break missingId;
      }

      id = R.id.atv_d_pcf_troubleshooting_tips_label;
      AppCompatTextView atvDPcfTroubleshootingTipsLabel = ViewBindings.findChildViewById(rootView, id);
      if (atvDPcfTroubleshootingTipsLabel == null) {
        break missingId;
      }

      id = R.id.rv_d_pcf_troubleshooting_tips;
      RecyclerView rvDPcfTroubleshootingTips = ViewBindings.findChildViewById(rootView, id);
      if (rvDPcfTroubleshootingTips == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root type fails here with
      // ClassCastException, not with the missing-view error.
      return new DialogPrinterConnectFailedBinding((ConstraintLayout) rootView,
          abtDPcfCancelButton, abtDPcfDirectConnectButton, aivDPcfTopBg, atvDPcfTitle,
          atvDPcfTroubleshootingTipsLabel, rvDPcfTroubleshootingTips);
    }
    // Only reached through a break, so id is always the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
