/*
 * Gives typed access to the customer service screen's views: an app bar with a toolbar and back
 * icon, a tab layout, a ViewPager2, several image and text views, and a status bar padding view.
 * inflate builds the layout and passes its root to bind. bind resolves each required id in a fixed
 * order and constructs the binding only when all of them are present. The root CoordinatorLayout
 * is exposed twice, through getRoot and through clCustomerServiceGroup. Fields are final and set
 * once, so a binding stays tied to the view tree it was built from.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.zaltalor.mobileprint.R;

public final class ActivityCustomerServiceBinding implements ViewBinding {
  /**
   * Same object as clCustomerServiceGroup; getRoot hands it to whoever sets the content view.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final Toolbar appbarLayoutToolbar;

  @NonNull
  public final AppCompatImageView back;

  /**
   * Not looked up by id in bind: it is the root view cast to CoordinatorLayout, so it is never
   * reported missing.
   */
  @NonNull
  public final CoordinatorLayout clCustomerServiceGroup;

  @NonNull
  public final ConstraintLayout clTool;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final AppCompatImageView ivOfficialAccount;

  @NonNull
  public final AppCompatImageView ivOfficialWebsite;

  @NonNull
  public final AppCompatImageView ivProblemFeedback;

  @NonNull
  public final AppCompatImageView ivProductRecommendations;

  @NonNull
  public final AppCompatImageView ivServiceHotline;

  @NonNull
  public final AppCompatImageView ivTop;

  @NonNull
  public final TabLayout tlCustomerService;

  @NonNull
  public final TextView tvOfficialAccount;

  @NonNull
  public final TextView tvOfficialWebsite;

  @NonNull
  public final TextView tvProblemFeedback;

  @NonNull
  public final TextView tvProductRecommendations;

  @NonNull
  public final TextView tvServiceHotline;

  @NonNull
  public final TextView tvSubtitleName;

  @NonNull
  public final TextView tvTextview1;

  @NonNull
  public final TextView tvTextview2;

  @NonNull
  public final TextView tvTextview3;

  @NonNull
  public final TextView tvTitle1;

  /**
   * Declared as a plain View, so any view type under this id is accepted without a narrowing cast.
   */
  @NonNull
  public final View vCStatusBarPadding;

  @NonNull
  public final ViewPager2 vpCustomerService;

  /**
   * Parameter order must match the argument order in bind exactly. Many neighbouring parameters
   * share a type, so swapping two TextViews or two image views would still compile but bind the
   * wrong views.
   */
  private ActivityCustomerServiceBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull Toolbar appbarLayoutToolbar,
      @NonNull AppCompatImageView back, @NonNull CoordinatorLayout clCustomerServiceGroup,
      @NonNull ConstraintLayout clTool, @NonNull ConstraintLayout clToolbar,
      @NonNull ConstraintLayout constraintLayout, @NonNull AppCompatImageView ivOfficialAccount,
      @NonNull AppCompatImageView ivOfficialWebsite, @NonNull AppCompatImageView ivProblemFeedback,
      @NonNull AppCompatImageView ivProductRecommendations,
      @NonNull AppCompatImageView ivServiceHotline, @NonNull AppCompatImageView ivTop,
      @NonNull TabLayout tlCustomerService, @NonNull TextView tvOfficialAccount,
      @NonNull TextView tvOfficialWebsite, @NonNull TextView tvProblemFeedback,
      @NonNull TextView tvProductRecommendations, @NonNull TextView tvServiceHotline,
      @NonNull TextView tvSubtitleName, @NonNull TextView tvTextview1, @NonNull TextView tvTextview2,
      @NonNull TextView tvTextview3, @NonNull TextView tvTitle1, @NonNull View vCStatusBarPadding,
      @NonNull ViewPager2 vpCustomerService) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.appbarLayoutToolbar = appbarLayoutToolbar;
    this.back = back;
    this.clCustomerServiceGroup = clCustomerServiceGroup;
    this.clTool = clTool;
    this.clToolbar = clToolbar;
    this.constraintLayout = constraintLayout;
    this.ivOfficialAccount = ivOfficialAccount;
    this.ivOfficialWebsite = ivOfficialWebsite;
    this.ivProblemFeedback = ivProblemFeedback;
    this.ivProductRecommendations = ivProductRecommendations;
    this.ivServiceHotline = ivServiceHotline;
    this.ivTop = ivTop;
    this.tlCustomerService = tlCustomerService;
    this.tvOfficialAccount = tvOfficialAccount;
    this.tvOfficialWebsite = tvOfficialWebsite;
    this.tvProblemFeedback = tvProblemFeedback;
    this.tvProductRecommendations = tvProductRecommendations;
    this.tvServiceHotline = tvServiceHotline;
    this.tvSubtitleName = tvSubtitleName;
    this.tvTextview1 = tvTextview1;
    this.tvTextview2 = tvTextview2;
    this.tvTextview3 = tvTextview3;
    this.tvTitle1 = tvTitle1;
    this.vCStatusBarPadding = vCStatusBarPadding;
    this.vpCustomerService = vpCustomerService;
  }

  /**
   * Returns the CoordinatorLayout type rather than a plain View, so callers can use it without a
   * cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no container layout params and addView is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs. When
    // attachToParent is true the root is added afterwards, and a null parent then throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_customer_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerServiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before calling findChildViewById, which searches the children of rootView,
    // so a null result breaks out with id still naming that view. For example, if every earlier
    // lookup succeeds and tv_title1 is absent, id holds R.id.tv_title1 and the exception names it.
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      // Toolbar is the androidx appcompat class, so if the layout puts another view type under
      // this id, the assignment fails at runtime with a ClassCastException.
      id = R.id.appbar_layout_toolbar;
      Toolbar appbarLayoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayoutToolbar == null) {
        break missingId;
      }

      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // The root is used directly instead of being searched for, because findChildViewById looks
      // only below rootView and would not find the root itself. The cast throws a
      // ClassCastException if the root is not a CoordinatorLayout.
      CoordinatorLayout clCustomerServiceGroup = (CoordinatorLayout) rootView;

      id = R.id.cl_tool;
      ConstraintLayout clTool = ViewBindings.findChildViewById(rootView, id);
      if (clTool == null) {
        break missingId;
      }

      id = R.id.cl_toolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.iv_official_account;
      AppCompatImageView ivOfficialAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivOfficialAccount == null) {
        break missingId;
      }

      id = R.id.iv_official_website;
      AppCompatImageView ivOfficialWebsite = ViewBindings.findChildViewById(rootView, id);
      if (ivOfficialWebsite == null) {
        break missingId;
      }

      id = R.id.iv_problem_feedback;
      AppCompatImageView ivProblemFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ivProblemFeedback == null) {
        break missingId;
      }

      id = R.id.iv_product_recommendations;
      AppCompatImageView ivProductRecommendations = ViewBindings.findChildViewById(rootView, id);
      if (ivProductRecommendations == null) {
        break missingId;
      }

      id = R.id.iv_service_hotline;
      AppCompatImageView ivServiceHotline = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceHotline == null) {
        break missingId;
      }

      // The icons are checked in the same order as they are passed to the constructor, so the
      // first missing one in that sequence is the one reported.
      id = R.id.iv_top;
      AppCompatImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      // The tab layout and the pager vpCustomerService are both required, but bind does not link
      // them, so any pairing of tabs to pages is done by callers.
      id = R.id.tl_customer_service;
      TabLayout tlCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (tlCustomerService == null) {
        break missingId;
      }

      id = R.id.tv_official_account;
      TextView tvOfficialAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvOfficialAccount == null) {
        break missingId;
      }

      id = R.id.tv_official_website;
      TextView tvOfficialWebsite = ViewBindings.findChildViewById(rootView, id);
      if (tvOfficialWebsite == null) {
        break missingId;
      }

      id = R.id.tv_problem_feedback;
      TextView tvProblemFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvProblemFeedback == null) {
        break missingId;
      }

      id = R.id.tv_product_recommendations;
      TextView tvProductRecommendations = ViewBindings.findChildViewById(rootView, id);
      if (tvProductRecommendations == null) {
        break missingId;
      }

      id = R.id.tv_service_hotline;
      TextView tvServiceHotline = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceHotline == null) {
        break missingId;
      }

      id = R.id.tvSubtitleName;
      TextView tvSubtitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleName == null) {
        break missingId;
      }

      id = R.id.tv_textview1;
      TextView tvTextview1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTextview1 == null) {
        break missingId;
      }

      id = R.id.tv_textview2;
      TextView tvTextview2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTextview2 == null) {
        break missingId;
      }

      id = R.id.tv_textview3;
      TextView tvTextview3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTextview3 == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      // Only its presence is checked; bind sets no size or padding on it.
      id = R.id.v_c_status_bar_padding;
      View vCStatusBarPadding = ViewBindings.findChildViewById(rootView, id);
      if (vCStatusBarPadding == null) {
        break missingId;
      }

      id = R.id.vp_customer_service;
      ViewPager2 vpCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (vpCustomerService == null) {
        break missingId;
      }

      // clCustomerServiceGroup and the first argument are the same root object; this cast repeats
      // the one made earlier and cannot fail once that one has passed.
      return new ActivityCustomerServiceBinding((CoordinatorLayout) rootView, appbarLayout,
          appbarLayoutToolbar, back, clCustomerServiceGroup, clTool, clToolbar, constraintLayout,
          ivOfficialAccount, ivOfficialWebsite, ivProblemFeedback, ivProductRecommendations,
          ivServiceHotline, ivTop, tlCustomerService, tvOfficialAccount, tvOfficialWebsite,
          tvProblemFeedback, tvProductRecommendations, tvServiceHotline, tvSubtitleName,
          tvTextview1, tvTextview2, tvTextview3, tvTitle1, vCStatusBarPadding, vpCustomerService);
    }
    // Reached only via a break; getResourceName converts the numeric id into its package:type/name
    // form, so the message shows the layout's id name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
