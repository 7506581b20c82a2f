/*
 * Links the certificate-photo screen layout to typed fields: a title image, the included title
 * layout, a TabLayout and a ViewPager2. inflate builds the tree from
 * R.layout.activity_ai_certificate_photo and forwards it to bind, which checks each required id in
 * order, wraps the include in LayoutAiCertificatePhotoTittleBinding, and either returns a filled
 * instance or throws on the first missing view.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zaltalor.mobileprint.R;

public final class ActivityAiCertificatePhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView aivCpBgTitle;

  /**
   * Nested binding made from the include view, so its own children are reached through it rather
   * than from this class.
   */
  @NonNull
  public final LayoutAiCertificatePhotoTittleBinding icCpTitle;

  /**
   * Same object as the root returned by getRoot, cast in bind rather than found by id.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TabLayout tlCpCertificateType;

  @NonNull
  public final ViewPager2 vpCpCertificateSizes;

  private ActivityAiCertificatePhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView aivCpBgTitle,
      @NonNull LayoutAiCertificatePhotoTittleBinding icCpTitle, @NonNull ConstraintLayout main,
      @NonNull TabLayout tlCpCertificateType, @NonNull ViewPager2 vpCpCertificateSizes) {
    this.rootView = rootView;
    this.aivCpBgTitle = aivCpBgTitle;
    this.icCpTitle = icCpTitle;
    this.main = main;
    this.tlCpCertificateType = tlCpCertificateType;
    this.vpCpCertificateSizes = vpCpCertificateSizes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiCertificatePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiCertificatePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attaching is done below, and it
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ai_certificate_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiCertificatePhotoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.aiv_cp_bg_title;
      AppCompatImageView aivCpBgTitle = ViewBindings.findChildViewById(rootView, id);
      if (aivCpBgTitle == null) {
        break missingId;
      }

      id = R.id.ic_cp_title;
      View icCpTitle = ViewBindings.findChildViewById(rootView, id);
      if (icCpTitle == null) {
        break missingId;
      }
      // A view missing inside the included layout makes that bind throw before the tab and pager
      // are checked.
      LayoutAiCertificatePhotoTittleBinding binding_icCpTitle = LayoutAiCertificatePhotoTittleBinding.bind(icCpTitle);

      // Cast before the tab and pager lookups, so a root of another type throws ClassCastException
      // even if those views are present.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tl_cp_certificate_type;
      TabLayout tlCpCertificateType = ViewBindings.findChildViewById(rootView, id);
      if (tlCpCertificateType == null) {
        break missingId;
      }

      id = R.id.vp_cp_certificate_sizes;
      ViewPager2 vpCpCertificateSizes = ViewBindings.findChildViewById(rootView, id);
      if (vpCpCertificateSizes == null) {
        break missingId;
      }

      return new ActivityAiCertificatePhotoBinding((ConstraintLayout) rootView, aivCpBgTitle,
          binding_icCpTitle, main, tlCpCertificateType, vpCpCertificateSizes);
    }
    // Example: without the pager, id is R.id.vp_cp_certificate_sizes and the message ends in
    // id/vp_cp_certificate_sizes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
