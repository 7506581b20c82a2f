/*
 * Binds the activity_a3_cutting_edit layout to typed view references. inflate builds the view tree
 * and hands it to bind, which looks up twelve required child views by id. bind either returns a
 * binding holding all of them or throws naming the first one missing. Callers reach the tree
 * through getRoot() and the children through the public final fields, which the private
 * constructor sets once and never changes.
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
import com.zaltalor.mobileprint.modules.homePage.a3cutting.cropview.A3ImageCropView;
import com.zaltalor.mobileprint.widget.ImageTextButton;

public final class ActivityA3CuttingEditBinding implements ViewBinding {
  /**
   * Top view of the inflated layout; bind casts the given root to ConstraintLayout, so a root of
   * another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final ImageTextButton btnAiCut;

  @NonNull
  public final ImageTextButton btnCenterCut;

  @NonNull
  public final ImageTextButton btnChooseFull;

  @NonNull
  public final AppCompatButton btnComplete;

  @NonNull
  public final ImageTextButton btnEdgeRecognition;

  @NonNull
  public final ImageTextButton btnRotate;

  @NonNull
  public final A3ImageCropView cropImageView;

  @NonNull
  public final LinearLayout llOperationContainer;

  @NonNull
  public final LinearLayout llTitleBar;

  @NonNull
  public final AppCompatTextView tvHint;

  @NonNull
  public final View viewSpace;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityA3CuttingEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView back, @NonNull ImageTextButton btnAiCut,
      @NonNull ImageTextButton btnCenterCut, @NonNull ImageTextButton btnChooseFull,
      @NonNull AppCompatButton btnComplete, @NonNull ImageTextButton btnEdgeRecognition,
      @NonNull ImageTextButton btnRotate, @NonNull A3ImageCropView cropImageView,
      @NonNull LinearLayout llOperationContainer, @NonNull LinearLayout llTitleBar,
      @NonNull AppCompatTextView tvHint, @NonNull View viewSpace) {
    this.rootView = rootView;
    this.back = back;
    this.btnAiCut = btnAiCut;
    this.btnCenterCut = btnCenterCut;
    this.btnChooseFull = btnChooseFull;
    this.btnComplete = btnComplete;
    this.btnEdgeRecognition = btnEdgeRecognition;
    this.btnRotate = btnRotate;
    this.cropImageView = cropImageView;
    this.llOperationContainer = llOperationContainer;
    this.llTitleBar = llTitleBar;
    this.tvHint = tvHint;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityA3CuttingEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityA3CuttingEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the root by hand below, so the inflated view itself
    // reaches bind. parent must be non-null whenever attachToParent is true, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.activity_a3_cutting_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityA3CuttingEditBinding bind(@NonNull View rootView) {
    // Set to the id of each lookup before it runs, so after a break it names exactly the view that
    // was missing.
    int id;
    // Labelled block: any failed lookup breaks out to the throw below, and only a run in which all
    // twelve lookups succeed reaches the return. Lookups run in the listed order, so the first
    // absent id is the one reported.
    missingId: {
      id = R.id.back;
      // findChildViewById searches the root's children and their descendants but not the root
      // itself, and returns null when nothing has the id.
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_ai_cut;
      ImageTextButton btnAiCut = ViewBindings.findChildViewById(rootView, id);
      if (btnAiCut == null) {
        break missingId;
      }

      id = R.id.btn_center_cut;
      ImageTextButton btnCenterCut = ViewBindings.findChildViewById(rootView, id);
      if (btnCenterCut == null) {
        break missingId;
      }

      id = R.id.btn_choose_full;
      ImageTextButton btnChooseFull = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseFull == null) {
        break missingId;
      }

      id = R.id.btn_complete;
      AppCompatButton btnComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.btn_edge_recognition;
      ImageTextButton btnEdgeRecognition = ViewBindings.findChildViewById(rootView, id);
      if (btnEdgeRecognition == null) {
        break missingId;
      }

      id = R.id.btn_rotate;
      ImageTextButton btnRotate = ViewBindings.findChildViewById(rootView, id);
      if (btnRotate == null) {
        break missingId;
      }

      id = R.id.crop_imageView;
      // The generic lookup casts its result to A3ImageCropView, so a view with this id but of
      // another class throws ClassCastException instead of reaching the missing-id message.
      A3ImageCropView cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.ll_operation_container;
      LinearLayout llOperationContainer = ViewBindings.findChildViewById(rootView, id);
      if (llOperationContainer == null) {
        break missingId;
      }

      id = R.id.llTitleBar;
      LinearLayout llTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (llTitleBar == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      AppCompatTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      return new ActivityA3CuttingEditBinding((ConstraintLayout) rootView, back, btnAiCut,
          btnCenterCut, btnChooseFull, btnComplete, btnEdgeRecognition, btnRotate, cropImageView,
          llOperationContainer, llTitleBar, tvHint, viewSpace);
    }
    // Turns the int id back into its package:type/entry name for the message. For an id the
    // resources do not contain, this call throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException carrying the full resource name, for example "Missing
    // required view with ID: com.zaltalor.mobileprint:id/btn_rotate".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
