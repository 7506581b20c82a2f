/*
 * Wraps the view tree of the dialog_fragment_grade_subjects layout, rooted in a RelativeLayout,
 * and exposes seven child views including a NestedScrollView and a RecyclerView. bind resolves
 * them by ID before constructing the binding, so a caller holding an instance can use every field
 * without null checks. If any view is absent, bind throws a NullPointerException naming the first
 * missing ID. Both inflate overloads end in bind.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

import widget.RippleImageView;

public final class DialogFragmentGradeSubjectsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed LinearLayout rather than a button class, so click handling goes through View methods
   * such as setOnClickListener.
   */
  @NonNull
  public final LinearLayout btnMistakesAddPrint;

  @NonNull
  public final AppCompatButton btnMistakesRecordMistakes;

  @NonNull
  public final AppCompatButton btnMistakesSelectedTopicComposing;

  @NonNull
  public final RippleImageView ivDelete;

  @NonNull
  public final NestedScrollView nsvGradeSubjects;

  @NonNull
  public final RecyclerView rvGradeSubjects;

  @NonNull
  public final AppCompatTextView tvGradeSubjects;

  private DialogFragmentGradeSubjectsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnMistakesAddPrint,
      @NonNull AppCompatButton btnMistakesRecordMistakes,
      @NonNull AppCompatButton btnMistakesSelectedTopicComposing,
      @NonNull RippleImageView ivDelete, @NonNull NestedScrollView nsvGradeSubjects,
      @NonNull RecyclerView rvGradeSubjects, @NonNull AppCompatTextView tvGradeSubjects) {
    this.rootView = rootView;
    this.btnMistakesAddPrint = btnMistakesAddPrint;
    this.btnMistakesRecordMistakes = btnMistakesRecordMistakes;
    this.btnMistakesSelectedTopicComposing = btnMistakesSelectedTopicComposing;
    this.ivDelete = ivDelete;
    this.nsvGradeSubjects = nsvGradeSubjects;
    this.rvGradeSubjects = rvGradeSubjects;
    this.tvGradeSubjects = tvGradeSubjects;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentGradeSubjectsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent; the caller must add getRoot() to a container or
    // dialog itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentGradeSubjectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_grade_subjects, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentGradeSubjectsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The seven lookups run in the listed order, and a break leaves id at the view that was
    // missing. For example, if btn_mistakes_selected_topic_composing is absent, the first two
    // buttons are found, the third lookup breaks, and iv_delete onward is skipped.
    missingId: {
      id = R.id.btn_mistakes_add_print;
      LinearLayout btnMistakesAddPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnMistakesAddPrint == null) {
        break missingId;
      }

      id = R.id.btn_mistakes_record_mistakes;
      AppCompatButton btnMistakesRecordMistakes = ViewBindings.findChildViewById(rootView, id);
      if (btnMistakesRecordMistakes == null) {
        break missingId;
      }

      id = R.id.btn_mistakes_selected_topic_composing;
      AppCompatButton btnMistakesSelectedTopicComposing = ViewBindings.findChildViewById(rootView, id);
      if (btnMistakesSelectedTopicComposing == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      RippleImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      // findChildViewById searches below rootView rather than rootView itself, so views nested at
      // any depth under the root are found from the same starting point.
      id = R.id.nsv_grade_subjects;
      NestedScrollView nsvGradeSubjects = ViewBindings.findChildViewById(rootView, id);
      if (nsvGradeSubjects == null) {
        break missingId;
      }

      id = R.id.rv_grade_subjects;
      RecyclerView rvGradeSubjects = ViewBindings.findChildViewById(rootView, id);
      if (rvGradeSubjects == null) {
        break missingId;
      }

      id = R.id.tv_grade_subjects;
      AppCompatTextView tvGradeSubjects = ViewBindings.findChildViewById(rootView, id);
      if (tvGradeSubjects == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a RelativeLayout, after all
      // seven lookups have succeeded.
      return new DialogFragmentGradeSubjectsBinding((RelativeLayout) rootView, btnMistakesAddPrint,
          btnMistakesRecordMistakes, btnMistakesSelectedTopicComposing, ivDelete, nsvGradeSubjects,
          rvGradeSubjects, tvGradeSubjects);
    }
    // Runs only after a break; getResourceName turns the numeric ID into a package:id/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
