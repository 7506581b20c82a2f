/*
 * Binds one fragment_phone_scan_preview_big_picture_mode tree, giving typed access to a
 * page-number indicator and a ViewPager2 under a ConstraintLayout root. inflate builds the tree
 * and passes it to bind, and bind either returns an instance with both views set or throws, naming
 * the first ID it could not find.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zaltalor.baselib.widget.PageNumberIndicatorView;
import com.zaltalor.mobileprint.R;

public final class FragmentPhoneScanPreviewBigPictureModeBinding implements ViewBinding {
  /**
   * Only reachable through getRoot; it is the view a fragment or parent container displays.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PageNumberIndicatorView indicatorView;

  @NonNull
  public final ViewPager2 vpPhoneScanPreviewBigPicture;

  private FragmentPhoneScanPreviewBigPictureModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull PageNumberIndicatorView indicatorView,
      @NonNull ViewPager2 vpPhoneScanPreviewBigPicture) {
    this.rootView = rootView;
    this.indicatorView = indicatorView;
    this.vpPhoneScanPreviewBigPicture = vpPhoneScanPreviewBigPicture;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneScanPreviewBigPictureModeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneScanPreviewBigPictureModeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning the parent, so bind receives the layout's
    // own root; the parent only shapes layout params.
    View root = inflater.inflate(R.layout.fragment_phone_scan_preview_big_picture_mode, parent, false);
    // Manual attach; a true flag with a null parent is not allowed by this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneScanPreviewBigPictureModeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // If indicatorView is absent, the block exits before vpPhoneScanPreviewBigPicture is looked
    // up, so that ID is the one reported.
    missingId: {
      id = R.id.indicatorView;
      PageNumberIndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.vpPhoneScanPreviewBigPicture;
      ViewPager2 vpPhoneScanPreviewBigPicture = ViewBindings.findChildViewById(rootView, id);
      if (vpPhoneScanPreviewBigPicture == null) {
        break missingId;
      }

      // Casting assumes the root element is a ConstraintLayout.
      return new FragmentPhoneScanPreviewBigPictureModeBinding((ConstraintLayout) rootView,
          indicatorView, vpPhoneScanPreviewBigPicture);
    }
    // The resource name, in package:type/entry form, makes the thrown message readable instead of
    // a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
