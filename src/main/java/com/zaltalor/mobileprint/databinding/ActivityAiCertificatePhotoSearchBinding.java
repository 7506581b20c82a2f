/*
 * Gives typed access to the views of the activity_ai_certificate_photo_search layout. Both inflate
 * overloads end in bind, and bind can also be called directly on a root that is already inflated.
 * bind finds each required child by id and wraps the included title view in its own
 * ActivityCommonTitleBinding. It then passes everything to the private constructor, so an instance
 * exists only once every view has been found.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.model_common.databinding.ActivityCommonTitleBinding;
import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.widget.CustomSearchView;

public final class ActivityAiCertificatePhotoSearchBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root view to that type; it is the same object
   * as main and is exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView aivCpsSearchDelete;

  @NonNull
  public final AppCompatTextView atvCpsSearchHistoryLabel;

  @NonNull
  public final ConstraintLayout clCpsSearchHistory;

  @NonNull
  public final CustomSearchView csvCpsSearch;

  @NonNull
  public final FrameLayout flCpsSearchResultContainer;

  /**
   * Holds the binding of the included title layout rather than a plain view, so the children of
   * that layout are reached through this object.
   */
  @NonNull
  public final ActivityCommonTitleBinding icCpsTitle;

  @NonNull
  public final LinearLayout llCommonTitleLayoutWrap;

  @NonNull
  public final LinearLayout llCpsSearchHistory;

  /**
   * Filled from the cast root rather than from an id lookup, so it always refers to the same
   * object as rootView.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView rvCpsSearchKeyWords;

  /**
   * Private, so only bind can create an instance, and only after every lookup has succeeded; the
   * references are stored without further checks.
   */
  private ActivityAiCertificatePhotoSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView aivCpsSearchDelete,
      @NonNull AppCompatTextView atvCpsSearchHistoryLabel,
      @NonNull ConstraintLayout clCpsSearchHistory, @NonNull CustomSearchView csvCpsSearch,
      @NonNull FrameLayout flCpsSearchResultContainer, @NonNull ActivityCommonTitleBinding icCpsTitle,
      @NonNull LinearLayout llCommonTitleLayoutWrap, @NonNull LinearLayout llCpsSearchHistory,
      @NonNull ConstraintLayout main, @NonNull RecyclerView rvCpsSearchKeyWords) {
    this.rootView = rootView;
    this.aivCpsSearchDelete = aivCpsSearchDelete;
    this.atvCpsSearchHistoryLabel = atvCpsSearchHistoryLabel;
    this.clCpsSearchHistory = clCpsSearchHistory;
    this.csvCpsSearch = csvCpsSearch;
    this.flCpsSearchResultContainer = flCpsSearchResultContainer;
    this.icCpsTitle = icCpsTitle;
    this.llCommonTitleLayoutWrap = llCommonTitleLayoutWrap;
    this.llCpsSearchHistory = llCpsSearchHistory;
    this.main = main;
    this.rvCpsSearchKeyWords = rvCpsSearchKeyWords;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiCertificatePhotoSearchBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiCertificatePhotoSearchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachToRoot
    // is false, so the returned View is the layout root itself and attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.activity_ai_certificate_photo_search, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiCertificatePhotoSearchBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Any failed lookup jumps past the end of this block to the error path; the block cannot be
    // left normally because its last statement returns.
    missingId: {
      id = R.id.aiv_cps_search_delete;
      // A null result means no view with this id exists under rootView. Lookups run in field-name
      // order, so if both fl_cps_search_result_container and rv_cps_search_key_words were missing,
      // only the first would be reported.
      AppCompatImageView aivCpsSearchDelete = ViewBindings.findChildViewById(rootView, id);
      if (aivCpsSearchDelete == null) {
        break missingId;
      }

      id = R.id.atv_cps_search_history_label;
      AppCompatTextView atvCpsSearchHistoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (atvCpsSearchHistoryLabel == null) {
        break missingId;
      }

      id = R.id.cl_cps_search_history;
      ConstraintLayout clCpsSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (clCpsSearchHistory == null) {
        break missingId;
      }

      id = R.id.csv_cps_search;
      CustomSearchView csvCpsSearch = ViewBindings.findChildViewById(rootView, id);
      if (csvCpsSearch == null) {
        break missingId;
      }

      id = R.id.fl_cps_search_result_container;
      FrameLayout flCpsSearchResultContainer = ViewBindings.findChildViewById(rootView, id);
      if (flCpsSearchResultContainer == null) {
        break missingId;
      }

      id = R.id.ic_cps_title;
      View icCpsTitle = ViewBindings.findChildViewById(rootView, id);
      if (icCpsTitle == null) {
        break missingId;
      }
      // The included view is converted into its own binding right after its null check, before the
      // remaining lookups run.
      ActivityCommonTitleBinding binding_icCpsTitle = ActivityCommonTitleBinding.bind(icCpsTitle);

      id = R.id.llCommonTitleLayoutWrap;
      LinearLayout llCommonTitleLayoutWrap = ViewBindings.findChildViewById(rootView, id);
      if (llCommonTitleLayoutWrap == null) {
        break missingId;
      }

      id = R.id.ll_cps_search_history;
      LinearLayout llCpsSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (llCpsSearchHistory == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout; id is not reassigned
      // here, so a later failure still reports the correct view.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rv_cps_search_key_words;
      RecyclerView rvCpsSearchKeyWords = ViewBindings.findChildViewById(rootView, id);
      if (rvCpsSearchKeyWords == null) {
        break missingId;
      }

      return new ActivityAiCertificatePhotoSearchBinding((ConstraintLayout) rootView,
          aivCpsSearchDelete, atvCpsSearchHistoryLabel, clCpsSearchHistory, csvCpsSearch,
          flCpsSearchResultContainer, binding_icCpsTitle, llCommonTitleLayoutWrap,
          llCpsSearchHistory, main, rvCpsSearchKeyWords);
    }
    // getResourceName turns the numeric id into a package:type/entry name, so the message names
    // the missing view, e.g. ending in :id/ic_cps_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
