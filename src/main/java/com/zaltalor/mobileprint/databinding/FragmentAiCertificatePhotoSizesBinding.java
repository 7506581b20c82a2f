/*
 * Binds the fragment_ai_certificate_photo_sizes layout, whose root is a ConstraintLayout, to typed
 * fields: an error page view, a RecyclerView, and the root itself. The inflate overloads inflate
 * the layout and pass its root to bind. bind checks the two children by id and throws a
 * NullPointerException naming the first one that is missing.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

import widget.CustomErrorPageView;

public final class FragmentAiCertificatePhotoSizesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomErrorPageView cevFgError;

  /**
   * Refers to the same object as rootView. bind fills it from the root itself instead of looking
   * it up.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView rvFgCpSizes;

  private FragmentAiCertificatePhotoSizesBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomErrorPageView cevFgError, @NonNull ConstraintLayout main,
      @NonNull RecyclerView rvFgCpSizes) {
    this.rootView = rootView;
    this.cevFgError = cevFgError;
    this.main = main;
    this.rvFgCpSizes = rvFgCpSizes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiCertificatePhotoSizesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiCertificatePhotoSizesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached here. The addView below does that only when asked, and parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.fragment_ai_certificate_photo_sizes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiCertificatePhotoSizesBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.cev_fg_error;
      CustomErrorPageView cevFgError = ViewBindings.findChildViewById(rootView, id);
      if (cevFgError == null) {
        break missingId;
      }

      // Takes the root itself rather than searching, so this field needs no null check. A root
      // that is not a ConstraintLayout throws ClassCastException here, after cevFgError has
      // already been found.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rv_fg_cp_sizes;
      RecyclerView rvFgCpSizes = ViewBindings.findChildViewById(rootView, id);
      if (rvFgCpSizes == null) {
        break missingId;
      }

      return new FragmentAiCertificatePhotoSizesBinding((ConstraintLayout) rootView, cevFgError,
          main, rvFgCpSizes);
    }
    // Only two ids can reach this line: cev_fg_error or rv_fg_cp_sizes, whichever was checked and
    // missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
