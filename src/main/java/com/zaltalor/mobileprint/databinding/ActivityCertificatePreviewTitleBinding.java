/*
 * Binds the activity_certificate_preview_title layout: a LinearLayout holding a back button,
 * export and prompt icons and a title text. ActivityCertificatePreviewBinding also uses it for its
 * included title. bind resolves the children by id and throws a NullPointerException naming the
 * first one that is missing.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class ActivityCertificatePreviewTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as AppCompatImageView here, while ActivityCertificateBinding types its R.id.back view as
   * ImageView. Each binding follows its own layout.
   */
  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final ImageView ivExport;

  @NonNull
  public final ImageView ivPrompt;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView titleName;

  private ActivityCertificatePreviewTitleBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView back, @NonNull ImageView ivExport, @NonNull ImageView ivPrompt,
      @NonNull LinearLayout titleLayout, @NonNull TextView titleName) {
    this.rootView = rootView;
    this.back = back;
    this.ivExport = ivExport;
    this.ivPrompt = ivPrompt;
    this.titleLayout = titleLayout;
    this.titleName = titleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCertificatePreviewTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCertificatePreviewTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_certificate_preview_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCertificatePreviewTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.iv_export;
      ImageView ivExport = ViewBindings.findChildViewById(rootView, id);
      if (ivExport == null) {
        break missingId;
      }

      id = R.id.iv_prompt;
      ImageView ivPrompt = ViewBindings.findChildViewById(rootView, id);
      if (ivPrompt == null) {
        break missingId;
      }

      // titleLayout is the root itself, taken by cast rather than by lookup, because
      // findChildViewById searches only below the root. It never triggers the missing-view error,
      // but it throws ClassCastException if the root is not a LinearLayout.
      LinearLayout titleLayout = (LinearLayout) rootView;

      id = R.id.titleName;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      return new ActivityCertificatePreviewTitleBinding((LinearLayout) rootView, back, ivExport,
          ivPrompt, titleLayout, titleName);
    }
    // Reached only from a failed lookup among back, iv_export, iv_prompt and titleName. The id is
    // turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
