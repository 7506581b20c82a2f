/*
 * Binds a layout whose content is inflated directly into a given parent; the binding keeps only
 * that parent as its root and resolves no children. inflate attaches the content, then bind wraps
 * parent, rejecting only null.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zaltalor.mobileprint.R;

public final class LayoutCertificatePreviewConnerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private LayoutCertificatePreviewConnerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCertificatePreviewConnerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because the content is attached to parent here, bind receives parent itself, and getRoot
    // later returns parent.
    inflater.inflate(R.layout.layout_certificate_preview_conner, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutCertificatePreviewConnerBinding bind(@NonNull View rootView) {
    // Null is rejected explicitly, since @NonNull alone does not stop a null argument at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutCertificatePreviewConnerBinding(rootView);
  }
}
