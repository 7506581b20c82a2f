/*
 * Binds the ai_certificate_photo_tab_text_view layout, whose root is itself a TextViewTabView, so
 * bind performs no child lookup and only null-checks and casts the root.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.widget.TextViewTabView;

public final class AiCertificatePhotoTabTextViewBinding implements ViewBinding {
  @NonNull
  private final TextViewTabView rootView;

  /**
   * The same object as rootView, exposed under the view's own name as well as through getRoot.
   */
  @NonNull
  public final TextViewTabView tvTabTextView;

  private AiCertificatePhotoTabTextViewBinding(@NonNull TextViewTabView rootView,
      @NonNull TextViewTabView tvTabTextView) {
    this.rootView = rootView;
    this.tvTabTextView = tvTabTextView;
  }

  @Override
  @NonNull
  public TextViewTabView getRoot() {
    return rootView;
  }

  @NonNull
  public static AiCertificatePhotoTabTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiCertificatePhotoTabTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ai_certificate_photo_tab_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiCertificatePhotoTabTextViewBinding bind(@NonNull View rootView) {
    // With no lookup, there is no resource ID to report, so a null root is rejected with a message
    // that names only the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextViewTabView fails here with ClassCastException.
    TextViewTabView tvTabTextView = (TextViewTabView) rootView;

    return new AiCertificatePhotoTabTextViewBinding((TextViewTabView) rootView, tvTabTextView);
  }
}
