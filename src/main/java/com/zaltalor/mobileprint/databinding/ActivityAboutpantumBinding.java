/*
 * Binds its activity layout. inflate builds the tree, and bind resolves twelve required views by
 * id, wrapping the included title view in its own ActivityTitleBinding. bind then returns a
 * binding that exposes the root LinearLayout and the twelve child references. A missing id stops
 * the lookups at that point and ends in a NullPointerException naming it; on success each field is
 * set once and never reassigned.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.widget.AdjustAppCompatTextView;

public final class ActivityAboutpantumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final TextView buglyUserIdTv;

  /**
   * Holds a nested binding for the included title rather than the raw view, so that layout's
   * children are reached through this object.
   */
  @NonNull
  public final ActivityTitleBinding includeTitle;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView zaltalorCloudUserIdTv;

  @NonNull
  public final TextView zaltalorCloudVersionTextView;

  @NonNull
  public final TextView tvCheckUpdate;

  @NonNull
  public final AdjustAppCompatTextView tvIcp;

  @NonNull
  public final TextView tvPrivacyAgreement;

  @NonNull
  public final TextView tvUseFor;

  @NonNull
  public final TextView tvUserLicenseAgreement;

  @NonNull
  public final TextView tvVersion;

  private ActivityAboutpantumBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottom, @NonNull TextView buglyUserIdTv,
      @NonNull ActivityTitleBinding includeTitle, @NonNull ImageView ivImage,
      @NonNull TextView zaltalorCloudUserIdTv, @NonNull TextView zaltalorCloudVersionTextView,
      @NonNull TextView tvCheckUpdate, @NonNull AdjustAppCompatTextView tvIcp,
      @NonNull TextView tvPrivacyAgreement, @NonNull TextView tvUseFor,
      @NonNull TextView tvUserLicenseAgreement, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.buglyUserIdTv = buglyUserIdTv;
    this.includeTitle = includeTitle;
    this.ivImage = ivImage;
    this.zaltalorCloudUserIdTv = zaltalorCloudUserIdTv;
    this.zaltalorCloudVersionTextView = zaltalorCloudVersionTextView;
    this.tvCheckUpdate = tvCheckUpdate;
    this.tvIcp = tvIcp;
    this.tvPrivacyAgreement = tvPrivacyAgreement;
    this.tvUseFor = tvUseFor;
    this.tvUserLicenseAgreement = tvUserLicenseAgreement;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutpantumBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is built without parent layout params and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutpantumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches with addView below only when asked, so bind always receives
    // the inflated root. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_aboutpantum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutpantumBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below and stop at the first miss, so when several ids are absent
    // only the earliest one is reported.
    missingId: {
      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.bugly_user_id_tv;
      TextView buglyUserIdTv = ViewBindings.findChildViewById(rootView, id);
      if (buglyUserIdTv == null) {
        break missingId;
      }

      id = R.id.include_title;
      // Looked up as a plain View because it is wrapped in a nested binding next rather than used
      // directly.
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // Runs only after the null check above, so ActivityTitleBinding.bind always receives the
      // found include root; anything it throws passes straight out of this method.
      ActivityTitleBinding binding_includeTitle = ActivityTitleBinding.bind(includeTitle);

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.zaltalor_cloud_user_id_tv;
      TextView zaltalorCloudUserIdTv = ViewBindings.findChildViewById(rootView, id);
      if (zaltalorCloudUserIdTv == null) {
        break missingId;
      }

      id = R.id.zaltalor_cloud_version_textView;
      TextView zaltalorCloudVersionTextView = ViewBindings.findChildViewById(rootView, id);
      if (zaltalorCloudVersionTextView == null) {
        break missingId;
      }

      id = R.id.tv_checkUpdate;
      TextView tvCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckUpdate == null) {
        break missingId;
      }

      id = R.id.tv_icp;
      // The generic lookup casts to AdjustAppCompatTextView, so a view with this id but of another
      // class throws ClassCastException, not the missing-id message.
      AdjustAppCompatTextView tvIcp = ViewBindings.findChildViewById(rootView, id);
      if (tvIcp == null) {
        break missingId;
      }

      id = R.id.tv_PrivacyAgreement;
      TextView tvPrivacyAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyAgreement == null) {
        break missingId;
      }

      id = R.id.tv_useFor;
      TextView tvUseFor = ViewBindings.findChildViewById(rootView, id);
      if (tvUseFor == null) {
        break missingId;
      }

      id = R.id.tv_UserLicenseAgreement;
      TextView tvUserLicenseAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserLicenseAgreement == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other view type fails here with
      // ClassCastException after every lookup has passed.
      return new ActivityAboutpantumBinding((LinearLayout) rootView, bottom, buglyUserIdTv,
          binding_includeTitle, ivImage, zaltalorCloudUserIdTv, zaltalorCloudVersionTextView,
          tvCheckUpdate, tvIcp, tvPrivacyAgreement, tvUseFor, tvUserLicenseAgreement, tvVersion);
    }
    // Message carries the full name, for example "Missing required view with ID:
    // com.zaltalor.mobileprint:id/tv_icp", thrown as NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
