/*
 * Binds the title bar layout, rooted at a LinearLayout, to seven children: a ViewStub, a left
 * icon, a content RelativeLayout, three TextViews and a status bar area View. inflate builds the
 * view tree from R.layout.view_common_title_bar and passes it to bind. bind looks up every child
 * in a fixed order and fails fast on the first one that is absent. The resulting object holds no
 * state beyond these final references.
 */
package com.example.model_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.model_common.R;

/**
 * 顶部头标签布局
 */
public final class ViewCommonTitleBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the stub itself, and an inflated ViewStub removes itself from its parent, so bind
   * must run on the tree before the stub is inflated or binding fails.
   */
  @NonNull
  public final ViewStub cusTitleBarStub;

  @NonNull
  public final AppCompatImageView ivLeftIcon;

  @NonNull
  public final RelativeLayout rlCommonTitleBarContent;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvMidTitle;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final View vStatusBarArea;

  private ViewCommonTitleBarBinding(@NonNull LinearLayout rootView,
      @NonNull ViewStub cusTitleBarStub, @NonNull AppCompatImageView ivLeftIcon,
      @NonNull RelativeLayout rlCommonTitleBarContent, @NonNull TextView tvLeft,
      @NonNull TextView tvMidTitle, @NonNull TextView tvRight, @NonNull View vStatusBarArea) {
    this.rootView = rootView;
    this.cusTitleBarStub = cusTitleBarStub;
    this.ivLeftIcon = ivLeftIcon;
    this.rlCommonTitleBarContent = rlCommonTitleBarContent;
    this.tvLeft = tvLeft;
    this.tvMidTitle = tvMidTitle;
    this.tvRight = tvRight;
    this.vStatusBarArea = vStatusBarArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommonTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommonTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws NullPointerException at addView, since the
    // inflater itself never attaches.
    View root = inflater.inflate(R.layout.view_common_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommonTitleBarBinding bind(@NonNull View rootView) {
    int id;
    // The seven lookups run in declaration order, each setting id first, and the first null breaks
    // out with id still naming that child; for example, with tvLeft and tvRight both missing, only
    // tvLeft is reported.
    missingId: {
      id = R.id.cusTitleBarStub;
      ViewStub cusTitleBarStub = ViewBindings.findChildViewById(rootView, id);
      if (cusTitleBarStub == null) {
        break missingId;
      }

      id = R.id.ivLeftIcon;
      AppCompatImageView ivLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftIcon == null) {
        break missingId;
      }

      id = R.id.rlCommonTitleBarContent;
      RelativeLayout rlCommonTitleBarContent = ViewBindings.findChildViewById(rootView, id);
      if (rlCommonTitleBarContent == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tvMidTitle;
      TextView tvMidTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMidTitle == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.vStatusBarArea;
      View vStatusBarArea = ViewBindings.findChildViewById(rootView, id);
      if (vStatusBarArea == null) {
        break missingId;
      }

      // Reached only when all seven children exist, and the root must be a LinearLayout or the
      // cast throws.
      return new ViewCommonTitleBarBinding((LinearLayout) rootView, cusTitleBarStub, ivLeftIcon,
          rlCommonTitleBarContent, tvLeft, tvMidTitle, tvRight, vStatusBarArea);
    }
    // getResourceName turns the integer ID into its full resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
