/*
 * Wraps the membership order payment screen's view tree in one object that holds typed references
 * to its 23 looked-up views. Three of those views are included layouts, and they are held as their
 * own binding objects. Callers either inflate the layout through one of the two inflate methods or
 * pass an already inflated root to bind. Both paths end in bind, which finds each view by id in a
 * fixed order and calls the private constructor only after every lookup has succeeded. A missing
 * view stops the walk at that id and throws, so no instance is ever built with an absent view.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.model_common.databinding.ActivityCommonTitleBinding;
import com.zaltalor.mobileprint.R;

/**
 * Instances come only from bind, because the constructor is private. Every field is final and set
 * once, so a binding describes a single inflated tree for its whole lifetime. Field names are the
 * layout ids in camel case, for example tv_moa_price becomes tvMoaPrice.
 */
public final class ActivityMembershipOrderPayBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the View it receives to this type, so the
   * layout's top element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View atvMoaViewLine1;

  @NonNull
  public final View atvMoaViewLine2;

  @NonNull
  public final ConstraintLayout clMoaAliPayOptionLayout;

  @NonNull
  public final ConstraintLayout clMoaPayLayout;

  /**
   * Holds the binding of the layout included at cl_moa_pay_result_layout, not the view itself. The
   * included layout's own children are reached through this binding.
   */
  @NonNull
  public final MembershipOrderPayResultBinding clMoaPayResultLayout;

  /**
   * Like clMoaPayResultLayout, this is the binding of the layout included at
   * cl_moa_pay_waiting_layout, not a raw view.
   */
  @NonNull
  public final MembershipOrderPayWaitingBinding clMoaPayWaitingLayout;

  @NonNull
  public final ConstraintLayout clMoaWechatPayOptionLayout;

  /**
   * The title bar binding comes from the common module's databinding package, not from this
   * package.
   */
  @NonNull
  public final ActivityCommonTitleBinding icMoaTitle;

  @NonNull
  public final ImageView ivMoaAliPayEndIcon;

  @NonNull
  public final ImageView ivMoaAliPayIcon;

  @NonNull
  public final ImageView ivMoaDividingLine;

  @NonNull
  public final ImageView ivMoaDividingLineLeftCircle;

  @NonNull
  public final ImageView ivMoaDividingLineRightCircle;

  @NonNull
  public final ImageView ivMoaWechatPayEndIcon;

  @NonNull
  public final ImageView ivMoaWechatPayIcon;

  @NonNull
  public final TextView tvMoaAliPay;

  @NonNull
  public final TextView tvMoaPrice;

  @NonNull
  public final TextView tvMoaPurchaseHint;

  @NonNull
  public final TextView tvMoaPurchaseSecondaryHint;

  @NonNull
  public final TextView tvMoaRmbLabel;

  @NonNull
  public final TextView tvMoaWechatPay;

  @NonNull
  public final TextView tvMovPayButton;

  @NonNull
  public final View vMoaDividingPadding;

  /**
   * Only assigns fields. Every argument has already been checked for null in bind before this is
   * called.
   */
  private ActivityMembershipOrderPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull View atvMoaViewLine1, @NonNull View atvMoaViewLine2,
      @NonNull ConstraintLayout clMoaAliPayOptionLayout, @NonNull ConstraintLayout clMoaPayLayout,
      @NonNull MembershipOrderPayResultBinding clMoaPayResultLayout,
      @NonNull MembershipOrderPayWaitingBinding clMoaPayWaitingLayout,
      @NonNull ConstraintLayout clMoaWechatPayOptionLayout,
      @NonNull ActivityCommonTitleBinding icMoaTitle, @NonNull ImageView ivMoaAliPayEndIcon,
      @NonNull ImageView ivMoaAliPayIcon, @NonNull ImageView ivMoaDividingLine,
      @NonNull ImageView ivMoaDividingLineLeftCircle,
      @NonNull ImageView ivMoaDividingLineRightCircle, @NonNull ImageView ivMoaWechatPayEndIcon,
      @NonNull ImageView ivMoaWechatPayIcon, @NonNull TextView tvMoaAliPay,
      @NonNull TextView tvMoaPrice, @NonNull TextView tvMoaPurchaseHint,
      @NonNull TextView tvMoaPurchaseSecondaryHint, @NonNull TextView tvMoaRmbLabel,
      @NonNull TextView tvMoaWechatPay, @NonNull TextView tvMovPayButton,
      @NonNull View vMoaDividingPadding) {
    this.rootView = rootView;
    this.atvMoaViewLine1 = atvMoaViewLine1;
    this.atvMoaViewLine2 = atvMoaViewLine2;
    this.clMoaAliPayOptionLayout = clMoaAliPayOptionLayout;
    this.clMoaPayLayout = clMoaPayLayout;
    this.clMoaPayResultLayout = clMoaPayResultLayout;
    this.clMoaPayWaitingLayout = clMoaPayWaitingLayout;
    this.clMoaWechatPayOptionLayout = clMoaWechatPayOptionLayout;
    this.icMoaTitle = icMoaTitle;
    this.ivMoaAliPayEndIcon = ivMoaAliPayEndIcon;
    this.ivMoaAliPayIcon = ivMoaAliPayIcon;
    this.ivMoaDividingLine = ivMoaDividingLine;
    this.ivMoaDividingLineLeftCircle = ivMoaDividingLineLeftCircle;
    this.ivMoaDividingLineRightCircle = ivMoaDividingLineRightCircle;
    this.ivMoaWechatPayEndIcon = ivMoaWechatPayEndIcon;
    this.ivMoaWechatPayIcon = ivMoaWechatPayIcon;
    this.tvMoaAliPay = tvMoaAliPay;
    this.tvMoaPrice = tvMoaPrice;
    this.tvMoaPurchaseHint = tvMoaPurchaseHint;
    this.tvMoaPurchaseSecondaryHint = tvMoaPurchaseSecondaryHint;
    this.tvMoaRmbLabel = tvMoaRmbLabel;
    this.tvMoaWechatPay = tvMoaWechatPay;
    this.tvMovPayButton = tvMovPayButton;
    this.vMoaDividingPadding = vMoaDividingPadding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMembershipOrderPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached. The caller must place getRoot() in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMembershipOrderPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, and false stops it from
    // attaching. With attachToRoot true, LayoutInflater returns the parent instead of this
    // layout's root, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.activity_membership_order_pay, parent, false);
    // If attachToParent is true and parent is null, parent.addView throws a NullPointerException,
    // so a parent is required whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root already inflated from this layout and checks the ids in the order they are
   * declared. It either returns a complete binding or throws; it never returns null.
   */
  @NonNull
  public static ActivityMembershipOrderPayBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error below.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it names exactly the view that was
      // missing. When several views are absent, this order decides which id gets reported.
      id = R.id.atv_moa_view_line1;
      // findChildViewById searches only beneath rootView. A view with the same id in another tree
      // is not found.
      View atvMoaViewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (atvMoaViewLine1 == null) {
        break missingId;
      }

      id = R.id.atv_moa_view_line2;
      View atvMoaViewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (atvMoaViewLine2 == null) {
        break missingId;
      }

      id = R.id.cl_moa_ali_pay_option_layout;
      ConstraintLayout clMoaAliPayOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (clMoaAliPayOptionLayout == null) {
        break missingId;
      }

      id = R.id.cl_moa_pay_layout;
      ConstraintLayout clMoaPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (clMoaPayLayout == null) {
        break missingId;
      }

      id = R.id.cl_moa_pay_result_layout;
      View clMoaPayResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (clMoaPayResultLayout == null) {
        break missingId;
      }
      // The included layout is bound as soon as it is found. If that nested bind fails on its own
      // children, the failure surfaces before any later id in this layout is checked.
      MembershipOrderPayResultBinding binding_clMoaPayResultLayout = MembershipOrderPayResultBinding.bind(clMoaPayResultLayout);

      id = R.id.cl_moa_pay_waiting_layout;
      View clMoaPayWaitingLayout = ViewBindings.findChildViewById(rootView, id);
      if (clMoaPayWaitingLayout == null) {
        break missingId;
      }
      MembershipOrderPayWaitingBinding binding_clMoaPayWaitingLayout = MembershipOrderPayWaitingBinding.bind(clMoaPayWaitingLayout);

      id = R.id.cl_moa_wechat_pay_option_layout;
      ConstraintLayout clMoaWechatPayOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (clMoaWechatPayOptionLayout == null) {
        break missingId;
      }

      id = R.id.ic_moa_title;
      View icMoaTitle = ViewBindings.findChildViewById(rootView, id);
      if (icMoaTitle == null) {
        break missingId;
      }
      // Like the other included layouts, the title is first confirmed present here, then its inner
      // views are checked by ActivityCommonTitleBinding.bind.
      ActivityCommonTitleBinding binding_icMoaTitle = ActivityCommonTitleBinding.bind(icMoaTitle);

      id = R.id.iv_moa_ali_pay_end_icon;
      ImageView ivMoaAliPayEndIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMoaAliPayEndIcon == null) {
        break missingId;
      }

      id = R.id.iv_moa_ali_pay_icon;
      ImageView ivMoaAliPayIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMoaAliPayIcon == null) {
        break missingId;
      }

      id = R.id.iv_moa_dividing_line;
      ImageView ivMoaDividingLine = ViewBindings.findChildViewById(rootView, id);
      if (ivMoaDividingLine == null) {
        break missingId;
      }

      id = R.id.iv_moa_dividing_line_left_circle;
      ImageView ivMoaDividingLineLeftCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivMoaDividingLineLeftCircle == null) {
        break missingId;
      }

      id = R.id.iv_moa_dividing_line_right_circle;
      ImageView ivMoaDividingLineRightCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivMoaDividingLineRightCircle == null) {
        break missingId;
      }

      id = R.id.iv_moa_wechat_pay_end_icon;
      ImageView ivMoaWechatPayEndIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMoaWechatPayEndIcon == null) {
        break missingId;
      }

      id = R.id.iv_moa_wechat_pay_icon;
      ImageView ivMoaWechatPayIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMoaWechatPayIcon == null) {
        break missingId;
      }

      id = R.id.tv_moa_ali_pay;
      TextView tvMoaAliPay = ViewBindings.findChildViewById(rootView, id);
      if (tvMoaAliPay == null) {
        break missingId;
      }

      id = R.id.tv_moa_price;
      TextView tvMoaPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMoaPrice == null) {
        break missingId;
      }

      id = R.id.tv_moa_purchase_hint;
      TextView tvMoaPurchaseHint = ViewBindings.findChildViewById(rootView, id);
      if (tvMoaPurchaseHint == null) {
        break missingId;
      }

      id = R.id.tv_moa_purchase_secondary_hint;
      TextView tvMoaPurchaseSecondaryHint = ViewBindings.findChildViewById(rootView, id);
      if (tvMoaPurchaseSecondaryHint == null) {
        break missingId;
      }

      id = R.id.tv_moa_rmb_label;
      TextView tvMoaRmbLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMoaRmbLabel == null) {
        break missingId;
      }

      id = R.id.tv_moa_wechat_pay;
      TextView tvMoaWechatPay = ViewBindings.findChildViewById(rootView, id);
      if (tvMoaWechatPay == null) {
        break missingId;
      }

      id = R.id.tv_mov_pay_button;
      TextView tvMovPayButton = ViewBindings.findChildViewById(rootView, id);
      if (tvMovPayButton == null) {
        break missingId;
      }

      id = R.id.v_moa_dividing_padding;
      View vMoaDividingPadding = ViewBindings.findChildViewById(rootView, id);
      if (vMoaDividingPadding == null) {
        break missingId;
      }

      // The cast runs only after all 23 lookups pass. A root that is not a ConstraintLayout throws
      // ClassCastException here rather than the missing-view error.
      return new ActivityMembershipOrderPayBinding((ConstraintLayout) rootView, atvMoaViewLine1,
          atvMoaViewLine2, clMoaAliPayOptionLayout, clMoaPayLayout, binding_clMoaPayResultLayout,
          binding_clMoaPayWaitingLayout, clMoaWechatPayOptionLayout, binding_icMoaTitle,
          ivMoaAliPayEndIcon, ivMoaAliPayIcon, ivMoaDividingLine, ivMoaDividingLineLeftCircle,
          ivMoaDividingLineRightCircle, ivMoaWechatPayEndIcon, ivMoaWechatPayIcon, tvMoaAliPay,
          tvMoaPrice, tvMoaPurchaseHint, tvMoaPurchaseSecondaryHint, tvMoaRmbLabel,
          tvMoaWechatPay, tvMovPayButton, vMoaDividingPadding);
    }
    // Reached only through a break. Example: if tv_moa_price is absent, id still holds
    // R.id.tv_moa_price. getResourceName turns it into a name of the form package:id/tv_moa_price,
    // and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
