/*
 * Holds typed references to the thirteen views of the printer scan table area layout, so callers
 * can reach them without repeated lookups. Callers get an instance from either inflate overload,
 * which inflates the layout and hands its root to bind, or from bind on a view that is already
 * inflated. bind looks up each required child by id and throws at the first one it cannot find, so
 * a returned instance always has every field set. All fields are final and are set once in the
 * private constructor, and the class keeps no other state.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.zaltalor.baselib.widget.PageNumberIndicatorView;
import com.zaltalor.mobileprint.R;

public final class ViewPrinterScanTableAreaBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the concrete ConstraintLayout
   * type rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Toggling this Group's visibility changes every view the layout lists under it at once, so
   * setting one of those views' visibility directly can be overridden by the group.
   */
  @NonNull
  public final Group clsIvPrinterScanTableGroup;

  @NonNull
  public final PageNumberIndicatorView indicatorView;

  @NonNull
  public final ImageView ivPrinterScanTab;

  @NonNull
  public final ImageView ivPrinterScanTableLeftBottom;

  @NonNull
  public final ImageView ivPrinterScanTableLeftTop;

  @NonNull
  public final ImageView ivPrinterScanTableRightBottom;

  @NonNull
  public final ImageView ivPrinterScanTableRightTop;

  @NonNull
  public final LinearProgressIndicator linearProgressBar;

  @NonNull
  public final LinearLayout llPrinterScanTab;

  @NonNull
  public final LinearLayout llPrinterScanTabProgress;

  @NonNull
  public final TextView tvCurrentProgress;

  @NonNull
  public final TextView tvPrinterScanTab;

  @NonNull
  public final ViewPager2 vpScanFile;

  /**
   * Private, so the only route to an instance is bind, which checks that every argument is
   * non-null before calling here.
   */
  private ViewPrinterScanTableAreaBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group clsIvPrinterScanTableGroup, @NonNull PageNumberIndicatorView indicatorView,
      @NonNull ImageView ivPrinterScanTab, @NonNull ImageView ivPrinterScanTableLeftBottom,
      @NonNull ImageView ivPrinterScanTableLeftTop,
      @NonNull ImageView ivPrinterScanTableRightBottom,
      @NonNull ImageView ivPrinterScanTableRightTop,
      @NonNull LinearProgressIndicator linearProgressBar, @NonNull LinearLayout llPrinterScanTab,
      @NonNull LinearLayout llPrinterScanTabProgress, @NonNull TextView tvCurrentProgress,
      @NonNull TextView tvPrinterScanTab, @NonNull ViewPager2 vpScanFile) {
    this.rootView = rootView;
    this.clsIvPrinterScanTableGroup = clsIvPrinterScanTableGroup;
    this.indicatorView = indicatorView;
    this.ivPrinterScanTab = ivPrinterScanTab;
    this.ivPrinterScanTableLeftBottom = ivPrinterScanTableLeftBottom;
    this.ivPrinterScanTableLeftTop = ivPrinterScanTableLeftTop;
    this.ivPrinterScanTableRightBottom = ivPrinterScanTableRightBottom;
    this.ivPrinterScanTableRightTop = ivPrinterScanTableRightTop;
    this.linearProgressBar = linearProgressBar;
    this.llPrinterScanTab = llPrinterScanTab;
    this.llPrinterScanTabProgress = llPrinterScanTabProgress;
    this.tvCurrentProgress = tvCurrentProgress;
    this.tvPrinterScanTab = tvPrinterScanTab;
    this.vpScanFile = vpScanFile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_ attributes from the XML are not resolved against any
   * container and the view is returned detached.
   */
  @NonNull
  public static ViewPrinterScanTableAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPrinterScanTableAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below, so the parent only supplies layout
    // parameters and bind receives the layout's own root instead of the parent that an attaching
    // inflate would return.
    View root = inflater.inflate(R.layout.view_printer_scan_table_area, parent, false);
    // Asking for attachment with a null parent fails here with a NullPointerException, so callers
    // must supply a parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPrinterScanTableAreaBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, when a lookup fails and control leaves the labeled block, id
    // still names the view that was missing.
    int id;
    // Any break skips the constructor call and falls through to the error path after the block, so
    // the first missing view in lookup order is the one reported. For example, if only
    // tvCurrentProgress and vpScanFile were absent, the message would name tvCurrentProgress.
    missingId: {
      id = R.id.clsIvPrinterScanTableGroup;
      Group clsIvPrinterScanTableGroup = ViewBindings.findChildViewById(rootView, id);
      if (clsIvPrinterScanTableGroup == null) {
        break missingId;
      }

      id = R.id.indicatorView;
      PageNumberIndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.ivPrinterScanTab;
      ImageView ivPrinterScanTab = ViewBindings.findChildViewById(rootView, id);
      if (ivPrinterScanTab == null) {
        break missingId;
      }

      id = R.id.ivPrinterScanTableLeftBottom;
      ImageView ivPrinterScanTableLeftBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivPrinterScanTableLeftBottom == null) {
        break missingId;
      }

      id = R.id.ivPrinterScanTableLeftTop;
      ImageView ivPrinterScanTableLeftTop = ViewBindings.findChildViewById(rootView, id);
      if (ivPrinterScanTableLeftTop == null) {
        break missingId;
      }

      id = R.id.ivPrinterScanTableRightBottom;
      ImageView ivPrinterScanTableRightBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivPrinterScanTableRightBottom == null) {
        break missingId;
      }

      id = R.id.ivPrinterScanTableRightTop;
      ImageView ivPrinterScanTableRightTop = ViewBindings.findChildViewById(rootView, id);
      if (ivPrinterScanTableRightTop == null) {
        break missingId;
      }

      id = R.id.linearProgressBar;
      LinearProgressIndicator linearProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (linearProgressBar == null) {
        break missingId;
      }

      id = R.id.llPrinterScanTab;
      LinearLayout llPrinterScanTab = ViewBindings.findChildViewById(rootView, id);
      if (llPrinterScanTab == null) {
        break missingId;
      }

      id = R.id.llPrinterScanTabProgress;
      LinearLayout llPrinterScanTabProgress = ViewBindings.findChildViewById(rootView, id);
      if (llPrinterScanTabProgress == null) {
        break missingId;
      }

      id = R.id.tvCurrentProgress;
      TextView tvCurrentProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentProgress == null) {
        break missingId;
      }

      id = R.id.tvPrinterScanTab;
      TextView tvPrinterScanTab = ViewBindings.findChildViewById(rootView, id);
      if (tvPrinterScanTab == null) {
        break missingId;
      }

      id = R.id.vpScanFile;
      ViewPager2 vpScanFile = ViewBindings.findChildViewById(rootView, id);
      if (vpScanFile == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. A root of any other type fails
      // with ClassCastException even after all thirteen lookups succeed. The arguments must follow
      // the constructor's parameter order, and since several share a type, a swap would still
      // compile.
      return new ViewPrinterScanTableAreaBinding((ConstraintLayout) rootView,
          clsIvPrinterScanTableGroup, indicatorView, ivPrinterScanTab, ivPrinterScanTableLeftBottom,
          ivPrinterScanTableLeftTop, ivPrinterScanTableRightBottom, ivPrinterScanTableRightTop,
          linearProgressBar, llPrinterScanTab, llPrinterScanTabProgress, tvCurrentProgress,
          tvPrinterScanTab, vpScanFile);
    }
    // The resource name includes package and type, so the message reads like "Missing required
    // view with ID: com.zaltalor.mobileprint:id/vpScanFile".
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is signalled as a NullPointerException and no partial binding is returned, so code
    // that wants to handle a mismatched layout must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
