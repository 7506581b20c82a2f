/*
 * Binds the view_ai_certificate_photo_notes_on_taking_photos_second layout, a ConstraintLayout
 * root holding four CardViews, four AppCompatTextView labels and five AppCompatImageViews, and
 * exposes each as a public final field. Both inflate overloads hand the inflated root to bind,
 * which resolves thirteen child ids one after another and stops at the first that is not found,
 * throwing a NullPointerException that names it. The root is stored twice: privately as rootView,
 * returned by getRoot, and publicly as cvCpnImageTwo, which is the same ConstraintLayout object
 * rather than a child.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class ViewAiCertificatePhotoNotesOnTakingPhotosSecondBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Child fields are set only by the private constructor, which only bind calls, so every instance
   * holds all thirteen views non-null.
   */
  @NonNull
  public final AppCompatImageView aivCpnImageSecondFourIcon;

  @NonNull
  public final AppCompatImageView aivCpnImageSecondOneIcon;

  @NonNull
  public final AppCompatImageView aivCpnImageSecondThreeIcon;

  @NonNull
  public final AppCompatImageView aivCpnImageSecondThreeImage;

  @NonNull
  public final AppCompatImageView aivCpnImageSecondTwoIcon;

  @NonNull
  public final AppCompatTextView atvCpnImageSecondFourLabel;

  @NonNull
  public final AppCompatTextView atvCpnImageSecondOneLabel;

  @NonNull
  public final AppCompatTextView atvCpnImageSecondThreeLabel;

  @NonNull
  public final AppCompatTextView atvCpnImageSecondTwoLabel;

  @NonNull
  public final CardView cvCpnImageSecondFourCard;

  @NonNull
  public final CardView cvCpnImageSecondOneCard;

  @NonNull
  public final CardView cvCpnImageSecondThreeCard;

  @NonNull
  public final CardView cvCpnImageSecondTwoCard;

  /**
   * Not a child lookup: bind assigns the root view itself here, so cvCpnImageTwo and getRoot() are
   * the same object for every instance.
   */
  @NonNull
  public final ConstraintLayout cvCpnImageTwo;

  /**
   * Arguments are positional and many share a type, so swapping two of the same class still
   * compiles; the order must match the call in bind.
   */
  private ViewAiCertificatePhotoNotesOnTakingPhotosSecondBinding(
      @NonNull ConstraintLayout rootView, @NonNull AppCompatImageView aivCpnImageSecondFourIcon,
      @NonNull AppCompatImageView aivCpnImageSecondOneIcon,
      @NonNull AppCompatImageView aivCpnImageSecondThreeIcon,
      @NonNull AppCompatImageView aivCpnImageSecondThreeImage,
      @NonNull AppCompatImageView aivCpnImageSecondTwoIcon,
      @NonNull AppCompatTextView atvCpnImageSecondFourLabel,
      @NonNull AppCompatTextView atvCpnImageSecondOneLabel,
      @NonNull AppCompatTextView atvCpnImageSecondThreeLabel,
      @NonNull AppCompatTextView atvCpnImageSecondTwoLabel,
      @NonNull CardView cvCpnImageSecondFourCard, @NonNull CardView cvCpnImageSecondOneCard,
      @NonNull CardView cvCpnImageSecondThreeCard, @NonNull CardView cvCpnImageSecondTwoCard,
      @NonNull ConstraintLayout cvCpnImageTwo) {
    this.rootView = rootView;
    this.aivCpnImageSecondFourIcon = aivCpnImageSecondFourIcon;
    this.aivCpnImageSecondOneIcon = aivCpnImageSecondOneIcon;
    this.aivCpnImageSecondThreeIcon = aivCpnImageSecondThreeIcon;
    this.aivCpnImageSecondThreeImage = aivCpnImageSecondThreeImage;
    this.aivCpnImageSecondTwoIcon = aivCpnImageSecondTwoIcon;
    this.atvCpnImageSecondFourLabel = atvCpnImageSecondFourLabel;
    this.atvCpnImageSecondOneLabel = atvCpnImageSecondOneLabel;
    this.atvCpnImageSecondThreeLabel = atvCpnImageSecondThreeLabel;
    this.atvCpnImageSecondTwoLabel = atvCpnImageSecondTwoLabel;
    this.cvCpnImageSecondFourCard = cvCpnImageSecondFourCard;
    this.cvCpnImageSecondOneCard = cvCpnImageSecondOneCard;
    this.cvCpnImageSecondThreeCard = cvCpnImageSecondThreeCard;
    this.cvCpnImageSecondTwoCard = cvCpnImageSecondTwoCard;
    this.cvCpnImageTwo = cvCpnImageTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAiCertificatePhotoNotesOnTakingPhotosSecondBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAiCertificatePhotoNotesOnTakingPhotosSecondBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With the one-argument overload parent is null, and LayoutInflater then creates no
    // parent-specific layout params for the root.
    View root = inflater.inflate(R.layout.view_ai_certificate_photo_notes_on_taking_photos_second, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAiCertificatePhotoNotesOnTakingPhotosSecondBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Lookups run as icons and the three image, then labels, then cards; e.g. if both the four
      // label and the two card are missing, only atv_cpn_image_second_four_label appears in the
      // error.
      id = R.id.aiv_cpn_image_second_four_icon;
      // Each lookup searches beneath the root only, so an id placed on the root itself would not
      // be found here.
      AppCompatImageView aivCpnImageSecondFourIcon = ViewBindings.findChildViewById(rootView, id);
      if (aivCpnImageSecondFourIcon == null) {
        break missingId;
      }

      id = R.id.aiv_cpn_image_second_one_icon;
      AppCompatImageView aivCpnImageSecondOneIcon = ViewBindings.findChildViewById(rootView, id);
      if (aivCpnImageSecondOneIcon == null) {
        break missingId;
      }

      id = R.id.aiv_cpn_image_second_three_icon;
      AppCompatImageView aivCpnImageSecondThreeIcon = ViewBindings.findChildViewById(rootView, id);
      if (aivCpnImageSecondThreeIcon == null) {
        break missingId;
      }

      id = R.id.aiv_cpn_image_second_three_image;
      AppCompatImageView aivCpnImageSecondThreeImage = ViewBindings.findChildViewById(rootView, id);
      if (aivCpnImageSecondThreeImage == null) {
        break missingId;
      }

      id = R.id.aiv_cpn_image_second_two_icon;
      AppCompatImageView aivCpnImageSecondTwoIcon = ViewBindings.findChildViewById(rootView, id);
      if (aivCpnImageSecondTwoIcon == null) {
        break missingId;
      }

      id = R.id.atv_cpn_image_second_four_label;
      AppCompatTextView atvCpnImageSecondFourLabel = ViewBindings.findChildViewById(rootView, id);
      if (atvCpnImageSecondFourLabel == null) {
        break missingId;
      }

      id = R.id.atv_cpn_image_second_one_label;
      AppCompatTextView atvCpnImageSecondOneLabel = ViewBindings.findChildViewById(rootView, id);
      if (atvCpnImageSecondOneLabel == null) {
        break missingId;
      }

      id = R.id.atv_cpn_image_second_three_label;
      AppCompatTextView atvCpnImageSecondThreeLabel = ViewBindings.findChildViewById(rootView, id);
      if (atvCpnImageSecondThreeLabel == null) {
        break missingId;
      }

      id = R.id.atv_cpn_image_second_two_label;
      AppCompatTextView atvCpnImageSecondTwoLabel = ViewBindings.findChildViewById(rootView, id);
      if (atvCpnImageSecondTwoLabel == null) {
        break missingId;
      }

      id = R.id.cv_cpn_image_second_four_card;
      CardView cvCpnImageSecondFourCard = ViewBindings.findChildViewById(rootView, id);
      if (cvCpnImageSecondFourCard == null) {
        break missingId;
      }

      id = R.id.cv_cpn_image_second_one_card;
      CardView cvCpnImageSecondOneCard = ViewBindings.findChildViewById(rootView, id);
      if (cvCpnImageSecondOneCard == null) {
        break missingId;
      }

      id = R.id.cv_cpn_image_second_three_card;
      CardView cvCpnImageSecondThreeCard = ViewBindings.findChildViewById(rootView, id);
      if (cvCpnImageSecondThreeCard == null) {
        break missingId;
      }

      id = R.id.cv_cpn_image_second_two_card;
      CardView cvCpnImageSecondTwoCard = ViewBindings.findChildViewById(rootView, id);
      if (cvCpnImageSecondTwoCard == null) {
        break missingId;
      }

      // No lookup and no null check: the root is cast directly, so a root that is not a
      // ConstraintLayout throws ClassCastException here rather than the missing-view error.
      ConstraintLayout cvCpnImageTwo = (ConstraintLayout) rootView;

      // Reached only when all thirteen lookups returned views; the root goes in both as rootView
      // and, through cvCpnImageTwo, as the last argument.
      return new ViewAiCertificatePhotoNotesOnTakingPhotosSecondBinding((ConstraintLayout) rootView,
          aivCpnImageSecondFourIcon, aivCpnImageSecondOneIcon, aivCpnImageSecondThreeIcon,
          aivCpnImageSecondThreeImage, aivCpnImageSecondTwoIcon, atvCpnImageSecondFourLabel,
          atvCpnImageSecondOneLabel, atvCpnImageSecondThreeLabel, atvCpnImageSecondTwoLabel,
          cvCpnImageSecondFourCard, cvCpnImageSecondOneCard, cvCpnImageSecondThreeCard,
          cvCpnImageSecondTwoCard, cvCpnImageTwo);
    }
    // id keeps the value assigned right before the failed lookup; getResourceName turns it into a
    // name ending in id/atv_cpn_image_second_one_label when that label is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
