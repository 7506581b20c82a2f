/*
 * Binds the item_history row: a ConstraintLayout root holding a print button, three
 * AppCompatImageViews, a FrameLayout, and three AppCompatTextViews for the date-time, document
 * name and print status. inflate creates the view tree from item_history and hands its root to
 * bind, which resolves all eight children by ID in a fixed order. Either every child is found and
 * stored in a final field, or the first missing one ends the search and a NullPointerException
 * reports its resource name. The fields are public and final, so callers read the views directly
 * and cannot replace them.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class ItemHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btItemHistoryPrintButton;

  @NonNull
  public final AppCompatImageView ivItemHistoryCheckIcon;

  @NonNull
  public final AppCompatImageView ivItemHistoryDocumentType;

  @NonNull
  public final AppCompatImageView ivItemHistoryVip;

  @NonNull
  public final FrameLayout rlItemHistoryEndButtonLayout;

  @NonNull
  public final AppCompatTextView tvItemHistoryDateTime;

  @NonNull
  public final AppCompatTextView tvItemHistoryDocumentName;

  @NonNull
  public final AppCompatTextView tvItemHistoryPrintStatus;

  private ItemHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btItemHistoryPrintButton,
      @NonNull AppCompatImageView ivItemHistoryCheckIcon,
      @NonNull AppCompatImageView ivItemHistoryDocumentType,
      @NonNull AppCompatImageView ivItemHistoryVip,
      @NonNull FrameLayout rlItemHistoryEndButtonLayout,
      @NonNull AppCompatTextView tvItemHistoryDateTime,
      @NonNull AppCompatTextView tvItemHistoryDocumentName,
      @NonNull AppCompatTextView tvItemHistoryPrintStatus) {
    this.rootView = rootView;
    this.btItemHistoryPrintButton = btItemHistoryPrintButton;
    this.ivItemHistoryCheckIcon = ivItemHistoryCheckIcon;
    this.ivItemHistoryDocumentType = ivItemHistoryDocumentType;
    this.ivItemHistoryVip = ivItemHistoryVip;
    this.rlItemHistoryEndButtonLayout = rlItemHistoryEndButtonLayout;
    this.tvItemHistoryDateTime = tvItemHistoryDateTime;
    this.tvItemHistoryDocumentName = tvItemHistoryDocumentName;
    this.tvItemHistoryPrintStatus = tvItemHistoryPrintStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument overload inflates with no parent and no attachment, so the root gets no
    // layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the item root. attachToParent is honored
    // afterwards by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      // Eight lookups follow in the order of the constructor's parameters, and each one overwrites
      // id just before it runs, so id always names the view being searched for.
      id = R.id.bt_item_history_print_button;
      // findChildViewById infers its target type from this variable. If the view found under this
      // ID is not an AppCompatButton, the assignment throws ClassCastException instead of treating
      // the view as missing.
      AppCompatButton btItemHistoryPrintButton = ViewBindings.findChildViewById(rootView, id);
      if (btItemHistoryPrintButton == null) {
        break missingId;
      }

      id = R.id.iv_item_history_check_icon;
      AppCompatImageView ivItemHistoryCheckIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivItemHistoryCheckIcon == null) {
        break missingId;
      }

      id = R.id.iv_item_history_document_type;
      AppCompatImageView ivItemHistoryDocumentType = ViewBindings.findChildViewById(rootView, id);
      if (ivItemHistoryDocumentType == null) {
        break missingId;
      }

      id = R.id.iv_item_history_vip;
      AppCompatImageView ivItemHistoryVip = ViewBindings.findChildViewById(rootView, id);
      if (ivItemHistoryVip == null) {
        break missingId;
      }

      id = R.id.rl_item_history_end_button_layout;
      FrameLayout rlItemHistoryEndButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlItemHistoryEndButtonLayout == null) {
        break missingId;
      }

      id = R.id.tv_item_history_date_time;
      AppCompatTextView tvItemHistoryDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemHistoryDateTime == null) {
        break missingId;
      }

      id = R.id.tv_item_history_document_name;
      AppCompatTextView tvItemHistoryDocumentName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemHistoryDocumentName == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all eight views were found, so
      // every field the constructor receives is non-null.
      id = R.id.tv_item_history_print_status;
      AppCompatTextView tvItemHistoryPrintStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvItemHistoryPrintStatus == null) {
        break missingId;
      }

      return new ItemHistoryBinding((ConstraintLayout) rootView, btItemHistoryPrintButton,
          ivItemHistoryCheckIcon, ivItemHistoryDocumentType, ivItemHistoryVip,
          rlItemHistoryEndButtonLayout, tvItemHistoryDateTime, tvItemHistoryDocumentName,
          tvItemHistoryPrintStatus);
    }
    // Worked case: if tv_item_history_date_time is missing, the five earlier lookups succeed and
    // id holds R.id.tv_item_history_date_time when the break runs. The message names that ID, and
    // the last two views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
