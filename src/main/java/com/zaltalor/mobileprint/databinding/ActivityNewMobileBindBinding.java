/*
 * Holds typed references to the activity_new_mobile_bind layout, which is rooted in a
 * RelativeLayout. It covers two EditText fields, a CountDownTextView, several TextViews, two plain
 * Views and an included toolbar. inflate builds the layout and passes its root to bind. bind looks
 * up all twelve children by id in the order written and wraps the toolbar in an
 * ActivityTitleTransparentBinding from another module. It either returns a binding with every
 * field non-null or throws an exception naming the first absent id.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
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

public final class ActivityNewMobileBindBinding implements ViewBinding {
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

  @NonNull
  public final ImageView ivPhoneNumDel;

  @NonNull
  public final CountDownTextView tvCountDown;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvSureBind;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleDesc;

  /**
   * viewLine1 and viewLine2 are typed as plain View, so any widget class under those ids passes
   * the lookup.
   */
  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  /**
   * The constructor is private, so an instance exists only after bind has found every view.
   * Callers may therefore use any field without a null check.
   */
  private ActivityNewMobileBindBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull EditText etPhoneNum,
      @NonNull EditText etVerificationCode, @NonNull ActivityTitleTransparentBinding includeToolbar,
      @NonNull ImageView ivPhoneNumDel, @NonNull CountDownTextView tvCountDown,
      @NonNull TextView tvCountryCode, @NonNull TextView tvSureBind, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleDesc, @NonNull View viewLine1, @NonNull View viewLine2) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.etPhoneNum = etPhoneNum;
    this.etVerificationCode = etVerificationCode;
    this.includeToolbar = includeToolbar;
    this.ivPhoneNumDel = ivPhoneNumDel;
    this.tvCountDown = tvCountDown;
    this.tvCountryCode = tvCountryCode;
    this.tvSureBind = tvSureBind;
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
  public static ActivityNewMobileBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewMobileBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching it gives the root layout params from that
    // parent. addView attaches it only on request, and a null parent with attachToParent true
    // throws there.
    View root = inflater.inflate(R.layout.activity_new_mobile_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewMobileBindBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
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
      // Nested bind checks the toolbar's own required views and throws if one is missing. This
      // binding is then never built.
      ActivityTitleTransparentBinding binding_includeToolbar = ActivityTitleTransparentBinding.bind(includeToolbar);

      id = R.id.iv_phone_num_del;
      ImageView ivPhoneNumDel = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneNumDel == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      // CountDownTextView comes from the widget package. The layout must declare that class, or a
      // subclass of it, under tv_count_down, or the typed lookup throws a ClassCastException.
      CountDownTextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_country_code;
      TextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tv_sure_bind;
      TextView tvSureBind = ViewBindings.findChildViewById(rootView, id);
      if (tvSureBind == null) {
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
      // The result is not cast to a narrower type, so only a missing id can stop the lookup here.
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      return new ActivityNewMobileBindBinding((RelativeLayout) rootView, clContent, etPhoneNum,
          etVerificationCode, binding_includeToolbar, ivPhoneNumDel, tvCountDown, tvCountryCode,
          tvSureBind, tvTitle, tvTitleDesc, viewLine1, viewLine2);
    }
    // Example: if every view up to tv_title is present but tv_title_desc is missing, id holds
    // R.id.tv_title_desc, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
