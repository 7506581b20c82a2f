/*
 * Binds the fragment_scan_preview_big_picture_mode tree, giving typed access to a page-number
 * indicator and a ViewPager2 under a ConstraintLayout root. inflate builds the tree and passes it
 * to bind, which finds both views in order. bind returns a full binding or throws for the first
 * view it could not find.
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

public final class FragmentScanPreviewBigPictureModeBinding implements ViewBinding {
  /**
   * Private root; callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The indicator ID is indicatorView, the same name as the phone-scan big-picture binding, but
   * each binding resolves it inside its own tree.
   */
  @NonNull
  public final PageNumberIndicatorView indicatorView;

  @NonNull
  public final ViewPager2 vpScanPreviewBigPicture;

  private FragmentScanPreviewBigPictureModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull PageNumberIndicatorView indicatorView,
      @NonNull ViewPager2 vpScanPreviewBigPicture) {
    this.rootView = rootView;
    this.indicatorView = indicatorView;
    this.vpScanPreviewBigPicture = vpScanPreviewBigPicture;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanPreviewBigPictureModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanPreviewBigPictureModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value; the parent contributes only layout
    // params.
    View root = inflater.inflate(R.layout.fragment_scan_preview_big_picture_mode, parent, false);
    // Attachment is manual; a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanPreviewBigPictureModeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // When both views are absent, indicatorView is the one reported because it is checked first.
    missingId: {
      id = R.id.indicatorView;
      PageNumberIndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.vpScanPreviewBigPicture;
      ViewPager2 vpScanPreviewBigPicture = ViewBindings.findChildViewById(rootView, id);
      if (vpScanPreviewBigPicture == null) {
        break missingId;
      }

      // Assumes a ConstraintLayout root; any other root type fails the cast.
      return new FragmentScanPreviewBigPictureModeBinding((ConstraintLayout) rootView, indicatorView,
          vpScanPreviewBigPicture);
    }
    // Converts the failing ID into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
