/*
 * Binds the views of the activity_practice layout into typed fields, including nested bindings for
 * an error panel and a title bar. The inflate overloads inflate the layout and pass its root to
 * bind; bind may also be called directly on an inflated view. Unlike the lookups for the other
 * views, the activityPractice field is filled by casting the root itself, so it and getRoot refer
 * to the same LinearLayout. bind returns an instance only if all ten child IDs resolve, otherwise
 * it throws a NullPointerException naming the first missing one.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

import viewPager.NoSlideViewPager;

public final class ActivityPracticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, since bind fills both from the root view passed in.
   */
  @NonNull
  public final LinearLayout activityPractice;

  @NonNull
  public final LinearLayout bottomBar;

  /**
   * Nested binding over the included error layout, giving access to its children through this
   * field.
   */
  @NonNull
  public final ItemContentPracticeErrorBinding error;

  @NonNull
  public final ActivityTitleBinding includeTitle;

  @NonNull
  public final LinearLayout mainLine;

  @NonNull
  public final RecyclerView mainList;

  @NonNull
  public final TextView moreContentButton;

  @NonNull
  public final TextView practiceButton;

  @NonNull
  public final LinearLayout selectButton;

  @NonNull
  public final TextView selectButtonText;

  @NonNull
  public final NoSlideViewPager vpContent;

  private ActivityPracticeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityPractice, @NonNull LinearLayout bottomBar,
      @NonNull ItemContentPracticeErrorBinding error, @NonNull ActivityTitleBinding includeTitle,
      @NonNull LinearLayout mainLine, @NonNull RecyclerView mainList,
      @NonNull TextView moreContentButton, @NonNull TextView practiceButton,
      @NonNull LinearLayout selectButton, @NonNull TextView selectButtonText,
      @NonNull NoSlideViewPager vpContent) {
    this.rootView = rootView;
    this.activityPractice = activityPractice;
    this.bottomBar = bottomBar;
    this.error = error;
    this.includeTitle = includeTitle;
    this.mainLine = mainLine;
    this.mainList = mainList;
    this.moreContentButton = moreContentButton;
    this.practiceButton = practiceButton;
    this.selectButton = selectButton;
    this.selectButtonText = selectButtonText;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root carries no container-derived layout params until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the returned view is the layout root that bind expects; the parent is
    // passed only so its layout params are applied.
    View root = inflater.inflate(R.layout.activity_practice, parent, false);
    if (attachToParent) {
      // Adding is done here rather than by the inflater; requires parent to be non-null when
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPracticeBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      // The root is cast directly instead of being looked up, because findChildViewById searches
      // only below the view it is given; this cast throws ClassCastException for a
      // non-LinearLayout root.
      LinearLayout activityPractice = (LinearLayout) rootView;

      // From here id is reassigned before each lookup so a break leaves it naming the missing
      // view, e.g. a missing main_list leaves id at R.id.main_list.
      id = R.id.bottom_bar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // Binding the include immediately means a view missing inside the error layout throws from
      // ItemContentPracticeErrorBinding.bind before include_title and later IDs are checked.
      ItemContentPracticeErrorBinding binding_error = ItemContentPracticeErrorBinding.bind(error);

      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // Title include is bound at this point in the order, so its internal failures are reported
      // ahead of main_line and the rest.
      ActivityTitleBinding binding_includeTitle = ActivityTitleBinding.bind(includeTitle);

      id = R.id.main_line;
      LinearLayout mainLine = ViewBindings.findChildViewById(rootView, id);
      if (mainLine == null) {
        break missingId;
      }

      id = R.id.main_list;
      RecyclerView mainList = ViewBindings.findChildViewById(rootView, id);
      if (mainList == null) {
        break missingId;
      }

      id = R.id.more_content_button;
      TextView moreContentButton = ViewBindings.findChildViewById(rootView, id);
      if (moreContentButton == null) {
        break missingId;
      }

      id = R.id.practice_button;
      TextView practiceButton = ViewBindings.findChildViewById(rootView, id);
      if (practiceButton == null) {
        break missingId;
      }

      id = R.id.select_button;
      LinearLayout selectButton = ViewBindings.findChildViewById(rootView, id);
      if (selectButton == null) {
        break missingId;
      }

      id = R.id.select_button_text;
      TextView selectButtonText = ViewBindings.findChildViewById(rootView, id);
      if (selectButtonText == null) {
        break missingId;
      }

      id = R.id.vpContent;
      NoSlideViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as activityPractice, so both fields
      // hold the same object.
      return new ActivityPracticeBinding((LinearLayout) rootView, activityPractice, bottomBar,
          binding_error, binding_includeTitle, mainLine, mainList, moreContentButton,
          practiceButton, selectButton, selectButtonText, vpContent);
    }
    // Only reached after a break; getResourceName turns id into package:type/name text for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
