/*
 * Binds the fragment_member layout: a ConstraintLayout root and twenty-three required descendants,
 * among them image views, count and unit text views, a TabLayout, an OilTableLine2, loading and
 * load-failed containers, and plain background views. Either inflate overload builds the tree and
 * passes its root to bind. bind looks up each id in the same order as the fields and builds the
 * binding only when every one is found. The first absent id stops the lookups and is reported by
 * name in a NullPointerException. All fields are final, so a binding's references never change
 * after construction.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.widget.RoundImageView;

import widget.OilTableLine2;

public final class FragmentMemberBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final ConstraintLayout clResourceInfoLayout;

@NonNull
public final AppCompatImageView ivAvatar;

@NonNull
public final AppCompatImageView ivBgMemberInfo;

@NonNull
public final RoundImageView ivIntroduce;

/**
 * Both state containers are bound together and both must exist in the layout; nothing here changes
 * their visibility, so which one shows depends on the layout defaults and the caller.
 */
@NonNull
public final LinearLayout llLoadFailed;

@NonNull
public final LinearLayout llLoading;

/**
 * The view in the layout under otl_view must be an OilTableLine2 or a subclass; otherwise the
 * assignment in bind throws ClassCastException.
 */
@NonNull
public final OilTableLine2 otlView;

@NonNull
public final TabLayout tlLzResourcesRight;

@NonNull
public final TextView tvEndTime;

@NonNull
public final TextView tvRenew;

@NonNull
public final TextView tvResourcesEnjoyedCount;

@NonNull
public final TextView tvResourcesEnjoyedCountUnit;

@NonNull
public final TextView tvSyncPrintCount;

@NonNull
public final TextView tvSyncPrintCountUnit;

@NonNull
public final TextView tvTestPaperPrintCount;

@NonNull
public final TextView tvTestPaperPrintCountUnit;

@NonNull
public final TextView tvTitle;

@NonNull
public final TextView tvUserName;

/**
 * Typed as plain View, as are viewBgRenew and viewBgResourcesEnjoyed, so only View methods are
 * available without a cast. viewBgSync and viewBgTestPaper, despite similar names, are
 * ConstraintLayouts.
 */
@NonNull
public final View vStatusBarPadding;

@NonNull
public final View viewBgRenew;

@NonNull
public final View viewBgResourcesEnjoyed;

@NonNull
public final ConstraintLayout viewBgSync;

@NonNull
public final ConstraintLayout viewBgTestPaper;

/**
 * Parameters are positional and many share the TextView type. Swapping two of them in the call
 * from bind still compiles, yet binds fields to the wrong views, so keep this order in step with
 * the call.
 */
private FragmentMemberBinding(@NonNull ConstraintLayout rootView,
    @NonNull ConstraintLayout clResourceInfoLayout, @NonNull AppCompatImageView ivAvatar,
    @NonNull AppCompatImageView ivBgMemberInfo, @NonNull RoundImageView ivIntroduce,
    @NonNull LinearLayout llLoadFailed, @NonNull LinearLayout llLoading,
    @NonNull OilTableLine2 otlView, @NonNull TabLayout tlLzResourcesRight,
    @NonNull TextView tvEndTime, @NonNull TextView tvRenew,
    @NonNull TextView tvResourcesEnjoyedCount, @NonNull TextView tvResourcesEnjoyedCountUnit,
    @NonNull TextView tvSyncPrintCount, @NonNull TextView tvSyncPrintCountUnit,
    @NonNull TextView tvTestPaperPrintCount, @NonNull TextView tvTestPaperPrintCountUnit,
    @NonNull TextView tvTitle, @NonNull TextView tvUserName, @NonNull View vStatusBarPadding,
    @NonNull View viewBgRenew, @NonNull View viewBgResourcesEnjoyed,
    @NonNull ConstraintLayout viewBgSync, @NonNull ConstraintLayout viewBgTestPaper) {
  this.rootView = rootView;
  this.clResourceInfoLayout = clResourceInfoLayout;
  this.ivAvatar = ivAvatar;
  this.ivBgMemberInfo = ivBgMemberInfo;
  this.ivIntroduce = ivIntroduce;
  this.llLoadFailed = llLoadFailed;
  this.llLoading = llLoading;
  this.otlView = otlView;
  this.tlLzResourcesRight = tlLzResourcesRight;
  this.tvEndTime = tvEndTime;
  this.tvRenew = tvRenew;
  this.tvResourcesEnjoyedCount = tvResourcesEnjoyedCount;
  this.tvResourcesEnjoyedCountUnit = tvResourcesEnjoyedCountUnit;
  this.tvSyncPrintCount = tvSyncPrintCount;
  this.tvSyncPrintCountUnit = tvSyncPrintCountUnit;
  this.tvTestPaperPrintCount = tvTestPaperPrintCount;
  this.tvTestPaperPrintCountUnit = tvTestPaperPrintCountUnit;
  this.tvTitle = tvTitle;
  this.tvUserName = tvUserName;
  this.vStatusBarPadding = vStatusBarPadding;
  this.viewBgRenew = viewBgRenew;
  this.viewBgResourcesEnjoyed = viewBgResourcesEnjoyed;
  this.viewBgSync = viewBgSync;
  this.viewBgTestPaper = viewBgTestPaper;
}

@NonNull
@Override
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static FragmentMemberBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static FragmentMemberBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // attachToRoot stays false so the returned view is the layout root that bind needs; the parent
  // only supplies layout params at this point.
  View root = inflater.inflate(R.layout.fragment_member, parent, false);
  if (attachToParent) {
    // Requires a non-null parent whenever attachToParent is true, or this throws
    // NullPointerException.
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static FragmentMemberBinding bind(@NonNull View rootView) {
  // Keeps the id of the lookup in progress so the code after the labeled block can name the view
  // that was not found.
  int id;
  // Every null lookup breaks out of this block; the return at its end runs only after all
  // twenty-three views are found.
  missingId: {
    id = R.id.cl_resource_info_layout;
    // findChildViewById searches beneath rootView and returns null for an absent id. A found view
    // of another class fails the typed assignment with ClassCastException instead.
    ConstraintLayout clResourceInfoLayout = ViewBindings.findChildViewById(rootView, id);
    if (clResourceInfoLayout == null) {
      break missingId;
    }

    id = R.id.iv_avatar;
    AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
    if (ivAvatar == null) {
      break missingId;
    }

    id = R.id.iv_bg_member_info;
    AppCompatImageView ivBgMemberInfo = ViewBindings.findChildViewById(rootView, id);
    if (ivBgMemberInfo == null) {
      break missingId;
    }

    id = R.id.iv_introduce;
    RoundImageView ivIntroduce = ViewBindings.findChildViewById(rootView, id);
    if (ivIntroduce == null) {
      break missingId;
    }

    id = R.id.ll_load_failed;
    LinearLayout llLoadFailed = ViewBindings.findChildViewById(rootView, id);
    if (llLoadFailed == null) {
      break missingId;
    }

    id = R.id.ll_loading;
    LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
    if (llLoading == null) {
      break missingId;
    }

    id = R.id.otl_view;
    OilTableLine2 otlView = ViewBindings.findChildViewById(rootView, id);
    if (otlView == null) {
      break missingId;
    }

    id = R.id.tl_lz_resources_right;
    TabLayout tlLzResourcesRight = ViewBindings.findChildViewById(rootView, id);
    if (tlLzResourcesRight == null) {
      break missingId;
    }

    id = R.id.tv_end_time;
    TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
    if (tvEndTime == null) {
      break missingId;
    }

    id = R.id.tv_renew;
    TextView tvRenew = ViewBindings.findChildViewById(rootView, id);
    if (tvRenew == null) {
      break missingId;
    }

    // Each count text view has a matching unit text view, and every one of the six is required on
    // its own, so dropping only a unit view from the layout still fails bind.
    id = R.id.tv_resources_enjoyed_count;
    TextView tvResourcesEnjoyedCount = ViewBindings.findChildViewById(rootView, id);
    if (tvResourcesEnjoyedCount == null) {
      break missingId;
    }

    id = R.id.tv_resources_enjoyed_count_unit;
    TextView tvResourcesEnjoyedCountUnit = ViewBindings.findChildViewById(rootView, id);
    if (tvResourcesEnjoyedCountUnit == null) {
      break missingId;
    }

    id = R.id.tv_sync_print_count;
    TextView tvSyncPrintCount = ViewBindings.findChildViewById(rootView, id);
    if (tvSyncPrintCount == null) {
      break missingId;
    }

    id = R.id.tv_sync_print_count_unit;
    TextView tvSyncPrintCountUnit = ViewBindings.findChildViewById(rootView, id);
    if (tvSyncPrintCountUnit == null) {
      break missingId;
    }

    id = R.id.tv_test_paper_print_count;
    TextView tvTestPaperPrintCount = ViewBindings.findChildViewById(rootView, id);
    if (tvTestPaperPrintCount == null) {
      break missingId;
    }

    id = R.id.tv_test_paper_print_count_unit;
    TextView tvTestPaperPrintCountUnit = ViewBindings.findChildViewById(rootView, id);
    if (tvTestPaperPrintCountUnit == null) {
      break missingId;
    }

    id = R.id.tv_title;
    TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
    if (tvTitle == null) {
      break missingId;
    }

    id = R.id.tv_user_name;
    TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
    if (tvUserName == null) {
      break missingId;
    }

    id = R.id.v_status_bar_padding;
    // As a plain View, any view class under this id passes, unlike the typed lookups around it.
    View vStatusBarPadding = ViewBindings.findChildViewById(rootView, id);
    if (vStatusBarPadding == null) {
      break missingId;
    }

    id = R.id.view_bg_renew;
    View viewBgRenew = ViewBindings.findChildViewById(rootView, id);
    if (viewBgRenew == null) {
      break missingId;
    }

    id = R.id.view_bg_resources_enjoyed;
    View viewBgResourcesEnjoyed = ViewBindings.findChildViewById(rootView, id);
    if (viewBgResourcesEnjoyed == null) {
      break missingId;
    }

    id = R.id.view_bg_sync;
    ConstraintLayout viewBgSync = ViewBindings.findChildViewById(rootView, id);
    if (viewBgSync == null) {
      break missingId;
    }

    id = R.id.view_bg_test_paper;
    ConstraintLayout viewBgTestPaper = ViewBindings.findChildViewById(rootView, id);
    if (viewBgTestPaper == null) {
      break missingId;
    }

    // Casting rootView to ConstraintLayout happens only after every lookup succeeds, so a root of
    // another type passes all id checks and then throws ClassCastException.
    return new FragmentMemberBinding((ConstraintLayout) rootView, clResourceInfoLayout, ivAvatar,
        ivBgMemberInfo, ivIntroduce, llLoadFailed, llLoading, otlView, tlLzResourcesRight,
        tvEndTime, tvRenew, tvResourcesEnjoyedCount, tvResourcesEnjoyedCountUnit, tvSyncPrintCount,
        tvSyncPrintCountUnit, tvTestPaperPrintCount, tvTestPaperPrintCountUnit, tvTitle, tvUserName,
        vStatusBarPadding, viewBgRenew, viewBgResourcesEnjoyed, viewBgSync, viewBgTestPaper);
  }
  // For example, a layout without tv_user_name passes seventeen checks, breaks at the eighteenth,
  // and the message names tv_user_name's full resource name. Any ids after it are never checked.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
