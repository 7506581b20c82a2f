/*
 * Binds the activity_get_salename_steps layout, whose root is a LinearLayout, to typed fields. The
 * included title becomes a nested ActivityCommonTitleBinding. Both inflate overloads end in bind,
 * which resolves the children one at a time, stops at the first missing id, and throws with that
 * id's resource name. All fields are final and set once by the private constructor.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.model_common.databinding.ActivityCommonTitleBinding;
import com.zaltalor.mobileprint.R;

public final class ActivityGetSalenameStepsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  /**
   * Nested binding built from the includeTitle child; the title's views are reached through it.
   */
  @NonNull
  public final ActivityCommonTitleBinding includeTitle;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final LinearLayout llStepContainer;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvReadMsg;

  @NonNull
  public final AppCompatTextView tvTips;

  /**
   * Private; bind is the only caller and passes views it has already null-checked.
   */
  private ActivityGetSalenameStepsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull ActivityCommonTitleBinding includeTitle,
      @NonNull AppCompatImageView ivCheck, @NonNull LinearLayout llStepContainer,
      @NonNull NestedScrollView scrollView, @NonNull AppCompatTextView tvReadMsg,
      @NonNull AppCompatTextView tvTips) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.includeTitle = includeTitle;
    this.ivCheck = ivCheck;
    this.llStepContainer = llStepContainer;
    this.scrollView = scrollView;
    this.tvReadMsg = tvReadMsg;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGetSalenameStepsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root is detached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGetSalenameStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own root, which is what bind
    // must receive.
    View root = inflater.inflate(R.layout.activity_get_salename_steps, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGetSalenameStepsBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the missing view. For example,
    // if only scrollView is absent, the four lookups before it pass and the message names
    // scrollView.
    missingId: {
      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.includeTitle;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // Called only once the included view is known to be non-null.
      ActivityCommonTitleBinding binding_includeTitle = ActivityCommonTitleBinding.bind(includeTitle);

      id = R.id.ivCheck;
      AppCompatImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.llStepContainer;
      LinearLayout llStepContainer = ViewBindings.findChildViewById(rootView, id);
      if (llStepContainer == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvReadMsg;
      AppCompatTextView tvReadMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvReadMsg == null) {
        break missingId;
      }

      id = R.id.tvTips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a root of another type throws ClassCastException here,
      // after all lookups have passed.
      return new ActivityGetSalenameStepsBinding((LinearLayout) rootView, btnSubmit,
          binding_includeTitle, ivCheck, llStepContainer, scrollView, tvReadMsg, tvTips);
    }
    // getResourceName gives the full name of the failing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
