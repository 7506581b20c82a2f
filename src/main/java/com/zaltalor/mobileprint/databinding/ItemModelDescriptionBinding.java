/*
 * Binds the item_model_description layout: its ConstraintLayout root plus four descendants found
 * by ID, namely one image view, two text views and a nested ConstraintLayout. Both inflate
 * overloads produce the root and pass it to bind. bind is the only caller of the private
 * constructor, and it either fills every field or throws with the resource name of the first
 * missing ID.
 */
package com.zaltalor.mobileprint.databinding;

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

import com.zaltalor.mobileprint.R;

public final class ItemModelDescriptionBinding implements ViewBinding {
  /**
   * Handed back by getRoot; it is the bind argument after a ConstraintLayout cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView aivAiCModelIcon;

  @NonNull
  public final AppCompatTextView atvAiCHiAiModel;

  @NonNull
  public final AppCompatTextView atvAiCHiUseTips;

  @NonNull
  public final ConstraintLayout clAiCEmptyLayout;

  private ItemModelDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView aivAiCModelIcon, @NonNull AppCompatTextView atvAiCHiAiModel,
      @NonNull AppCompatTextView atvAiCHiUseTips, @NonNull ConstraintLayout clAiCEmptyLayout) {
    this.rootView = rootView;
    this.aivAiCModelIcon = aivAiCModelIcon;
    this.atvAiCHiAiModel = atvAiCHiAiModel;
    this.atvAiCHiUseTips = atvAiCHiUseTips;
    this.clAiCEmptyLayout = clAiCEmptyLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModelDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root gets no parent layout
    // params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModelDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root rather than the parent;
    // attaching, if requested, follows explicitly.
    View root = inflater.inflate(R.layout.item_model_description, parent, false);
    // A true attachToParent with a null parent fails here, because addView is called on the null
    // reference.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModelDescriptionBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each ID is stored before its search, so on a break id names the missing view. If all four
    // are absent, the message names aiv_ai_c_model_icon, the first one checked.
    missingId: {
      id = R.id.aiv_ai_c_model_icon;
      // A descendant carrying this ID but not an AppCompatImageView fails with ClassCastException
      // on assignment rather than as a missing view.
      AppCompatImageView aivAiCModelIcon = ViewBindings.findChildViewById(rootView, id);
      if (aivAiCModelIcon == null) {
        break missingId;
      }

      id = R.id.atv_ai_c_hi_ai_model;
      AppCompatTextView atvAiCHiAiModel = ViewBindings.findChildViewById(rootView, id);
      if (atvAiCHiAiModel == null) {
        break missingId;
      }

      id = R.id.atv_ai_c_hi_use_tips;
      AppCompatTextView atvAiCHiUseTips = ViewBindings.findChildViewById(rootView, id);
      if (atvAiCHiUseTips == null) {
        break missingId;
      }

      id = R.id.cl_ai_c_empty_layout;
      ConstraintLayout clAiCEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (clAiCEmptyLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup has succeeded; any other root
      // type throws ClassCastException here.
      return new ItemModelDescriptionBinding((ConstraintLayout) rootView, aivAiCModelIcon,
          atvAiCHiAiModel, atvAiCHiUseTips, clAiCEmptyLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
