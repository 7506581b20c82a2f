/*
 * Binds the view_document_widget layout, a ConstraintLayout root with two text labels and a
 * background view. The root is also exposed as clDwRoot. bind casts the root first, then looks up
 * the three children in order and throws naming the first one missing. Both inflate overloads end
 * in bind, so the same checks apply to every entry point.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class ViewDocumentWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as getRoot(), set by cast in bind rather than found by id.
   */
  @NonNull
  public final ConstraintLayout clDwRoot;

  @NonNull
  public final TextView tvDwLabel;

  @NonNull
  public final TextView tvDwSecondaryLabel;

  /**
   * A plain View, so any view class under v_dw_background satisfies the lookup.
   */
  @NonNull
  public final View vDwBackground;

  private ViewDocumentWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDwRoot, @NonNull TextView tvDwLabel,
      @NonNull TextView tvDwSecondaryLabel, @NonNull View vDwBackground) {
    this.rootView = rootView;
    this.clDwRoot = clDwRoot;
    this.tvDwLabel = tvDwLabel;
    this.tvDwSecondaryLabel = tvDwSecondaryLabel;
    this.vDwBackground = vDwBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDocumentWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached, so the caller adds getRoot() where it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDocumentWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only. The explicit addView attaches once and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_document_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDocumentWidgetBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Taken by cast before any id is assigned. A root that is not a ConstraintLayout throws
      // ClassCastException before any lookup runs.
      ConstraintLayout clDwRoot = (ConstraintLayout) rootView;

      // Only these three lookups can fail. If tv_dw_label is present but tv_dw_secondary_label is
      // not, the error names the secondary label.
      id = R.id.tv_dw_label;
      TextView tvDwLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDwLabel == null) {
        break missingId;
      }

      id = R.id.tv_dw_secondary_label;
      TextView tvDwSecondaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDwSecondaryLabel == null) {
        break missingId;
      }

      id = R.id.v_dw_background;
      View vDwBackground = ViewBindings.findChildViewById(rootView, id);
      if (vDwBackground == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as clDwRoot.
      return new ViewDocumentWidgetBinding((ConstraintLayout) rootView, clDwRoot, tvDwLabel,
          tvDwSecondaryLabel, vDwBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
