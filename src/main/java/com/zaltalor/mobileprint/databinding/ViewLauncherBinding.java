/*
 * Binds view_launcher, a ConstraintLayout holding a background image, an icon, primary and
 * secondary titles and a plain view named as top padding. Both inflate overloads end in bind,
 * which finds the five children by id in field order. It throws on the first absent one, naming
 * it; otherwise it returns a binding whose fields are all non-null.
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

public final class ViewLauncherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView aivVLIcon;

  @NonNull
  public final AppCompatImageView aivVLImageBackground;

  @NonNull
  public final AppCompatTextView atvVLPPrimaryTitle;

  @NonNull
  public final AppCompatTextView atvVLSecondaryTitle;

  /**
   * Typed as plain View, so any view class with this id is accepted without a narrowing cast.
   */
  @NonNull
  public final View vVLTopPadding;

  private ViewLauncherBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView aivVLIcon, @NonNull AppCompatImageView aivVLImageBackground,
      @NonNull AppCompatTextView atvVLPPrimaryTitle,
      @NonNull AppCompatTextView atvVLSecondaryTitle, @NonNull View vVLTopPadding) {
    this.rootView = rootView;
    this.aivVLIcon = aivVLIcon;
    this.aivVLImageBackground = aivVLImageBackground;
    this.atvVLPPrimaryTitle = atvVLPPrimaryTitle;
    this.atvVLSecondaryTitle = atvVLSecondaryTitle;
    this.vVLTopPadding = vVLTopPadding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params suited to that
    // parent. The addView below attaches it only when requested and needs a non-null parent then.
    View root = inflater.inflate(R.layout.view_launcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLauncherBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run icon, background, primary title, secondary title, padding. If both
      // atvVLSecondaryTitle and vVLTopPadding are missing, the message names atvVLSecondaryTitle,
      // because the break happens at the first failure.
      id = R.id.aivVLIcon;
      AppCompatImageView aivVLIcon = ViewBindings.findChildViewById(rootView, id);
      if (aivVLIcon == null) {
        break missingId;
      }

      id = R.id.aivVLImageBackground;
      AppCompatImageView aivVLImageBackground = ViewBindings.findChildViewById(rootView, id);
      if (aivVLImageBackground == null) {
        break missingId;
      }

      id = R.id.atvVLPPrimaryTitle;
      AppCompatTextView atvVLPPrimaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (atvVLPPrimaryTitle == null) {
        break missingId;
      }

      id = R.id.atvVLSecondaryTitle;
      AppCompatTextView atvVLSecondaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (atvVLSecondaryTitle == null) {
        break missingId;
      }

      id = R.id.vVLTopPadding;
      View vVLTopPadding = ViewBindings.findChildViewById(rootView, id);
      if (vVLTopPadding == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all five lookups succeed, so a root of
      // another class fails with ClassCastException rather than a missing-view message.
      return new ViewLauncherBinding((ConstraintLayout) rootView, aivVLIcon,
          aivVLImageBackground, atvVLPPrimaryTitle, atvVLSecondaryTitle, vVLTopPadding);
    }
    // Reached only by a break, so id is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
