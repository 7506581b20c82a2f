/*
 * Binds the dialog_smart_recommend_privacy layout: four AppCompatTextViews under a
 * ConstraintLayout root, including the two with button IDs. inflate creates the tree and passes it
 * to bind. bind looks up each ID in turn and throws NullPointerException naming the first absent
 * one. On success, bind builds the binding through the private constructor, so callers get only
 * fully resolved views.
 */
package com.example.model_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.model_common.R;

public final class DialogSmartRecommendPrivacyBinding implements ViewBinding {
  /**
   * Typed root returned by getRoot(); set once in the constructor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as AppCompatTextView, not Button, so this binding exposes no Button type for these
   * views.
   */
  @NonNull
  public final AppCompatTextView buttonNegative;

  @NonNull
  public final AppCompatTextView buttonPositive;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogSmartRecommendPrivacyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView buttonNegative, @NonNull AppCompatTextView buttonPositive,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.buttonNegative = buttonNegative;
    this.buttonPositive = buttonPositive;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSmartRecommendPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false keep the view detached and free of parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSmartRecommendPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the layout root, not the parent; when
    // attachToParent is true, addView does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_smart_recommend_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSmartRecommendPrivacyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // R.id values are shared across the app, and the same IDs appear in another dialog binding.
      // The search is limited to rootView's tree, so those other layouts never interfere.
      id = R.id.button_negative;
      AppCompatTextView buttonNegative = ViewBindings.findChildViewById(rootView, id);
      if (buttonNegative == null) {
        break missingId;
      }

      id = R.id.button_positive;
      AppCompatTextView buttonPositive = ViewBindings.findChildViewById(rootView, id);
      if (buttonPositive == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise the cast throws ClassCastException once all
      // lookups have passed.
      return new DialogSmartRecommendPrivacyBinding((ConstraintLayout) rootView, buttonNegative,
          buttonPositive, tvContent, tvTitle);
    }
    // Example: if tv_content is missing, the block is left with id set to R.id.tv_content, and the
    // message names package:id/tv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
