/*
 * Binds the fragment_non_member layout, rooted at a ConstraintLayout, to eleven typed view fields.
 * Both inflate overloads inflate the layout without attaching and hand the root to bind. bind
 * resolves each id in a fixed order and calls the private constructor only when all eleven are
 * found; otherwise it throws, naming the first absent id. The fields mix platform, AppCompat,
 * Material and app view types, so each is usable without casts.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.widget.RoundImageView;

import widget.OilTableLine2;

public final class FragmentNonMemberBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final RoundImageView ivIntroduce;

  /**
   * llLoadFailed and llLoading are separate views; this class sets no visibility on either, so
   * which one shows is left to the caller.
   */
  @NonNull
  public final LinearLayout llLoadFailed;

  @NonNull
  public final LinearLayout llLoading;

  /**
   * The lookup in bind assigns straight to this OilTableLine2 type, so a view of another class
   * carrying otl_view would fail there with ClassCastException.
   */
  @NonNull
  public final OilTableLine2 otlView;

  @NonNull
  public final RecyclerView rvMemberPackage;

  @NonNull
  public final TabLayout tlLzRight;

  @NonNull
  public final TextView tvMemberFirstPurchaseDiscountHint;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  /**
   * Held only as a plain View, so just View methods such as padding or layout parameters are
   * available on it.
   */
  @NonNull
  public final View vStatusBarPadding;

  private FragmentNonMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAvatar, @NonNull RoundImageView ivIntroduce,
      @NonNull LinearLayout llLoadFailed, @NonNull LinearLayout llLoading,
      @NonNull OilTableLine2 otlView, @NonNull RecyclerView rvMemberPackage,
      @NonNull TabLayout tlLzRight, @NonNull TextView tvMemberFirstPurchaseDiscountHint,
      @NonNull TextView tvTitle, @NonNull TextView tvUserName, @NonNull View vStatusBarPadding) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivIntroduce = ivIntroduce;
    this.llLoadFailed = llLoadFailed;
    this.llLoading = llLoading;
    this.otlView = otlView;
    this.rvMemberPackage = rvMemberPackage;
    this.tlLzRight = tlLzRight;
    this.tvMemberFirstPurchaseDiscountHint = tvMemberFirstPurchaseDiscountHint;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
    this.vStatusBarPadding = vStatusBarPadding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNonMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes are not turned into LayoutParams
    // until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNonMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_non_member, parent, false);
    // attachToParent true with a null parent fails at addView; when it succeeds, the view is
    // attached before bind runs, so a bind failure leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNonMemberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and id is updated before each one, so the error path reports
    // exactly the lookup that broke out.
    missingId: {
      id = R.id.iv_avatar;
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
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

      id = R.id.rv_member_package;
      RecyclerView rvMemberPackage = ViewBindings.findChildViewById(rootView, id);
      if (rvMemberPackage == null) {
        break missingId;
      }

      id = R.id.tl_lz_right;
      TabLayout tlLzRight = ViewBindings.findChildViewById(rootView, id);
      if (tlLzRight == null) {
        break missingId;
      }

      id = R.id.tv_member_first_purchase_discount_hint;
      TextView tvMemberFirstPurchaseDiscountHint = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberFirstPurchaseDiscountHint == null) {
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
      // Last lookup; if only this view is missing, the ten earlier lookups all pass and the
      // message names v_status_bar_padding.
      View vStatusBarPadding = ViewBindings.findChildViewById(rootView, id);
      if (vStatusBarPadding == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout, and it runs only after every id was
      // found.
      return new FragmentNonMemberBinding((ConstraintLayout) rootView, ivAvatar, ivIntroduce,
          llLoadFailed, llLoading, otlView, rvMemberPackage, tlLzRight,
          tvMemberFirstPurchaseDiscountHint, tvTitle, tvUserName, vStatusBarPadding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Callers catching a missing view get a NullPointerException whose message is the fixed prefix
    // plus the id's full resource name, such as the tv_title entry when that is the first absent
    // id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
