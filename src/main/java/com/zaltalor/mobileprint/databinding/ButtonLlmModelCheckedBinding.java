/*
 * Binds the button_llm_model_checked layout, a ConstraintLayout holding a model icon and a
 * LinearGradientTextView label. Both inflate paths end in bind, which looks up the icon, then the
 * label. It throws with the first absent ID, so a returned binding always has both views.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.widget.LinearGradientTextView;

public final class ButtonLlmModelCheckedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView aivLlmModelIcon;

  @NonNull
  public final LinearGradientTextView ctvLlmModelLabel;

  private ButtonLlmModelCheckedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView aivLlmModelIcon,
      @NonNull LinearGradientTextView ctvLlmModelLabel) {
    this.rootView = rootView;
    this.aivLlmModelIcon = aivLlmModelIcon;
    this.ctvLlmModelLabel = ctvLlmModelLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonLlmModelCheckedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonLlmModelCheckedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout root. Attaching is done below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.button_llm_model_checked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonLlmModelCheckedBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // The icon is checked first, so if both views are absent, the message names
    // aiv_llm_model_icon.
    missingId: {
      id = R.id.aiv_llm_model_icon;
      AppCompatImageView aivLlmModelIcon = ViewBindings.findChildViewById(rootView, id);
      if (aivLlmModelIcon == null) {
        break missingId;
      }

      id = R.id.ctv_llm_model_label;
      LinearGradientTextView ctvLlmModelLabel = ViewBindings.findChildViewById(rootView, id);
      if (ctvLlmModelLabel == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ButtonLlmModelCheckedBinding((ConstraintLayout) rootView, aivLlmModelIcon,
          ctvLlmModelLabel);
    }
    // Reached only through a break. id then holds the ID of the failed lookup, which is turned
    // into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
