/*
 * Binds a RelativeLayout-rooted layout holding a ViewPager and a LinearLayout. inflate builds the
 * tree from R.layout.view_pager_layout and hands it to bind. bind resolves both children before
 * constructing the holder, so the public fields are never null once an instance exists.
 */
package com.example.model_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.example.model_common.R;

public final class ViewPagerLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llMainDot;

  @NonNull
  public final ViewPager vpMain;

  private ViewPagerLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llMainDot, @NonNull ViewPager vpMain) {
    this.rootView = rootView;
    this.llMainDot = llMainDot;
    this.vpMain = vpMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that layout params come from parent; attachToParent true then calls
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_pager_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPagerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // llMainDot is looked up before vpMain, so if both are absent the error names ll_main_dot; id
    // is assigned before each search so the message points at the exact child that is missing.
    missingId: {
      id = R.id.ll_main_dot;
      LinearLayout llMainDot = ViewBindings.findChildViewById(rootView, id);
      if (llMainDot == null) {
        break missingId;
      }

      id = R.id.vp_main;
      ViewPager vpMain = ViewBindings.findChildViewById(rootView, id);
      if (vpMain == null) {
        break missingId;
      }

      return new ViewPagerLayoutBinding((RelativeLayout) rootView, llMainDot, vpMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
