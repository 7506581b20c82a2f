/*
 * Binds the views of the activity_document layout, including two included title layouts that are
 * wrapped in their own binding objects. inflate inflates the layout and passes its root to bind.
 * bind checks each required id in order, throws naming the first one missing, and otherwise passes
 * every reference to the private constructor. The root itself is stored twice: once as the value
 * getRoot returns and once as the linear field.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.example.model_common.databinding.ActivityCommonTitleBinding;
import com.google.android.material.tabs.TabLayout;
import com.zaltalor.mobileprint.R;

public final class ActivityDocumentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both title fields are nested bindings: activitySearchTitle uses a binding from this package,
   * while documentPrintIncludeTitle uses ActivityCommonTitleBinding from the model_common package.
   */
  @NonNull
  public final ActivityDocumentSearchTitleBinding activitySearchTitle;

  @NonNull
  public final ActivityCommonTitleBinding documentPrintIncludeTitle;

  /**
   * Same object as rootView, because bind assigns the root to it rather than looking it up.
   */
  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final LinearLayout llBottomButton;

  @NonNull
  public final TabLayout tlTab;

  @NonNull
  public final AppCompatTextView tvDocumentPrintDeleteDocuments;

  @NonNull
  public final AppCompatTextView tvDocumentPrintExitManagement;

  @NonNull
  public final AppCompatTextView tvDocumentPrintShareDocuments;

  @NonNull
  public final ViewPager vpFileList;

  private ActivityDocumentBinding(@NonNull LinearLayout rootView,
      @NonNull ActivityDocumentSearchTitleBinding activitySearchTitle,
      @NonNull ActivityCommonTitleBinding documentPrintIncludeTitle, @NonNull LinearLayout linear,
      @NonNull LinearLayout llBottomButton, @NonNull TabLayout tlTab,
      @NonNull AppCompatTextView tvDocumentPrintDeleteDocuments,
      @NonNull AppCompatTextView tvDocumentPrintExitManagement,
      @NonNull AppCompatTextView tvDocumentPrintShareDocuments, @NonNull ViewPager vpFileList) {
    this.rootView = rootView;
    this.activitySearchTitle = activitySearchTitle;
    this.documentPrintIncludeTitle = documentPrintIncludeTitle;
    this.linear = linear;
    this.llBottomButton = llBottomButton;
    this.tlTab = tlTab;
    this.tvDocumentPrintDeleteDocuments = tvDocumentPrintDeleteDocuments;
    this.tvDocumentPrintExitManagement = tvDocumentPrintExitManagement;
    this.tvDocumentPrintShareDocuments = tvDocumentPrintShareDocuments;
    this.vpFileList = vpFileList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true; inflation itself never attaches, the
   * explicit addView does, and bind runs after it.
   */
  @NonNull
  public static ActivityDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocumentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each id is set before its lookup, so a break leaves the id of the first missing view for the
    // message below; the checks run top to bottom, so if both title ids are absent only
    // activity_search_title is reported.
    missingId: {
      id = R.id.activity_search_title;
      View activitySearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchTitle == null) {
        break missingId;
      }
      // The nested binding is created as soon as its include root is found, so this bind call has
      // already run even if a later view turns out to be missing and the method throws.
      ActivityDocumentSearchTitleBinding binding_activitySearchTitle = ActivityDocumentSearchTitleBinding.bind(activitySearchTitle);

      id = R.id.document_print_include_title;
      View documentPrintIncludeTitle = ViewBindings.findChildViewById(rootView, id);
      if (documentPrintIncludeTitle == null) {
        break missingId;
      }
      ActivityCommonTitleBinding binding_documentPrintIncludeTitle = ActivityCommonTitleBinding.bind(documentPrintIncludeTitle);

      // Needs no null check because rootView is non-null; the cast throws ClassCastException if
      // the layout root is not a LinearLayout, and it runs before the remaining lookups.
      LinearLayout linear = (LinearLayout) rootView;

      id = R.id.ll_bottom_button;
      LinearLayout llBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (llBottomButton == null) {
        break missingId;
      }

      id = R.id.tl_tab;
      TabLayout tlTab = ViewBindings.findChildViewById(rootView, id);
      if (tlTab == null) {
        break missingId;
      }

      id = R.id.tv_document_print_delete_documents;
      AppCompatTextView tvDocumentPrintDeleteDocuments = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentPrintDeleteDocuments == null) {
        break missingId;
      }

      id = R.id.tv_document_print_exit_management;
      AppCompatTextView tvDocumentPrintExitManagement = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentPrintExitManagement == null) {
        break missingId;
      }

      id = R.id.tv_document_print_share_documents;
      AppCompatTextView tvDocumentPrintShareDocuments = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentPrintShareDocuments == null) {
        break missingId;
      }

      id = R.id.vp_file_list;
      ViewPager vpFileList = ViewBindings.findChildViewById(rootView, id);
      if (vpFileList == null) {
        break missingId;
      }

      // linear and the cast rootView are the same reference, so the constructor receives the root
      // twice.
      return new ActivityDocumentBinding((LinearLayout) rootView, binding_activitySearchTitle,
          binding_documentPrintIncludeTitle, linear, llBottomButton, tlTab,
          tvDocumentPrintDeleteDocuments, tvDocumentPrintExitManagement,
          tvDocumentPrintShareDocuments, vpFileList);
    }
    // getResourceName turns the stored id into its name for the exception text; this is reached
    // only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
