/*
 * Binds the activity_certificate_preview layout: a ConstraintLayout root holding a nested title
 * binding, a ViewPager2, a page-number indicator, watermark views and a bottom bar. inflate builds
 * the tree and passes the root to bind, which resolves each child by id in order and returns an
 * instance only if every one exists. The include_title view is bound by delegating to
 * ActivityCertificatePreviewTitleBinding.bind. That call checks the title's own required views and
 * reports their absence itself. Any other missing id raises a NullPointerException naming the
 * resource.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zaltalor.baselib.widget.PageNumberIndicatorView;
import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.modules.homePage.certificatePreview.widget.WatermarkEditPanView;
import com.zaltalor.mobileprint.widget.watermark.WatermarkViewContainer;

public final class ActivityCertificatePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included title. Its views are reached through this field, for example
   * includeTitle.back, and its root through includeTitle.getRoot().
   */
  @NonNull
  public final ActivityCertificatePreviewTitleBinding includeTitle;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final PageNumberIndicatorView pageNumberIndicatorView;

  @NonNull
  public final TextView tvAddWatermark;

  @NonNull
  public final TextView tvGoPrint;

  @NonNull
  public final TextView tvWatermarkFingerTip;

  @NonNull
  public final ViewPager2 vpBox;

  @NonNull
  public final WatermarkViewContainer watermarkContainer;

  @NonNull
  public final WatermarkEditPanView watermarkEditPan;

  private ActivityCertificatePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActivityCertificatePreviewTitleBinding includeTitle,
      @NonNull LinearLayout llBottom, @NonNull PageNumberIndicatorView pageNumberIndicatorView,
      @NonNull TextView tvAddWatermark, @NonNull TextView tvGoPrint,
      @NonNull TextView tvWatermarkFingerTip, @NonNull ViewPager2 vpBox,
      @NonNull WatermarkViewContainer watermarkContainer,
      @NonNull WatermarkEditPanView watermarkEditPan) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.llBottom = llBottom;
    this.pageNumberIndicatorView = pageNumberIndicatorView;
    this.tvAddWatermark = tvAddWatermark;
    this.tvGoPrint = tvGoPrint;
    this.tvWatermarkFingerTip = tvWatermarkFingerTip;
    this.vpBox = vpBox;
    this.watermarkContainer = watermarkContainer;
    this.watermarkEditPan = watermarkEditPan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCertificatePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the caller adds getRoot() to a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCertificatePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is this layout's root, not the parent.
    // Attaching happens afterwards.
    View root = inflater.inflate(R.layout.activity_certificate_preview, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCertificatePreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.include_title;
      // Fetched as a plain View because it is the root of the included layout. Its typed children
      // are resolved by the nested bind call below.
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException on a missing title child, before
      // ll_bottom or any later id is checked. It also casts this view to LinearLayout, so the
      // included layout's root must be of that type.
      ActivityCertificatePreviewTitleBinding binding_includeTitle = ActivityCertificatePreviewTitleBinding.bind(includeTitle);

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.page_number_indicator_view;
      PageNumberIndicatorView pageNumberIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (pageNumberIndicatorView == null) {
        break missingId;
      }

      id = R.id.tv_add_watermark;
      TextView tvAddWatermark = ViewBindings.findChildViewById(rootView, id);
      if (tvAddWatermark == null) {
        break missingId;
      }

      id = R.id.tv_go_print;
      TextView tvGoPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvGoPrint == null) {
        break missingId;
      }

      id = R.id.tv_watermark_finger_tip;
      TextView tvWatermarkFingerTip = ViewBindings.findChildViewById(rootView, id);
      if (tvWatermarkFingerTip == null) {
        break missingId;
      }

      id = R.id.vp_box;
      ViewPager2 vpBox = ViewBindings.findChildViewById(rootView, id);
      if (vpBox == null) {
        break missingId;
      }

      id = R.id.watermark_container;
      WatermarkViewContainer watermarkContainer = ViewBindings.findChildViewById(rootView, id);
      if (watermarkContainer == null) {
        break missingId;
      }

      id = R.id.watermark_edit_pan;
      WatermarkEditPanView watermarkEditPan = ViewBindings.findChildViewById(rootView, id);
      if (watermarkEditPan == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityCertificatePreviewBinding((ConstraintLayout) rootView,
          binding_includeTitle, llBottom, pageNumberIndicatorView, tvAddWatermark, tvGoPrint,
          tvWatermarkFingerTip, vpBox, watermarkContainer, watermarkEditPan);
    }
    // id still holds the failed lookup. A failure inside the nested title bind never reaches here,
    // because that call throws directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
