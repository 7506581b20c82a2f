/*
 * Binds the dialog_jumping_to_wechat layout: a title, a description, a negative and a positive
 * AppCompatButton, and a ShapeableImageView background under a ConstraintLayout root. inflate
 * builds the tree and delegates to bind, which finds each child in order and throws naming the
 * first one missing. The root is exposed twice, through getRoot and as clDjWcpRoot, so both refer
 * to the same view.
 */
package com.example.model_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.model_common.R;

import widget.ShapeableImageView;

public final class DialogJumpingToWechatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView atvDjWcpDescription;

  @NonNull
  public final AppCompatButton atvDjWcpDialogNegativeButton;

  @NonNull
  public final AppCompatButton atvDjWcpDialogPositiveButton;

  @NonNull
  public final AppCompatTextView atvDjWcpTitle;

  @NonNull
  public final ConstraintLayout clDjWcpRoot;

  @NonNull
  public final ShapeableImageView sivDjWcpBgImageView;

  private DialogJumpingToWechatBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView atvDjWcpDescription,
      @NonNull AppCompatButton atvDjWcpDialogNegativeButton,
      @NonNull AppCompatButton atvDjWcpDialogPositiveButton,
      @NonNull AppCompatTextView atvDjWcpTitle, @NonNull ConstraintLayout clDjWcpRoot,
      @NonNull ShapeableImageView sivDjWcpBgImageView) {
    this.rootView = rootView;
    this.atvDjWcpDescription = atvDjWcpDescription;
    this.atvDjWcpDialogNegativeButton = atvDjWcpDialogNegativeButton;
    this.atvDjWcpDialogPositiveButton = atvDjWcpDialogPositiveButton;
    this.atvDjWcpTitle = atvDjWcpTitle;
    this.clDjWcpRoot = clDjWcpRoot;
    this.sivDjWcpBgImageView = sivDjWcpBgImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJumpingToWechatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJumpingToWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps attachment under this method's control: addView runs only
    // for attachToParent true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_jumping_to_wechat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJumpingToWechatBinding bind(@NonNull View rootView) {
    // id records which of the five lookups is running, so a break sends that exact ID to the error
    // message.
    int id;
    missingId: {
      id = R.id.atv_dj_wcp_description;
      AppCompatTextView atvDjWcpDescription = ViewBindings.findChildViewById(rootView, id);
      if (atvDjWcpDescription == null) {
        break missingId;
      }

      id = R.id.atv_dj_wcp_dialog_negative_button;
      // The result is cast to AppCompatButton on assignment, so a view of another class under this
      // ID throws ClassCastException rather than taking the missing-view path.
      AppCompatButton atvDjWcpDialogNegativeButton = ViewBindings.findChildViewById(rootView, id);
      if (atvDjWcpDialogNegativeButton == null) {
        break missingId;
      }

      id = R.id.atv_dj_wcp_dialog_positive_button;
      AppCompatButton atvDjWcpDialogPositiveButton = ViewBindings.findChildViewById(rootView, id);
      if (atvDjWcpDialogPositiveButton == null) {
        break missingId;
      }

      id = R.id.atv_dj_wcp_title;
      AppCompatTextView atvDjWcpTitle = ViewBindings.findChildViewById(rootView, id);
      if (atvDjWcpTitle == null) {
        break missingId;
      }

      // This cast comes after four successful lookups. A root of the wrong type therefore fails
      // only once the title and both buttons have been found, and before the background image is
      // checked.
      ConstraintLayout clDjWcpRoot = (ConstraintLayout) rootView;

      // The background image is the last required child; it is checked after the root cast, so a
      // missing image is reported only when the root is a ConstraintLayout.
      id = R.id.siv_dj_wcp_bg_image_view;
      ShapeableImageView sivDjWcpBgImageView = ViewBindings.findChildViewById(rootView, id);
      if (sivDjWcpBgImageView == null) {
        break missingId;
      }

      return new DialogJumpingToWechatBinding((ConstraintLayout) rootView, atvDjWcpDescription,
          atvDjWcpDialogNegativeButton, atvDjWcpDialogPositiveButton, atvDjWcpTitle, clDjWcpRoot,
          sivDjWcpBgImageView);
    }
    // For example, if every view exists except siv_dj_wcp_bg_image_view, id still holds that ID
    // here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
