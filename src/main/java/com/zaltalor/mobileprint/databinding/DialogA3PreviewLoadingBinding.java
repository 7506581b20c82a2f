/*
 * Exposes the dialog_a3_preview_loading layout through typed fields: an inner LinearLayout, a
 * NewOilTableLine, two RoundClipTextView actions (cancel and primary) and two text views (hint and
 * title). inflate creates the view tree and delegates to bind. bind finds the six views in a fixed
 * order and builds the holder only when all are present, so callers can use each field without
 * null checks.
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

import com.example.model_common.view.RoundClipTextView;
import com.zaltalor.mobileprint.R;

import widget.NewOilTableLine;

/**
 * All fields are final and assigned once in the private constructor; the binding does not re-query
 * the view tree after bind.
 */
public final class DialogA3PreviewLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearlayout1;

  @NonNull
  public final NewOilTableLine otlLoading;

  @NonNull
  public final RoundClipTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvHint;

  @NonNull
  public final RoundClipTextView tvPrimary;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogA3PreviewLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearlayout1, @NonNull NewOilTableLine otlLoading,
      @NonNull RoundClipTextView tvCancel, @NonNull AppCompatTextView tvHint,
      @NonNull RoundClipTextView tvPrimary, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.linearlayout1 = linearlayout1;
    this.otlLoading = otlLoading;
    this.tvCancel = tvCancel;
    this.tvHint = tvHint;
    this.tvPrimary = tvPrimary;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogA3PreviewLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogA3PreviewLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated LinearLayout as the returned view; the inflater would
    // otherwise return the parent, which bind would then search and wrongly cast.
    View root = inflater.inflate(R.layout.dialog_a3_preview_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogA3PreviewLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.linearlayout1;
      LinearLayout linearlayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearlayout1 == null) {
        break missingId;
      }

      // The field name otlLoading comes from the id otl_loading, converted to camelCase.
      id = R.id.otl_loading;
      NewOilTableLine otlLoading = ViewBindings.findChildViewById(rootView, id);
      if (otlLoading == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      // The id tv_cancel is also used in df_picture_setting, but here the result is typed as
      // RoundClipTextView. The view behind it in this layout must therefore be that type, or the
      // assignment throws ClassCastException.
      RoundClipTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      AppCompatTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_primary;
      RoundClipTextView tvPrimary = ViewBindings.findChildViewById(rootView, id);
      if (tvPrimary == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogA3PreviewLoadingBinding((LinearLayout) rootView, linearlayout1, otlLoading,
          tvCancel, tvHint, tvPrimary, tvTitle);
    }
    // Only the first missing id is reported, so fixing one missing view can expose the next one on
    // the following run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
