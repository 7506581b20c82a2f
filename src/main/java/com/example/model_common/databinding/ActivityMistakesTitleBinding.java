/*
 * Binds the activity_mistakes_title layout's back button, inner title row, title and grade text
 * views and background view into final fields. bind looks them up by id in declaration order and
 * fails on the first missing one. The root LinearLayout doubles as titleLayout, so that field is
 * the same object getRoot returns.
 */
package com.example.model_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.model_common.R;

public final class ActivityMistakesTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  /**
   * Distinct from titleLayout: this row is found by the ll_title id inside the root, while
   * titleLayout is the root itself.
   */
  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final TextView tvGradeAndSemester;

  @NonNull
  public final View vBg;

  private ActivityMistakesTitleBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView back, @NonNull LinearLayout llTitle,
      @NonNull LinearLayout titleLayout, @NonNull TextView titleName,
      @NonNull TextView tvGradeAndSemester, @NonNull View vBg) {
    this.rootView = rootView;
    this.back = back;
    this.llTitle = llTitle;
    this.titleLayout = titleLayout;
    this.titleName = titleName;
    this.tvGradeAndSemester = tvGradeAndSemester;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMistakesTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives parent only for LayoutParams; attaching is done afterwards by addView,
   * which needs a non-null parent.
   */
  @NonNull
  public static ActivityMistakesTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mistakes_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMistakesTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // On any null lookup the break skips construction, leaving id as the id that failed, which the
    // code after the block reports.
    missingId: {
      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      // Cast instead of lookup; it throws ClassCastException if the root is not a LinearLayout.
      LinearLayout titleLayout = (LinearLayout) rootView;

      id = R.id.titleName;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.tv_grade_and_semester;
      TextView tvGradeAndSemester = ViewBindings.findChildViewById(rootView, id);
      if (tvGradeAndSemester == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      return new ActivityMistakesTitleBinding((LinearLayout) rootView, back, llTitle, titleLayout,
          titleName, tvGradeAndSemester, vBg);
    }
    // The resource name of the failing id becomes part of the NullPointerException message, for
    // example ending in tv_grade_and_semester if that text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
