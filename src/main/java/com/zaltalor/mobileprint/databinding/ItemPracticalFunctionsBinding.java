/*
 * Binds the item_practical_functions layout: a ConstraintLayout root with a tag text view, an icon
 * and a name text view. bind finds the three children by id, reuses the root as llLearningTools,
 * and throws on the first child that is absent, so every field of a returned binding is set. The
 * inflate overloads create the root and delegate to bind.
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

public final class ItemPracticalFunctionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView atvItemPracticalFunctionsNewTag;

  @NonNull
  public final AppCompatImageView ivItemPracticalFunctionsIcon;

  /**
   * Same object as rootView and getRoot(), not a separate child.
   */
  @NonNull
  public final ConstraintLayout llLearningTools;

  @NonNull
  public final AppCompatTextView tvPracticalFunctionsName;

  private ItemPracticalFunctionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView atvItemPracticalFunctionsNewTag,
      @NonNull AppCompatImageView ivItemPracticalFunctionsIcon,
      @NonNull ConstraintLayout llLearningTools,
      @NonNull AppCompatTextView tvPracticalFunctionsName) {
    this.rootView = rootView;
    this.atvItemPracticalFunctionsNewTag = atvItemPracticalFunctionsNewTag;
    this.ivItemPracticalFunctionsIcon = ivItemPracticalFunctionsIcon;
    this.llLearningTools = llLearningTools;
    this.tvPracticalFunctionsName = tvPracticalFunctionsName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPracticalFunctionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPracticalFunctionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached so the item root is returned; attaching happens below only when asked, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.item_practical_functions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPracticalFunctionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.atv_item_practical_functions_new_tag;
      AppCompatTextView atvItemPracticalFunctionsNewTag = ViewBindings.findChildViewById(rootView, id);
      if (atvItemPracticalFunctionsNewTag == null) {
        break missingId;
      }

      id = R.id.iv_item_practical_functions_icon;
      AppCompatImageView ivItemPracticalFunctionsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivItemPracticalFunctionsIcon == null) {
        break missingId;
      }

      // The cast sits between lookups. With a root that is not a ConstraintLayout,
      // ClassCastException is thrown here once the tag and icon are found, before the name view is
      // checked. If the tag were missing, the missing-id exception would come first instead.
      ConstraintLayout llLearningTools = (ConstraintLayout) rootView;

      // If this view is absent, id still names it after the cast step, so the message names
      // tv_practical_functions_name.
      id = R.id.tv_practical_functions_name;
      AppCompatTextView tvPracticalFunctionsName = ViewBindings.findChildViewById(rootView, id);
      if (tvPracticalFunctionsName == null) {
        break missingId;
      }

      return new ItemPracticalFunctionsBinding((ConstraintLayout) rootView,
          atvItemPracticalFunctionsNewTag, ivItemPracticalFunctionsIcon, llLearningTools,
          tvPracticalFunctionsName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
