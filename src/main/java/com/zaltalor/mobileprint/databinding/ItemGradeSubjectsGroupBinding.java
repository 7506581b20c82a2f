/*
 * Binds the item_grade_subjects_group layout, whose root is a single AppCompatTextView exposed
 * both as the root and as tvGradeSubjectsTitle. bind performs no child lookups, so its only
 * failures are a null view or a root of another type.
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

public final class ItemGradeSubjectsGroupBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvGradeSubjectsTitle;

  private ItemGradeSubjectsGroupBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvGradeSubjectsTitle) {
    this.rootView = rootView;
    this.tvGradeSubjectsTitle = tvGradeSubjectsTitle;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGradeSubjectsGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGradeSubjectsGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here and the view is attached afterwards, so the view handed to bind is the
    // text view itself and not the parent; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_grade_subjects_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGradeSubjectsGroupBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields will reference this same view; a root that is not an AppCompatTextView throws
    // ClassCastException.
    AppCompatTextView tvGradeSubjectsTitle = (AppCompatTextView) rootView;

    return new ItemGradeSubjectsGroupBinding((AppCompatTextView) rootView, tvGradeSubjectsTitle);
  }
}
