/*
 * Maps the pop_print_setting_more layout onto a holder: a LinearLayout root, two views typed only
 * as View, and three AppCompatTextViews. The layout can be inflated here, which always ends in
 * bind, or an existing view can be passed to bind. bind checks five ids in a fixed order. It
 * constructs the holder only when every one resolves; otherwise it throws naming the first id that
 * did not.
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

public final class PopPrintSettingMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so whatever view type sits under line_1 satisfies the lookup; only its
   * absence fails the bind.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final AppCompatTextView tvDefault;

  @NonNull
  public final AppCompatTextView tvFeedback;

  @NonNull
  public final AppCompatTextView tvFileError;

  private PopPrintSettingMoreBinding(@NonNull LinearLayout rootView, @NonNull View line1,
      @NonNull View line2, @NonNull AppCompatTextView tvDefault,
      @NonNull AppCompatTextView tvFeedback, @NonNull AppCompatTextView tvFileError) {
    this.rootView = rootView;
    this.line1 = line1;
    this.line2 = line2;
    this.tvDefault = tvDefault;
    this.tvFeedback = tvFeedback;
    this.tvFileError = tvFileError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopPrintSettingMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopPrintSettingMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes root's layout params because attachToRoot is false; attaching, if any, is
    // the next step's job.
    View root = inflater.inflate(R.layout.pop_print_setting_more, parent, false);
    if (attachToParent) {
      // parent must not be null here; with attachToParent set and no parent, addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopPrintSettingMoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    missingId: {
      // The five lookups stop at the first null; if line_2 and tv_feedback were both missing, only
      // line_2 would be reported, since tv_feedback is never searched.
      id = R.id.line_1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.tv_default;
      // The AppCompatTextView result type is taken from the assignment target, so this line itself
      // performs no explicit cast.
      AppCompatTextView tvDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvDefault == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      AppCompatTextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_file_error;
      AppCompatTextView tvFileError = ViewBindings.findChildViewById(rootView, id);
      if (tvFileError == null) {
        break missingId;
      }

      // Construction needs all five non-null children and a LinearLayout root; a root of another
      // type throws ClassCastException here.
      return new PopPrintSettingMoreBinding((LinearLayout) rootView, line1, line2, tvDefault,
          tvFeedback, tvFileError);
    }
    // Turns the failing int id into its package:type/entry resource name so the thrown message
    // identifies the view, not just a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
