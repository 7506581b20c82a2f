/*
 * Binds the views of the activity_bind_phone_num layout to typed fields so callers reach them
 * without repeated lookups. inflate builds the view tree, optionally adds it to a parent, and
 * hands the root to bind. bind looks up twelve required children by id in a fixed order and builds
 * the binding only when every one is found, otherwise it throws a NullPointerException naming the
 * first missing resource. The included toolbar is passed to ActivityTitleTransparentBinding.bind
 * and that binding is stored instead of the raw view.
 */
package com.zaltalor.login.databinding;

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

import com.zaltalor.login.R;

import widget.CountDownTextView;

public final class ActivityBindPhoneNumBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot.
   */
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
  public final TextView tvLogin;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleDesc;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  private ActivityBindPhoneNumBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull EditText etPhoneNum,
      @NonNull EditText etVerificationCode, @NonNull ActivityTitleTransparentBinding includeToolbar,
      @NonNull ImageView ivPhoneNumDel, @NonNull CountDownTextView tvCountDown,
      @NonNull TextView tvCountryCode, @NonNull TextView tvLogin, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleDesc, @NonNull View viewLine1, @NonNull View viewLine2) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.etPhoneNum = etPhoneNum;
    this.etVerificationCode = etVerificationCode;
    this.includeToolbar = includeToolbar;
    this.ivPhoneNumDel = ivPhoneNumDel;
    this.tvCountDown = tvCountDown;
    this.tvCountryCode = tvCountryCode;
    this.tvLogin = tvLogin;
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

  /**
   * Inflates with no parent and no attaching, so the root's layout_* attributes produce no layout
   * params from a parent.
   */
  @NonNull
  public static ActivityBindPhoneNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout's own root, not the parent;
    // parent is still passed so the root gets layout params that fit it, and any attaching is done
    // below.
    View root = inflater.inflate(R.layout.activity_bind_phone_num, parent, false);
    // attachToParent true needs a non-null parent; with null, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view throws only after the root was already
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneNumBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after it can still read which lookup failed.
    int id;
    // The first failed lookup breaks out and skips the rest, so only one missing view is reported;
    // if both tv_login and tv_title are absent, tv_login is named.
    missingId: {
      id = R.id.cl_content;
      // The return type is inferred from the assignment, so a view with this id but another class
      // fails here with ClassCastException, not with the missing-view error.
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
      // Taken as a plain View because it is handed to the nested binding rather than stored.
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // A failure inside this bind comes from that class and is not caught here, so it escapes
      // before the later lookups run.
      ActivityTitleTransparentBinding binding_includeToolbar = ActivityTitleTransparentBinding.bind(includeToolbar);

      id = R.id.iv_phone_num_del;
      ImageView ivPhoneNumDel = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneNumDel == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      // The same generic lookup casts to the custom CountDownTextView class.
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

      // The cast to RelativeLayout throws ClassCastException if the layout root is another type,
      // and runs only after all twelve lookups succeeded.
      return new ActivityBindPhoneNumBinding((RelativeLayout) rootView, clContent, etPhoneNum,
          etVerificationCode, binding_includeToolbar, ivPhoneNumDel, tvCountDown, tvCountryCode,
          tvLogin, tvTitle, tvTitleDesc, viewLine1, viewLine2);
    }
    // Reached only through a break. The message carries the full resource name, e.g.
    // com.zaltalor.login:id/tv_login.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException rather than a dedicated type, so a caller
    // catching it also catches other null errors.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
