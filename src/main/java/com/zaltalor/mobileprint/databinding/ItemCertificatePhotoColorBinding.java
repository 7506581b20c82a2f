/*
 * Wraps the item_certificate_photo_color layout, whose root is itself a ColorCheckedView, so the
 * binding has no children to look up and both of its references point to one view.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.widget.ColorCheckedView;

public final class ItemCertificatePhotoColorBinding implements ViewBinding {
  @NonNull
  private final ColorCheckedView rootView;

  @NonNull
  public final ColorCheckedView cvItemCpColor;

  private ItemCertificatePhotoColorBinding(@NonNull ColorCheckedView rootView,
      @NonNull ColorCheckedView cvItemCpColor) {
    this.rootView = rootView;
    this.cvItemCpColor = cvItemCpColor;
  }

  @Override
  @NonNull
  public ColorCheckedView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCertificatePhotoColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCertificatePhotoColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_certificate_photo_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCertificatePhotoColorBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check the binding would be built holding null
    // references.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is its own only view; a root of any other type throws ClassCastException here.
    ColorCheckedView cvItemCpColor = (ColorCheckedView) rootView;

    return new ItemCertificatePhotoColorBinding((ColorCheckedView) rootView, cvItemCpColor);
  }
}
