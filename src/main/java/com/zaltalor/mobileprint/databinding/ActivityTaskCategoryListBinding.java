/*
 * Wraps the task-category list screen, which sits under a CoordinatorLayout with a collapsing app
 * bar, a tab strip and a ViewPager. inflate builds R.layout.activity_task_category_list, and bind
 * finds each of the twelve required views by ID in a fixed order and passes them to the private
 * constructor, so every public field is non-null. The included empty-state layout becomes a nested
 * LayoutEmptyViewBinding. The first view that cannot be found ends bind with a
 * NullPointerException that carries its resource name.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.zaltalor.mobileprint.R;

public final class ActivityTaskCategoryListBinding implements ViewBinding {
  /**
   * Top-level CoordinatorLayout of the layout; getRoot returns it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final Toolbar appbarLayoutToolbar;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final CollapsingToolbarLayout collapseLayout;

  /**
   * Nested binding for the included empty-state layout, made from the view with ID include_empty.
   */
  @NonNull
  public final LayoutEmptyViewBinding includeEmpty;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvSyncPractice;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Held as a plain View, so any view class with this ID satisfies the lookup.
   */
  @NonNull
  public final View viewTitleBg;

  /**
   * Private; bind is the only path here and calls it only after all lookups succeed.
   */
  private ActivityTaskCategoryListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull Toolbar appbarLayoutToolbar,
      @NonNull ImageView back, @NonNull ConstraintLayout clToolbar,
      @NonNull CollapsingToolbarLayout collapseLayout, @NonNull LayoutEmptyViewBinding includeEmpty,
      @NonNull TabLayout tabLayout, @NonNull TextView tvSyncPractice, @NonNull TextView tvTitle1,
      @NonNull TextView tvTitle2, @NonNull ViewPager viewPager, @NonNull View viewTitleBg) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.appbarLayoutToolbar = appbarLayoutToolbar;
    this.back = back;
    this.clToolbar = clToolbar;
    this.collapseLayout = collapseLayout;
    this.includeEmpty = includeEmpty;
    this.tabLayout = tabLayout;
    this.tvSyncPractice = tvSyncPractice;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.viewPager = viewPager;
    this.viewTitleBg = viewTitleBg;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies the LayoutParams type for the root's layout attributes, but attaching is
    // done separately so that bind works on the layout's root; with attachToParent true and a null
    // parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_task_category_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskCategoryListBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Every lookup assigns id first, so the labelled break exits with id naming the view that was
    // missing.
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      // findChildViewById searches rootView's descendants, so a view nested inside the app bar,
      // like this toolbar, is found by ID alone.
      id = R.id.appbar_layout_toolbar;
      Toolbar appbarLayoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayoutToolbar == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cl_toolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.collapse_layout;
      CollapsingToolbarLayout collapseLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapseLayout == null) {
        break missingId;
      }

      id = R.id.include_empty;
      View includeEmpty = ViewBindings.findChildViewById(rootView, id);
      if (includeEmpty == null) {
        break missingId;
      }
      // The nested bind validates the include's own children and may throw before tab_layout is
      // looked up.
      LayoutEmptyViewBinding binding_includeEmpty = LayoutEmptyViewBinding.bind(includeEmpty);

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_sync_practice;
      TextView tvSyncPractice = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncPractice == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_title_bg;
      // Only a missing view fails here, since the plain View type accepts any class.
      View viewTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleBg == null) {
        break missingId;
      }

      // Cast last, so a root that is not a CoordinatorLayout throws ClassCastException only after
      // all lookups pass.
      return new ActivityTaskCategoryListBinding((CoordinatorLayout) rootView, appbarLayout,
          appbarLayoutToolbar, back, clToolbar, collapseLayout, binding_includeEmpty, tabLayout,
          tvSyncPractice, tvTitle1, tvTitle2, viewPager, viewTitleBg);
    }
    // If the views up to tv_title2 are all found and view_pager is absent, id still holds
    // R.id.view_pager, and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
