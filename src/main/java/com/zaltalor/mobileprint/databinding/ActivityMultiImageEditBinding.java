/*
 * Holds typed references to the seventeen required views of the activity_multi_image_edit layout,
 * which is rooted in a RelativeLayout. Both inflate overloads build the layout and pass its root
 * to bind. bind looks each view up by id in a fixed order and builds the binding only when all are
 * found. Otherwise it throws with the resource name of the first id it could not find. None of
 * these views comes from an included layout, so no nested binding is created, and every field is
 * final and set once.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.zaltalor.baselib.widget.PageNumberIndicatorView;
import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.widget.ImageTextButton;

public final class ActivityMultiImageEditBinding implements ViewBinding {
  /**
   * bind casts the given view to RelativeLayout, so a layout whose root is another type fails with
   * a ClassCastException before any field is set.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView applyAllButton;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout bottomButtonLayout;

  @NonNull
  public final ImageTextButton chooseFullButton;

  @NonNull
  public final Button completeButton;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final LinearLayout cropAndRotateFunctionLayout;

  @NonNull
  public final ImageTextButton edgeRecognitionButton;

  @NonNull
  public final RecyclerView filterFunctionRecyclerView;

  @NonNull
  public final TabLayout functionTabLayout;

  @NonNull
  public final ImageTextButton horizontalMirrorFlipButton;

  @NonNull
  public final ImageTextButton multiOperationButton;

  @NonNull
  public final PageNumberIndicatorView pageNumberIndicatorView;

  @NonNull
  public final ImageTextButton retakeAndReplaceButton;

  @NonNull
  public final RelativeLayout rlTitleBarAndContainer;

  @NonNull
  public final ImageTextButton rotateButton;

  @NonNull
  public final ImageTextButton verticalMirrorFlipButton;

  /**
   * The constructor is private, so bind is the only way to get an instance. Any binding that
   * exists therefore has all seventeen references non-null and tied to the same inflated tree.
   */
  private ActivityMultiImageEditBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView applyAllButton, @NonNull ImageView back,
      @NonNull RelativeLayout bottomButtonLayout, @NonNull ImageTextButton chooseFullButton,
      @NonNull Button completeButton, @NonNull FrameLayout contentLayout,
      @NonNull LinearLayout cropAndRotateFunctionLayout,
      @NonNull ImageTextButton edgeRecognitionButton,
      @NonNull RecyclerView filterFunctionRecyclerView, @NonNull TabLayout functionTabLayout,
      @NonNull ImageTextButton horizontalMirrorFlipButton,
      @NonNull ImageTextButton multiOperationButton,
      @NonNull PageNumberIndicatorView pageNumberIndicatorView,
      @NonNull ImageTextButton retakeAndReplaceButton,
      @NonNull RelativeLayout rlTitleBarAndContainer, @NonNull ImageTextButton rotateButton,
      @NonNull ImageTextButton verticalMirrorFlipButton) {
    this.rootView = rootView;
    this.applyAllButton = applyAllButton;
    this.back = back;
    this.bottomButtonLayout = bottomButtonLayout;
    this.chooseFullButton = chooseFullButton;
    this.completeButton = completeButton;
    this.contentLayout = contentLayout;
    this.cropAndRotateFunctionLayout = cropAndRotateFunctionLayout;
    this.edgeRecognitionButton = edgeRecognitionButton;
    this.filterFunctionRecyclerView = filterFunctionRecyclerView;
    this.functionTabLayout = functionTabLayout;
    this.horizontalMirrorFlipButton = horizontalMirrorFlipButton;
    this.multiOperationButton = multiOperationButton;
    this.pageNumberIndicatorView = pageNumberIndicatorView;
    this.retakeAndReplaceButton = retakeAndReplaceButton;
    this.rlTitleBarAndContainer = rlTitleBarAndContainer;
    this.rotateButton = rotateButton;
    this.verticalMirrorFlipButton = verticalMirrorFlipButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultiImageEditBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent, and attachToParent false
    // keeps the null parent from ever reaching addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultiImageEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false lets the inflater build the root's
    // layout params from that parent. Attaching is done separately by addView, and only when
    // requested. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_multi_image_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultiImageEditBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step stores the id before looking it up, so at a break id names exactly the view that
      // failed. Views are checked in the order written here, and only the first missing one is
      // reported even if several are absent.
      id = R.id.apply_all_button;
      // findChildViewById searches the root's descendants for the id and returns null when none
      // matches. Its generic result is cast to the variable's type, so a view of another class
      // under this id throws a ClassCastException instead of breaking out.
      AppCompatTextView applyAllButton = ViewBindings.findChildViewById(rootView, id);
      if (applyAllButton == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottom_button_layout;
      RelativeLayout bottomButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonLayout == null) {
        break missingId;
      }

      id = R.id.choose_full_button;
      // The ImageTextButton lookups follow the same rule: the layout must hold that exact widget
      // class, or a subclass of it, under each of these ids.
      ImageTextButton chooseFullButton = ViewBindings.findChildViewById(rootView, id);
      if (chooseFullButton == null) {
        break missingId;
      }

      id = R.id.complete_button;
      Button completeButton = ViewBindings.findChildViewById(rootView, id);
      if (completeButton == null) {
        break missingId;
      }

      id = R.id.content_layout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.crop_and_rotate_function_layout;
      LinearLayout cropAndRotateFunctionLayout = ViewBindings.findChildViewById(rootView, id);
      if (cropAndRotateFunctionLayout == null) {
        break missingId;
      }

      id = R.id.edge_recognition_button;
      ImageTextButton edgeRecognitionButton = ViewBindings.findChildViewById(rootView, id);
      if (edgeRecognitionButton == null) {
        break missingId;
      }

      id = R.id.filter_function_recyclerView;
      RecyclerView filterFunctionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (filterFunctionRecyclerView == null) {
        break missingId;
      }

      id = R.id.function_tabLayout;
      TabLayout functionTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (functionTabLayout == null) {
        break missingId;
      }

      id = R.id.horizontal_mirror_flip_button;
      ImageTextButton horizontalMirrorFlipButton = ViewBindings.findChildViewById(rootView, id);
      if (horizontalMirrorFlipButton == null) {
        break missingId;
      }

      id = R.id.multi_operation_button;
      ImageTextButton multiOperationButton = ViewBindings.findChildViewById(rootView, id);
      if (multiOperationButton == null) {
        break missingId;
      }

      id = R.id.page_number_indicator_view;
      // PageNumberIndicatorView is taken from another module's widget package, but it is found and
      // checked the same way as the platform views.
      PageNumberIndicatorView pageNumberIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (pageNumberIndicatorView == null) {
        break missingId;
      }

      id = R.id.retake_and_replace_button;
      ImageTextButton retakeAndReplaceButton = ViewBindings.findChildViewById(rootView, id);
      if (retakeAndReplaceButton == null) {
        break missingId;
      }

      id = R.id.rlTitleBarAndContainer;
      RelativeLayout rlTitleBarAndContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleBarAndContainer == null) {
        break missingId;
      }

      id = R.id.rotate_button;
      ImageTextButton rotateButton = ViewBindings.findChildViewById(rootView, id);
      if (rotateButton == null) {
        break missingId;
      }

      id = R.id.vertical_mirror_flip_button;
      ImageTextButton verticalMirrorFlipButton = ViewBindings.findChildViewById(rootView, id);
      if (verticalMirrorFlipButton == null) {
        break missingId;
      }

      // All seventeen lookups have passed at this point, so the constructor gets only non-null
      // views, in the same order as its parameter list.
      return new ActivityMultiImageEditBinding((RelativeLayout) rootView, applyAllButton, back,
          bottomButtonLayout, chooseFullButton, completeButton, contentLayout,
          cropAndRotateFunctionLayout, edgeRecognitionButton, filterFunctionRecyclerView,
          functionTabLayout, horizontalMirrorFlipButton, multiOperationButton,
          pageNumberIndicatorView, retakeAndReplaceButton, rlTitleBarAndContainer, rotateButton,
          verticalMirrorFlipButton);
    }
    // Example: if the layout lacks rotate_button but has every earlier view, id holds
    // R.id.rotate_button. The exception message then ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
