/*
 * Binds the link print guide screen: a RelativeLayout root containing an included common title, a
 * background image, a bottom LinearLayout, a VerticalScrollView, a get-link TextView and a
 * WrapContentHeightViewPager for guide images. Callers go through inflate, which routes to bind,
 * or call bind on a root they already have. bind fetches the six children in declaration order and
 * constructs the binding only when all are present. Otherwise it throws a NullPointerException
 * carrying the resource name of the first missing ID.
 */
package com.zaltalor.link_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.model_common.databinding.ActivityCommonTitleBinding;
import com.zaltalor.link_print.R;
import com.zaltalor.link_print.view.VerticalScrollView;
import com.zaltalor.link_print.view.WrapContentHeightViewPager;

public final class ActivityLinkPrintGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Binding for the include_title layout, created in bind by wrapping the include's root.
   */
  @NonNull
  public final ActivityCommonTitleBinding includeTitle;

  @NonNull
  public final AppCompatImageView ivLinkBg;

  @NonNull
  public final LinearLayout llBottomShape;

  @NonNull
  public final VerticalScrollView nsParentLayout;

  @NonNull
  public final TextView tvGetLink;

  @NonNull
  public final WrapContentHeightViewPager vpGuideImg;

  private ActivityLinkPrintGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull ActivityCommonTitleBinding includeTitle, @NonNull AppCompatImageView ivLinkBg,
      @NonNull LinearLayout llBottomShape, @NonNull VerticalScrollView nsParentLayout,
      @NonNull TextView tvGetLink, @NonNull WrapContentHeightViewPager vpGuideImg) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.ivLinkBg = ivLinkBg;
    this.llBottomShape = llBottomShape;
    this.nsParentLayout = nsParentLayout;
    this.tvGetLink = tvGetLink;
    this.vpGuideImg = vpGuideImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLinkPrintGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLinkPrintGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater; adding is done below on request, and
    // requesting it with a null parent throws.
    View root = inflater.inflate(R.layout.activity_link_print_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLinkPrintGuideBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.include_title;
      // The include is the first lookup, so a layout missing it reports include_title even if
      // other children are also absent.
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // Wraps the include's root; if a later lookup fails, this nested binding is discarded along
      // with the throw.
      ActivityCommonTitleBinding binding_includeTitle = ActivityCommonTitleBinding.bind(includeTitle);

      id = R.id.iv_link_bg;
      AppCompatImageView ivLinkBg = ViewBindings.findChildViewById(rootView, id);
      if (ivLinkBg == null) {
        break missingId;
      }

      id = R.id.ll_bottom_shape;
      LinearLayout llBottomShape = ViewBindings.findChildViewById(rootView, id);
      if (llBottomShape == null) {
        break missingId;
      }

      id = R.id.ns_parent_layout;
      VerticalScrollView nsParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (nsParentLayout == null) {
        break missingId;
      }

      id = R.id.tv_get_link;
      TextView tvGetLink = ViewBindings.findChildViewById(rootView, id);
      if (tvGetLink == null) {
        break missingId;
      }

      id = R.id.vp_guide_img;
      WrapContentHeightViewPager vpGuideImg = ViewBindings.findChildViewById(rootView, id);
      if (vpGuideImg == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException.
      return new ActivityLinkPrintGuideBinding((RelativeLayout) rootView, binding_includeTitle,
          ivLinkBg, llBottomShape, nsParentLayout, tvGetLink, vpGuideImg);
    }
    // With only tv_get_link absent, id holds R.id.tv_get_link when the break lands here, and
    // getResourceName turns it into the reported name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
