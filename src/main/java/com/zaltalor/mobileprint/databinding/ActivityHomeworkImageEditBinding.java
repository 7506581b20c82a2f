/*
 * Binds the activity_homework_image_edit layout into final typed fields: two ImageTextButton
 * controls, a Button, a FrameLayout content area, an AppCompatImageView, four LinearLayout rows
 * and a PageNumberIndicatorView from the baselib package. inflate creates the view tree detached,
 * optionally adds it to the parent, and passes the root to bind; bind can also wrap a tree
 * inflated elsewhere. Lookups run in the same order as the fields and stop at the first absent
 * view, which the thrown exception then names.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.baselib.widget.PageNumberIndicatorView;
import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.widget.ImageTextButton;

public final class ActivityHomeworkImageEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageTextButton chooseFullOrEdgeButton;

  @NonNull
  public final Button completeEdit;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final AppCompatImageView ivSort;

  @NonNull
  public final LinearLayout llBottomOperationBoard;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final LinearLayout llImageSort;

  @NonNull
  public final LinearLayout llToolbar;

  @NonNull
  public final PageNumberIndicatorView pageNumberIndicatorView;

  @NonNull
  public final ImageTextButton rotateButton;

  /**
   * Arguments are positional: chooseFullOrEdgeButton and rotateButton share a type, as do the four
   * LinearLayout parameters. A swap in bind compiles and binds the wrong view to a field.
   */
  private ActivityHomeworkImageEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageTextButton chooseFullOrEdgeButton, @NonNull Button completeEdit,
      @NonNull FrameLayout contentLayout, @NonNull AppCompatImageView ivSort,
      @NonNull LinearLayout llBottomOperationBoard, @NonNull LinearLayout llClose,
      @NonNull LinearLayout llImageSort, @NonNull LinearLayout llToolbar,
      @NonNull PageNumberIndicatorView pageNumberIndicatorView,
      @NonNull ImageTextButton rotateButton) {
    this.rootView = rootView;
    this.chooseFullOrEdgeButton = chooseFullOrEdgeButton;
    this.completeEdit = completeEdit;
    this.contentLayout = contentLayout;
    this.ivSort = ivSort;
    this.llBottomOperationBoard = llBottomOperationBoard;
    this.llClose = llClose;
    this.llImageSort = llImageSort;
    this.llToolbar = llToolbar;
    this.pageNumberIndicatorView = pageNumberIndicatorView;
    this.rotateButton = rotateButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeworkImageEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeworkImageEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent contributes only layout params; an explicit addView
    // follows, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_homework_image_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeworkImageEditBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks here with id still naming the view just tried. For example, if
    // contentLayout is found but ivSort is not, the message ends with the ivSort resource name and
    // the six later lookups are skipped.
    missingId: {
      id = R.id.chooseFullOrEdgeButton;
      ImageTextButton chooseFullOrEdgeButton = ViewBindings.findChildViewById(rootView, id);
      if (chooseFullOrEdgeButton == null) {
        break missingId;
      }

      id = R.id.completeEdit;
      Button completeEdit = ViewBindings.findChildViewById(rootView, id);
      if (completeEdit == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ivSort;
      AppCompatImageView ivSort = ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.llBottomOperationBoard;
      LinearLayout llBottomOperationBoard = ViewBindings.findChildViewById(rootView, id);
      if (llBottomOperationBoard == null) {
        break missingId;
      }

      id = R.id.llClose;
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.llImageSort;
      LinearLayout llImageSort = ViewBindings.findChildViewById(rootView, id);
      if (llImageSort == null) {
        break missingId;
      }

      id = R.id.llToolbar;
      LinearLayout llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }

      id = R.id.pageNumberIndicatorView;
      // bind only requires a view of this class under the id. A view of a different class fails
      // the generic cast with ClassCastException instead of producing the missing-view message.
      PageNumberIndicatorView pageNumberIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (pageNumberIndicatorView == null) {
        break missingId;
      }

      id = R.id.rotateButton;
      ImageTextButton rotateButton = ViewBindings.findChildViewById(rootView, id);
      if (rotateButton == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The cast requires the layout root to be a
      // ConstraintLayout.
      return new ActivityHomeworkImageEditBinding((ConstraintLayout) rootView,
          chooseFullOrEdgeButton, completeEdit, contentLayout, ivSort, llBottomOperationBoard,
          llClose, llImageSort, llToolbar, pageNumberIndicatorView, rotateButton);
    }
    // getResourceName converts the id recorded at the failing step into its package:id/name text
    // for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
