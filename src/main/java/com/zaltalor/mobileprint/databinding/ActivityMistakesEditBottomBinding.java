/*
 * Binds the activity_mistakes_edit_bottom layout, whose ConstraintLayout root is itself one of the
 * named views. It is used on its own through inflate and also as the include behind
 * ActivityMistakesEditBinding.includeRetakeRotate, where bind receives the included view. bind
 * checks four child ids in order and reports the first missing one by name.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class ActivityMistakesEditBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCsOperationLayout;

  @NonNull
  public final AppCompatImageView ivConfirm;

  @NonNull
  public final AppCompatTextView tvCsCertificateType;

  @NonNull
  public final AppCompatTextView tvRetake;

  @NonNull
  public final AppCompatTextView tvRotate;

  private ActivityMistakesEditBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCsOperationLayout, @NonNull AppCompatImageView ivConfirm,
      @NonNull AppCompatTextView tvCsCertificateType, @NonNull AppCompatTextView tvRetake,
      @NonNull AppCompatTextView tvRotate) {
    this.rootView = rootView;
    this.clCsOperationLayout = clCsOperationLayout;
    this.ivConfirm = ivConfirm;
    this.tvCsCertificateType = tvCsCertificateType;
    this.tvRetake = tvRetake;
    this.tvRotate = tvRotate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMistakesEditBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMistakesEditBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added by addView only when asked, so a non-null parent is
    // required whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_mistakes_edit_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMistakesEditBottomBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with id set to that view's id for the error below.
    int id;
    missingId: {
      // findChildViewById searches only the root's descendants and could never return the root, so
      // this field is taken from the root by a cast; a root of any other type throws
      // ClassCastException here, before any child id is checked.
      ConstraintLayout clCsOperationLayout = (ConstraintLayout) rootView;

      // Lookup order decides which id is reported: with iv_confirm and tv_rotate both absent, the
      // break at iv_confirm leaves id on R.id.iv_confirm, so only that one is named.
      id = R.id.iv_confirm;
      AppCompatImageView ivConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.tv_cs_certificate_type;
      AppCompatTextView tvCsCertificateType = ViewBindings.findChildViewById(rootView, id);
      if (tvCsCertificateType == null) {
        break missingId;
      }

      id = R.id.tv_retake;
      AppCompatTextView tvRetake = ViewBindings.findChildViewById(rootView, id);
      if (tvRetake == null) {
        break missingId;
      }

      id = R.id.tv_rotate;
      AppCompatTextView tvRotate = ViewBindings.findChildViewById(rootView, id);
      if (tvRotate == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as clCsOperationLayout, so getRoot() and the
      // clCsOperationLayout field return the same ConstraintLayout.
      return new ActivityMistakesEditBottomBinding((ConstraintLayout) rootView,
          clCsOperationLayout, ivConfirm, tvCsCertificateType, tvRetake, tvRotate);
    }
    // Only a break reaches here, so id always holds the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
