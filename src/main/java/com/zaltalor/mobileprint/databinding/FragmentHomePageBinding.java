package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.fragment.homePage.view.HomePagePrintBonjourView;
import com.zaltalor.mobileprint.modules.myHome.message.widget.DotView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The class FragmentHomePageBinding.
 *
 */
public final class FragmentHomePageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The cl top bar layout.
   */
  @NonNull
  public final ConstraintLayout clTopBarLayout;

  /**
   * The dv message dot.
   */
  @NonNull
  public final DotView dvMessageDot;

  /**
   * The iv customer service.
   */
  @NonNull
  public final AppCompatImageView ivCustomerService;

  /**
   * The iv message.
   */
  @NonNull
  public final AppCompatImageView ivMessage;

  /**
   * The iv scan code.
   */
  @NonNull
  public final AppCompatImageView ivScanCode;

  /**
   * The nsv content.
   */
  @NonNull
  public final NestedScrollView nsvContent;

  /**
   * The pbv print bonjour.
   */
  @NonNull
  public final HomePagePrintBonjourView pbvPrintBonjour;

  /**
   * The prl refresh.
   */
  @NonNull
  public final SmartRefreshLayout prlRefresh;

  /**
   * The rv main content.
   */
  @NonNull
  public final RecyclerView rvMainContent;

  /**
   * The view bg.
   */
  @NonNull
  public final AppCompatImageView viewBg;

  /**
   * Private; bind is the only caller, so every field is non-null once an instance exists.
   */
  private FragmentHomePageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTopBarLayout, @NonNull DotView dvMessageDot,
      @NonNull AppCompatImageView ivCustomerService, @NonNull AppCompatImageView ivMessage,
      @NonNull AppCompatImageView ivScanCode, @NonNull NestedScrollView nsvContent,
      @NonNull HomePagePrintBonjourView pbvPrintBonjour,
      @NonNull SmartRefreshLayout prlRefresh, @NonNull RecyclerView rvMainContent,
      @NonNull AppCompatImageView viewBg) {
    this.rootView = rootView;
    this.clTopBarLayout = clTopBarLayout;
    this.dvMessageDot = dvMessageDot;
    this.ivCustomerService = ivCustomerService;
    this.ivMessage = ivMessage;
    this.ivScanCode = ivScanCode;
    this.nsvContent = nsvContent;
    this.pbvPrintBonjour = pbvPrintBonjour;
    this.prlRefresh = prlRefresh;
    this.rvMainContent = rvMainContent;
    this.viewBg = viewBg;
  }

  /**
   * Narrows ViewBinding's View return type to the layout's ConstraintLayout root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate frag home page binding.
   *
   * @param inflater the inflater
   * @return the frag home page binding
   */
  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes have no container to build layout params
    // from.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate frag home page binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the frag home page binding
   */
  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params from it
    // while still returning the inflated root.
    View root = inflater.inflate(R.layout.fragment_home_page, parent, false);
    // parent must be non-null here; addView on a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind frag home page binding.
   *
   * @param rootView the root view
   * @return the frag home page binding
   */
  @NonNull
  public static FragmentHomePageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // The ten lookups run in field order. A missing view stops the block at that point, so later
    // views are not checked and only one id is ever reported.
    missingId: {
      id = R.id.clTopBarLayout;
      // findChildViewById searches only below rootView, so an id placed on the root itself would
      // not match. It also returns null for a root that is not a ViewGroup.
      ConstraintLayout clTopBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (clTopBarLayout == null) {
        break missingId;
      }

      id = R.id.dv_message_dot;
      // The generic result is cast to DotView on assignment, so a view of another class with this
      // id throws ClassCastException instead of taking the missing-id path.
      DotView dvMessageDot = ViewBindings.findChildViewById(rootView, id);
      if (dvMessageDot == null) {
        break missingId;
      }

      id = R.id.iv_customer_service;
      AppCompatImageView ivCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomerService == null) {
        break missingId;
      }

      id = R.id.iv_message;
      AppCompatImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.iv_scan_code;
      AppCompatImageView ivScanCode = ViewBindings.findChildViewById(rootView, id);
      if (ivScanCode == null) {
        break missingId;
      }

      id = R.id.nsv_content;
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.pbvPrintBonjour;
      HomePagePrintBonjourView pbvPrintBonjour = ViewBindings.findChildViewById(rootView, id);
      if (pbvPrintBonjour == null) {
        break missingId;
      }

      id = R.id.prl_refresh;
      SmartRefreshLayout prlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (prlRefresh == null) {
        break missingId;
      }

      id = R.id.rvMainContent;
      RecyclerView rvMainContent = ViewBindings.findChildViewById(rootView, id);
      if (rvMainContent == null) {
        break missingId;
      }

      id = R.id.view_bg;
      AppCompatImageView viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The cast throws ClassCastException when a view other than this layout's ConstraintLayout
      // root is passed.
      return new FragmentHomePageBinding((ConstraintLayout) rootView, clTopBarLayout, dvMessageDot,
          ivCustomerService, ivMessage, ivScanCode, nsvContent, pbvPrintBonjour, prlRefresh,
          rvMainContent, viewBg);
    }
    // The resource name has the form "package:id/name", e.g. "com.zaltalor.mobileprint:id/view_bg"
    // when the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
