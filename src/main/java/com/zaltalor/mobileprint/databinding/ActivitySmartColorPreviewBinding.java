/*
 * Exposes the views of the smart color preview layout, whose root is a ConstraintLayout, through
 * typed fields. inflate creates the layout without attaching it, adds it to the parent only when
 * asked, and passes the root to bind. bind resolves all eleven children in field order and wraps
 * the included title in its own binding. It builds the instance through the private constructor
 * only when every lookup succeeds, so no field of a returned object is null. The first id that
 * fails to resolve stops the lookup and is reported by its resource name.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.model_common.databinding.ActivityCommonTitleBinding;
import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.widget.ComparisonImageView;

public final class ActivitySmartColorPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnToPrint;

  @NonNull
  public final ComparisonImageView civSmartColor;

  /**
   * A ConstraintLayout nested inside the root, separate from the private rootView of the same
   * class.
   */
  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final FrameLayout flPreviewTemplate;

  /**
   * A binding object for the included title, not a view; its own fields reach the title's
   * children.
   */
  @NonNull
  public final ActivityCommonTitleBinding includeActivityCommonTitle;

  @NonNull
  public final LinearLayout llColorImage;

  @NonNull
  public final LinearLayout llContrast;

  @NonNull
  public final LinearLayout llOriginalImage;

  @NonNull
  public final TextView tvColorImage;

  @NonNull
  public final TextView tvContrast;

  @NonNull
  public final TextView tvOriginalImage;

  /**
   * Private so that instances come only from bind, after every child has been found.
   */
  private ActivitySmartColorPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnToPrint, @NonNull ComparisonImageView civSmartColor,
      @NonNull ConstraintLayout clBottom, @NonNull FrameLayout flPreviewTemplate,
      @NonNull ActivityCommonTitleBinding includeActivityCommonTitle,
      @NonNull LinearLayout llColorImage, @NonNull LinearLayout llContrast,
      @NonNull LinearLayout llOriginalImage, @NonNull TextView tvColorImage,
      @NonNull TextView tvContrast, @NonNull TextView tvOriginalImage) {
    this.rootView = rootView;
    this.btnToPrint = btnToPrint;
    this.civSmartColor = civSmartColor;
    this.clBottom = clBottom;
    this.flPreviewTemplate = flPreviewTemplate;
    this.includeActivityCommonTitle = includeActivityCommonTitle;
    this.llColorImage = llColorImage;
    this.llContrast = llContrast;
    this.llOriginalImage = llOriginalImage;
    this.tvColorImage = tvColorImage;
    this.tvContrast = tvContrast;
    this.tvOriginalImage = tvOriginalImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmartColorPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root's own layout_ attributes get no parent to build
    // params from and the view stays detached until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmartColorPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the attach step below stays under the caller's flag;
    // with a null parent and a true flag, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_smart_color_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmartColorPreviewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_to_print;
      Button btnToPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnToPrint == null) {
        break missingId;
      }

      id = R.id.civ_smart_color;
      // The generic lookup result is cast on assignment, so a view of another class under
      // civ_smart_color throws ClassCastException instead of breaking out.
      ComparisonImageView civSmartColor = ViewBindings.findChildViewById(rootView, id);
      if (civSmartColor == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.fl_preview_template;
      FrameLayout flPreviewTemplate = ViewBindings.findChildViewById(rootView, id);
      if (flPreviewTemplate == null) {
        break missingId;
      }

      id = R.id.include_activity_common_title;
      View includeActivityCommonTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeActivityCommonTitle == null) {
        break missingId;
      }
      // The include is bound right after it is found; if that nested bind throws, the six ids
      // after it are never checked.
      ActivityCommonTitleBinding binding_includeActivityCommonTitle = ActivityCommonTitleBinding.bind(includeActivityCommonTitle);

      id = R.id.ll_color_image;
      LinearLayout llColorImage = ViewBindings.findChildViewById(rootView, id);
      if (llColorImage == null) {
        break missingId;
      }

      id = R.id.ll_contrast;
      LinearLayout llContrast = ViewBindings.findChildViewById(rootView, id);
      if (llContrast == null) {
        break missingId;
      }

      id = R.id.ll_original_image;
      LinearLayout llOriginalImage = ViewBindings.findChildViewById(rootView, id);
      if (llOriginalImage == null) {
        break missingId;
      }

      id = R.id.tv_color_image;
      TextView tvColorImage = ViewBindings.findChildViewById(rootView, id);
      if (tvColorImage == null) {
        break missingId;
      }

      id = R.id.tv_contrast;
      TextView tvContrast = ViewBindings.findChildViewById(rootView, id);
      if (tvContrast == null) {
        break missingId;
      }

      id = R.id.tv_original_image;
      TextView tvOriginalImage = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalImage == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a ConstraintLayout; a different root
      // class throws ClassCastException here.
      return new ActivitySmartColorPreviewBinding((ConstraintLayout) rootView, btnToPrint,
          civSmartColor, clBottom, flPreviewTemplate, binding_includeActivityCommonTitle,
          llColorImage, llContrast, llOriginalImage, tvColorImage, tvContrast, tvOriginalImage);
    }
    // At this point id holds the first id whose lookup failed, and getResourceName gives the full
    // "package:type/entry" form. For example, a missing print button reports
    // "com.zaltalor.mobileprint:id/btn_to_print".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so any caller that wants to catch this
    // failure must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
