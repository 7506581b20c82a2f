/*
 * Holds the views of the toast_layout_with_icon_text layout: a LinearLayout root, exposed again as
 * dialogLoadingRootLayout, an AppCompatImageView ivIcon and an AppCompatTextView tvToastMessage.
 * Both inflate overloads end in bind. bind checks the two children by id in that order and builds
 * the holder, or throws naming the missing one.
 */
package com.example.model_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import com.example.model_common.R;

public final class ToastLayoutWithIconTextBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root itself, so this field and getRoot() give the same LinearLayout.
   */
  @NonNull
  public final LinearLayout dialogLoadingRootLayout;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvToastMessage;

  private ToastLayoutWithIconTextBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogLoadingRootLayout, @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatTextView tvToastMessage) {
    this.rootView = rootView;
    this.dialogLoadingRootLayout = dialogLoadingRootLayout;
    this.ivIcon = ivIcon;
    this.tvToastMessage = tvToastMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastLayoutWithIconTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root to parent if attachToParent is true; a null
   * parent in that case throws NullPointerException.
   */
  @NonNull
  public static ToastLayoutWithIconTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toast_layout_with_icon_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root cast runs before the lookups, so a wrong root type fails with ClassCastException
   * rather than the missing-id error. If both children are absent, iv_icon is named because it is
   * checked first.
   */
  @NonNull
  public static ToastLayoutWithIconTextBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      LinearLayout dialogLoadingRootLayout = (LinearLayout) rootView;

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_toast_message;
      // The generic lookup result is cast to AppCompatTextView on assignment, so a plain TextView
      // with this id throws ClassCastException.
      AppCompatTextView tvToastMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvToastMessage == null) {
        break missingId;
      }

      return new ToastLayoutWithIconTextBinding((LinearLayout) rootView, dialogLoadingRootLayout,
          ivIcon, tvToastMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
