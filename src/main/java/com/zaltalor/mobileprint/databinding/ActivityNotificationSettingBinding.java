/*
 * Holds typed references to the views of the notification setting layout: a checked text switch,
 * an image, a title text and an included common title bar. Both inflate methods create the layout
 * and hand its root to bind, which can also be called on a tree inflated elsewhere. bind resolves
 * each id below the root in a fixed order and throws, naming the first absent id, before any
 * holder is built.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.model_common.databinding.ActivityCommonTitleBinding;
import com.zaltalor.mobileprint.R;

public final
/**
 * 通知设置
 */
class ActivityNotificationSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckedTextView ctvSwitch;

  @NonNull
  public final ActivityCommonTitleBinding includeTitle;

  @NonNull
  public final AppCompatImageView ivQuest;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ActivityNotificationSettingBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckedTextView ctvSwitch, @NonNull ActivityCommonTitleBinding includeTitle,
      @NonNull AppCompatImageView ivQuest, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ctvSwitch = ctvSwitch;
    this.includeTitle = includeTitle;
    this.ivQuest = ivQuest;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is inflated with no parent-derived layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root, which bind
    // casts. The parent still supplies layout params, and attaching happens by hand below. Passing
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_notification_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationSettingBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error names the view that is missing.
    int id;
    // Any failed lookup breaks out of this block to the throw, with id still naming the view that
    // was absent; only full success returns from inside.
    missingId: {
      id = R.id.ctv_switch;
      AppCompatCheckedTextView ctvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ctvSwitch == null) {
        break missingId;
      }

      id = R.id.includeTitle;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      ActivityCommonTitleBinding binding_includeTitle = ActivityCommonTitleBinding.bind(includeTitle);

      id = R.id.iv_quest;
      AppCompatImageView ivQuest = ViewBindings.findChildViewById(rootView, id);
      if (ivQuest == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityNotificationSettingBinding((LinearLayout) rootView, ctvSwitch,
          binding_includeTitle, ivQuest, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
