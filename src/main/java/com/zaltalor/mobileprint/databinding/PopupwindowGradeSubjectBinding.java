/*
 * Gives typed access to the popupwindow_grade_subject layout: a LinearLayout root, an
 * AppCompatImageView and a nested LinearLayout. Inflating always passes the new view to bind. bind
 * looks up iv_cancel and then ll_protocol. It builds the holder only if both exist, otherwise
 * throwing with the name of the first absent id.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class PopupwindowGradeSubjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set from the iv_cancel lookup; final and non-null for as long as the holder exists.
   */
  @NonNull
  public final AppCompatImageView ivCancel;

  @NonNull
  public final LinearLayout llProtocol;

  private PopupwindowGradeSubjectBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivCancel, @NonNull LinearLayout llProtocol) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.llProtocol = llProtocol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowGradeSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowGradeSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, parent only provides layout params here; the explicit addView
    // below does any attaching.
    View root = inflater.inflate(R.layout.popupwindow_grade_subject, parent, false);
    if (attachToParent) {
      // A true attachToParent combined with a null parent throws NullPointerException at this
      // call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowGradeSubjectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    missingId: {
      // iv_cancel is searched first, so when both children are absent the error names iv_cancel
      // and ll_protocol is never looked up.
      id = R.id.iv_cancel;
      AppCompatImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ll_protocol;
      LinearLayout llProtocol = ViewBindings.findChildViewById(rootView, id);
      if (llProtocol == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another type throws ClassCastException even though both
      // children were found.
      return new PopupwindowGradeSubjectBinding((LinearLayout) rootView, ivCancel, llProtocol);
    }
    // id still holds whichever lookup returned null, and getResourceName turns it into the name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
