/*
 * Gives typed access to the views of the activity_save_file_result layout: an image, five text
 * views and an included common title bar. The inflate overloads create the view tree and hand it
 * to bind, which checks the required views in field order, wraps the toolbar include in an
 * ActivityCommonTitleBinding and stores everything in final fields. After construction every field
 * is non-null. When a view is absent, no binding is returned and a NullPointerException names the
 * first missing resource.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.model_common.databinding.ActivityCommonTitleBinding;
import com.zaltalor.mobileprint.R;

public final class ActivitySaveFileResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSaveFileSuccess;

  /**
   * Binding for the included common title layout; its inner views are resolved when
   * ActivityCommonTitleBinding.bind runs inside this class's bind.
   */
  @NonNull
  public final ActivityCommonTitleBinding toolbar;

  @NonNull
  public final TextView tvCheckFile;

  @NonNull
  public final TextView tvContinueScan;

  @NonNull
  public final TextView tvGoToPrint;

  @NonNull
  public final TextView tvSaveSuccess;

  @NonNull
  public final TextView tvSaveSuccessTip;

  private ActivitySaveFileResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSaveFileSuccess, @NonNull ActivityCommonTitleBinding toolbar,
      @NonNull TextView tvCheckFile, @NonNull TextView tvContinueScan,
      @NonNull TextView tvGoToPrint, @NonNull TextView tvSaveSuccess,
      @NonNull TextView tvSaveSuccessTip) {
    this.rootView = rootView;
    this.ivSaveFileSuccess = ivSaveFileSuccess;
    this.toolbar = toolbar;
    this.tvCheckFile = tvCheckFile;
    this.tvContinueScan = tvContinueScan;
    this.tvGoToPrint = tvGoToPrint;
    this.tvSaveSuccess = tvSaveSuccess;
    this.tvSaveSuccessTip = tvSaveSuccessTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySaveFileResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySaveFileResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets parent produce layout params for the root without attaching
    // it; the explicit addView below does the attaching, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_save_file_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySaveFileResultBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // id always holds the last ID tried, so the error after the block names the view that
      // failed. For example, if tvCheckFile and tvGoToPrint were both absent, only tvCheckFile's
      // ID would be reported, because the lookups stop at the first gap.
      id = R.id.ivSaveFileSuccess;
      ImageView ivSaveFileSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivSaveFileSuccess == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind runs before the remaining text views are looked up, so an absent view
      // inside the title layout is reported before any view checked after this point.
      ActivityCommonTitleBinding binding_toolbar = ActivityCommonTitleBinding.bind(toolbar);

      id = R.id.tvCheckFile;
      TextView tvCheckFile = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckFile == null) {
        break missingId;
      }

      id = R.id.tvContinueScan;
      TextView tvContinueScan = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueScan == null) {
        break missingId;
      }

      id = R.id.tvGoToPrint;
      TextView tvGoToPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvGoToPrint == null) {
        break missingId;
      }

      id = R.id.tvSaveSuccess;
      TextView tvSaveSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveSuccess == null) {
        break missingId;
      }

      id = R.id.tvSaveSuccessTip;
      TextView tvSaveSuccessTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveSuccessTip == null) {
        break missingId;
      }

      return new ActivitySaveFileResultBinding((ConstraintLayout) rootView, ivSaveFileSuccess,
          binding_toolbar, tvCheckFile, tvContinueScan, tvGoToPrint, tvSaveSuccess,
          tvSaveSuccessTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
