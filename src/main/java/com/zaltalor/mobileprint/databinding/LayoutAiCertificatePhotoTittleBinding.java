/*
 * Wraps an inflated title-bar layout and exposes its back image, search icon, search text and
 * search container as typed fields, with the root itself as a further field. Both inflate
 * overloads inflate R.layout.layout_ai_certificate_photo_tittle without attaching it, optionally
 * add it to the parent, then pass it to bind. bind resolves every field or throws, so a returned
 * binding never has a null field. The binding only holds view references and keeps no other state.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class LayoutAiCertificatePhotoTittleBinding implements ViewBinding {
  /**
   * Root of the inflated layout; getRoot returns it, and tittleLayout refers to this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView aivCpSearchIcon;

  @NonNull
  public final AppCompatTextView atvCpSearchContent;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout clCpSearch;

  @NonNull
  public final ConstraintLayout tittleLayout;

  private LayoutAiCertificatePhotoTittleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView aivCpSearchIcon, @NonNull AppCompatTextView atvCpSearchContent,
      @NonNull ImageView back, @NonNull ConstraintLayout clCpSearch,
      @NonNull ConstraintLayout tittleLayout) {
    this.rootView = rootView;
    this.aivCpSearchIcon = aivCpSearchIcon;
    this.atvCpSearchContent = atvCpSearchContent;
    this.back = back;
    this.clCpSearch = clCpSearch;
    this.tittleLayout = tittleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAiCertificatePhotoTittleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root are not turned into layout params, and
    // the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAiCertificatePhotoTittleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are built from it, but attaching is done by
    // hand below; if attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_ai_certificate_photo_tittle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAiCertificatePhotoTittleBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first
    // missing view in lookup order, and later views are not checked.
    missingId: {
      id = R.id.aiv_cp_search_icon;
      AppCompatImageView aivCpSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (aivCpSearchIcon == null) {
        break missingId;
      }

      id = R.id.atv_cp_search_content;
      AppCompatTextView atvCpSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (atvCpSearchContent == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cl_cp_search;
      ConstraintLayout clCpSearch = ViewBindings.findChildViewById(rootView, id);
      if (clCpSearch == null) {
        break missingId;
      }

      // The root itself serves as tittleLayout; this cast throws ClassCastException, not the
      // missing-view error, if the root is not a ConstraintLayout.
      ConstraintLayout tittleLayout = (ConstraintLayout) rootView;

      return new LayoutAiCertificatePhotoTittleBinding((ConstraintLayout) rootView, aivCpSearchIcon,
          atvCpSearchContent, back, clCpSearch, tittleLayout);
    }
    // Example: if cl_cp_search is absent, id still holds R.id.cl_cp_search, and the message ends
    // with its full name in package:id/cl_cp_search form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
