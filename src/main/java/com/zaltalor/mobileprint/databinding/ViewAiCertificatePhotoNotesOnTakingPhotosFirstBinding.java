/*
 * Binds the view_ai_certificate_photo_notes_on_taking_photos_first layout: a ConstraintLayout root
 * with two CardView and two AppCompatImageView children, each found by id. Both inflate overloads
 * end in bind, which checks the four ids in a fixed order and returns a binding only when every
 * one is found. The first absent id aborts with a NullPointerException naming it, and the binding
 * keeps the root privately while exposing the children as public final fields.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class ViewAiCertificatePhotoNotesOnTakingPhotosFirstBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView aivCpnImageOne;

  @NonNull
  public final AppCompatImageView aivCpnImageTwo;

  @NonNull
  public final CardView cvCpnImageOne;

  @NonNull
  public final CardView cvCpnImageTwo;

  private ViewAiCertificatePhotoNotesOnTakingPhotosFirstBinding(
      @NonNull ConstraintLayout rootView, @NonNull AppCompatImageView aivCpnImageOne,
      @NonNull AppCompatImageView aivCpnImageTwo, @NonNull CardView cvCpnImageOne,
      @NonNull CardView cvCpnImageTwo) {
    this.rootView = rootView;
    this.aivCpnImageOne = aivCpnImageOne;
    this.aivCpnImageTwo = aivCpnImageTwo;
    this.cvCpnImageOne = cvCpnImageOne;
    this.cvCpnImageTwo = cvCpnImageTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAiCertificatePhotoNotesOnTakingPhotosFirstBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAiCertificatePhotoNotesOnTakingPhotosFirstBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the returned View the layout root itself, which bind later
    // casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.view_ai_certificate_photo_notes_on_taking_photos_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAiCertificatePhotoNotesOnTakingPhotosFirstBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Ids are checked in this order, image views before cards, so when several are missing the
      // error reports the earliest one, such as aiv_cpn_image_one.
      id = R.id.aiv_cpn_image_one;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // for an absent id; the result is typed by the assignment.
      AppCompatImageView aivCpnImageOne = ViewBindings.findChildViewById(rootView, id);
      if (aivCpnImageOne == null) {
        break missingId;
      }

      id = R.id.aiv_cpn_image_two;
      AppCompatImageView aivCpnImageTwo = ViewBindings.findChildViewById(rootView, id);
      if (aivCpnImageTwo == null) {
        break missingId;
      }

      id = R.id.cv_cpn_image_one;
      CardView cvCpnImageOne = ViewBindings.findChildViewById(rootView, id);
      if (cvCpnImageOne == null) {
        break missingId;
      }

      id = R.id.cv_cpn_image_two;
      CardView cvCpnImageTwo = ViewBindings.findChildViewById(rootView, id);
      if (cvCpnImageTwo == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast ties the binding to a
      // ConstraintLayout root.
      return new ViewAiCertificatePhotoNotesOnTakingPhotosFirstBinding((ConstraintLayout) rootView,
          aivCpnImageOne, aivCpnImageTwo, cvCpnImageOne, cvCpnImageTwo);
    }
    // id still holds the value set just before the failed lookup, so the message names that exact
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
