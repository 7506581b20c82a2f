/*
 * Wraps the item_system_message layout, a RelativeLayout row. The row holds a SwipeLayout, a
 * ConstraintLayout, a DotView, two image views, five text views, a nested RelativeLayout and a
 * divider View. inflate builds the tree and passes it to bind. bind resolves twelve children by id
 * in a fixed order and takes the root itself as rlItemSysMessage. It returns a binding only once
 * all thirteen public fields are filled; otherwise it throws with the name of the first missing
 * id.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.swipe.SwipeLayout;
import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.modules.myHome.message.widget.DotView;

public final class ItemSystemMessageBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; the same object is also exposed as rlItemSysMessage.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView aivItemSysMessageGoIcon;

  @NonNull
  public final AppCompatImageView aivItemSysMessageIcon;

  @NonNull
  public final AppCompatTextView atvItemSysMessageDeleteButton;

  @NonNull
  public final AppCompatTextView atvItemSysMessageGoButton;

  @NonNull
  public final AppCompatTextView atvItemSysMessageSubTitle;

  @NonNull
  public final AppCompatTextView atvItemSysMessageTime;

  @NonNull
  public final AppCompatTextView atvItemSysMessageTitle;

  @NonNull
  public final ConstraintLayout clItemSysMessage;

  /**
   * DotView is this app's own widget. As with the other types, the layout must declare a DotView
   * at this id, or binding fails with a ClassCastException.
   */
  @NonNull
  public final DotView dvItemSysMessageDot;

  @NonNull
  public final RelativeLayout rlItemSysMessage;

  @NonNull
  public final RelativeLayout rlItemSysMessageDeleteLayout;

  /**
   * SwipeLayout comes from an external library and is bound like any other child. Only its
   * reference is held here; this class does no swipe setup.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final View vItemSysMessageDividingLine;

  /**
   * Takes every view already resolved by bind. Because the constructor is private, a binding can
   * only come from bind or the inflate methods, which both end in bind.
   */
  private ItemSystemMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView aivItemSysMessageGoIcon,
      @NonNull AppCompatImageView aivItemSysMessageIcon,
      @NonNull AppCompatTextView atvItemSysMessageDeleteButton,
      @NonNull AppCompatTextView atvItemSysMessageGoButton,
      @NonNull AppCompatTextView atvItemSysMessageSubTitle,
      @NonNull AppCompatTextView atvItemSysMessageTime,
      @NonNull AppCompatTextView atvItemSysMessageTitle,
      @NonNull ConstraintLayout clItemSysMessage, @NonNull DotView dvItemSysMessageDot,
      @NonNull RelativeLayout rlItemSysMessage,
      @NonNull RelativeLayout rlItemSysMessageDeleteLayout, @NonNull SwipeLayout swipeLayout,
      @NonNull View vItemSysMessageDividingLine) {
    this.rootView = rootView;
    this.aivItemSysMessageGoIcon = aivItemSysMessageGoIcon;
    this.aivItemSysMessageIcon = aivItemSysMessageIcon;
    this.atvItemSysMessageDeleteButton = atvItemSysMessageDeleteButton;
    this.atvItemSysMessageGoButton = atvItemSysMessageGoButton;
    this.atvItemSysMessageSubTitle = atvItemSysMessageSubTitle;
    this.atvItemSysMessageTime = atvItemSysMessageTime;
    this.atvItemSysMessageTitle = atvItemSysMessageTitle;
    this.clItemSysMessage = clItemSysMessage;
    this.dvItemSysMessageDot = dvItemSysMessageDot;
    this.rlItemSysMessage = rlItemSysMessage;
    this.rlItemSysMessageDeleteLayout = rlItemSysMessageDeleteLayout;
    this.swipeLayout = swipeLayout;
    this.vItemSysMessageDividingLine = vItemSysMessageDividingLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSystemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSystemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Built without attaching, then added below only when attachToParent is true; a true flag with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_system_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSystemMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run top to bottom, and the first failure skips the rest. For example, if only
    // cl_item_sys_message is missing, the seven lookups before it succeed and id is left at
    // R.id.cl_item_sys_message. The error names that id even if later views are also absent.
    missingId: {
      id = R.id.aiv_item_sys_message_go_icon;
      AppCompatImageView aivItemSysMessageGoIcon = ViewBindings.findChildViewById(rootView, id);
      if (aivItemSysMessageGoIcon == null) {
        break missingId;
      }

      id = R.id.aiv_item_sys_message_icon;
      AppCompatImageView aivItemSysMessageIcon = ViewBindings.findChildViewById(rootView, id);
      if (aivItemSysMessageIcon == null) {
        break missingId;
      }

      id = R.id.atv_item_sys_message_delete_button;
      // findChildViewById searches views at any depth below rootView but not rootView itself, so
      // these ids must belong to descendants.
      AppCompatTextView atvItemSysMessageDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (atvItemSysMessageDeleteButton == null) {
        break missingId;
      }

      id = R.id.atv_item_sys_message_go_button;
      AppCompatTextView atvItemSysMessageGoButton = ViewBindings.findChildViewById(rootView, id);
      if (atvItemSysMessageGoButton == null) {
        break missingId;
      }

      id = R.id.atv_item_sys_message_sub_title;
      AppCompatTextView atvItemSysMessageSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (atvItemSysMessageSubTitle == null) {
        break missingId;
      }

      id = R.id.atv_item_sys_message_time;
      AppCompatTextView atvItemSysMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (atvItemSysMessageTime == null) {
        break missingId;
      }

      id = R.id.atv_item_sys_message_title;
      AppCompatTextView atvItemSysMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (atvItemSysMessageTitle == null) {
        break missingId;
      }

      id = R.id.cl_item_sys_message;
      ConstraintLayout clItemSysMessage = ViewBindings.findChildViewById(rootView, id);
      if (clItemSysMessage == null) {
        break missingId;
      }

      id = R.id.dv_item_sys_message_dot;
      DotView dvItemSysMessageDot = ViewBindings.findChildViewById(rootView, id);
      if (dvItemSysMessageDot == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so id is not touched here. The next lookup sets
      // id again before it runs, keeping the error report accurate.
      RelativeLayout rlItemSysMessage = (RelativeLayout) rootView;

      id = R.id.rl_item_sys_message_delete_layout;
      RelativeLayout rlItemSysMessageDeleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlItemSysMessageDeleteLayout == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      SwipeLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.v_item_sys_message_dividing_line;
      View vItemSysMessageDividingLine = ViewBindings.findChildViewById(rootView, id);
      if (vItemSysMessageDividingLine == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; rootView and rlItemSysMessage are the same view,
      // passed in two argument positions.
      return new ItemSystemMessageBinding((RelativeLayout) rootView, aivItemSysMessageGoIcon,
          aivItemSysMessageIcon, atvItemSysMessageDeleteButton, atvItemSysMessageGoButton,
          atvItemSysMessageSubTitle, atvItemSysMessageTime, atvItemSysMessageTitle,
          clItemSysMessage, dvItemSysMessageDot, rlItemSysMessage, rlItemSysMessageDeleteLayout,
          swipeLayout, vItemSysMessageDividingLine);
    }
    // getResourceName yields the full resource name for the id, so the thrown message identifies
    // the view by name rather than by its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
