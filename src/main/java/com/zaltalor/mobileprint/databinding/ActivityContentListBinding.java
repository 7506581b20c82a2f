/*
 * Gives typed access to the views of the content-list layout, which combines a title bar, a tab
 * strip, a view pager, a popup and a loading item. inflate creates the tree and passes its root to
 * bind, which checks the required ids one after another in a fixed order. The two included
 * layouts, loading and title, are wrapped in their own binding classes rather than exposed as
 * plain views. If any id is not found, bind builds no object and throws an exception naming that
 * id.
 */
package com.zaltalor.mobileprint.databinding;

import telledex.CommonRadioGroup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.example.model_common.databinding.ItemContentLoadingBinding;
import com.google.android.material.tabs.TabLayout;
import com.zaltalor.mobileprint.R;

/**
 * Generated class from resource file {@code res/layout/activity_content_list.xml}.
 */
public final class ActivityContentListBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it is given to LinearLayout, so a tree with any other
   * kind of root fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding class from the model_common module, built by bind from the view found under
   * item_content_loading.
   */
  @NonNull
  public final ItemContentLoadingBinding itemContentLoading;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout mainLine;

  @NonNull
  public final LinearLayout popup;

  @NonNull
  public final FrameLayout popupClose;

  @NonNull
  public final CommonRadioGroup rg;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Nested binding for the included title bar, built from the view with id title_bar.
   */
  @NonNull
  public final ActivityTitleBinding titleBar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Reachable only from bind, after every argument has been checked for null.
   */
  private ActivityContentListBinding(@NonNull LinearLayout rootView,
      @NonNull ItemContentLoadingBinding itemContentLoading, @NonNull ImageView ivMore,
      @NonNull LinearLayout mainLine, @NonNull LinearLayout popup,
      @NonNull FrameLayout popupClose, @NonNull CommonRadioGroup rg,
      @NonNull TabLayout tabLayout, @NonNull ActivityTitleBinding titleBar,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.itemContentLoading = itemContentLoading;
    this.ivMore = ivMore;
    this.mainLine = mainLine;
    this.popup = popup;
    this.popupClose = popupClose;
    this.rg = rg;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the caller is left to add
    // getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is given false so that it returns this layout's root and not the parent; attaching
    // is then done by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_content_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContentListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    // A missing view breaks out of this block with id set to the id that failed. The order runs
    // item_content_loading, iv_more, main_line, popup, popup_close, rg, tab_layout, title_bar,
    // view_pager, so earlier ids are the ones reported first.
    missingId: {
      id = R.id.item_content_loading;
      View itemContentLoading = ViewBindings.findChildViewById(rootView, id);
      if (itemContentLoading == null) {
        break missingId;
      }
      // The nested binding for the loading item is created straight away from the plain View that
      // was found.
      ItemContentLoadingBinding binding_itemContentLoading = ItemContentLoadingBinding.bind(itemContentLoading);

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.main_line;
      LinearLayout mainLine = ViewBindings.findChildViewById(rootView, id);
      if (mainLine == null) {
        break missingId;
      }

      id = R.id.popup;
      LinearLayout popup = ViewBindings.findChildViewById(rootView, id);
      if (popup == null) {
        break missingId;
      }

      id = R.id.popup_close;
      FrameLayout popupClose = ViewBindings.findChildViewById(rootView, id);
      if (popupClose == null) {
        break missingId;
      }

      id = R.id.rg;
      CommonRadioGroup rg = ViewBindings.findChildViewById(rootView, id);
      if (rg == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The title bar is turned into its binding before view_pager is checked, so the title's own
      // bind runs even if view_pager later turns out to be missing.
      ActivityTitleBinding binding_titleBar = ActivityTitleBinding.bind(titleBar);

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // This return is reached only when all nine lookups have succeeded; code after the block
      // runs only through a break.
      return new ActivityContentListBinding((LinearLayout) rootView, binding_itemContentLoading,
          ivMore, mainLine, popup, popupClose, rg, tabLayout, binding_titleBar, viewPager);
    }
    // Converts the id of the first missing view into its resource name for the exception message,
    // for example package:id/view_pager when only the pager is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
