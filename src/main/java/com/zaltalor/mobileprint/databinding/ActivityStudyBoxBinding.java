/*
 * Wraps the study-box screen layout: inflate builds the view tree from
 * R.layout.activity_study_box, and bind looks up each required child by ID and hands them all to
 * the private constructor, so every public field is set and non-null on a returned object. Lookups
 * run in a fixed order, and the first ID that cannot be found ends the attempt with a
 * NullPointerException that names it. The included title layout is wrapped in its own nested
 * binding instead of being exposed as a raw view. The root LinearLayout is stored twice, as
 * rootView and as linear.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.example.model_common.databinding.ActivityCommonTitleBinding;
import com.google.android.material.tabs.TabLayout;
import com.zaltalor.mobileprint.R;

public final class ActivityStudyBoxBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout; getRoot returns it, and it is the same object as the
   * linear field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnUploadFile;

  @NonNull
  public final ConstraintLayout consTabFoot;

  /**
   * Nested binding for the included title layout, made by ActivityCommonTitleBinding.bind from the
   * view with this ID, so that layout's children are reached through it rather than as fields
   * here.
   */
  @NonNull
  public final ActivityCommonTitleBinding documentPrintIncludeTitle;

  @NonNull
  public final ImageView ivLearnStudy;

  /**
   * Not a child found by ID but the root itself, cast in bind, so it always equals rootView.
   */
  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final ConstraintLayout llBottomButton;

  @NonNull
  public final LinearLayout llUploadFile;

  @NonNull
  public final TabLayout tlTab;

  @NonNull
  public final TextView tvStudyDel;

  @NonNull
  public final TextView tvStudyMove;

  @NonNull
  public final TextView tvStudyRename;

  @NonNull
  public final TextView tvStudyShare;

  @NonNull
  public final ViewPager vpFileList;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private ActivityStudyBoxBinding(@NonNull LinearLayout rootView, @NonNull Button btnUploadFile,
      @NonNull ConstraintLayout consTabFoot,
      @NonNull ActivityCommonTitleBinding documentPrintIncludeTitle, @NonNull ImageView ivLearnStudy,
      @NonNull LinearLayout linear, @NonNull ConstraintLayout llBottomButton,
      @NonNull LinearLayout llUploadFile, @NonNull TabLayout tlTab, @NonNull TextView tvStudyDel,
      @NonNull TextView tvStudyMove, @NonNull TextView tvStudyRename, @NonNull TextView tvStudyShare,
      @NonNull ViewPager vpFileList) {
    this.rootView = rootView;
    this.btnUploadFile = btnUploadFile;
    this.consTabFoot = consTabFoot;
    this.documentPrintIncludeTitle = documentPrintIncludeTitle;
    this.ivLearnStudy = ivLearnStudy;
    this.linear = linear;
    this.llBottomButton = llBottomButton;
    this.llUploadFile = llUploadFile;
    this.tlTab = tlTab;
    this.tvStudyDel = tvStudyDel;
    this.tvStudyMove = tvStudyMove;
    this.tvStudyRename = tvStudyRename;
    this.tvStudyShare = tvStudyShare;
    this.vpFileList = vpFileList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudyBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root has no parent and the caller must place
    // getRoot() into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudyBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater so the root's layout attributes are read as the
    // parent's LayoutParams type, but attaching is done separately so bind always receives the
    // layout's own root rather than the parent. If attachToParent is true and parent is null,
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_study_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudyBoxBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Each step writes id before its lookup, so any break leaves id holding the ID that was just
    // not found; only a pass through every check reaches the return.
    missingId: {
      id = R.id.btn_upload_file;
      Button btnUploadFile = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadFile == null) {
        break missingId;
      }

      id = R.id.cons_tab_foot;
      ConstraintLayout consTabFoot = ViewBindings.findChildViewById(rootView, id);
      if (consTabFoot == null) {
        break missingId;
      }

      id = R.id.document_print_include_title;
      View documentPrintIncludeTitle = ViewBindings.findChildViewById(rootView, id);
      if (documentPrintIncludeTitle == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own children and may throw for one of them
      // even though the include itself was found.
      ActivityCommonTitleBinding binding_documentPrintIncludeTitle = ActivityCommonTitleBinding.bind(documentPrintIncludeTitle);

      id = R.id.iv_learn_study;
      ImageView ivLearnStudy = ViewBindings.findChildViewById(rootView, id);
      if (ivLearnStudy == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, before the remaining
      // lookups run.
      LinearLayout linear = (LinearLayout) rootView;

      id = R.id.ll_bottom_button;
      ConstraintLayout llBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (llBottomButton == null) {
        break missingId;
      }

      id = R.id.ll_upload_file;
      LinearLayout llUploadFile = ViewBindings.findChildViewById(rootView, id);
      if (llUploadFile == null) {
        break missingId;
      }

      id = R.id.tl_tab;
      TabLayout tlTab = ViewBindings.findChildViewById(rootView, id);
      if (tlTab == null) {
        break missingId;
      }

      id = R.id.tv_study_del;
      TextView tvStudyDel = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyDel == null) {
        break missingId;
      }

      id = R.id.tv_study_move;
      TextView tvStudyMove = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyMove == null) {
        break missingId;
      }

      id = R.id.tv_study_rename;
      TextView tvStudyRename = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyRename == null) {
        break missingId;
      }

      id = R.id.tv_study_share;
      TextView tvStudyShare = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyShare == null) {
        break missingId;
      }

      id = R.id.vp_file_list;
      ViewPager vpFileList = ViewBindings.findChildViewById(rootView, id);
      if (vpFileList == null) {
        break missingId;
      }

      return new ActivityStudyBoxBinding((LinearLayout) rootView, btnUploadFile, consTabFoot,
          binding_documentPrintIncludeTitle, ivLearnStudy, linear, llBottomButton, llUploadFile,
          tlTab, tvStudyDel, tvStudyMove, tvStudyRename, tvStudyShare, vpFileList);
    }
    // getResourceName turns the int ID into its resource name for the message: if every view up to
    // ll_upload_file is found but tl_tab is absent, id still holds R.id.tl_tab and the exception
    // names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
