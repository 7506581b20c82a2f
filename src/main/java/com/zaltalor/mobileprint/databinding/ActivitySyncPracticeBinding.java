/*
 * Wraps the sync-practice screen layout: inflate builds R.layout.activity_sync_practice, and bind
 * finds each required child by ID and hands them to the constructor. Three included layouts, for
 * the error state, the empty state and the title, each become a nested binding, so their inner
 * views are reached through those objects. The first required view that cannot be found, including
 * one inside an included layout, stops construction with a NullPointerException.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class ActivitySyncPracticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  /**
   * Nested binding over the included error layout, built from the view with ID
   * ic_sp_content_net_exception.
   */
  @NonNull
  public final ItemContentErrorBinding icSpContentNetException;

  /**
   * Nested binding over the included empty-state layout; its children are reached through this
   * object.
   */
  @NonNull
  public final LayoutEmptyViewBinding includeEmpty;

  @NonNull
  public final ActivityTitleBinding includeTitle;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvPeriodSubject;

  @NonNull
  public final TextView tvTextbookVersionGradeVolume;

  /**
   * Only bind calls this, and only after every view has been found.
   */
  private ActivitySyncPracticeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContent, @NonNull ItemContentErrorBinding icSpContentNetException,
      @NonNull LayoutEmptyViewBinding includeEmpty, @NonNull ActivityTitleBinding includeTitle,
      @NonNull LinearLayout llFilter, @NonNull RecyclerView rvContent,
      @NonNull TextView tvPeriodSubject, @NonNull TextView tvTextbookVersionGradeVolume) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.icSpContentNetException = icSpContentNetException;
    this.includeEmpty = includeEmpty;
    this.includeTitle = includeTitle;
    this.llFilter = llFilter;
    this.rvContent = rvContent;
    this.tvPeriodSubject = tvPeriodSubject;
    this.tvTextbookVersionGradeVolume = tvTextbookVersionGradeVolume;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySyncPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySyncPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below so that the root handed to bind is always the layout's own
    // root; a true attachToParent with a null parent throws on addView.
    View root = inflater.inflate(R.layout.activity_sync_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySyncPracticeBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // id is set before each lookup, so a break leaves it holding the ID that was just missed.
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.ic_sp_content_net_exception;
      View icSpContentNetException = ViewBindings.findChildViewById(rootView, id);
      if (icSpContentNetException == null) {
        break missingId;
      }
      // Binding the include right after finding it means a missing view inside it throws before
      // later IDs are even looked up.
      ItemContentErrorBinding binding_icSpContentNetException = ItemContentErrorBinding.bind(icSpContentNetException);

      id = R.id.include_empty;
      View includeEmpty = ViewBindings.findChildViewById(rootView, id);
      if (includeEmpty == null) {
        break missingId;
      }
      LayoutEmptyViewBinding binding_includeEmpty = LayoutEmptyViewBinding.bind(includeEmpty);

      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      ActivityTitleBinding binding_includeTitle = ActivityTitleBinding.bind(includeTitle);

      id = R.id.ll_filter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_period_subject;
      TextView tvPeriodSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodSubject == null) {
        break missingId;
      }

      id = R.id.tv_textbook_version_grade_volume;
      TextView tvTextbookVersionGradeVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvTextbookVersionGradeVolume == null) {
        break missingId;
      }

      // The root is cast only at this point, so a root that is not a LinearLayout throws
      // ClassCastException after all lookups have passed.
      return new ActivitySyncPracticeBinding((LinearLayout) rootView, flContent,
          binding_icSpContentNetException, binding_includeEmpty, binding_includeTitle, llFilter,
          rvContent, tvPeriodSubject, tvTextbookVersionGradeVolume);
    }
    // If every view is found except tv_textbook_version_grade_volume, id still holds that ID, and
    // getResourceName puts its resource name into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
