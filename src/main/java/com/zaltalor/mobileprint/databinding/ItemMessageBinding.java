/*
 * Holds typed references to the ten views of the item_message layout. Its RelativeLayout root is
 * also exposed as rlItemMessage. The other nine are an icon, four text views including a delete
 * button, a ConstraintLayout, a DotView, a delete-area RelativeLayout and a SwipeLayout. Both
 * inflate overloads inflate the layout and finish in bind. bind checks nine child ids in a fixed
 * order and takes the tenth view straight from the root. It either returns a holder whose fields
 * are all non-null or throws, naming the first id it could not find.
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

public final class ItemMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView aivItemMessageIcon;

  @NonNull
  public final AppCompatTextView atvItemMessageDeleteButton;

  @NonNull
  public final AppCompatTextView atvItemMessageSubTitle;

  @NonNull
  public final AppCompatTextView atvItemMessageTime;

  @NonNull
  public final AppCompatTextView atvItemMessageTitle;

  @NonNull
  public final ConstraintLayout clItemMessage;

  @NonNull
  public final DotView dvItemMessageDot;

  /**
   * This is the same object as rootView, because bind takes it from the root and does no lookup
   * for it.
   */
  @NonNull
  public final RelativeLayout rlItemMessage;

  @NonNull
  public final RelativeLayout rlItemMessageDeleteLayout;

  /**
   * This view is found by id like the other children, so the SwipeLayout sits below the root
   * rather than being the root itself.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  private ItemMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView aivItemMessageIcon,
      @NonNull AppCompatTextView atvItemMessageDeleteButton,
      @NonNull AppCompatTextView atvItemMessageSubTitle,
      @NonNull AppCompatTextView atvItemMessageTime,
      @NonNull AppCompatTextView atvItemMessageTitle,
      @NonNull ConstraintLayout clItemMessage, @NonNull DotView dvItemMessageDot,
      @NonNull RelativeLayout rlItemMessage, @NonNull RelativeLayout rlItemMessageDeleteLayout,
      @NonNull SwipeLayout swipeLayout) {
    this.rootView = rootView;
    this.aivItemMessageIcon = aivItemMessageIcon;
    this.atvItemMessageDeleteButton = atvItemMessageDeleteButton;
    this.atvItemMessageSubTitle = atvItemMessageSubTitle;
    this.atvItemMessageTime = atvItemMessageTime;
    this.atvItemMessageTitle = atvItemMessageTitle;
    this.clItemMessage = clItemMessage;
    this.dvItemMessageDot = dvItemMessageDot;
    this.rlItemMessage = rlItemMessage;
    this.rlItemMessageDeleteLayout = rlItemMessageDeleteLayout;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root that parent's layout params.
    // Attaching happens below, only when the flag is set, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id first and breaks on null. So the code after this block knows which
    // of the nine ids failed, and the remaining lookups never run.
    missingId: {
      id = R.id.aiv_item_message_icon;
      AppCompatImageView aivItemMessageIcon = ViewBindings.findChildViewById(rootView, id);
      if (aivItemMessageIcon == null) {
        break missingId;
      }

      id = R.id.atv_item_message_delete_button;
      AppCompatTextView atvItemMessageDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (atvItemMessageDeleteButton == null) {
        break missingId;
      }

      id = R.id.atv_item_message_sub_title;
      AppCompatTextView atvItemMessageSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (atvItemMessageSubTitle == null) {
        break missingId;
      }

      id = R.id.atv_item_message_time;
      AppCompatTextView atvItemMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (atvItemMessageTime == null) {
        break missingId;
      }

      id = R.id.atv_item_message_title;
      AppCompatTextView atvItemMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (atvItemMessageTitle == null) {
        break missingId;
      }

      id = R.id.cl_item_message;
      ConstraintLayout clItemMessage = ViewBindings.findChildViewById(rootView, id);
      if (clItemMessage == null) {
        break missingId;
      }

      id = R.id.dv_item_message_dot;
      // The result is cast to DotView on assignment, so a different view type under
      // dv_item_message_dot throws ClassCastException rather than the missing-view error. The same
      // holds for swipe_layout and SwipeLayout.
      DotView dvItemMessageDot = ViewBindings.findChildViewById(rootView, id);
      if (dvItemMessageDot == null) {
        break missingId;
      }

      // The root cast comes after seven checks, so its ClassCastException for a root that is not a
      // RelativeLayout can only be reached once those seven views were found.
      RelativeLayout rlItemMessage = (RelativeLayout) rootView;

      id = R.id.rl_item_message_delete_layout;
      RelativeLayout rlItemMessageDeleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlItemMessageDeleteLayout == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      SwipeLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      return new ItemMessageBinding((RelativeLayout) rootView, aivItemMessageIcon,
          atvItemMessageDeleteButton, atvItemMessageSubTitle, atvItemMessageTime,
          atvItemMessageTitle, clItemMessage, dvItemMessageDot, rlItemMessage,
          rlItemMessageDeleteLayout, swipeLayout);
    }
    // For example, if only swipe_layout is missing, the first eight lookups succeed, id is
    // R.id.swipe_layout here, and the message ends with package:id/swipe_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
