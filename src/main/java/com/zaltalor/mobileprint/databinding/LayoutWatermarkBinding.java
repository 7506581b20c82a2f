/*
 * Binds the layout_watermark view tree, whose root is a ZoomView, to fields for a TextView, a
 * FrameLayout and a WatermarkView found under it. inflate builds the tree and passes its root to
 * bind. bind looks up the three children in order and then builds the binding. zvRoot and the
 * private root field end up as the same ZoomView.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.widget.watermark.WatermarkView;
import com.zaltalor.mobileprint.widget.watermark.ZoomView;

public final class LayoutWatermarkBinding implements ViewBinding {
  @NonNull
  private final ZoomView rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final FrameLayout vBg;

  @NonNull
  public final WatermarkView watermark;

  @NonNull
  public final ZoomView zvRoot;

  private LayoutWatermarkBinding(@NonNull ZoomView rootView, @NonNull TextView tvContent,
      @NonNull FrameLayout vBg, @NonNull WatermarkView watermark, @NonNull ZoomView zvRoot) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.vBg = vBg;
    this.watermark = watermark;
    this.zvRoot = zvRoot;
  }

  @Override
  @NonNull
  public ZoomView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWatermarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWatermarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent for layout parameters, and attaching is done by addView below. A
    // null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_watermark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWatermarkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each search so that, on a break, the message names that view. If v_bg is
      // absent, the watermark lookup is skipped and v_bg is reported.
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.v_bg;
      FrameLayout vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.watermark;
      WatermarkView watermark = ViewBindings.findChildViewById(rootView, id);
      if (watermark == null) {
        break missingId;
      }

      // This cast comes after the three lookups, so a missing child is reported before a root of
      // the wrong type raises ClassCastException.
      ZoomView zvRoot = (ZoomView) rootView;

      return new LayoutWatermarkBinding((ZoomView) rootView, tvContent, vBg, watermark, zvRoot);
    }
    // getResourceName converts the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
