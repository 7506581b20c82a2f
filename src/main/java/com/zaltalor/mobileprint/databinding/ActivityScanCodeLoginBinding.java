/*
 * Gives typed access to the views of the activity_scan_code_login layout: back and question-mark
 * images, a title bar container, main and sub titles, a scan container and two album-related rows.
 * Either inflate overload produces the tree and passes it to bind, which looks up each of the
 * eight child views by ID and then builds the holder. There is no included layout here, so every
 * field is a view found directly under the root. The first absent view ends bind with a
 * NullPointerException naming it.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class ActivityScanCodeLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final ConstraintLayout clTitleBar;

  @NonNull
  public final FrameLayout flScanCodeContainer;

  @NonNull
  public final AppCompatImageView ivQuestionMark;

  @NonNull
  public final LinearLayout llAlbum;

  @NonNull
  public final LinearLayout llScanQrCodeTipAndAlbum;

  @NonNull
  public final AppCompatTextView tvMainTitle;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  private ActivityScanCodeLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView back, @NonNull ConstraintLayout clTitleBar,
      @NonNull FrameLayout flScanCodeContainer, @NonNull AppCompatImageView ivQuestionMark,
      @NonNull LinearLayout llAlbum, @NonNull LinearLayout llScanQrCodeTipAndAlbum,
      @NonNull AppCompatTextView tvMainTitle, @NonNull AppCompatTextView tvSubTitle) {
    this.rootView = rootView;
    this.back = back;
    this.clTitleBar = clTitleBar;
    this.flScanCodeContainer = flScanCodeContainer;
    this.ivQuestionMark = ivQuestionMark;
    this.llAlbum = llAlbum;
    this.llScanQrCodeTipAndAlbum = llScanQrCodeTipAndAlbum;
    this.tvMainTitle = tvMainTitle;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanCodeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root is returned detached and gets its
    // layout params from whatever container adds it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets parent shape the root's layout params while
    // the addView below alone attaches it; that addView needs parent to be non-null when the flag
    // is true.
    View root = inflater.inflate(R.layout.activity_scan_code_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanCodeLoginBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // Lookups run in field order and id tracks the current one, so if both ll_album and
      // tvSubTitle were absent the message would name only ll_album.
      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cl_title_bar;
      ConstraintLayout clTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (clTitleBar == null) {
        break missingId;
      }

      id = R.id.fl_scan_code_container;
      FrameLayout flScanCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (flScanCodeContainer == null) {
        break missingId;
      }

      id = R.id.ivQuestionMark;
      AppCompatImageView ivQuestionMark = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestionMark == null) {
        break missingId;
      }

      id = R.id.ll_album;
      LinearLayout llAlbum = ViewBindings.findChildViewById(rootView, id);
      if (llAlbum == null) {
        break missingId;
      }

      id = R.id.ll_scan_qr_code_tip_and_album;
      LinearLayout llScanQrCodeTipAndAlbum = ViewBindings.findChildViewById(rootView, id);
      if (llScanQrCodeTipAndAlbum == null) {
        break missingId;
      }

      id = R.id.tvMainTitle;
      AppCompatTextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout; calling bind on any
      // other root type throws ClassCastException after all lookups succeed.
      return new ActivityScanCodeLoginBinding((ConstraintLayout) rootView, back, clTitleBar,
          flScanCodeContainer, ivQuestionMark, llAlbum, llScanQrCodeTipAndAlbum, tvMainTitle,
          tvSubTitle);
    }
    // The numeric ID is turned into its resource name for the message, so a missing
    // fl_scan_code_container shows up by that name rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
