/*
 * Ties the tip layout to a holder object. inflate loads the layout and passes its root to bind,
 * which looks up the single required text view by id. bind then either returns a holder for root
 * and child or throws a NullPointerException naming the absent id.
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

public final class ViewPrintPreviewTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvDefault;

  private ViewPrintPreviewTipBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvDefault) {
    this.rootView = rootView;
    this.tvDefault = tvDefault;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout params from a container.
   */
  @NonNull
  public static ViewPrintPreviewTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPrintPreviewTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so a non-null parent only supplies layout params.
    // Attaching happens below by calling addView on parent, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_print_preview_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPrintPreviewTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      AppCompatTextView tvDefault = ViewBindings.findChildViewById(rootView, R.id.tv_default);
      if (tvDefault == null) {
        id = R.id.tv_default;
        break missingId;
      }

      return new ViewPrintPreviewTipBinding((LinearLayout) rootView, tvDefault);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
