/*
 * Binds the fragment_picture_print_preview_big_picture tree: a page-number indicator, a ViewPager2
 * and two plain Views above and below it, all under a ConstraintLayout root. inflate builds the
 * tree and passes it to bind, which finds all four children in a fixed order. If every child is
 * found, bind returns a complete binding; otherwise it throws naming the first ID it could not
 * find.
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

public final class FragmentPicturePrintPreviewBigPictureBinding implements ViewBinding {
  /**
   * Private root, handed out by getRoot and fixed to ConstraintLayout by the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PageNumberIndicatorView pivPppBpPageNumberIndicatorView;

  /**
   * Typed as plain View, so any view type with this ID in the layout satisfies the lookup.
   */
  @NonNull
  public final View vPppBpViewPagerBottomPadding;

  /**
   * Also a plain View, found by ID like the bottom one; bind requires both to be present.
   */
  @NonNull
  public final View vPppBpViewPagerTopPadding;

  @NonNull
  public final ViewPager2 vpPppBpViewPager;

  private FragmentPicturePrintPreviewBigPictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull PageNumberIndicatorView pivPppBpPageNumberIndicatorView,
      @NonNull View vPppBpViewPagerBottomPadding, @NonNull View vPppBpViewPagerTopPadding,
      @NonNull ViewPager2 vpPppBpViewPager) {
    this.rootView = rootView;
    this.pivPppBpPageNumberIndicatorView = pivPppBpPageNumberIndicatorView;
    this.vPppBpViewPagerBottomPadding = vPppBpViewPagerBottomPadding;
    this.vPppBpViewPagerTopPadding = vPppBpViewPagerTopPadding;
    this.vpPppBpViewPager = vpPppBpViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPicturePrintPreviewBigPictureBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPicturePrintPreviewBigPictureBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root itself; passing true would
    // return the parent, which bind could not use.
    View root = inflater.inflate(R.layout.fragment_picture_print_preview_big_picture, parent, false);
    // If the caller sets the flag, parent has to be non-null for this addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPicturePrintPreviewBigPictureBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Order matters for the error message: a missing indicator is reported even when the
    // ViewPager2 is missing too.
    missingId: {
      id = R.id.piv_ppp_bp_page_number_indicator_view;
      PageNumberIndicatorView pivPppBpPageNumberIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (pivPppBpPageNumberIndicatorView == null) {
        break missingId;
      }

      id = R.id.v_ppp_bp_view_pager_bottom_padding;
      // The padding Views are checked like the others, so leaving either out of the layout makes
      // bind throw.
      View vPppBpViewPagerBottomPadding = ViewBindings.findChildViewById(rootView, id);
      if (vPppBpViewPagerBottomPadding == null) {
        break missingId;
      }

      id = R.id.v_ppp_bp_view_pager_top_padding;
      View vPppBpViewPagerTopPadding = ViewBindings.findChildViewById(rootView, id);
      if (vPppBpViewPagerTopPadding == null) {
        break missingId;
      }

      id = R.id.vp_ppp_bp_view_pager;
      ViewPager2 vpPppBpViewPager = ViewBindings.findChildViewById(rootView, id);
      if (vpPppBpViewPager == null) {
        break missingId;
      }

      // Every lookup succeeded at this point; the cast still requires a ConstraintLayout root.
      return new FragmentPicturePrintPreviewBigPictureBinding((ConstraintLayout) rootView,
          pivPppBpPageNumberIndicatorView, vPppBpViewPagerBottomPadding, vPppBpViewPagerTopPadding,
          vpPppBpViewPager);
    }
    // Reached only when a lookup broke out of the block; id then holds that lookup's ID, which is
    // turned into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
