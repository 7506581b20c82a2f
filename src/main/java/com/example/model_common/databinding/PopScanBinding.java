/*
 * Wraps the pop_scan layout. It has the same line1, myOpenWifi, progress and size ids as the
 * pop_print holder and adds a ProgressBar, progressBarH, and a TextView, tvScanTip. inflate
 * creates the tree from the layout, and bind checks the six children by id. bind returns a holder
 * whose fields are all non-null, or throws with the first missing id's resource name.
 */
package com.example.model_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.example.model_common.R;

public final class PopScanBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final TextView myOpenWifi;

  /**
   * Typed as a TextView, not a progress indicator; the ProgressBar is progressBarH.
   */
  @NonNull
  public final TextView progress;

  @NonNull
  public final ProgressBar progressBarH;

  @NonNull
  public final TextView size;

  @NonNull
  public final TextView tvScanTip;

  private PopScanBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout line1,
      @NonNull TextView myOpenWifi, @NonNull TextView progress,
      @NonNull ProgressBar progressBarH, @NonNull TextView size, @NonNull TextView tvScanTip) {
    this.rootView = rootView;
    this.line1 = line1;
    this.myOpenWifi = myOpenWifi;
    this.progress = progress;
    this.progressBarH = progressBarH;
    this.size = size;
    this.tvScanTip = tvScanTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root to parent by hand only when attachToParent is
   * true; parent must be non-null in that case.
   */
  @NonNull
  public static PopScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in this order: line1, my_open_wifi, progress, progress_bar_h, size, tv_scan_tip.
   * Example: a layout lacking only tv_scan_tip passes the first five lookups, then breaks out, and
   * the exception names tv_scan_tip's resource.
   */
  @NonNull
  public static PopScanBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.line1;
      LinearLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.my_open_wifi;
      TextView myOpenWifi = ViewBindings.findChildViewById(rootView, id);
      if (myOpenWifi == null) {
        break missingId;
      }

      id = R.id.progress;
      TextView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The generic result is cast to ProgressBar on assignment, so a view with this id of another
      // class throws ClassCastException instead of reaching the missing-id error.
      id = R.id.progress_bar_h;
      ProgressBar progressBarH = ViewBindings.findChildViewById(rootView, id);
      if (progressBarH == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = R.id.tv_scan_tip;
      TextView tvScanTip = ViewBindings.findChildViewById(rootView, id);
      if (tvScanTip == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, after all lookups succeed, so a wrong root type is
      // only detected at this point.
      return new PopScanBinding((LinearLayout) rootView, line1, myOpenWifi, progress,
          progressBarH, size, tvScanTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
