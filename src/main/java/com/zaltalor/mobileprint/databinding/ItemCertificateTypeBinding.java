/*
 * Inflates the item_certificate_type layout, or wraps a view built from it, and exposes an
 * AppCompat thumbnail image and label found under its LinearLayout root. bind requires both
 * children; llItemCtRoot is not looked up but is the root itself, so it and getRoot return the
 * same object.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class ItemCertificateTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView aivItemCtThumb;

  @NonNull
  public final AppCompatTextView atvItemCtLabel;

  @NonNull
  public final LinearLayout llItemCtRoot;

  private ItemCertificateTypeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView aivItemCtThumb, @NonNull AppCompatTextView atvItemCtLabel,
      @NonNull LinearLayout llItemCtRoot) {
    this.rootView = rootView;
    this.aivItemCtThumb = aivItemCtThumb;
    this.atvItemCtLabel = atvItemCtLabel;
    this.llItemCtRoot = llItemCtRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCertificateTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater creates no layout params, so the root's layout_ attributes are
    // dropped until it is added to a ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCertificateTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_certificate_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCertificateTypeBinding bind(@NonNull View rootView) {
    int id;
    // aiv_item_ct_thumb is checked before atv_item_ct_label, so if both are absent only the
    // thumb's id is reported.
    missingId: {
      id = R.id.aiv_item_ct_thumb;
      AppCompatImageView aivItemCtThumb = ViewBindings.findChildViewById(rootView, id);
      if (aivItemCtThumb == null) {
        break missingId;
      }

      id = R.id.atv_item_ct_label;
      AppCompatTextView atvItemCtLabel = ViewBindings.findChildViewById(rootView, id);
      if (atvItemCtLabel == null) {
        break missingId;
      }

      // The root is cast after both lookups, so a root of another type fails with
      // ClassCastException only when both children exist; the cast in the constructor call repeats
      // the same check.
      LinearLayout llItemCtRoot = (LinearLayout) rootView;

      return new ItemCertificateTypeBinding((LinearLayout) rootView, aivItemCtThumb, atvItemCtLabel,
          llItemCtRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
