/*
 * Binds the toast_with_loading_custom_layout layout, which has the same shape as the
 * toast_custom_layout_style_new holder: a LinearLayout root also exposed as toastCustomRoot, and a
 * TextView toastCustomTv. inflate creates the tree, and bind requires toast_custom_tv under it. If
 * that view is missing, bind throws NullPointerException with the id's resource name.
 */
package com.example.model_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.example.model_common.R;

public final class ToastWithLoadingCustomLayoutBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as getRoot(), assigned from the root by a cast.
   */
  @NonNull
  public final LinearLayout toastCustomRoot;

  @NonNull
  public final TextView toastCustomTv;

  private ToastWithLoadingCustomLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout toastCustomRoot, @NonNull TextView toastCustomTv) {
    this.rootView = rootView;
    this.toastCustomRoot = toastCustomRoot;
    this.toastCustomTv = toastCustomTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastWithLoadingCustomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is only used for layout params during inflation; addView attaches the root
   * afterwards when asked, which requires a non-null parent.
   */
  @NonNull
  public static ToastWithLoadingCustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toast_with_loading_custom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * toast_custom_tv is the only lookup, so it is the only id the error can report. The root cast
   * runs first, so a non-LinearLayout root throws ClassCastException before that lookup.
   */
  @NonNull
  public static ToastWithLoadingCustomLayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      LinearLayout toastCustomRoot = (LinearLayout) rootView;

      id = R.id.toast_custom_tv;
      TextView toastCustomTv = ViewBindings.findChildViewById(rootView, id);
      if (toastCustomTv == null) {
        break missingId;
      }

      return new ToastWithLoadingCustomLayoutBinding((LinearLayout) rootView, toastCustomRoot,
          toastCustomTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
