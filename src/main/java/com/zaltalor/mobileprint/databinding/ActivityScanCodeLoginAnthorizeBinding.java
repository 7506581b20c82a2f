/*
 * Gives typed access to the views of the activity_scan_code_login_anthorize layout: two
 * EllipsizeButton instances, an image, two text views, a LinearLayout and an included common title
 * bar. Inflation always goes through bind, which resolves the views in field order, turns the
 * included title into an ActivityCommonTitleBinding and builds the immutable holder. Because bind
 * stops at the first absent view and throws, callers either get a binding with all seven child
 * references set or no binding at all.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.model_common.databinding.ActivityCommonTitleBinding;
import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.widget.EllipsizeButton;

public final class ActivityScanCodeLoginAnthorizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EllipsizeButton buttonCancelLoginToPC;

  @NonNull
  public final EllipsizeButton buttonConfirmLoginToPC;

  /**
   * Binding for the included common title layout, built from the view found under this ID rather
   * than stored as a plain view, so its inner views are reached through its own fields.
   */
  @NonNull
  public final ActivityCommonTitleBinding commonTitleLayout;

  @NonNull
  public final AppCompatImageView ivScanCodeLoginAuthorizePC;

  @NonNull
  public final LinearLayout llCommonTitleLayoutWrap;

  @NonNull
  public final AppCompatTextView tvScanCodeLoginToByYourSelf;

  @NonNull
  public final AppCompatTextView tvScanCodeLoginToPCConfirm;

  private ActivityScanCodeLoginAnthorizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull EllipsizeButton buttonCancelLoginToPC,
      @NonNull EllipsizeButton buttonConfirmLoginToPC,
      @NonNull ActivityCommonTitleBinding commonTitleLayout,
      @NonNull AppCompatImageView ivScanCodeLoginAuthorizePC,
      @NonNull LinearLayout llCommonTitleLayoutWrap,
      @NonNull AppCompatTextView tvScanCodeLoginToByYourSelf,
      @NonNull AppCompatTextView tvScanCodeLoginToPCConfirm) {
    this.rootView = rootView;
    this.buttonCancelLoginToPC = buttonCancelLoginToPC;
    this.buttonConfirmLoginToPC = buttonConfirmLoginToPC;
    this.commonTitleLayout = commonTitleLayout;
    this.ivScanCodeLoginAuthorizePC = ivScanCodeLoginAuthorizePC;
    this.llCommonTitleLayoutWrap = llCommonTitleLayoutWrap;
    this.tvScanCodeLoginToByYourSelf = tvScanCodeLoginToByYourSelf;
    this.tvScanCodeLoginToPCConfirm = tvScanCodeLoginToPCConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanCodeLoginAnthorizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanCodeLoginAnthorizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only so the root's layout params can be generated; attaching is
    // left to the addView below, so attachToParent true relies on parent being non-null.
    View root = inflater.inflate(R.layout.activity_scan_code_login_anthorize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanCodeLoginAnthorizeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // id is updated before every lookup so that, on a break, it identifies exactly the view that
      // was not found; the later lookups are skipped.
      id = R.id.buttonCancelLoginToPC;
      EllipsizeButton buttonCancelLoginToPC = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancelLoginToPC == null) {
        break missingId;
      }

      id = R.id.buttonConfirmLoginToPC;
      EllipsizeButton buttonConfirmLoginToPC = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirmLoginToPC == null) {
        break missingId;
      }

      id = R.id.commonTitleLayout;
      View commonTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleLayout == null) {
        break missingId;
      }
      // Binding the include here means a missing view inside the common title layout stops this
      // bind before ivScanCodeLoginAuthorizePC and the later views are checked.
      ActivityCommonTitleBinding binding_commonTitleLayout = ActivityCommonTitleBinding.bind(commonTitleLayout);

      id = R.id.ivScanCodeLoginAuthorizePC;
      AppCompatImageView ivScanCodeLoginAuthorizePC = ViewBindings.findChildViewById(rootView, id);
      if (ivScanCodeLoginAuthorizePC == null) {
        break missingId;
      }

      id = R.id.llCommonTitleLayoutWrap;
      LinearLayout llCommonTitleLayoutWrap = ViewBindings.findChildViewById(rootView, id);
      if (llCommonTitleLayoutWrap == null) {
        break missingId;
      }

      id = R.id.tvScanCodeLoginToByYourSelf;
      AppCompatTextView tvScanCodeLoginToByYourSelf = ViewBindings.findChildViewById(rootView, id);
      if (tvScanCodeLoginToByYourSelf == null) {
        break missingId;
      }

      id = R.id.tvScanCodeLoginToPCConfirm;
      AppCompatTextView tvScanCodeLoginToPCConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvScanCodeLoginToPCConfirm == null) {
        break missingId;
      }

      // The unchecked cast requires the layout's root to be a ConstraintLayout; a different root
      // type would throw ClassCastException here even though every child was found.
      return new ActivityScanCodeLoginAnthorizeBinding((ConstraintLayout) rootView,
          buttonCancelLoginToPC, buttonConfirmLoginToPC, binding_commonTitleLayout,
          ivScanCodeLoginAuthorizePC, llCommonTitleLayoutWrap, tvScanCodeLoginToByYourSelf,
          tvScanCodeLoginToPCConfirm);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message shows
    // the layout's ID name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
