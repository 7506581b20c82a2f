/*
 * Gives typed, non-null access to the views of the activity_test_paper_retrofit layout: a camera
 * preview container, several image buttons, three linear layouts, a text view and an included
 * title bar. inflate creates the tree and delegates to bind, which finds each required view below
 * the root, builds the nested title binding, and calls the private constructor only after all
 * lookups succeed. The fields are final and set once, so a binding reflects the tree it was bound
 * to and is not refreshed if views are later replaced.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class ActivityTestPaperRetrofitBinding implements ViewBinding {
  /**
   * Same view that bind received, cast to ConstraintLayout; getRoot returns it, typically for use
   * as the activity's content view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout cameraPreviewLayout;

  @NonNull
  public final ImageView cancleSaveButton;

  @NonNull
  public final ImageView flashButton;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout llConfirmLayout;

  @NonNull
  public final LinearLayout llDemoLayout;

  @NonNull
  public final LinearLayout llPhotoLayout;

  @NonNull
  public final ImageView saveButton;

  /**
   * Wraps the included title view; it is created by ActivityTitleBinding.bind, so the title
   * layout's own required children have already been checked when this field is set.
   */
  @NonNull
  public final ActivityTitleBinding titleBar;

  @NonNull
  public final TextView tvDemo;

  @NonNull
  public final ImageView xuanzhuan;

  private ActivityTestPaperRetrofitBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout cameraPreviewLayout, @NonNull ImageView cancleSaveButton,
      @NonNull ImageView flashButton, @NonNull ImageView img,
      @NonNull LinearLayout llConfirmLayout, @NonNull LinearLayout llDemoLayout,
      @NonNull LinearLayout llPhotoLayout, @NonNull ImageView saveButton,
      @NonNull ActivityTitleBinding titleBar, @NonNull TextView tvDemo,
      @NonNull ImageView xuanzhuan) {
    this.rootView = rootView;
    this.cameraPreviewLayout = cameraPreviewLayout;
    this.cancleSaveButton = cancleSaveButton;
    this.flashButton = flashButton;
    this.img = img;
    this.llConfirmLayout = llConfirmLayout;
    this.llDemoLayout = llDemoLayout;
    this.llPhotoLayout = llPhotoLayout;
    this.saveButton = saveButton;
    this.titleBar = titleBar;
    this.tvDemo = tvDemo;
    this.xuanzhuan = xuanzhuan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestPaperRetrofitBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout parameters from a container until something
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestPaperRetrofitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here even when the caller asks to attach, because inflating with
    // true would return the parent instead of the layout's root; the addView below does the
    // attaching, and throws if parent is null.
    View root = inflater.inflate(R.layout.activity_test_paper_retrofit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestPaperRetrofitBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still set
    // to the view that was not found.
    missingId: {
      id = R.id.camera_preview_layout;
      // findChildViewById is generic, so the result is cast to the variable's type; a view with
      // this id but a different class fails with ClassCastException rather than the missing-view
      // error.
      FrameLayout cameraPreviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreviewLayout == null) {
        break missingId;
      }

      id = R.id.cancle_save_button;
      ImageView cancleSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (cancleSaveButton == null) {
        break missingId;
      }

      id = R.id.flash_button;
      ImageView flashButton = ViewBindings.findChildViewById(rootView, id);
      if (flashButton == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.ll_confirm_layout;
      LinearLayout llConfirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (llConfirmLayout == null) {
        break missingId;
      }

      id = R.id.ll_demo_layout;
      LinearLayout llDemoLayout = ViewBindings.findChildViewById(rootView, id);
      if (llDemoLayout == null) {
        break missingId;
      }

      id = R.id.ll_photo_layout;
      LinearLayout llPhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (llPhotoLayout == null) {
        break missingId;
      }

      id = R.id.save_button;
      ImageView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Fetched as a plain View because only the nested binding needs its exact type;
      // ActivityTitleBinding.bind then casts it to LinearLayout.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      ActivityTitleBinding binding_titleBar = ActivityTitleBinding.bind(titleBar);

      id = R.id.tv_demo;
      TextView tvDemo = ViewBindings.findChildViewById(rootView, id);
      if (tvDemo == null) {
        break missingId;
      }

      id = R.id.xuanzhuan;
      ImageView xuanzhuan = ViewBindings.findChildViewById(rootView, id);
      if (xuanzhuan == null) {
        break missingId;
      }

      // Arguments are passed by position in the constructor's order; several share the type
      // ImageView or LinearLayout, so swapping two of them would still compile but bind the wrong
      // views.
      return new ActivityTestPaperRetrofitBinding((ConstraintLayout) rootView, cameraPreviewLayout,
          cancleSaveButton, flashButton, img, llConfirmLayout, llDemoLayout, llPhotoLayout,
          saveButton, binding_titleBar, tvDemo, xuanzhuan);
    }
    // Reached only through a break, after the failing lookup set id; for example, a missing
    // flash_button gives a message ending in id/flash_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
