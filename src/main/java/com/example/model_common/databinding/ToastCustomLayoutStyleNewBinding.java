/*
 * Binds the toast_custom_layout_style_new layout: a LinearLayout root, also exposed as
 * toastCustomRoot, and the TextView toastCustomTv. inflate builds the tree, and bind checks the
 * one required child by id, throwing with its resource name when it is absent.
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

public final class ToastCustomLayoutStyleNewBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as getRoot(); taken from the root by a cast, not by id.
   */
  @NonNull
  public final LinearLayout toastCustomRoot;

  @NonNull
  public final TextView toastCustomTv;

  private ToastCustomLayoutStyleNewBinding(@NonNull LinearLayout rootView,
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
  public static ToastCustomLayoutStyleNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes layout params during inflation; attaching is done by addView afterwards
   * and needs a non-null parent.
   */
  @NonNull
  public static ToastCustomLayoutStyleNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toast_custom_layout_style_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only toast_custom_tv is searched for, so it is the only id the error can name. The root cast
   * comes first, so a root that is not a LinearLayout fails with ClassCastException before any
   * lookup.
   */
  @NonNull
  public static ToastCustomLayoutStyleNewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      LinearLayout toastCustomRoot = (LinearLayout) rootView;

      id = R.id.toast_custom_tv;
      TextView toastCustomTv = ViewBindings.findChildViewById(rootView, id);
      if (toastCustomTv == null) {
        break missingId;
      }

      return new ToastCustomLayoutStyleNewBinding((LinearLayout) rootView, toastCustomRoot,
          toastCustomTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
