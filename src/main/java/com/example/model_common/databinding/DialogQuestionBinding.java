/*
 * Binds the dialog_question layout, whose LinearLayout root holds two required image views.
 * inflate builds the tree and passes the root to bind, which resolves both images by ID or throws,
 * naming the first absent one.
 */
package com.example.model_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.model_common.R;

public final class DialogQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeQuestion;

  @NonNull
  public final ImageView goQuestion;

  private DialogQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeQuestion, @NonNull ImageView goQuestion) {
    this.rootView = rootView;
    this.closeQuestion = closeQuestion;
    this.goQuestion = goQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so the returned view is the layout root; when attachToParent is true it
    // is added by hand and parent must not be null.
    View root = inflater.inflate(R.layout.dialog_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuestionBinding bind(@NonNull View rootView) {
    int id;
    // Checks run closeQuestion then goQuestion; if both are missing, only closeQuestion's name
    // appears in the exception, since id is left at the first failing lookup.
    missingId: {
      id = R.id.closeQuestion;
      ImageView closeQuestion = ViewBindings.findChildViewById(rootView, id);
      if (closeQuestion == null) {
        break missingId;
      }

      id = R.id.goQuestion;
      ImageView goQuestion = ViewBindings.findChildViewById(rootView, id);
      if (goQuestion == null) {
        break missingId;
      }

      // Casting fails if the root is not a LinearLayout.
      return new DialogQuestionBinding((LinearLayout) rootView, closeQuestion, goQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
