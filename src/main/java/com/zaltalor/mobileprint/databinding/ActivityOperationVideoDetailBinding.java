/*
 * Holds typed references to the operation video detail layout: an image view, two text views, a
 * RecyclerView, an error container with a CustomErrorPageView inside it, and an included common
 * title bar. The inflate methods create the layout and pass its root to bind, which can also wrap
 * an existing tree. bind looks up each child id in order, throws on the first absent one, and
 * otherwise builds the holder. The root LinearLayout is stored twice, as rootView and as
 * clOperationVideoDetailGroup.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.model_common.databinding.ActivityCommonTitleBinding;
import com.zaltalor.mobileprint.R;

import widget.CustomErrorPageView;

/**
 * 操作视频详情
 */
public final class ActivityOperationVideoDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clErrorPage;

  /**
   * Refers to the same LinearLayout object as rootView, not to a separate child.
   */
  @NonNull
  public final LinearLayout clOperationVideoDetailGroup;

  @NonNull
  public final CustomErrorPageView errorPage;

  @NonNull
  public final ActivityCommonTitleBinding includeTitle;

  @NonNull
  public final AppCompatImageView ivDeviceIcon;

  @NonNull
  public final RecyclerView rvVideoDetail;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceSeries;

  private ActivityOperationVideoDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clErrorPage, @NonNull LinearLayout clOperationVideoDetailGroup,
      @NonNull CustomErrorPageView errorPage, @NonNull ActivityCommonTitleBinding includeTitle,
      @NonNull AppCompatImageView ivDeviceIcon, @NonNull RecyclerView rvVideoDetail,
      @NonNull TextView tvDeviceName, @NonNull TextView tvDeviceSeries) {
    this.rootView = rootView;
    this.clErrorPage = clErrorPage;
    this.clOperationVideoDetailGroup = clOperationVideoDetailGroup;
    this.errorPage = errorPage;
    this.includeTitle = includeTitle;
    this.ivDeviceIcon = ivDeviceIcon;
    this.rvVideoDetail = rvVideoDetail;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceSeries = tvDeviceSeries;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOperationVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOperationVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is withheld from the inflater so the returned view is the layout root that
    // bind casts; the parent only lends layout params. Passing true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.activity_operation_video_detail_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOperationVideoDetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error names the view that is missing.
    int id;
    missingId: {
      id = R.id.cl_error_page;
      ConstraintLayout clErrorPage = ViewBindings.findChildViewById(rootView, id);
      if (clErrorPage == null) {
        break missingId;
      }

      // The root doubles as this field and is taken by cast instead of by lookup, since
      // findChildViewById searches only below the root and never matches the root view itself.
      LinearLayout clOperationVideoDetailGroup = (LinearLayout) rootView;

      id = R.id.error_page;
      CustomErrorPageView errorPage = ViewBindings.findChildViewById(rootView, id);
      if (errorPage == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // Wraps the include in its own binding at once, so a failure inside it ends bind before the
      // icon and list lookups run.
      ActivityCommonTitleBinding binding_includeTitle = ActivityCommonTitleBinding.bind(includeTitle);

      id = R.id.iv_device_icon;
      AppCompatImageView ivDeviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceIcon == null) {
        break missingId;
      }

      id = R.id.rv_video_detail;
      RecyclerView rvVideoDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvVideoDetail == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_device_series;
      TextView tvDeviceSeries = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceSeries == null) {
        break missingId;
      }

      // The first and third arguments are the same root object, so changes made through either
      // field affect one view.
      return new ActivityOperationVideoDetailBinding((LinearLayout) rootView, clErrorPage,
          clOperationVideoDetailGroup, errorPage, binding_includeTitle, ivDeviceIcon,
          rvVideoDetail, tvDeviceName, tvDeviceSeries);
    }
    // id holds the last value assigned before the break, which is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
