/*
 * Holds typed references to the operation video search layout: a CustomSearchView, a history
 * section holding a FlowLayout, a text and a clear icon, a result RecyclerView, an error container
 * and an included common title bar. Both inflate methods build the layout and hand its root to
 * bind, which can also wrap an existing tree. bind resolves each child id in a fixed order and
 * stops with a NullPointerException at the first absent one. Otherwise it builds the holder and
 * stores the root RelativeLayout both as rootView and as clOperationVideoDetailGroup.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.model_common.databinding.ActivityCommonTitleBinding;
import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.widget.CustomSearchView;

import widget.CustomErrorPageView;
import widget.FlowLayout;

/**
 * 操作视频搜索页面
 */
public final class ActivityOperationVideoSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clErrorPage;

  /**
   * Same RelativeLayout object as rootView; it is the root, not a child found by id.
   */
  @NonNull
  public final RelativeLayout clOperationVideoDetailGroup;

  @NonNull
  public final ConstraintLayout clSearchHistory;

  @NonNull
  public final CustomErrorPageView errorPage;

  @NonNull
  public final FlowLayout flSearchHistory;

  @NonNull
  public final ActivityCommonTitleBinding includeTitle;

  @NonNull
  public final AppCompatImageView ivClearSearchHistory;

  @NonNull
  public final RecyclerView rvSearchResult;

  /**
   * The lookup result is assigned to this class, so a different view class under this id fails
   * with ClassCastException in bind.
   */
  @NonNull
  public final CustomSearchView search;

  @NonNull
  public final TextView tvSearchHistory;

  private ActivityOperationVideoSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clErrorPage,
      @NonNull RelativeLayout clOperationVideoDetailGroup,
      @NonNull ConstraintLayout clSearchHistory, @NonNull CustomErrorPageView errorPage,
      @NonNull FlowLayout flSearchHistory, @NonNull ActivityCommonTitleBinding includeTitle,
      @NonNull AppCompatImageView ivClearSearchHistory, @NonNull RecyclerView rvSearchResult,
      @NonNull CustomSearchView search, @NonNull TextView tvSearchHistory) {
    this.rootView = rootView;
    this.clErrorPage = clErrorPage;
    this.clOperationVideoDetailGroup = clOperationVideoDetailGroup;
    this.clSearchHistory = clSearchHistory;
    this.errorPage = errorPage;
    this.flSearchHistory = flSearchHistory;
    this.includeTitle = includeTitle;
    this.ivClearSearchHistory = ivClearSearchHistory;
    this.rvSearchResult = rvSearchResult;
    this.search = search;
    this.tvSearchHistory = tvSearchHistory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOperationVideoSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOperationVideoSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root itself for bind to cast; the
    // parent only contributes layout params. A true flag requires a non-null parent, since addView
    // is called on it directly.
    View root = inflater.inflate(R.layout.activity_operation_video_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOperationVideoSearchBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error names the view that is missing.
    int id;
    // Order decides which id is reported when several are absent. If both cl_search_history and
    // search are missing, the message names cl_search_history and the search lookup never runs.
    missingId: {
      id = R.id.cl_error_page;
      ConstraintLayout clErrorPage = ViewBindings.findChildViewById(rootView, id);
      if (clErrorPage == null) {
        break missingId;
      }

      // The root is cast rather than looked up, since findChildViewById only searches below the
      // root. This cast and the one in the final return succeed or fail together.
      RelativeLayout clOperationVideoDetailGroup = (RelativeLayout) rootView;

      id = R.id.cl_search_history;
      ConstraintLayout clSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (clSearchHistory == null) {
        break missingId;
      }

      id = R.id.error_page;
      CustomErrorPageView errorPage = ViewBindings.findChildViewById(rootView, id);
      if (errorPage == null) {
        break missingId;
      }

      id = R.id.fl_search_history;
      FlowLayout flSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (flSearchHistory == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The include is bound into its own binding straight away; anything that bind throws leaves
      // the remaining lookups undone.
      ActivityCommonTitleBinding binding_includeTitle = ActivityCommonTitleBinding.bind(includeTitle);

      id = R.id.iv_clear_search_history;
      AppCompatImageView ivClearSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivClearSearchHistory == null) {
        break missingId;
      }

      id = R.id.rv_search_result;
      RecyclerView rvSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchResult == null) {
        break missingId;
      }

      id = R.id.search;
      CustomSearchView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.tv_search_history;
      TextView tvSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHistory == null) {
        break missingId;
      }

      return new ActivityOperationVideoSearchBinding((RelativeLayout) rootView, clErrorPage,
          clOperationVideoDetailGroup, clSearchHistory, errorPage, flSearchHistory,
          binding_includeTitle, ivClearSearchHistory, rvSearchResult, search, tvSearchHistory);
    }
    // Reached only through a break, so id is the resource that was not found, expanded here to its
    // package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
