/*
 * Binds the fragment_image_crop_view_view_pager layout: a RelativeLayout root holding one required
 * ViewPager2. inflate builds the view tree and hands it to bind. bind finds main_viewPager beneath
 * the root and returns the binding, or throws with that id's resource name if it is absent.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zaltalor.mobileprint.R;

public final class FragmentImageCropViewViewPagerBinding implements ViewBinding {
@NonNull
private final RelativeLayout rootView;

@NonNull
public final ViewPager2 mainViewPager;

private FragmentImageCropViewViewPagerBinding(@NonNull RelativeLayout rootView,
    @NonNull ViewPager2 mainViewPager) {
  this.rootView = rootView;
  this.mainViewPager = mainViewPager;
}

@NonNull
@Override
public RelativeLayout getRoot() {
  return rootView;
}

@NonNull
public static FragmentImageCropViewViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static FragmentImageCropViewViewPagerBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Never attaches during inflation, so the returned view is the layout root; the optional addView
  // that follows needs a non-null parent.
  View root = inflater.inflate(R.layout.fragment_image_crop_view_view_pager, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static FragmentImageCropViewViewPagerBinding bind(@NonNull View rootView) {
  int id;
  missingId: {
    id = R.id.main_viewPager;
    ViewPager2 mainViewPager = ViewBindings.findChildViewById(rootView, id);
    if (mainViewPager == null) {
      break missingId;
    }

    // rootView itself must be a RelativeLayout, or this cast throws ClassCastException even though
    // the pager was found.
    return new FragmentImageCropViewViewPagerBinding((RelativeLayout) rootView, mainViewPager);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
