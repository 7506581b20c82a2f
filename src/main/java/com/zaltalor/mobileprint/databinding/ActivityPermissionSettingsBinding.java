/*
 * Holds typed references to the permission settings layout under a LinearLayout root: an included
 * title bar bound through ActivityTitleBinding, and a framework Switch. The inflate methods create
 * the layout and pass its root to bind. bind finds both views below the root, title first, and
 * throws naming the first absent id.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final
/**
 * 权限设置页
 */
class ActivityPermissionSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActivityTitleBinding includeTitle;

  /**
   * A framework android.widget.Switch, not an AppCompat variant; a view of another class under
   * this id fails the assignment in bind.
   */
  @NonNull
  public final Switch isOpenCloudTransformFunctionSwitch;

  private ActivityPermissionSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull ActivityTitleBinding includeTitle,
      @NonNull Switch isOpenCloudTransformFunctionSwitch) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.isOpenCloudTransformFunctionSwitch = isOpenCloudTransformFunctionSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned view is the layout root. Attaching, when
    // asked, happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_permission_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionSettingsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error names the view that is missing.
    int id;
    missingId: {
      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // Any exception from the include's own bind ends this bind before the switch is looked up.
      ActivityTitleBinding binding_includeTitle = ActivityTitleBinding.bind(includeTitle);

      id = R.id.is_open_cloud_transform_function_switch;
      Switch isOpenCloudTransformFunctionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (isOpenCloudTransformFunctionSwitch == null) {
        break missingId;
      }

      return new ActivityPermissionSettingsBinding((LinearLayout) rootView,
          binding_includeTitle, isOpenCloudTransformFunctionSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
