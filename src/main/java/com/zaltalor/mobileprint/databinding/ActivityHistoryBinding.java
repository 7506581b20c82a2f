/*
 * Binds the history screen layout, whose root is a ConstraintLayout, to typed fields for its
 * search, tabs, pager, bottom actions and title. inflate inflates activity_history and passes the
 * root to bind. bind looks up nine children in a fixed order, wraps ic_history_title in an
 * ActivityTitleBinding, and throws a NullPointerException naming the first id it cannot find. A
 * successful bind yields an object whose fields never change.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zaltalor.mobileprint.R;

public final class ActivityHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etHistorySearch;

  @NonNull
  public final ConstraintLayout icHistorySearchLayout;

  /**
   * Nested binding over the included title layout rather than a View; its own views are reached
   * through it.
   */
  @NonNull
  public final ActivityTitleBinding icHistoryTitle;

  @NonNull
  public final LinearLayout llHistoryBottomButton;

  @NonNull
  public final TabLayout tlHistoryPrintScan;

  @NonNull
  public final AppCompatTextView tvHistoryDeleteDocuments;

  @NonNull
  public final AppCompatTextView tvHistoryExitManagement;

  @NonNull
  public final AppCompatTextView tvHistoryShareDocuments;

  @NonNull
  public final ViewPager2 vpHistoryContent;

  /**
   * Private; only bind constructs instances, after every argument has passed its null check.
   */
  private ActivityHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etHistorySearch, @NonNull ConstraintLayout icHistorySearchLayout,
      @NonNull ActivityTitleBinding icHistoryTitle, @NonNull LinearLayout llHistoryBottomButton,
      @NonNull TabLayout tlHistoryPrintScan, @NonNull AppCompatTextView tvHistoryDeleteDocuments,
      @NonNull AppCompatTextView tvHistoryExitManagement,
      @NonNull AppCompatTextView tvHistoryShareDocuments, @NonNull ViewPager2 vpHistoryContent) {
    this.rootView = rootView;
    this.etHistorySearch = etHistorySearch;
    this.icHistorySearchLayout = icHistorySearchLayout;
    this.icHistoryTitle = icHistoryTitle;
    this.llHistoryBottomButton = llHistoryBottomButton;
    this.tlHistoryPrintScan = tlHistoryPrintScan;
    this.tvHistoryDeleteDocuments = tvHistoryDeleteDocuments;
    this.tvHistoryExitManagement = tvHistoryExitManagement;
    this.tvHistoryShareDocuments = tvHistoryShareDocuments;
    this.vpHistoryContent = vpHistoryContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: with no parent there are no parent-derived layout params, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the layout root itself;
    // passing parent lets LayoutInflater build matching layout params.
    View root = inflater.inflate(R.layout.activity_history, parent, false);
    // Attaching by hand needs a non-null parent; true with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    // id tracks the lookup in progress so the exception can name it after a break.
    missingId: {
      id = R.id.et_history_search;
      EditText etHistorySearch = ViewBindings.findChildViewById(rootView, id);
      if (etHistorySearch == null) {
        break missingId;
      }

      id = R.id.ic_history_search_layout;
      ConstraintLayout icHistorySearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (icHistorySearchLayout == null) {
        break missingId;
      }

      id = R.id.ic_history_title;
      // Found as a plain View so the null check runs before it is wrapped.
      View icHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (icHistoryTitle == null) {
        break missingId;
      }
      // Runs only with a non-null included view; an exception thrown by ActivityTitleBinding.bind
      // leaves this method without the missing-view message.
      ActivityTitleBinding binding_icHistoryTitle = ActivityTitleBinding.bind(icHistoryTitle);

      id = R.id.ll_history_bottom_button;
      LinearLayout llHistoryBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (llHistoryBottomButton == null) {
        break missingId;
      }

      id = R.id.tl_history_print_scan;
      TabLayout tlHistoryPrintScan = ViewBindings.findChildViewById(rootView, id);
      if (tlHistoryPrintScan == null) {
        break missingId;
      }

      id = R.id.tv_history_delete_documents;
      AppCompatTextView tvHistoryDeleteDocuments = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryDeleteDocuments == null) {
        break missingId;
      }

      id = R.id.tv_history_exit_management;
      AppCompatTextView tvHistoryExitManagement = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryExitManagement == null) {
        break missingId;
      }

      id = R.id.tv_history_share_documents;
      AppCompatTextView tvHistoryShareDocuments = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryShareDocuments == null) {
        break missingId;
      }

      id = R.id.vp_history_content;
      // Last lookup. If it fails, id is R.id.vp_history_content and all eight earlier views were
      // found.
      ViewPager2 vpHistoryContent = ViewBindings.findChildViewById(rootView, id);
      if (vpHistoryContent == null) {
        break missingId;
      }

      // All nine lookups passed; the root cast throws ClassCastException if the layout root is not
      // a ConstraintLayout.
      return new ActivityHistoryBinding((ConstraintLayout) rootView, etHistorySearch,
          icHistorySearchLayout, binding_icHistoryTitle, llHistoryBottomButton, tlHistoryPrintScan,
          tvHistoryDeleteDocuments, tvHistoryExitManagement, tvHistoryShareDocuments,
          vpHistoryContent);
    }
    // Reached only through a break; converts the failing id to its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
