/*
 * Gives typed access to the copybook screen, whose views include a title bar, a category
 * RecyclerView, a bottom bar with a text and a button, a NoSlideViewPager, and error and loading
 * items. inflate builds the layout tree and hands its root to bind. bind checks eight ids in
 * alphabetical order and creates nested bindings for the title, error and loading includes as it
 * goes. The first missing id ends the process with a NullPointerException that names it. Unlike
 * the LinearLayout-based layouts, this one requires a ConstraintLayout root.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.model_common.databinding.ItemContentLoadingBinding;
import com.zaltalor.mobileprint.R;

import viewPager.NoSlideViewPager;

/**
 * Generated class from resource file {@code res/layout/activity_copybook.xml}.
 */
public final class ActivityCopybookBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it is given to ConstraintLayout, so it must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout copybookBottomLayout;

  @NonNull
  public final RecyclerView copybookClassRecyclerView;

  @NonNull
  public final TextView copybookMoreContentTv;

  /**
   * Nested binding for the included title bar, built from the view with id copybook_title_bar.
   */
  @NonNull
  public final ActivityTitleBinding copybookTitleBar;

  @NonNull
  public final Button goToMoreBtn;

  @NonNull
  public final ItemContentErrorBinding itemContentError;

  @NonNull
  public final ItemContentLoadingBinding itemContentLoading;

  /**
   * Stored with exactly the type found under vpContent; the lookup's generic return type is
   * inferred from this declared type.
   */
  @NonNull
  public final NoSlideViewPager vpContent;

  /**
   * Private; bind is the only caller, and it passes only references it has already checked for
   * null.
   */
  private ActivityCopybookBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout copybookBottomLayout,
      @NonNull RecyclerView copybookClassRecyclerView, @NonNull TextView copybookMoreContentTv,
      @NonNull ActivityTitleBinding copybookTitleBar, @NonNull Button goToMoreBtn,
      @NonNull ItemContentErrorBinding itemContentError,
      @NonNull ItemContentLoadingBinding itemContentLoading,
      @NonNull NoSlideViewPager vpContent) {
    this.rootView = rootView;
    this.copybookBottomLayout = copybookBottomLayout;
    this.copybookClassRecyclerView = copybookClassRecyclerView;
    this.copybookMoreContentTv = copybookMoreContentTv;
    this.copybookTitleBar = copybookTitleBar;
    this.goToMoreBtn = goToMoreBtn;
    this.itemContentError = itemContentError;
    this.itemContentLoading = itemContentLoading;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCopybookBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller has to add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCopybookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as this layout's root, and parent only supplies LayoutParams;
    // attaching is done below, which throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.activity_copybook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCopybookBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    // Each null lookup breaks out with id set to the id that failed. The order runs
    // copybook_bottom_layout, copybook_class_recycler_view, copybook_more_content_tv,
    // copybook_title_bar, go_to_more_btn, item_content_error, item_content_loading, vpContent, so
    // only the first absent one is reported.
    missingId: {
      id = R.id.copybook_bottom_layout;
      RelativeLayout copybookBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (copybookBottomLayout == null) {
        break missingId;
      }

      id = R.id.copybook_class_recycler_view;
      RecyclerView copybookClassRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (copybookClassRecyclerView == null) {
        break missingId;
      }

      id = R.id.copybook_more_content_tv;
      TextView copybookMoreContentTv = ViewBindings.findChildViewById(rootView, id);
      if (copybookMoreContentTv == null) {
        break missingId;
      }

      id = R.id.copybook_title_bar;
      View copybookTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (copybookTitleBar == null) {
        break missingId;
      }
      // The title view is wrapped at once, so its nested bind runs before go_to_more_btn and the
      // later ids are checked.
      ActivityTitleBinding binding_copybookTitleBar = ActivityTitleBinding.bind(copybookTitleBar);

      id = R.id.go_to_more_btn;
      Button goToMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (goToMoreBtn == null) {
        break missingId;
      }

      id = R.id.item_content_error;
      View itemContentError = ViewBindings.findChildViewById(rootView, id);
      if (itemContentError == null) {
        break missingId;
      }
      // The error include is wrapped in its own binding class, which is defined in this package.
      ItemContentErrorBinding binding_itemContentError = ItemContentErrorBinding.bind(itemContentError);

      id = R.id.item_content_loading;
      View itemContentLoading = ViewBindings.findChildViewById(rootView, id);
      if (itemContentLoading == null) {
        break missingId;
      }
      ItemContentLoadingBinding binding_itemContentLoading = ItemContentLoadingBinding.bind(itemContentLoading);

      id = R.id.vpContent;
      NoSlideViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // Reached only after all eight lookups have succeeded; the three includes are passed as
      // their bindings, not as raw views.
      return new ActivityCopybookBinding((ConstraintLayout) rootView, copybookBottomLayout,
          copybookClassRecyclerView, copybookMoreContentTv, binding_copybookTitleBar, goToMoreBtn,
          binding_itemContentError, binding_itemContentLoading, vpContent);
    }
    // Gives the id of the first missing view as a full resource name; for example, a missing
    // button gives a name of the form package:id/go_to_more_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
