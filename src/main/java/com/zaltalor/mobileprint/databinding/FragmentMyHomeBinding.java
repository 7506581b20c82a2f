/*
 * Binds the views of the fragment_my_home layout to typed, final fields so callers reach them
 * without repeated findViewById calls. Instances come only from bind, because it is the sole
 * caller of the private constructor. Both inflate overloads build the view tree and then hand its
 * root to bind. bind resolves each required id in a fixed order below the root, and wraps the two
 * included item views in their own ItemMyHomeBinding. It then either builds the binding or throws,
 * naming the first id it could not find. The object holds only these references, which never
 * change after construction.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.modules.myHome.message.widget.DotView;

public final class FragmentMyHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same View object passed to bind, cast
   * to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Every public view field below is non-null once the binding exists, because bind throws instead
   * of constructing when any id cannot be resolved, so callers need no null checks.
   */
  @NonNull
  public final AppCompatImageView aivCommonProblemsIcon;

  @NonNull
  public final AppCompatImageView aivHistoryIcon;

  @NonNull
  public final AppCompatImageView aivMessageIcon;

  @NonNull
  public final AppCompatImageView aivSettingIcon;

  @NonNull
  public final AppCompatTextView atvTitle;

  @NonNull
  public final ConstraintLayout clMemberCenterLayout;

  @NonNull
  public final ConstraintLayout clMyHomeLayout;

  /**
   * This field and clZaltalorStore wrap an included item layout, so they are bindings rather than
   * views. The inner views are reached through their own fields.
   */
  @NonNull
  public final ItemMyHomeBinding clOriginalConsumables;

  @NonNull
  public final ItemMyHomeBinding clZaltalorStore;

  /**
   * Typed as the app's DotView, so that class's own methods are reachable without a cast.
   */
  @NonNull
  public final DotView dvMessageDot;

  @NonNull
  public final ImageView ivHeadPicture;

  @NonNull
  public final ImageView ivLearningZoneBg;

  @NonNull
  public final AppCompatImageView ivLearningZoneGoButton;

  @NonNull
  public final AppCompatImageView ivLearningZoneIcon;

  @NonNull
  public final ImageView ivMemberCenterDefaultBg;

  @NonNull
  public final LinearLayout llOriginalConsumablesAndStore;

  @NonNull
  public final RelativeLayout rlCommonProblemsLayout;

  @NonNull
  public final RelativeLayout rlHistoryLayout;

  /**
   * Only the RecyclerView itself is bound here; nothing in this class sets an adapter or layout
   * manager on it.
   */
  @NonNull
  public final RecyclerView rvSections;

  @NonNull
  public final TextView tvLearningZoneEndDate;

  @NonNull
  public final TextView tvLearningZoneLabel;

  @NonNull
  public final TextView tvMemberCenterDefaultDesc;

  @NonNull
  public final TextView tvMemberCenterDefaultSubscribeButton;

  @NonNull
  public final TextView tvMemberCenterDefaultTitle;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvPhoneNum;

  /**
   * Private, so bind is the only way to get an instance, and it has already checked every argument
   * for null; the constructor just stores them.
   */
  private FragmentMyHomeBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView aivCommonProblemsIcon, @NonNull AppCompatImageView aivHistoryIcon,
      @NonNull AppCompatImageView aivMessageIcon, @NonNull AppCompatImageView aivSettingIcon,
      @NonNull AppCompatTextView atvTitle, @NonNull ConstraintLayout clMemberCenterLayout,
      @NonNull ConstraintLayout clMyHomeLayout,
      @NonNull ItemMyHomeBinding clOriginalConsumables, @NonNull ItemMyHomeBinding clZaltalorStore,
      @NonNull DotView dvMessageDot, @NonNull ImageView ivHeadPicture,
      @NonNull ImageView ivLearningZoneBg, @NonNull AppCompatImageView ivLearningZoneGoButton,
      @NonNull AppCompatImageView ivLearningZoneIcon,
      @NonNull ImageView ivMemberCenterDefaultBg,
      @NonNull LinearLayout llOriginalConsumablesAndStore,
      @NonNull RelativeLayout rlCommonProblemsLayout, @NonNull RelativeLayout rlHistoryLayout,
      @NonNull RecyclerView rvSections, @NonNull TextView tvLearningZoneEndDate,
      @NonNull TextView tvLearningZoneLabel, @NonNull TextView tvMemberCenterDefaultDesc,
      @NonNull TextView tvMemberCenterDefaultSubscribeButton,
      @NonNull TextView tvMemberCenterDefaultTitle, @NonNull TextView tvNickName,
      @NonNull TextView tvPhoneNum) {
    this.rootView = rootView;
    this.aivCommonProblemsIcon = aivCommonProblemsIcon;
    this.aivHistoryIcon = aivHistoryIcon;
    this.aivMessageIcon = aivMessageIcon;
    this.aivSettingIcon = aivSettingIcon;
    this.atvTitle = atvTitle;
    this.clMemberCenterLayout = clMemberCenterLayout;
    this.clMyHomeLayout = clMyHomeLayout;
    this.clOriginalConsumables = clOriginalConsumables;
    this.clZaltalorStore = clZaltalorStore;
    this.dvMessageDot = dvMessageDot;
    this.ivHeadPicture = ivHeadPicture;
    this.ivLearningZoneBg = ivLearningZoneBg;
    this.ivLearningZoneGoButton = ivLearningZoneGoButton;
    this.ivLearningZoneIcon = ivLearningZoneIcon;
    this.ivMemberCenterDefaultBg = ivMemberCenterDefaultBg;
    this.llOriginalConsumablesAndStore = llOriginalConsumablesAndStore;
    this.rlCommonProblemsLayout = rlCommonProblemsLayout;
    this.rlHistoryLayout = rlHistoryLayout;
    this.rvSections = rvSections;
    this.tvLearningZoneEndDate = tvLearningZoneEndDate;
    this.tvLearningZoneLabel = tvLearningZoneLabel;
    this.tvMemberCenterDefaultDesc = tvMemberCenterDefaultDesc;
    this.tvMemberCenterDefaultSubscribeButton = tvMemberCenterDefaultSubscribeButton;
    this.tvMemberCenterDefaultTitle = tvMemberCenterDefaultTitle;
    this.tvNickName = tvNickName;
    this.tvPhoneNum = tvPhoneNum;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower NestedScrollView return type, so callers can
   * use scroll methods without casting.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching; with a null parent,
   * LayoutInflater does not turn the root element's layout_ attributes into LayoutParams.
   */
  @NonNull
  public static FragmentMyHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so root is the inflated layout itself and not
    // parent; parent is still passed so the root gets LayoutParams that fit it.
    View root = inflater.inflate(R.layout.fragment_my_home, parent, false);
    // Attaching by hand keeps root pointing at the layout; attachToParent true needs a non-null
    // parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required view is missing, bind throws here after root may already have been added to
    // parent.
    return bind(root);
  }

  /**
   * Works on any already-inflated view; rootView must be a NestedScrollView, or the cast at the
   * end throws ClassCastException after all lookups have passed.
   */
  @NonNull
  public static FragmentMyHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block acts as a forward jump: each failed lookup breaks past the return to the
    // error path, and the block can only be left normally through that return.
    missingId: {
      id = R.id.aiv_common_problems_icon;
      // findChildViewById searches the views under rootView and returns null rather than throwing
      // when the id is absent.
      AppCompatImageView aivCommonProblemsIcon = ViewBindings.findChildViewById(rootView, id);
      if (aivCommonProblemsIcon == null) {
        break missingId;
      }

      id = R.id.aiv_history_icon;
      AppCompatImageView aivHistoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (aivHistoryIcon == null) {
        break missingId;
      }

      id = R.id.aiv_message_icon;
      AppCompatImageView aivMessageIcon = ViewBindings.findChildViewById(rootView, id);
      if (aivMessageIcon == null) {
        break missingId;
      }

      id = R.id.aiv_setting_icon;
      AppCompatImageView aivSettingIcon = ViewBindings.findChildViewById(rootView, id);
      if (aivSettingIcon == null) {
        break missingId;
      }

      id = R.id.atv_title;
      AppCompatTextView atvTitle = ViewBindings.findChildViewById(rootView, id);
      if (atvTitle == null) {
        break missingId;
      }

      id = R.id.cl_member_center_layout;
      ConstraintLayout clMemberCenterLayout = ViewBindings.findChildViewById(rootView, id);
      if (clMemberCenterLayout == null) {
        break missingId;
      }

      id = R.id.cl_my_home_layout;
      ConstraintLayout clMyHomeLayout = ViewBindings.findChildViewById(rootView, id);
      if (clMyHomeLayout == null) {
        break missingId;
      }

      id = R.id.cl_original_consumables;
      // Looked up as a plain View because the id sits on an included layout; the ItemMyHomeBinding
      // built from it is stored, not the view.
      View clOriginalConsumables = ViewBindings.findChildViewById(rootView, id);
      if (clOriginalConsumables == null) {
        break missingId;
      }
      // Bound right after its lookup and before later ids are checked, so this nested binding is
      // created even when a view further down turns out to be missing.
      ItemMyHomeBinding binding_clOriginalConsumables = ItemMyHomeBinding.bind(clOriginalConsumables);

      id = R.id.cl_zaltalor_store;
      View clZaltalorStore = ViewBindings.findChildViewById(rootView, id);
      if (clZaltalorStore == null) {
        break missingId;
      }
      ItemMyHomeBinding binding_clZaltalorStore = ItemMyHomeBinding.bind(clZaltalorStore);

      id = R.id.dv_message_dot;
      DotView dvMessageDot = ViewBindings.findChildViewById(rootView, id);
      if (dvMessageDot == null) {
        break missingId;
      }

      id = R.id.iv_head_picture;
      ImageView ivHeadPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadPicture == null) {
        break missingId;
      }

      id = R.id.iv_learning_zone_bg;
      ImageView ivLearningZoneBg = ViewBindings.findChildViewById(rootView, id);
      if (ivLearningZoneBg == null) {
        break missingId;
      }

      id = R.id.iv_learning_zone_go_button;
      AppCompatImageView ivLearningZoneGoButton = ViewBindings.findChildViewById(rootView, id);
      if (ivLearningZoneGoButton == null) {
        break missingId;
      }

      id = R.id.iv_learning_zone_icon;
      AppCompatImageView ivLearningZoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLearningZoneIcon == null) {
        break missingId;
      }

      id = R.id.iv_member_center_default_bg;
      ImageView ivMemberCenterDefaultBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberCenterDefaultBg == null) {
        break missingId;
      }

      id = R.id.ll_original_consumables_and_store;
      LinearLayout llOriginalConsumablesAndStore = ViewBindings.findChildViewById(rootView, id);
      if (llOriginalConsumablesAndStore == null) {
        break missingId;
      }

      id = R.id.rl_common_problems_layout;
      RelativeLayout rlCommonProblemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlCommonProblemsLayout == null) {
        break missingId;
      }

      id = R.id.rl_history_layout;
      RelativeLayout rlHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlHistoryLayout == null) {
        break missingId;
      }

      id = R.id.rv_sections;
      RecyclerView rvSections = ViewBindings.findChildViewById(rootView, id);
      if (rvSections == null) {
        break missingId;
      }

      id = R.id.tv_learning_zone_end_date;
      TextView tvLearningZoneEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLearningZoneEndDate == null) {
        break missingId;
      }

      id = R.id.tv_learning_zone_label;
      TextView tvLearningZoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLearningZoneLabel == null) {
        break missingId;
      }

      id = R.id.tv_member_center_default_desc;
      TextView tvMemberCenterDefaultDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberCenterDefaultDesc == null) {
        break missingId;
      }

      id = R.id.tv_member_center_default_subscribe_button;
      TextView tvMemberCenterDefaultSubscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberCenterDefaultSubscribeButton == null) {
        break missingId;
      }

      id = R.id.tv_member_center_default_title;
      TextView tvMemberCenterDefaultTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberCenterDefaultTitle == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_phone_num;
      TextView tvPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNum == null) {
        break missingId;
      }

      // Reached only when all 26 lookups succeeded; argument order must match the constructor's
      // parameter order, since many neighbours share a type and a swap would still compile.
      return new FragmentMyHomeBinding((NestedScrollView) rootView, aivCommonProblemsIcon,
          aivHistoryIcon, aivMessageIcon, aivSettingIcon, atvTitle, clMemberCenterLayout,
          clMyHomeLayout, binding_clOriginalConsumables, binding_clZaltalorStore, dvMessageDot,
          ivHeadPicture, ivLearningZoneBg, ivLearningZoneGoButton, ivLearningZoneIcon,
          ivMemberCenterDefaultBg, llOriginalConsumablesAndStore, rlCommonProblemsLayout,
          rlHistoryLayout, rvSections, tvLearningZoneEndDate, tvLearningZoneLabel,
          tvMemberCenterDefaultDesc, tvMemberCenterDefaultSubscribeButton,
          tvMemberCenterDefaultTitle, tvNickName, tvPhoneNum);
    }
    // The local reuses the label's name; Java keeps labels and variables in separate namespaces,
    // so they do not clash. The name has the package:type/entry form, e.g.
    // com.zaltalor.mobileprint:id/tv_phone_num.
    String missingId = rootView.getResources().getResourceName(id);
    // Trace: if only atv_title is absent, the four icon lookups succeed, id becomes
    // R.id.atv_title, the null check breaks, and the message is the fixed prefix plus that id's
    // full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
