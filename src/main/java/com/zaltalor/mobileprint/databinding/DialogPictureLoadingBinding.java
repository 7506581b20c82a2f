/*
 * Gives typed access to the four children of the dialog_picture_loading layout under its
 * LinearLayout root. inflate builds the tree and hands it to bind, which looks up each child by id
 * in field order. bind returns an immutable binding when all four children are found and otherwise
 * throws a NullPointerException naming the first missing one.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class DialogPictureLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView aivPlLoading;

  @NonNull
  public final AppCompatTextView atvPlCancelButton;

  @NonNull
  public final AppCompatTextView atvPlLoadingMessage;

  @NonNull
  public final AppCompatTextView atvPlTitle;

  private DialogPictureLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView aivPlLoading, @NonNull AppCompatTextView atvPlCancelButton,
      @NonNull AppCompatTextView atvPlLoadingMessage, @NonNull AppCompatTextView atvPlTitle) {
    this.rootView = rootView;
    this.aivPlLoading = aivPlLoading;
    this.atvPlCancelButton = atvPlCancelButton;
    this.atvPlLoadingMessage = atvPlLoadingMessage;
    this.atvPlTitle = atvPlTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPictureLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPictureLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root even when a parent is
    // supplied; the parent only shapes layout params.
    View root = inflater.inflate(R.layout.dialog_picture_loading, parent, false);
    // A true flag requires a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPictureLoadingBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first absent view; if both
    // aiv_pl_loading and atv_pl_title are missing, only aiv_pl_loading is reported.
    missingId: {
      id = R.id.aiv_pl_loading;
      AppCompatImageView aivPlLoading = ViewBindings.findChildViewById(rootView, id);
      if (aivPlLoading == null) {
        break missingId;
      }

      id = R.id.atv_pl_cancel_button;
      AppCompatTextView atvPlCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (atvPlCancelButton == null) {
        break missingId;
      }

      id = R.id.atv_pl_loading_message;
      AppCompatTextView atvPlLoadingMessage = ViewBindings.findChildViewById(rootView, id);
      if (atvPlLoadingMessage == null) {
        break missingId;
      }

      id = R.id.atv_pl_title;
      AppCompatTextView atvPlTitle = ViewBindings.findChildViewById(rootView, id);
      if (atvPlTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new DialogPictureLoadingBinding((LinearLayout) rootView, aivPlLoading,
          atvPlCancelButton, atvPlLoadingMessage, atvPlTitle);
    }
    // The label above and this String share a name; Java keeps labels in a separate namespace, so
    // they do not collide.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
