/*
 * Binds the ai_certificate_photo_custom_size_tab layout, a LinearLayout holding one
 * TextViewTabView, tvTabTextView. Both inflate methods delegate to bind, which returns the binding
 * or throws with the tab view's resource name when it is absent.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.widget.TextViewTabView;

public final class AiCertificatePhotoCustomSizeTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found below the root by ID, unlike the same-named field of
   * AiCertificatePhotoTabTextViewBinding, where the tab view is the root itself.
   */
  @NonNull
  public final TextViewTabView tvTabTextView;

  private AiCertificatePhotoCustomSizeTabBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewTabView tvTabTextView) {
    this.rootView = rootView;
    this.tvTabTextView = tvTabTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiCertificatePhotoCustomSizeTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiCertificatePhotoCustomSizeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params, and attaching is done below; with attachToParent
    // true, a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.ai_certificate_photo_custom_size_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiCertificatePhotoCustomSizeTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_tab_text_view;
      TextViewTabView tvTabTextView = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTextView == null) {
        break missingId;
      }

      // Requires a LinearLayout root; a root of another class throws ClassCastException here.
      return new AiCertificatePhotoCustomSizeTabBinding((LinearLayout) rootView, tvTabTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
