/*
 * Wraps the phone verification login screen so callers reach its views through typed fields
 * instead of repeated lookups. Both inflate overloads inflate the layout detached and add it to
 * the parent only if asked, then hand the root to bind. bind looks up every required child by id
 * in a fixed order. It wraps the included toolbar in its own ActivityTitleTransparentBinding. If
 * any lookup comes back null, it stops at that view and throws with that view's resource name.
 */
package com.zaltalor.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.login.R;

import widget.CountDownTextView;

public final class ActivityPhoneVerificationLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbProtocol;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final EditText etPhoneNum;

  @NonNull
  public final EditText etVerificationCode;

  /**
   * This field is a nested binding rather than a View, so the toolbar's views are reached through
   * its fields, and its root is includeToolbar.getRoot().
   */
  @NonNull
  public final ActivityTitleTransparentBinding includeToolbar;

  @NonNull
  public final ImageView ivPhoneNumDel;

  @NonNull
  public final ImageView ivWxLogin;

  /**
   * The lookup in bind casts to CountDownTextView, so the layout element with this id must be that
   * class, or bind fails with a ClassCastException instead of the missing-view message.
   */
  @NonNull
  public final CountDownTextView tvCountDown;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so no field of a built
   * binding is null.
   */
  private ActivityPhoneVerificationLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbProtocol, @NonNull ConstraintLayout clContent,
      @NonNull EditText etPhoneNum, @NonNull EditText etVerificationCode,
      @NonNull ActivityTitleTransparentBinding includeToolbar, @NonNull ImageView ivPhoneNumDel,
      @NonNull ImageView ivWxLogin, @NonNull CountDownTextView tvCountDown,
      @NonNull TextView tvCountryCode, @NonNull TextView tvLogin, @NonNull TextView tvProtocol,
      @NonNull TextView tvTitle, @NonNull View viewLine1, @NonNull View viewLine2) {
    this.rootView = rootView;
    this.cbProtocol = cbProtocol;
    this.clContent = clContent;
    this.etPhoneNum = etPhoneNum;
    this.etVerificationCode = etVerificationCode;
    this.includeToolbar = includeToolbar;
    this.ivPhoneNumDel = ivPhoneNumDel;
    this.ivWxLogin = ivWxLogin;
    this.tvCountDown = tvCountDown;
    this.tvCountryCode = tvCountryCode;
    this.tvLogin = tvLogin;
    this.tvProtocol = tvProtocol;
    this.tvTitle = tvTitle;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // This is the same object bind received, cast to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static ActivityPhoneVerificationLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root is returned without being attached, and layout params
    // that depend on a parent are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneVerificationLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because with attach set it would return the
    // parent, and bind would then search from the wrong root.
    View root = inflater.inflate(R.layout.activity_phone_verification_login, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneVerificationLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // Each step stores its id before the lookup, so breaking out leaves id naming the first view
    // that was not found.
    missingId: {
      id = R.id.cb_protocol;
      // findChildViewById searches rootView's descendants for the id and returns it typed as the
      // declared variable, or null if absent.
      CheckBox cbProtocol = ViewBindings.findChildViewById(rootView, id);
      if (cbProtocol == null) {
        break missingId;
      }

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
      // The included view is bound by the toolbar binding's own bind, which throws with its own
      // message if one of the toolbar's inner views is missing.
      ActivityTitleTransparentBinding binding_includeToolbar = ActivityTitleTransparentBinding.bind(includeToolbar);

      id = R.id.iv_phone_num_del;
      ImageView ivPhoneNumDel = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneNumDel == null) {
        break missingId;
      }

      id = R.id.iv_wx_login;
      ImageView ivWxLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivWxLogin == null) {
        break missingId;
      }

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

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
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

      // Casting the root to RelativeLayout means a layout with a different root type fails here
      // with a ClassCastException.
      return new ActivityPhoneVerificationLoginBinding((RelativeLayout) rootView, cbProtocol,
          clContent, etPhoneNum, etVerificationCode, binding_includeToolbar, ivPhoneNumDel,
          ivWxLogin, tvCountDown, tvCountryCode, tvLogin, tvProtocol, tvTitle, viewLine1, viewLine2);
    }
    // getResourceName returns the qualified form, package:id/entry, so a missing tv_login is
    // reported under its id name, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
