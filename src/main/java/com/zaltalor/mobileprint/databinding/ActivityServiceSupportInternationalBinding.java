/*
 * Wraps the international service-support layout under a ConstraintLayout root and exposes its
 * scroll view, title bar and two parallel sets of icon, title, secondary title, button and
 * container views named for customer email and official website. The inflate overloads create the
 * tree from the layout resource and pass its root to bind. bind finds each required child by id
 * and builds the object through the private constructor only when all are present. The title bar
 * uses a binding class from the common-module package rather than this package's own title
 * binding.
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

public final class ActivityServiceSupportInternationalBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot returns that type and callers need no cast to use
   * layout-specific methods.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView aivCustomerEmailIcon;

  @NonNull
  public final AppCompatImageView aivOfficialWebsiteIcon;

  @NonNull
  public final AppCompatTextView atvCustomerEmailButton;

  @NonNull
  public final AppCompatTextView atvCustomerEmailSecondaryTitle;

  @NonNull
  public final AppCompatTextView atvCustomerEmailTitle;

  @NonNull
  public final AppCompatTextView atvOfficialWebsiteButton;

  @NonNull
  public final AppCompatTextView atvOfficialWebsiteSecondaryTitle;

  @NonNull
  public final AppCompatTextView atvOfficialWebsiteTitle;

  /**
   * Held alongside the icon and text views even if they sit inside it. findChildViewById searches
   * the whole subtree below the root, so nesting does not change how any field is found.
   */
  @NonNull
  public final ConstraintLayout clCustomerEmailLayout;

  @NonNull
  public final ConstraintLayout clOfficialWebsiteLayout;

  @NonNull
  public final ScrollView svScrollView;

  /**
   * Built by ActivityCommonTitleBinding.bind, so the view with id title_bar must hold the layout
   * that class expects.
   */
  @NonNull
  public final ActivityCommonTitleBinding titleBar;

  /**
   * Bound to id title_bar_layout, which is looked up separately from title_bar; both are required.
   */
  @NonNull
  public final LinearLayout titleBarLayout;

  private ActivityServiceSupportInternationalBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView aivCustomerEmailIcon,
      @NonNull AppCompatImageView aivOfficialWebsiteIcon,
      @NonNull AppCompatTextView atvCustomerEmailButton,
      @NonNull AppCompatTextView atvCustomerEmailSecondaryTitle,
      @NonNull AppCompatTextView atvCustomerEmailTitle,
      @NonNull AppCompatTextView atvOfficialWebsiteButton,
      @NonNull AppCompatTextView atvOfficialWebsiteSecondaryTitle,
      @NonNull AppCompatTextView atvOfficialWebsiteTitle,
      @NonNull ConstraintLayout clCustomerEmailLayout,
      @NonNull ConstraintLayout clOfficialWebsiteLayout, @NonNull ScrollView svScrollView,
      @NonNull ActivityCommonTitleBinding titleBar, @NonNull LinearLayout titleBarLayout) {
    this.rootView = rootView;
    this.aivCustomerEmailIcon = aivCustomerEmailIcon;
    this.aivOfficialWebsiteIcon = aivOfficialWebsiteIcon;
    this.atvCustomerEmailButton = atvCustomerEmailButton;
    this.atvCustomerEmailSecondaryTitle = atvCustomerEmailSecondaryTitle;
    this.atvCustomerEmailTitle = atvCustomerEmailTitle;
    this.atvOfficialWebsiteButton = atvOfficialWebsiteButton;
    this.atvOfficialWebsiteSecondaryTitle = atvOfficialWebsiteSecondaryTitle;
    this.atvOfficialWebsiteTitle = atvOfficialWebsiteTitle;
    this.clCustomerEmailLayout = clCustomerEmailLayout;
    this.clOfficialWebsiteLayout = clOfficialWebsiteLayout;
    this.svScrollView = svScrollView;
    this.titleBar = titleBar;
    this.titleBarLayout = titleBarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceSupportInternationalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceSupportInternationalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false gives the root layout params from that parent without
    // attaching it. Attachment is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_service_support_international, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must not be null because addView
      // is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceSupportInternationalBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // A null result breaks out of this labeled block with id left at the id that failed. Falling
    // through to the return means every required view exists.
    missingId: {
      id = R.id.aiv_customer_email_icon;
      AppCompatImageView aivCustomerEmailIcon = ViewBindings.findChildViewById(rootView, id);
      if (aivCustomerEmailIcon == null) {
        break missingId;
      }

      id = R.id.aiv_official_website_icon;
      AppCompatImageView aivOfficialWebsiteIcon = ViewBindings.findChildViewById(rootView, id);
      if (aivOfficialWebsiteIcon == null) {
        break missingId;
      }

      id = R.id.atv_customer_email_button;
      AppCompatTextView atvCustomerEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (atvCustomerEmailButton == null) {
        break missingId;
      }

      id = R.id.atv_customer_email_secondary_title;
      AppCompatTextView atvCustomerEmailSecondaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (atvCustomerEmailSecondaryTitle == null) {
        break missingId;
      }

      id = R.id.atv_customer_email_title;
      AppCompatTextView atvCustomerEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (atvCustomerEmailTitle == null) {
        break missingId;
      }

      id = R.id.atv_official_website_button;
      AppCompatTextView atvOfficialWebsiteButton = ViewBindings.findChildViewById(rootView, id);
      if (atvOfficialWebsiteButton == null) {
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

      id = R.id.cl_customer_email_layout;
      ConstraintLayout clCustomerEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (clCustomerEmailLayout == null) {
        break missingId;
      }

      id = R.id.cl_official_website_layout;
      ConstraintLayout clOfficialWebsiteLayout = ViewBindings.findChildViewById(rootView, id);
      if (clOfficialWebsiteLayout == null) {
        break missingId;
      }

      id = R.id.sv_scroll_view;
      ScrollView svScrollView = ViewBindings.findChildViewById(rootView, id);
      if (svScrollView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Kept as a plain View and then wrapped by the common title binding on the next line,
      // instead of being stored directly.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      ActivityCommonTitleBinding binding_titleBar = ActivityCommonTitleBinding.bind(titleBar);

      id = R.id.title_bar_layout;
      LinearLayout titleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleBarLayout == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes only after every lookup succeeds, so a root of another
      // type raises ClassCastException instead of the missing-view error.
      return new ActivityServiceSupportInternationalBinding((ConstraintLayout) rootView,
          aivCustomerEmailIcon, aivOfficialWebsiteIcon, atvCustomerEmailButton,
          atvCustomerEmailSecondaryTitle, atvCustomerEmailTitle, atvOfficialWebsiteButton,
          atvOfficialWebsiteSecondaryTitle, atvOfficialWebsiteTitle, clCustomerEmailLayout,
          clOfficialWebsiteLayout, svScrollView, binding_titleBar, titleBarLayout);
    }
    // Lookups run in the order above: the aiv ids, then the atv ids, the cl ids, the scroll view
    // and the title views. If atv_customer_email_title and cl_customer_email_layout are both
    // missing, only atv_customer_email_title is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
