/*
 * Gives typed access to the views of the activity_servicesupport layout. Either inflate method
 * builds the view tree and hands its root to bind, or a caller passes an existing root to bind
 * directly. bind looks up each required child by id in a fixed order and wraps the included title
 * bar in its own ActivityCommonTitleBinding. Only after every lookup succeeds does it call the
 * private constructor, so any instance holds a non-null reference in every field. The fields are
 * final and set once, so the binding stays tied to the tree it was built from.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.model_common.databinding.ActivityCommonTitleBinding;
import com.zaltalor.mobileprint.R;

public final class ActivityServicesupportBinding implements ViewBinding {
  /**
   * Root of the layout; its ConstraintLayout type comes from the cast in bind, so a root of
   * another class fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three rows (customer support, official website, wechat public account) each contribute an
   * icon, an end-arrow image, a title, a secondary title and a ConstraintLayout container. Fields
   * follow alphabetical id order rather than grouping by row.
   */
  @NonNull
  public final AppCompatImageView aivCustomerSupportIcon;

  @NonNull
  public final AppCompatImageView aivOfficialWebsiteIcon;

  @NonNull
  public final AppCompatImageView aivWechatPublicAccountIcon;

  @NonNull
  public final AppCompatImageView atvCustomerSupportEndArrow;

  @NonNull
  public final AppCompatTextView atvCustomerSupportSecondaryTitle;

  @NonNull
  public final AppCompatTextView atvCustomerSupportTitle;

  @NonNull
  public final AppCompatImageView atvOfficialWebsiteEndArrow;

  @NonNull
  public final AppCompatTextView atvOfficialWebsiteSecondaryTitle;

  @NonNull
  public final AppCompatTextView atvOfficialWebsiteTitle;

  @NonNull
  public final AppCompatImageView atvWechatPublicAccountEndArrow;

  @NonNull
  public final AppCompatTextView atvWechatPublicAccountSecondaryTitle;

  @NonNull
  public final AppCompatTextView atvWechatPublicAccountTitle;

  @NonNull
  public final ConstraintLayout clCustomerSupportLayout;

  @NonNull
  public final ConstraintLayout clOfficialWebsiteLayout;

  @NonNull
  public final ConstraintLayout clWechatPublicAccountLayout;

  @NonNull
  public final ScrollView svScrollView;

  /**
   * Not a View but the nested binding built from the included title_bar view, so the title bar's
   * own children are reached through this object.
   */
  @NonNull
  public final ActivityCommonTitleBinding titleBar;

  @NonNull
  public final LinearLayout titleBarLayout;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor itself only stores them.
   */
  private ActivityServicesupportBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView aivCustomerSupportIcon,
      @NonNull AppCompatImageView aivOfficialWebsiteIcon,
      @NonNull AppCompatImageView aivWechatPublicAccountIcon,
      @NonNull AppCompatImageView atvCustomerSupportEndArrow,
      @NonNull AppCompatTextView atvCustomerSupportSecondaryTitle,
      @NonNull AppCompatTextView atvCustomerSupportTitle,
      @NonNull AppCompatImageView atvOfficialWebsiteEndArrow,
      @NonNull AppCompatTextView atvOfficialWebsiteSecondaryTitle,
      @NonNull AppCompatTextView atvOfficialWebsiteTitle,
      @NonNull AppCompatImageView atvWechatPublicAccountEndArrow,
      @NonNull AppCompatTextView atvWechatPublicAccountSecondaryTitle,
      @NonNull AppCompatTextView atvWechatPublicAccountTitle,
      @NonNull ConstraintLayout clCustomerSupportLayout,
      @NonNull ConstraintLayout clOfficialWebsiteLayout,
      @NonNull ConstraintLayout clWechatPublicAccountLayout, @NonNull ScrollView svScrollView,
      @NonNull ActivityCommonTitleBinding titleBar, @NonNull LinearLayout titleBarLayout) {
    this.rootView = rootView;
    this.aivCustomerSupportIcon = aivCustomerSupportIcon;
    this.aivOfficialWebsiteIcon = aivOfficialWebsiteIcon;
    this.aivWechatPublicAccountIcon = aivWechatPublicAccountIcon;
    this.atvCustomerSupportEndArrow = atvCustomerSupportEndArrow;
    this.atvCustomerSupportSecondaryTitle = atvCustomerSupportSecondaryTitle;
    this.atvCustomerSupportTitle = atvCustomerSupportTitle;
    this.atvOfficialWebsiteEndArrow = atvOfficialWebsiteEndArrow;
    this.atvOfficialWebsiteSecondaryTitle = atvOfficialWebsiteSecondaryTitle;
    this.atvOfficialWebsiteTitle = atvOfficialWebsiteTitle;
    this.atvWechatPublicAccountEndArrow = atvWechatPublicAccountEndArrow;
    this.atvWechatPublicAccountSecondaryTitle = atvWechatPublicAccountSecondaryTitle;
    this.atvWechatPublicAccountTitle = atvWechatPublicAccountTitle;
    this.clCustomerSupportLayout = clCustomerSupportLayout;
    this.clOfficialWebsiteLayout = clOfficialWebsiteLayout;
    this.clWechatPublicAccountLayout = clWechatPublicAccountLayout;
    this.svScrollView = svScrollView;
    this.titleBar = titleBar;
    this.titleBarLayout = titleBarLayout;
  }

  /**
   * Returns the same view that was passed to bind, narrowed to ConstraintLayout so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the layout_* attributes on the layout's root tag have no parent to resolve
   * against, and nothing is attached.
   */
  @NonNull
  public static ActivityServicesupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attachToParent is true, then adds the root by hand.
   * This way parent still supplies LayoutParams, and the view passed to bind is always the layout
   * root rather than parent. attachToParent true needs a non-null parent, because parent.addView
   * is called with no check.
   */
  @NonNull
  public static ActivityServicesupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_servicesupport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a lookup fails the root has already been added to parent when
    // the exception is thrown.
    return bind(root);
  }

  /**
   * Requires that rootView is a ConstraintLayout and that every listed id exists below it; nothing
   * else is checked.
   */
  @NonNull
  public static ActivityServicesupportBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the id whose
    // lookup failed, which the code after the block turns into the message.
    int id;
    // Each step either assigns and continues or breaks out. Only a full pass reaches the return
    // inside, so the code after the block runs only on a failed lookup.
    missingId: {
      id = R.id.aiv_customer_support_icon;
      // findChildViewById returns null when no view below rootView has the id, and that null is
      // the only failure this method tests for.
      AppCompatImageView aivCustomerSupportIcon = ViewBindings.findChildViewById(rootView, id);
      if (aivCustomerSupportIcon == null) {
        break missingId;
      }

      id = R.id.aiv_official_website_icon;
      AppCompatImageView aivOfficialWebsiteIcon = ViewBindings.findChildViewById(rootView, id);
      if (aivOfficialWebsiteIcon == null) {
        break missingId;
      }

      id = R.id.aiv_wechat_public_account_icon;
      AppCompatImageView aivWechatPublicAccountIcon = ViewBindings.findChildViewById(rootView, id);
      if (aivWechatPublicAccountIcon == null) {
        break missingId;
      }

      id = R.id.atv_customer_support_end_arrow;
      AppCompatImageView atvCustomerSupportEndArrow = ViewBindings.findChildViewById(rootView, id);
      if (atvCustomerSupportEndArrow == null) {
        break missingId;
      }

      id = R.id.atv_customer_support_secondary_title;
      AppCompatTextView atvCustomerSupportSecondaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (atvCustomerSupportSecondaryTitle == null) {
        break missingId;
      }

      id = R.id.atv_customer_support_title;
      AppCompatTextView atvCustomerSupportTitle = ViewBindings.findChildViewById(rootView, id);
      if (atvCustomerSupportTitle == null) {
        break missingId;
      }

      id = R.id.atv_official_website_end_arrow;
      AppCompatImageView atvOfficialWebsiteEndArrow = ViewBindings.findChildViewById(rootView, id);
      if (atvOfficialWebsiteEndArrow == null) {
        break missingId;
      }

      id = R.id.atv_official_website_secondary_title;
      AppCompatTextView atvOfficialWebsiteSecondaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (atvOfficialWebsiteSecondaryTitle == null) {
        break missingId;
      }

      id = R.id.atv_official_website_title;
      AppCompatTextView atvOfficialWebsiteTitle = ViewBindings.findChildViewById(rootView, id);
      if (atvOfficialWebsiteTitle == null) {
        break missingId;
      }

      id = R.id.atv_wechat_public_account_end_arrow;
      AppCompatImageView atvWechatPublicAccountEndArrow = ViewBindings.findChildViewById(rootView, id);
      if (atvWechatPublicAccountEndArrow == null) {
        break missingId;
      }

      id = R.id.atv_wechat_public_account_secondary_title;
      AppCompatTextView atvWechatPublicAccountSecondaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (atvWechatPublicAccountSecondaryTitle == null) {
        break missingId;
      }

      id = R.id.atv_wechat_public_account_title;
      AppCompatTextView atvWechatPublicAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (atvWechatPublicAccountTitle == null) {
        break missingId;
      }

      id = R.id.cl_customer_support_layout;
      ConstraintLayout clCustomerSupportLayout = ViewBindings.findChildViewById(rootView, id);
      if (clCustomerSupportLayout == null) {
        break missingId;
      }

      // Lookups stop at the first miss. If both cl_official_website_layout and sv_scroll_view are
      // absent, id is left at cl_official_website_layout, and only that name reaches the message.
      id = R.id.cl_official_website_layout;
      ConstraintLayout clOfficialWebsiteLayout = ViewBindings.findChildViewById(rootView, id);
      if (clOfficialWebsiteLayout == null) {
        break missingId;
      }

      id = R.id.cl_wechat_public_account_layout;
      ConstraintLayout clWechatPublicAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (clWechatPublicAccountLayout == null) {
        break missingId;
      }

      id = R.id.sv_scroll_view;
      ScrollView svScrollView = ViewBindings.findChildViewById(rootView, id);
      if (svScrollView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Typed as plain View because it is only passed on to the nested binding, not stored.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The nested binding is built before title_bar_layout is looked up, so any exception from
      // ActivityCommonTitleBinding.bind surfaces ahead of a missing title_bar_layout.
      ActivityCommonTitleBinding binding_titleBar = ActivityCommonTitleBinding.bind(titleBar);

      id = R.id.title_bar_layout;
      LinearLayout titleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleBarLayout == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a missing id is reported even when the root also
      // has the wrong type.
      return new ActivityServicesupportBinding((ConstraintLayout) rootView, aivCustomerSupportIcon,
          aivOfficialWebsiteIcon, aivWechatPublicAccountIcon, atvCustomerSupportEndArrow,
          atvCustomerSupportSecondaryTitle, atvCustomerSupportTitle, atvOfficialWebsiteEndArrow,
          atvOfficialWebsiteSecondaryTitle, atvOfficialWebsiteTitle, atvWechatPublicAccountEndArrow,
          atvWechatPublicAccountSecondaryTitle, atvWechatPublicAccountTitle,
          clCustomerSupportLayout, clOfficialWebsiteLayout, clWechatPublicAccountLayout,
          svScrollView, binding_titleBar, titleBarLayout);
    }
    // getResourceName returns the full package:type/entry name. For example, a missing
    // atv_customer_support_title gives a message ending in ":id/atv_customer_support_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
