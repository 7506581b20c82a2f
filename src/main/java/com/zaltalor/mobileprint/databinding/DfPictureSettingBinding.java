/*
 * Gives typed access to the three AppCompatTextView items of the df_picture_setting layout, whose
 * ids are tv_cancel, tv_more_select and tv_setting, and to its LinearLayout root. Callers get an
 * instance through inflate or bind. bind looks the views up in a fixed order and throws on the
 * first one it cannot find.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

/**
 * Holds the three text items as public final fields, so callers set click listeners or text on
 * them directly.
 */
public final class DfPictureSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvMoreSelect;

  @NonNull
  public final AppCompatTextView tvSetting;

  private DfPictureSettingBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvMoreSelect,
      @NonNull AppCompatTextView tvSetting) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvMoreSelect = tvMoreSelect;
    this.tvSetting = tvSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DfPictureSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DfPictureSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the layout's own LinearLayout as the view returned
    // and bound; it is added to parent only if the caller asks.
    View root = inflater.inflate(R.layout.df_picture_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DfPictureSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookups run in field order, so if several views are missing, the exception reports the
      // earliest one, tv_cancel before tv_setting.
      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_more_select;
      AppCompatTextView tvMoreSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreSelect == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      AppCompatTextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DfPictureSettingBinding((LinearLayout) rootView, tvCancel, tvMoreSelect,
          tvSetting);
    }
    // The exception message carries the full resource name of the missing id, for example one
    // ending in id/tv_more_select, not its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
