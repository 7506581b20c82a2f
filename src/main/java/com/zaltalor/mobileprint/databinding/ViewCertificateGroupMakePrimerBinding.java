/*
 * Binds the view_certificate_group_make_primer layout. Its ConstraintLayout root exposes ten
 * looked-up children: four text views, three image views and three ConstraintLayouts. bind
 * resolves them by id in field order and stops at the first one missing, throwing a
 * NullPointerException that names it. Otherwise the private constructor stores all ten in final
 * public fields. Both inflate overloads build the view tree and hand it to bind, so the same
 * checks apply whichever entry point is used.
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

public final class ViewCertificateGroupMakePrimerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as AppCompatTextView despite the aiv prefix. The view under this id must be a text
   * view, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView aivCGmpIdAndHouseholdLabel;

  /**
   * The image view under this id must be an AppCompatImageView or a subclass, for the same reason.
   */
  @NonNull
  public final AppCompatImageView aivCGmpIdAndHouseholdThumb;

  /**
   * Also typed as a text view, not an image view, so the same type rule as the first label
   * applies.
   */
  @NonNull
  public final AppCompatTextView aivCGmpIdAndSocialSecurityLabel;

  @NonNull
  public final AppCompatImageView aivCGmpIdAndSocialSecurityThumb;

  /**
   * A text view like the two labels above it. Callers set text here, not an image.
   */
  @NonNull
  public final AppCompatTextView aivCGmpSocialSecurityAndHouseHoldLabel;

  @NonNull
  public final AppCompatImageView aivCGmpSocialSecurityAndHouseHoldThumb;

  /**
   * The only label field with an atv prefix. Like the other three labels, it is an
   * AppCompatTextView.
   */
  @NonNull
  public final AppCompatTextView atvCGmpLabel;

  /**
   * One of three ConstraintLayout children exposed separately from the root. Callers can change
   * one group without walking the tree from getRoot().
   */
  @NonNull
  public final ConstraintLayout clCGmpIdAndHouseholdLayout;

  @NonNull
  public final ConstraintLayout clCGmpIdAndSocialSecurityLayout;

  @NonNull
  public final ConstraintLayout clCGmpSocialSecurityAndHouseHoldLayout;

  private ViewCertificateGroupMakePrimerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView aivCGmpIdAndHouseholdLabel,
      @NonNull AppCompatImageView aivCGmpIdAndHouseholdThumb,
      @NonNull AppCompatTextView aivCGmpIdAndSocialSecurityLabel,
      @NonNull AppCompatImageView aivCGmpIdAndSocialSecurityThumb,
      @NonNull AppCompatTextView aivCGmpSocialSecurityAndHouseHoldLabel,
      @NonNull AppCompatImageView aivCGmpSocialSecurityAndHouseHoldThumb,
      @NonNull AppCompatTextView atvCGmpLabel, @NonNull ConstraintLayout clCGmpIdAndHouseholdLayout,
      @NonNull ConstraintLayout clCGmpIdAndSocialSecurityLayout,
      @NonNull ConstraintLayout clCGmpSocialSecurityAndHouseHoldLayout) {
    this.rootView = rootView;
    this.aivCGmpIdAndHouseholdLabel = aivCGmpIdAndHouseholdLabel;
    this.aivCGmpIdAndHouseholdThumb = aivCGmpIdAndHouseholdThumb;
    this.aivCGmpIdAndSocialSecurityLabel = aivCGmpIdAndSocialSecurityLabel;
    this.aivCGmpIdAndSocialSecurityThumb = aivCGmpIdAndSocialSecurityThumb;
    this.aivCGmpSocialSecurityAndHouseHoldLabel = aivCGmpSocialSecurityAndHouseHoldLabel;
    this.aivCGmpSocialSecurityAndHouseHoldThumb = aivCGmpSocialSecurityAndHouseHoldThumb;
    this.atvCGmpLabel = atvCGmpLabel;
    this.clCGmpIdAndHouseholdLayout = clCGmpIdAndHouseholdLayout;
    this.clCGmpIdAndSocialSecurityLayout = clCGmpIdAndSocialSecurityLayout;
    this.clCGmpSocialSecurityAndHouseHoldLayout = clCGmpSocialSecurityAndHouseHoldLayout;
  }

  /**
   * Returns the same ConstraintLayout that bind received, cast once at construction.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCertificateGroupMakePrimerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is attached nowhere and the caller must add getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCertificateGroupMakePrimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; attaching happens once, in the addView below. parent
    // must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_certificate_group_make_primer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCertificateGroupMakePrimerBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups follow field order, so the first missing view is the one reported. For example, if
      // both the household thumb and the social security thumb are absent, only
      // aiv_c_gmp_id_and_household_thumb is named.
      id = R.id.aiv_c_gmp_id_and_household_label;
      AppCompatTextView aivCGmpIdAndHouseholdLabel = ViewBindings.findChildViewById(rootView, id);
      if (aivCGmpIdAndHouseholdLabel == null) {
        break missingId;
      }

      id = R.id.aiv_c_gmp_id_and_household_thumb;
      AppCompatImageView aivCGmpIdAndHouseholdThumb = ViewBindings.findChildViewById(rootView, id);
      if (aivCGmpIdAndHouseholdThumb == null) {
        break missingId;
      }

      id = R.id.aiv_c_gmp_id_and_social_security_label;
      AppCompatTextView aivCGmpIdAndSocialSecurityLabel = ViewBindings.findChildViewById(rootView, id);
      if (aivCGmpIdAndSocialSecurityLabel == null) {
        break missingId;
      }

      id = R.id.aiv_c_gmp_id_and_social_security_thumb;
      AppCompatImageView aivCGmpIdAndSocialSecurityThumb = ViewBindings.findChildViewById(rootView, id);
      if (aivCGmpIdAndSocialSecurityThumb == null) {
        break missingId;
      }

      id = R.id.aiv_c_gmp_social_security_and_house_hold_label;
      AppCompatTextView aivCGmpSocialSecurityAndHouseHoldLabel = ViewBindings.findChildViewById(rootView, id);
      if (aivCGmpSocialSecurityAndHouseHoldLabel == null) {
        break missingId;
      }

      id = R.id.aiv_c_gmp_social_security_and_house_hold_thumb;
      AppCompatImageView aivCGmpSocialSecurityAndHouseHoldThumb = ViewBindings.findChildViewById(rootView, id);
      if (aivCGmpSocialSecurityAndHouseHoldThumb == null) {
        break missingId;
      }

      id = R.id.atv_c_gmp_label;
      AppCompatTextView atvCGmpLabel = ViewBindings.findChildViewById(rootView, id);
      if (atvCGmpLabel == null) {
        break missingId;
      }

      id = R.id.cl_c_gmp_id_and_household_layout;
      ConstraintLayout clCGmpIdAndHouseholdLayout = ViewBindings.findChildViewById(rootView, id);
      if (clCGmpIdAndHouseholdLayout == null) {
        break missingId;
      }

      id = R.id.cl_c_gmp_id_and_social_security_layout;
      ConstraintLayout clCGmpIdAndSocialSecurityLayout = ViewBindings.findChildViewById(rootView, id);
      if (clCGmpIdAndSocialSecurityLayout == null) {
        break missingId;
      }

      id = R.id.cl_c_gmp_social_security_and_house_hold_layout;
      ConstraintLayout clCGmpSocialSecurityAndHouseHoldLayout = ViewBindings.findChildViewById(rootView, id);
      if (clCGmpSocialSecurityAndHouseHoldLayout == null) {
        break missingId;
      }

      // All ten lookups succeeded. The cast requires the root to be a ConstraintLayout.
      return new ViewCertificateGroupMakePrimerBinding((ConstraintLayout) rootView,
          aivCGmpIdAndHouseholdLabel, aivCGmpIdAndHouseholdThumb, aivCGmpIdAndSocialSecurityLabel,
          aivCGmpIdAndSocialSecurityThumb, aivCGmpSocialSecurityAndHouseHoldLabel,
          aivCGmpSocialSecurityAndHouseHoldThumb, atvCGmpLabel, clCGmpIdAndHouseholdLayout,
          clCGmpIdAndSocialSecurityLayout, clCGmpSocialSecurityAndHouseHoldLayout);
    }
    // getResourceName turns the int id back into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
