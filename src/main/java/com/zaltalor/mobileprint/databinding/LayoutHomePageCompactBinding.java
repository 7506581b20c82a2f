/*
 * Binds the layout_home_page_compact layout, whose root is a RelativeLayout, to typed fields for a
 * ColorCompactView, a LinearLayout, a ProgressBar and a TextView. Both inflate overloads pass the
 * new tree to bind, which looks up these four children by ID and throws a NullPointerException
 * naming the first one absent. The private constructor is called only from bind.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

import widget.ColorCompactView;

public final class LayoutHomePageCompactBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ColorCompactView colorCompactView;

  @NonNull
  public final LinearLayout llNormalCompact;

  @NonNull
  public final ProgressBar pbNormalCompactQuantity;

  /**
   * Not a looked-up child: bind assigns the root cast to RelativeLayout, so it is the same view as
   * getRoot().
   */
  @NonNull
  public final RelativeLayout rlCompact;

  @NonNull
  public final TextView tvNormalCompactQuantity;

  private LayoutHomePageCompactBinding(@NonNull RelativeLayout rootView,
      @NonNull ColorCompactView colorCompactView, @NonNull LinearLayout llNormalCompact,
      @NonNull ProgressBar pbNormalCompactQuantity, @NonNull RelativeLayout rlCompact,
      @NonNull TextView tvNormalCompactQuantity) {
    this.rootView = rootView;
    this.colorCompactView = colorCompactView;
    this.llNormalCompact = llNormalCompact;
    this.pbNormalCompactQuantity = pbNormalCompactQuantity;
    this.rlCompact = rlCompact;
    this.tvNormalCompactQuantity = tvNormalCompactQuantity;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomePageCompactBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomePageCompactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the root itself; attachment to parent, when requested,
    // follows via addView.
    View root = inflater.inflate(R.layout.layout_home_page_compact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomePageCompactBinding bind(@NonNull View rootView) {
    // Stores the ID of the current lookup for the error message.
    int id;
    missingId: {
      // Lookups run in order: color view, LinearLayout, ProgressBar, then TextView. If
      // ll_normal_compact is missing, the exception names it and the later IDs are not searched.
      id = R.id.color_compact_view;
      ColorCompactView colorCompactView = ViewBindings.findChildViewById(rootView, id);
      if (colorCompactView == null) {
        break missingId;
      }

      id = R.id.ll_normal_compact;
      LinearLayout llNormalCompact = ViewBindings.findChildViewById(rootView, id);
      if (llNormalCompact == null) {
        break missingId;
      }

      id = R.id.pb_normal_compact_quantity;
      ProgressBar pbNormalCompactQuantity = ViewBindings.findChildViewById(rootView, id);
      if (pbNormalCompactQuantity == null) {
        break missingId;
      }

      // The cast sits between the third and fourth lookups. If one of the first three children is
      // missing, the NullPointerException fires before the cast; a root that is not a
      // RelativeLayout throws ClassCastException only once those three are found.
      RelativeLayout rlCompact = (RelativeLayout) rootView;

      id = R.id.tv_normal_compact_quantity;
      TextView tvNormalCompactQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalCompactQuantity == null) {
        break missingId;
      }

      return new LayoutHomePageCompactBinding((RelativeLayout) rootView, colorCompactView,
          llNormalCompact, pbNormalCompactQuantity, rlCompact, tvNormalCompactQuantity);
    }
    // Reached only by break; turns the recorded id into a resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
