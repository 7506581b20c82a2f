/*
 * Binds the print-progress dialog layout, whose root is a LinearLayout, to six typed child views.
 * inflate turns the layout resource into a view tree and hands it to bind. bind looks up every
 * child by ID and builds the binding only when all of them are present; otherwise it throws,
 * naming the first missing ID. A caller that already has an inflated tree can call bind directly.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.zaltalor.mobileprint.R;

import widget.NewOilTableLine;

/**
 * Instances come only from bind, which returns one only after every lookup succeeded, so none of
 * the public fields is ever null.
 */
public final class DialogPrintProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCancelled;

  @NonNull
  public final LinearProgressIndicator lpiProgress;

  @NonNull
  public final NewOilTableLine otlLoading;

  @NonNull
  public final AppCompatTextView tvCurrentProgress;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogPrintProgressBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCancelled, @NonNull LinearProgressIndicator lpiProgress,
      @NonNull NewOilTableLine otlLoading, @NonNull AppCompatTextView tvCurrentProgress,
      @NonNull AppCompatTextView tvTips, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnCancelled = btnCancelled;
    this.lpiProgress = lpiProgress;
    this.otlLoading = otlLoading;
    this.tvCurrentProgress = tvCurrentProgress;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view object that bind received, typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static DialogPrintProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attach, so the root gets no LayoutParams from a parent and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrintProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true, so the parent
    // only supplies LayoutParams here. The manual addView below does the attaching, and it throws
    // NullPointerException if the flag is true while parent is null.
    View root = inflater.inflate(R.layout.dialog_print_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrintProgressBinding bind(@NonNull View rootView) {
    // Look up each required child; a missing one breaks out to report its ID.
    int id;
    // id is reassigned before each lookup, so when a break leaves the block it still holds the ID
    // that failed. For example, if the button and indicator are found but otl_loading is not, the
    // message names otl_loading.
    missingId: {
      id = R.id.btn_cancelled;
      AppCompatButton btnCancelled = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelled == null) {
        break missingId;
      }

      id = R.id.lpi_progress;
      LinearProgressIndicator lpiProgress = ViewBindings.findChildViewById(rootView, id);
      if (lpiProgress == null) {
        break missingId;
      }

      id = R.id.otl_loading;
      NewOilTableLine otlLoading = ViewBindings.findChildViewById(rootView, id);
      if (otlLoading == null) {
        break missingId;
      }

      id = R.id.tvCurrentProgress;
      AppCompatTextView tvCurrentProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentProgress == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new DialogPrintProgressBinding((LinearLayout) rootView, btnCancelled, lpiProgress,
          otlLoading, tvCurrentProgress, tvTips, tvTitle);
    }
    // getResourceName turns the failing int ID into its full package:type/entry name so the
    // exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
