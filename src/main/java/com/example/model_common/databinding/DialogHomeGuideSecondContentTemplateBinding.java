/*
 * Gives typed access to the views of the dialog_home_guide_second_content_template layout. Either
 * inflate method builds the view tree, optionally attaches it to a parent, then hands the root to
 * bind. bind checks each required child and either builds the binding or throws. The root
 * RelativeLayout also serves as dialogFrameFlash, and every field is fixed once the private
 * constructor has run.
 */
package com.example.model_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.model_common.R;

public final class DialogHomeGuideSecondContentTemplateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout dialogFrameFlash;

  @NonNull
  public final AppCompatImageView ivDialogBottomIcon;

  @NonNull
  public final AppCompatImageView ivDialogIcon;

  @NonNull
  public final LinearLayout llNextStep;

  @NonNull
  public final AppCompatTextView tvNextStep;

  private DialogHomeGuideSecondContentTemplateBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dialogFrameFlash, @NonNull AppCompatImageView ivDialogBottomIcon,
      @NonNull AppCompatImageView ivDialogIcon, @NonNull LinearLayout llNextStep,
      @NonNull AppCompatTextView tvNextStep) {
    this.rootView = rootView;
    this.dialogFrameFlash = dialogFrameFlash;
    this.ivDialogBottomIcon = ivDialogBottomIcon;
    this.ivDialogIcon = ivDialogIcon;
    this.llNextStep = llNextStep;
    this.tvNextStep = tvNextStep;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeGuideSecondContentTemplateBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes have nothing to resolve against, and the view
    // is returned detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeGuideSecondContentTemplateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent only supplies layout params, and the
    // addView below does any attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_home_guide_second_content_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeGuideSecondContentTemplateBinding bind(@NonNull View rootView) {
    // id always holds the ID being looked up, so after a break the exception names exactly the
    // view that failed.
    int id;
    missingId: {
      // dialogFrameFlash is the root itself, cast rather than searched for; a root that is not a
      // RelativeLayout fails here with ClassCastException.
      RelativeLayout dialogFrameFlash = (RelativeLayout) rootView;
      id = R.id.iv_dialog_bottom_icon;
      AppCompatImageView ivDialogBottomIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogBottomIcon == null) {
        break missingId;
      }

      id = R.id.iv_dialog_icon;
      AppCompatImageView ivDialogIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogIcon == null) {
        break missingId;
      }

      id = R.id.ll_next_step;
      LinearLayout llNextStep = ViewBindings.findChildViewById(rootView, id);
      if (llNextStep == null) {
        break missingId;
      }

      id = R.id.tv_next_step;
      AppCompatTextView tvNextStep = ViewBindings.findChildViewById(rootView, id);
      if (tvNextStep == null) {
        break missingId;
      }

      return new DialogHomeGuideSecondContentTemplateBinding((RelativeLayout) rootView,
          dialogFrameFlash, ivDialogBottomIcon, ivDialogIcon, llNextStep, tvNextStep);
    }
    // This point is reached only by a break. For example, if iv_dialog_bottom_icon is present but
    // iv_dialog_icon is absent, the message names iv_dialog_icon in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
