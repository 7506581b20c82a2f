/*
 * Binds the df_privacy_confirm layout to a holder exposing two buttons (agree and disagree), a
 * check image and three text views: title, subtitle and read message. The inflate overloads create
 * the views and pass the root to bind. bind resolves all six ids in order, returns a holder over a
 * LinearLayout root, and raises a NullPointerException naming the first id it cannot resolve.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

/**
 * Unlike the other layouts here, this layout's ids are written in camelCase, so each R.id constant
 * has the same spelling as its field, for example R.id.btnAgree for btnAgree.
 */
public final class DfPrivacyConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnAgree;

  @NonNull
  public final AppCompatButton btnDisagree;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final AppCompatTextView tvReadMsg;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DfPrivacyConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnAgree, @NonNull AppCompatButton btnDisagree,
      @NonNull AppCompatImageView ivCheck, @NonNull AppCompatTextView tvReadMsg,
      @NonNull AppCompatTextView tvSubTitle, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnDisagree = btnDisagree;
    this.ivCheck = ivCheck;
    this.tvReadMsg = tvReadMsg;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DfPrivacyConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached root; the caller is responsible for placing it, for instance as a dialog's
    // content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DfPrivacyConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the inflater returns the layout root itself,
    // and it is attached below only on request.
    View root = inflater.inflate(R.layout.df_privacy_confirm, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DfPrivacyConfirmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnAgree;
      // findChildViewById is generic, so the lookup result is cast to AppCompatButton at this
      // assignment; a view of another type under this id throws ClassCastException rather than
      // breaking out.
      AppCompatButton btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btnDisagree;
      AppCompatButton btnDisagree = ViewBindings.findChildViewById(rootView, id);
      if (btnDisagree == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      AppCompatImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tvReadMsg;
      AppCompatTextView tvReadMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvReadMsg == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every lookup above succeeded, so each constructor argument is non-null, which matches the
      // @NonNull field contract.
      return new DfPrivacyConfirmBinding((LinearLayout) rootView, btnAgree, btnDisagree, ivCheck,
          tvReadMsg, tvSubTitle, tvTitle);
    }
    // With btnAgree and btnDisagree found but ivCheck absent, id is R.id.ivCheck here, and the
    // message ends in id/ivCheck.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
