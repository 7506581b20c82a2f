/*
 * Holds typed references to every view of the activity_mistakes_collection layout that callers
 * need, so widgets are reached through fields instead of repeated id lookups. A caller either
 * inflates the layout through one of the two inflate methods or hands an already inflated root to
 * bind. Both paths end in bind, which looks up each id under the root and, only if all are found,
 * passes them to the private constructor. The first id not found stops the lookup and becomes an
 * exception naming that id. The root is a LinearLayout, and the view under include_title is
 * wrapped in its own binding object rather than kept as a plain view.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.example.model_common.databinding.ActivityMistakesTitleBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.zaltalor.mobileprint.R;

import widget.CustomErrorPageView;

/**
 * Instances are built only through bind, since the constructor is private; every field is final
 * and set once, so a binding keeps pointing at the same views for its whole life.
 */
public final class ActivityMistakesCollectionBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same object that was passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatButton btnDelete;

  @NonNull
  public final AppCompatTextView btnMistakesRecordMistakes;

  @NonNull
  public final AppCompatButton btnMistakesSelectedTopicComposing;

  @NonNull
  public final AppCompatButton btnTestPaperPrint;

  @NonNull
  public final ConstraintLayout clEditModeMistakesAddPrint;

  @NonNull
  public final CoordinatorLayout clMistakesGroup;

  @NonNull
  public final ConstraintLayout clTopGroup;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final View divider;

  @NonNull
  public final CustomErrorPageView errorPage;

  @NonNull
  public final FrameLayout flErrorPageGroup;

  /**
   * Holds the binding of the included title layout, not the included View itself; that view is
   * reachable through the nested binding's getRoot.
   */
  @NonNull
  public final ActivityMistakesTitleBinding includeTitle;

  @NonNull
  public final AppCompatImageView ivAllSelect;

  @NonNull
  public final LinearLayout llContentWrap;

  @NonNull
  public final LinearLayout llManager;

  @NonNull
  public final LinearLayout llMistakesAddPrint;

  @NonNull
  public final LinearLayout llMistakesRecordMistakes;

  @NonNull
  public final RecyclerView rvFilter;

  @NonNull
  public final TabLayout tlMistakes;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvEnterTime;

  @NonNull
  public final TextView tvExport;

  @NonNull
  public final TextView tvManager;

  @NonNull
  public final TextView tvPrintCount;

  @NonNull
  public final TextView tvSelectNum;

  @NonNull
  public final TextView tvWhetherMaster;

  @NonNull
  public final ViewPager2 vpFileList;

  /**
   * Takes the views in the same order as the fields and checks none of them, so bind must already
   * have found every one before calling it.
   */
  private ActivityMistakesCollectionBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatButton btnDelete,
      @NonNull AppCompatTextView btnMistakesRecordMistakes,
      @NonNull AppCompatButton btnMistakesSelectedTopicComposing,
      @NonNull AppCompatButton btnTestPaperPrint,
      @NonNull ConstraintLayout clEditModeMistakesAddPrint,
      @NonNull CoordinatorLayout clMistakesGroup, @NonNull ConstraintLayout clTopGroup,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull View divider,
      @NonNull CustomErrorPageView errorPage, @NonNull FrameLayout flErrorPageGroup,
      @NonNull ActivityMistakesTitleBinding includeTitle, @NonNull AppCompatImageView ivAllSelect,
      @NonNull LinearLayout llContentWrap, @NonNull LinearLayout llManager,
      @NonNull LinearLayout llMistakesAddPrint, @NonNull LinearLayout llMistakesRecordMistakes,
      @NonNull RecyclerView rvFilter, @NonNull TabLayout tlMistakes, @NonNull TextView tvCancel,
      @NonNull TextView tvEnterTime, @NonNull TextView tvExport, @NonNull TextView tvManager,
      @NonNull TextView tvPrintCount, @NonNull TextView tvSelectNum,
      @NonNull TextView tvWhetherMaster, @NonNull ViewPager2 vpFileList) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnDelete = btnDelete;
    this.btnMistakesRecordMistakes = btnMistakesRecordMistakes;
    this.btnMistakesSelectedTopicComposing = btnMistakesSelectedTopicComposing;
    this.btnTestPaperPrint = btnTestPaperPrint;
    this.clEditModeMistakesAddPrint = clEditModeMistakesAddPrint;
    this.clMistakesGroup = clMistakesGroup;
    this.clTopGroup = clTopGroup;
    this.collapsingToolbar = collapsingToolbar;
    this.divider = divider;
    this.errorPage = errorPage;
    this.flErrorPageGroup = flErrorPageGroup;
    this.includeTitle = includeTitle;
    this.ivAllSelect = ivAllSelect;
    this.llContentWrap = llContentWrap;
    this.llManager = llManager;
    this.llMistakesAddPrint = llMistakesAddPrint;
    this.llMistakesRecordMistakes = llMistakesRecordMistakes;
    this.rvFilter = rvFilter;
    this.tlMistakes = tlMistakes;
    this.tvCancel = tvCancel;
    this.tvEnterTime = tvEnterTime;
    this.tvExport = tvExport;
    this.tvManager = tvManager;
    this.tvPrintCount = tvPrintCount;
    this.tvSelectNum = tvSelectNum;
    this.tvWhetherMaster = tvWhetherMaster;
    this.vpFileList = vpFileList;
  }

  /**
   * Satisfies ViewBinding with a narrower LinearLayout return type, so callers get the concrete
   * root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the new root is attached nowhere and gets no layout params from a
   * parent container.
   */
  @NonNull
  public static ActivityMistakesCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityMistakesCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a given parent only supplies layout params;
    // attaching happens through addView before bind runs, and bind sees the same tree either way.
    View root = inflater.inflate(R.layout.activity_mistakes_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required id under rootView in a fixed order and fails on the first absent one.
   * Example: if appBarLayout is found but btn_delete is not, id still holds R.id.btn_delete when
   * the block is left, so the message names btn_delete even if later views are absent too.
   * rootView must also be a LinearLayout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static ActivityMistakesCollectionBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with id set to that view's id for the error below.
    int id;
    missingId: {
      // The lookup returns the found view typed as the variable it is assigned to; a view of some
      // other class under this id makes the assignment throw ClassCastException instead of
      // reaching the null check.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      AppCompatButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_mistakes_record_mistakes;
      AppCompatTextView btnMistakesRecordMistakes = ViewBindings.findChildViewById(rootView, id);
      if (btnMistakesRecordMistakes == null) {
        break missingId;
      }

      id = R.id.btn_mistakes_selected_topic_composing;
      AppCompatButton btnMistakesSelectedTopicComposing = ViewBindings.findChildViewById(rootView, id);
      if (btnMistakesSelectedTopicComposing == null) {
        break missingId;
      }

      id = R.id.btn_test_paper_print;
      AppCompatButton btnTestPaperPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnTestPaperPrint == null) {
        break missingId;
      }

      id = R.id.cl_edit_mode_mistakes_add_print;
      ConstraintLayout clEditModeMistakesAddPrint = ViewBindings.findChildViewById(rootView, id);
      if (clEditModeMistakesAddPrint == null) {
        break missingId;
      }

      id = R.id.clMistakesGroup;
      CoordinatorLayout clMistakesGroup = ViewBindings.findChildViewById(rootView, id);
      if (clMistakesGroup == null) {
        break missingId;
      }

      id = R.id.cl_top_group;
      ConstraintLayout clTopGroup = ViewBindings.findChildViewById(rootView, id);
      if (clTopGroup == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.error_page;
      CustomErrorPageView errorPage = ViewBindings.findChildViewById(rootView, id);
      if (errorPage == null) {
        break missingId;
      }

      id = R.id.fl_error_page_group;
      FrameLayout flErrorPageGroup = ViewBindings.findChildViewById(rootView, id);
      if (flErrorPageGroup == null) {
        break missingId;
      }

      id = R.id.include_title;
      // Fetched as a plain View and checked for null before it is wrapped, so the title binding is
      // only built from a view that exists.
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // Anything thrown by the included layout's bind propagates straight out of this method,
      // bypassing the missingId message below.
      ActivityMistakesTitleBinding binding_includeTitle = ActivityMistakesTitleBinding.bind(includeTitle);

      id = R.id.iv_all_select;
      AppCompatImageView ivAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivAllSelect == null) {
        break missingId;
      }

      id = R.id.llContentWrap;
      LinearLayout llContentWrap = ViewBindings.findChildViewById(rootView, id);
      if (llContentWrap == null) {
        break missingId;
      }

      id = R.id.ll_manager;
      LinearLayout llManager = ViewBindings.findChildViewById(rootView, id);
      if (llManager == null) {
        break missingId;
      }

      id = R.id.ll_mistakes_add_print;
      LinearLayout llMistakesAddPrint = ViewBindings.findChildViewById(rootView, id);
      if (llMistakesAddPrint == null) {
        break missingId;
      }

      id = R.id.llMistakesRecordMistakes;
      LinearLayout llMistakesRecordMistakes = ViewBindings.findChildViewById(rootView, id);
      if (llMistakesRecordMistakes == null) {
        break missingId;
      }

      id = R.id.rv_filter;
      RecyclerView rvFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvFilter == null) {
        break missingId;
      }

      id = R.id.tl_mistakes;
      TabLayout tlMistakes = ViewBindings.findChildViewById(rootView, id);
      if (tlMistakes == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_enter_time;
      TextView tvEnterTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterTime == null) {
        break missingId;
      }

      id = R.id.tv_export;
      TextView tvExport = ViewBindings.findChildViewById(rootView, id);
      if (tvExport == null) {
        break missingId;
      }

      id = R.id.tv_manager;
      TextView tvManager = ViewBindings.findChildViewById(rootView, id);
      if (tvManager == null) {
        break missingId;
      }

      id = R.id.tv_print_count;
      TextView tvPrintCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintCount == null) {
        break missingId;
      }

      id = R.id.tv_select_num;
      TextView tvSelectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectNum == null) {
        break missingId;
      }

      id = R.id.tv_whether_master;
      TextView tvWhetherMaster = ViewBindings.findChildViewById(rootView, id);
      if (tvWhetherMaster == null) {
        break missingId;
      }

      id = R.id.vp_file_list;
      ViewPager2 vpFileList = ViewBindings.findChildViewById(rootView, id);
      if (vpFileList == null) {
        break missingId;
      }

      // Reached only when every one of the 28 lookups returned a view; the argument order must
      // match the constructor's parameters, and the include slot takes the title binding rather
      // than the found view.
      return new ActivityMistakesCollectionBinding((LinearLayout) rootView, appBarLayout, btnDelete,
          btnMistakesRecordMistakes, btnMistakesSelectedTopicComposing, btnTestPaperPrint,
          clEditModeMistakesAddPrint, clMistakesGroup, clTopGroup, collapsingToolbar, divider,
          errorPage, flErrorPageGroup, binding_includeTitle, ivAllSelect, llContentWrap, llManager,
          llMistakesAddPrint, llMistakesRecordMistakes, rvFilter, tlMistakes, tvCancel, tvEnterTime,
          tvExport, tvManager, tvPrintCount, tvSelectNum, tvWhetherMaster, vpFileList);
    }
    // Reached only through a break; getResourceName turns the int id into a name of the form
    // package:type/entry, and throws Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an unchecked NullPointerException, so callers need no throws
    // clause, but an incomplete layout fails at bind time rather than at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
