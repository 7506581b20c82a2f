/*
 * Binds a layout whose content is inflated straight into a caller-supplied parent, so the
 * binding's root is that parent and no child views are looked up. inflate adds the content to
 * parent and then wraps parent through bind, which accepts any non-null view.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zaltalor.mobileprint.R;

public final class LayoutCertificatePreviewConner0Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  private LayoutCertificatePreviewConner0Binding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCertificatePreviewConner0Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent, which is why parent, not the
    // inflated view, becomes the root.
    inflater.inflate(R.layout.layout_certificate_preview_conner_0, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutCertificatePreviewConner0Binding bind(@NonNull View rootView) {
    // These checks back up the @NonNull annotations, which are not enforced at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutCertificatePreviewConner0Binding(rootView);
  }
}
