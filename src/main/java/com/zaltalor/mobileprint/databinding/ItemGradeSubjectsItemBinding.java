/*
 * Binds the item_grade_subjects_item layout, where the root AppCompatTextView is the only view and
 * is exposed again as tvGradeSubjectsContent. No child is looked up by ID, so the missing-view
 * NullPointerException thrown by the multi-view bindings cannot occur here.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.zaltalor.mobileprint.R;

public final class ItemGradeSubjectsItemBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvGradeSubjectsContent;

  private ItemGradeSubjectsItemBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvGradeSubjectsContent) {
    this.rootView = rootView;
    this.tvGradeSubjectsContent = tvGradeSubjectsContent;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGradeSubjectsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGradeSubjectsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_grade_subjects_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGradeSubjectsItemBinding bind(@NonNull View rootView) {
    // A null argument is refused up front with a NullPointerException whose message is the
    // parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvGradeSubjectsContent and rootView end up as one object; the cast throws ClassCastException
    // if the layout's root is any other type.
    AppCompatTextView tvGradeSubjectsContent = (AppCompatTextView) rootView;

    return new ItemGradeSubjectsItemBinding((AppCompatTextView) rootView, tvGradeSubjectsContent);
  }
}
