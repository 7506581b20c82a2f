/*
 * Gives typed access to the eleven child views of the dialog_fragment_refurbish layout, whose root
 * is a ConstraintLayout. Either inflate method builds the tree and passes its root to bind. bind
 * resolves the IDs in a fixed order, throws on the first one that is absent, and otherwise builds
 * the object. getRoot then returns the root view that contains all the other views.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zaltalor.mobileprint.R;

import widget.RippleImageView;

/**
 * Instances exist only with every field non-null, since the only construction path is bind after
 * all of its lookups have passed.
 */
public final class DialogFragmentRefurbishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Go by the declared types, not the btn prefixes: btnReenter is a text view and
   * btnReenterAddSave is a ConstraintLayout. These types must match the layout elements.
   */
  @NonNull
  public final AppCompatTextView btnReenter;

  @NonNull
  public final ConstraintLayout btnReenterAddSave;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final RippleImageView ivDelete;

  @NonNull
  public final LinearLayout llReenter;

  @NonNull
  public final TabLayout tlRefurbishOriginal;

  @NonNull
  public final AppCompatTextView tvGrade;

  @NonNull
  public final AppCompatTextView tvModify;

  @NonNull
  public final AppCompatTextView tvSemester;

  @NonNull
  public final AppCompatTextView tvSubject;

  @NonNull
  public final ViewPager2 vpRefurbishOriginal;

  /**
   * Private, so bind is the only place that checks and supplies these references.
   */
  private DialogFragmentRefurbishBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnReenter, @NonNull ConstraintLayout btnReenterAddSave,
      @NonNull AppCompatButton btnSave, @NonNull RippleImageView ivDelete,
      @NonNull LinearLayout llReenter, @NonNull TabLayout tlRefurbishOriginal,
      @NonNull AppCompatTextView tvGrade, @NonNull AppCompatTextView tvModify,
      @NonNull AppCompatTextView tvSemester, @NonNull AppCompatTextView tvSubject,
      @NonNull ViewPager2 vpRefurbishOriginal) {
    this.rootView = rootView;
    this.btnReenter = btnReenter;
    this.btnReenterAddSave = btnReenterAddSave;
    this.btnSave = btnSave;
    this.ivDelete = ivDelete;
    this.llReenter = llReenter;
    this.tlRefurbishOriginal = tlRefurbishOriginal;
    this.tvGrade = tvGrade;
    this.tvModify = tvModify;
    this.tvSemester = tvSemester;
    this.tvSubject = tvSubject;
    this.vpRefurbishOriginal = vpRefurbishOriginal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentRefurbishBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the caller decides where the returned root is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentRefurbishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the result is the layout's root, not parent. Any
    // attaching is done just below.
    View root = inflater.inflate(R.layout.dialog_fragment_refurbish, parent, false);
    // attachToParent true needs a non-null parent to add the root to.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentRefurbishBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported.
    int id;
    // On any failed lookup the break leaves id set to that view's ID. With tl_refurbish_original
    // missing, for example, the five earlier lookups succeed, id holds R.id.tl_refurbish_original,
    // and tv_grade and the later IDs are never checked.
    missingId: {
      id = R.id.btn_reenter;
      AppCompatTextView btnReenter = ViewBindings.findChildViewById(rootView, id);
      if (btnReenter == null) {
        break missingId;
      }

      id = R.id.btn_reenter_add_save;
      ConstraintLayout btnReenterAddSave = ViewBindings.findChildViewById(rootView, id);
      if (btnReenterAddSave == null) {
        break missingId;
      }

      id = R.id.btn_save;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      RippleImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      // This ID is spelled llReenter, unlike the snake_case IDs around it. It must match the
      // layout's android:id exactly, or this lookup fails.
      id = R.id.llReenter;
      LinearLayout llReenter = ViewBindings.findChildViewById(rootView, id);
      if (llReenter == null) {
        break missingId;
      }

      id = R.id.tl_refurbish_original;
      // findChildViewById is generic, so the value is cast to TabLayout at this assignment. A
      // layout element of another class throws ClassCastException, not the missing-view exception.
      TabLayout tlRefurbishOriginal = ViewBindings.findChildViewById(rootView, id);
      if (tlRefurbishOriginal == null) {
        break missingId;
      }

      id = R.id.tv_grade;
      AppCompatTextView tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tv_modify;
      AppCompatTextView tvModify = ViewBindings.findChildViewById(rootView, id);
      if (tvModify == null) {
        break missingId;
      }

      id = R.id.tv_semester;
      AppCompatTextView tvSemester = ViewBindings.findChildViewById(rootView, id);
      if (tvSemester == null) {
        break missingId;
      }

      id = R.id.tv_subject;
      AppCompatTextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      id = R.id.vp_refurbish_original;
      ViewPager2 vpRefurbishOriginal = ViewBindings.findChildViewById(rootView, id);
      if (vpRefurbishOriginal == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout, which is also the type getRoot
      // returns.
      return new DialogFragmentRefurbishBinding((ConstraintLayout) rootView, btnReenter,
          btnReenterAddSave, btnSave, ivDelete, llReenter, tlRefurbishOriginal, tvGrade, tvModify,
          tvSemester, tvSubject, vpRefurbishOriginal);
    }
    // The reported name is the full resource name of the first missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
