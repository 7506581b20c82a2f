/*
 * Holds typed references to the views of the old-number SMS verification layout under a
 * RelativeLayout root: two EditText inputs, a CountDownTextView, four TextViews, two plain divider
 * views and an included transparent title bar. The inflate methods create the layout and pass its
 * root to bind, and bind can also wrap an existing tree. Views are found below the root in a fixed
 * order, and the first absent one stops binding with a NullPointerException naming its id.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.login.databinding.ActivityTitleTransparentBinding;
import com.zaltalor.mobileprint.R;

import widget.CountDownTextView;

/**
 * 旧手机号-短信验证
 */
public final class ActivityOldMobileVerifyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final EditText etPhoneNum;

  @NonNull
  public final EditText etVerificationCode;

  @NonNull
  public final ActivityTitleTransparentBinding includeToolbar;

  /**
   * The lookup result is assigned to this class, so a view of another class under this id fails
   * with ClassCastException inside bind.
   */
  @NonNull
  public final CountDownTextView tvCountDown;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvNextStep;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleDesc;

  /**
   * Typed as plain View, so the layout may use any view class for this id and no narrower cast is
   * applied.
   */
  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  private ActivityOldMobileVerifyBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull EditText etPhoneNum,
      @NonNull EditText etVerificationCode,
      @NonNull ActivityTitleTransparentBinding includeToolbar,
      @NonNull CountDownTextView tvCountDown, @NonNull TextView tvCountryCode,
      @NonNull TextView tvNextStep, @NonNull TextView tvTitle, @NonNull TextView tvTitleDesc,
      @NonNull View viewLine1, @NonNull View viewLine2) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.etPhoneNum = etPhoneNum;
    this.etVerificationCode = etVerificationCode;
    this.includeToolbar = includeToolbar;
    this.tvCountDown = tvCountDown;
    this.tvCountryCode = tvCountryCode;
    this.tvNextStep = tvNextStep;
    this.tvTitle = tvTitle;
    this.tvTitleDesc = tvTitleDesc;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOldMobileVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOldMobileVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as the layout root rather than
    // the parent. The parent only supplies layout params, and attaching is done separately below.
    // A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_old_mobile_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOldMobileVerifyBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error names the view that is missing.
    int id;
    // Lookups run in this order, so when several views are absent only the first is reported. With
    // both et_phone_num and tv_title missing, the message names et_phone_num and tv_title is never
    // checked.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.et_phone_num;
      EditText etPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNum == null) {
        break missingId;
      }

      id = R.id.et_verification_code;
      EditText etVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerificationCode == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // The found include view is wrapped in its own binding before the next lookup runs; anything
      // that binding throws ends bind here.
      ActivityTitleTransparentBinding binding_includeToolbar = ActivityTitleTransparentBinding.bind(includeToolbar);

      id = R.id.tv_count_down;
      CountDownTextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_country_code;
      TextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tv_next_step;
      TextView tvNextStep = ViewBindings.findChildViewById(rootView, id);
      if (tvNextStep == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_desc;
      TextView tvTitleDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDesc == null) {
        break missingId;
      }

      id = R.id.view_line1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a RelativeLayout, matching the type getRoot
      // promises.
      return new ActivityOldMobileVerifyBinding((RelativeLayout) rootView, clContent, etPhoneNum,
          etVerificationCode, binding_includeToolbar, tvCountDown, tvCountryCode, tvNextStep,
          tvTitle, tvTitleDesc, viewLine1, viewLine2);
    }
    // getResourceName expands the numeric id into a full package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
