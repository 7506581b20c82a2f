/*
 * Wraps the inflated item_mistakes_collection layout, holding its private ConstraintLayout root
 * and fourteen public view fields. Both inflate overloads inflate the layout and hand its root to
 * bind. bind is the only caller of the private constructor. It resolves each child by resource ID
 * in a fixed order and then either returns an instance with every field set or throws, so callers
 * never receive a partly filled binding. The root must be a ConstraintLayout, because bind casts
 * it and also stores it as clMistakesGroup.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class ItemMistakesCollectionBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the exact view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView aivReport;

  @NonNull
  public final AppCompatTextView atvAiCreate;

  @NonNull
  public final AppCompatButton btnAnotherQuestion;

  @NonNull
  public final ConstraintLayout clAiContentHint;

  /**
   * Not looked up by ID: bind stores the root itself here, so this field and getRoot() return the
   * same object and it can never be the view reported missing.
   */
  @NonNull
  public final ConstraintLayout clMistakesGroup;

  /**
   * Declared as plain View, so any view class that carries the divider ID in the layout is
   * accepted without a cast failure.
   */
  @NonNull
 public final View divider;

  @NonNull
  public final AppCompatImageView ivMistakesEdit;

  @NonNull
  public final AppCompatImageView ivMistakesPic;

  @NonNull
  public final AppCompatImageView ivMistakesSelect;

  @NonNull
  public final LinearLayout mlSimilarContent;

  @NonNull
  public final AppCompatTextView tvExpandCollapse;

  @NonNull
  public final AppCompatTextView tvExtrapolateSimilarProblems;

  @NonNull
  public final AppCompatTextView tvMaster;

  @NonNull
  public final AppCompatTextView tvTimeAndCount;

  /**
   * Private, so every instance comes from bind, which has already confirmed that all thirteen
   * looked-up children exist.
   */
  private ItemMistakesCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView aivReport, @NonNull AppCompatTextView atvAiCreate,
      @NonNull AppCompatButton btnAnotherQuestion, @NonNull ConstraintLayout clAiContentHint,
      @NonNull ConstraintLayout clMistakesGroup, @NonNull View divider,
      @NonNull AppCompatImageView ivMistakesEdit, @NonNull AppCompatImageView ivMistakesPic,
      @NonNull AppCompatImageView ivMistakesSelect, @NonNull LinearLayout mlSimilarContent,
      @NonNull AppCompatTextView tvExpandCollapse,
      @NonNull AppCompatTextView tvExtrapolateSimilarProblems,
      @NonNull AppCompatTextView tvMaster, @NonNull AppCompatTextView tvTimeAndCount) {
    this.rootView = rootView;
    this.aivReport = aivReport;
    this.atvAiCreate = atvAiCreate;
    this.btnAnotherQuestion = btnAnotherQuestion;
    this.clAiContentHint = clAiContentHint;
    this.clMistakesGroup = clMistakesGroup;
    this.divider = divider;
    this.ivMistakesEdit = ivMistakesEdit;
    this.ivMistakesPic = ivMistakesPic;
    this.ivMistakesSelect = ivMistakesSelect;
    this.mlSimilarContent = mlSimilarContent;
    this.tvExpandCollapse = tvExpandCollapse;
    this.tvExtrapolateSimilarProblems = tvExtrapolateSimilarProblems;
    this.tvMaster = tvMaster;
    this.tvTimeAndCount = tvTimeAndCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMistakesCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent layout params and stays detached, so the caller
    // must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMistakesCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so the inflater returns the layout's
    // own root rather than the parent. The parent, if given, only supplies layout params here, and
    // attaching happens explicitly below.
    View root = inflater.inflate(R.layout.item_mistakes_collection, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it with
    // no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMistakesCollectionBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this labeled block
    // leaves id holding exactly the ID that was not found. If both atv_ai_create and tv_master are
    // absent, the order of checks here makes the error name atv_ai_create.
    missingId: {
      id = R.id.aiv_report;
      // findChildViewById searches the root's descendants, and the result is cast to the declared
      // local type on assignment. A view with this ID but of another class therefore fails with
      // ClassCastException instead of being reported missing.
      AppCompatImageView aivReport = ViewBindings.findChildViewById(rootView, id);
      if (aivReport == null) {
        break missingId;
      }

      id = R.id.atv_ai_create;
      AppCompatTextView atvAiCreate = ViewBindings.findChildViewById(rootView, id);
      if (atvAiCreate == null) {
        break missingId;
      }

      id = R.id.btn_another_question;
      AppCompatButton btnAnotherQuestion = ViewBindings.findChildViewById(rootView, id);
      if (btnAnotherQuestion == null) {
        break missingId;
      }

      id = R.id.cl_ai_content_hint;
      ConstraintLayout clAiContentHint = ViewBindings.findChildViewById(rootView, id);
      if (clAiContentHint == null) {
        break missingId;
      }

      // The root is cast here instead of being looked up. A root that is not a ConstraintLayout
      // throws ClassCastException at this point, after the first four lookups have already
      // succeeded.
      ConstraintLayout clMistakesGroup = (ConstraintLayout) rootView;

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_mistakes_edit;
      AppCompatImageView ivMistakesEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivMistakesEdit == null) {
        break missingId;
      }

      id = R.id.iv_mistakes_pic;
      AppCompatImageView ivMistakesPic = ViewBindings.findChildViewById(rootView, id);
      if (ivMistakesPic == null) {
        break missingId;
      }

      id = R.id.iv_mistakes_select;
      AppCompatImageView ivMistakesSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivMistakesSelect == null) {
        break missingId;
      }

      id = R.id.mlSimilarContent;
      LinearLayout mlSimilarContent = ViewBindings.findChildViewById(rootView, id);
      if (mlSimilarContent == null) {
        break missingId;
      }

      id = R.id.tv_expand_collapse;
      AppCompatTextView tvExpandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandCollapse == null) {
        break missingId;
      }

      id = R.id.tvExtrapolateSimilarProblems;
      AppCompatTextView tvExtrapolateSimilarProblems = ViewBindings.findChildViewById(rootView, id);
      if (tvExtrapolateSimilarProblems == null) {
        break missingId;
      }

      id = R.id.tv_master;
      AppCompatTextView tvMaster = ViewBindings.findChildViewById(rootView, id);
      if (tvMaster == null) {
        break missingId;
      }

      id = R.id.tv_time_and_count;
      AppCompatTextView tvTimeAndCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeAndCount == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the root is cast again to fill the
      // private rootView field.
      return new ItemMistakesCollectionBinding((ConstraintLayout) rootView, aivReport, atvAiCreate,
          btnAnotherQuestion, clAiContentHint, clMistakesGroup, divider, ivMistakesEdit, ivMistakesPic,
          ivMistakesSelect, mlSimilarContent, tvExpandCollapse, tvExtrapolateSimilarProblems, tvMaster,
          tvTimeAndCount);
    }
    // getResourceName turns the numeric ID into its full package, type and entry name, so the
    // exception message is readable in a crash log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
