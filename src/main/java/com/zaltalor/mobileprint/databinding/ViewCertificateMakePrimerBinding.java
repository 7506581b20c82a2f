/*
 * Binds the view_certificate_make_primer layout. Its ConstraintLayout root exposes eight looked-up
 * children: four text views, two image views and two ConstraintLayouts. bind resolves them by id
 * in declaration order and either passes all eight to the private constructor or throws, naming
 * the first id not found. The inflate overloads only create the view tree and optionally attach it
 * before delegating to bind. A binding's fields are therefore fixed for its lifetime.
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

public final class ViewCertificateMakePrimerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatTextView despite the aiv prefix. The view under its id must be a text view,
   * or bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView aivCmpAFourExampleTitle;

  /**
   * One of two example image views that bind resolves back to back. If the horizontal one is
   * missing, the vertical one is never checked.
   */
  @NonNull
  public final AppCompatImageView aivCmpAFourHorizontalExampleImage;

  @NonNull
  public final AppCompatImageView aivCmpAFourVerticalExampleImage;

  @NonNull
  public final AppCompatTextView atvCmpAFourCertificateName;

  @NonNull
  public final AppCompatTextView atvCmpAFourDescription;

  /**
   * Declared as a text view rather than a Button, so any click handling is attached to this
   * AppCompatTextView.
   */
  @NonNull
  public final AppCompatTextView atvCmpCertificateMakeButton;

  /**
   * Exposed as its own field so callers can reach this ConstraintLayout group directly instead of
   * through getRoot().
   */
  @NonNull
  public final ConstraintLayout clCmpAFourCertificateInfoLayout;

  @NonNull
  public final ConstraintLayout clCmpAFourExampleLayout;

  private ViewCertificateMakePrimerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView aivCmpAFourExampleTitle,
      @NonNull AppCompatImageView aivCmpAFourHorizontalExampleImage,
      @NonNull AppCompatImageView aivCmpAFourVerticalExampleImage,
      @NonNull AppCompatTextView atvCmpAFourCertificateName,
      @NonNull AppCompatTextView atvCmpAFourDescription,
      @NonNull AppCompatTextView atvCmpCertificateMakeButton,
      @NonNull ConstraintLayout clCmpAFourCertificateInfoLayout,
      @NonNull ConstraintLayout clCmpAFourExampleLayout) {
    this.rootView = rootView;
    this.aivCmpAFourExampleTitle = aivCmpAFourExampleTitle;
    this.aivCmpAFourHorizontalExampleImage = aivCmpAFourHorizontalExampleImage;
    this.aivCmpAFourVerticalExampleImage = aivCmpAFourVerticalExampleImage;
    this.atvCmpAFourCertificateName = atvCmpAFourCertificateName;
    this.atvCmpAFourDescription = atvCmpAFourDescription;
    this.atvCmpCertificateMakeButton = atvCmpCertificateMakeButton;
    this.clCmpAFourCertificateInfoLayout = clCmpAFourCertificateInfoLayout;
    this.clCmpAFourExampleLayout = clCmpAFourExampleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCertificateMakePrimerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no LayoutParams from a container are applied and the caller
    // attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCertificateMakePrimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for LayoutParams only. Attachment happens once, below, and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_certificate_make_primer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCertificateMakePrimerBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The first lookup, so a layout missing every child reports aiv_cmp_a_four_example_title.
      id = R.id.aiv_cmp_a_four_example_title;
      AppCompatTextView aivCmpAFourExampleTitle = ViewBindings.findChildViewById(rootView, id);
      if (aivCmpAFourExampleTitle == null) {
        break missingId;
      }

      id = R.id.aiv_cmp_a_four_horizontal_example_image;
      AppCompatImageView aivCmpAFourHorizontalExampleImage = ViewBindings.findChildViewById(rootView, id);
      if (aivCmpAFourHorizontalExampleImage == null) {
        break missingId;
      }

      id = R.id.aiv_cmp_a_four_vertical_example_image;
      AppCompatImageView aivCmpAFourVerticalExampleImage = ViewBindings.findChildViewById(rootView, id);
      if (aivCmpAFourVerticalExampleImage == null) {
        break missingId;
      }

      id = R.id.atv_cmp_a_four_certificate_name;
      AppCompatTextView atvCmpAFourCertificateName = ViewBindings.findChildViewById(rootView, id);
      if (atvCmpAFourCertificateName == null) {
        break missingId;
      }

      id = R.id.atv_cmp_a_four_description;
      AppCompatTextView atvCmpAFourDescription = ViewBindings.findChildViewById(rootView, id);
      if (atvCmpAFourDescription == null) {
        break missingId;
      }

      // The button id is checked after both description texts. A layout lacking both the
      // description and the button reports only the description.
      id = R.id.atv_cmp_certificate_make_button;
      AppCompatTextView atvCmpCertificateMakeButton = ViewBindings.findChildViewById(rootView, id);
      if (atvCmpCertificateMakeButton == null) {
        break missingId;
      }

      id = R.id.cl_cmp_a_four_certificate_info_layout;
      ConstraintLayout clCmpAFourCertificateInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (clCmpAFourCertificateInfoLayout == null) {
        break missingId;
      }

      id = R.id.cl_cmp_a_four_example_layout;
      ConstraintLayout clCmpAFourExampleLayout = ViewBindings.findChildViewById(rootView, id);
      if (clCmpAFourExampleLayout == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast throws ClassCastException for a
      // root that is not a ConstraintLayout.
      return new ViewCertificateMakePrimerBinding((ConstraintLayout) rootView,
          aivCmpAFourExampleTitle, aivCmpAFourHorizontalExampleImage,
          aivCmpAFourVerticalExampleImage, atvCmpAFourCertificateName, atvCmpAFourDescription,
          atvCmpCertificateMakeButton, clCmpAFourCertificateInfoLayout, clCmpAFourExampleLayout);
    }
    // id is the first failed lookup. getResourceName returns it as package:type/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
