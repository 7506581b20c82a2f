/*
 * Binds the activity_welcome_confirm layout, a ConstraintLayout root holding an image view and a
 * user text view. Both inflate overloads pass the inflated root to bind. bind finds the image
 * first and then the text, and returns a binding only if both exist. Otherwise it throws a
 * NullPointerException naming the id that was missing. The constructor is private, so callers
 * obtain instances only through these factory methods.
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

public final class ActivityWelcomeConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivPtWelImage;

  @NonNull
  public final AppCompatTextView tvPtWelUser;

  private ActivityWelcomeConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivPtWelImage, @NonNull AppCompatTextView tvPtWelUser) {
    this.rootView = rootView;
    this.ivPtWelImage = ivPtWelImage;
    this.tvPtWelUser = tvPtWelUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the ConstraintLayout root itself for bind; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_welcome_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeConfirmBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the missing view; if iv_pt_wel_image
    // is absent, tv_pt_wel_user is never checked and the image id is reported.
    missingId: {
      id = R.id.iv_pt_wel_image;
      AppCompatImageView ivPtWelImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPtWelImage == null) {
        break missingId;
      }

      id = R.id.tv_pt_wel_user;
      AppCompatTextView tvPtWelUser = ViewBindings.findChildViewById(rootView, id);
      if (tvPtWelUser == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, matching getRoot's return type, or the cast throws
      // ClassCastException.
      return new ActivityWelcomeConfirmBinding((ConstraintLayout) rootView, ivPtWelImage,
          tvPtWelUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
