/*
 * Binds the dialog_homework_ai_loading layout to two typed fields, an image and a text view under
 * a ConstraintLayout root. The inflate overloads create the tree and pass its root to bind. bind
 * resolves both children in order and throws naming the first one it cannot find.
 */
package com.example.model_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.model_common.R;

public final class DialogHomeworkAiLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAILoading;

  @NonNull
  public final AppCompatTextView tvAILoading;

  private DialogHomeworkAiLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAILoading, @NonNull AppCompatTextView tvAILoading) {
    this.rootView = rootView;
    this.ivAILoading = ivAILoading;
    this.tvAILoading = tvAILoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeworkAiLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeworkAiLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens separately below, and only when
    // asked, so a parent must be given whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_homework_ai_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeworkAiLoadingBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the failure message below can name it.
    int id;
    missingId: {
      id = R.id.ivAILoading;
      AppCompatImageView ivAILoading = ViewBindings.findChildViewById(rootView, id);
      if (ivAILoading == null) {
        break missingId;
      }

      id = R.id.tvAILoading;
      AppCompatTextView tvAILoading = ViewBindings.findChildViewById(rootView, id);
      if (tvAILoading == null) {
        break missingId;
      }

      // The root cast happens only after both children are found, so a wrong root type is reported
      // as ClassCastException, not as a missing view.
      return new DialogHomeworkAiLoadingBinding((ConstraintLayout) rootView, ivAILoading,
          tvAILoading);
    }
    // The numeric ID is turned into its resource name, e.g. package:id/tvAILoading when only the
    // text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
