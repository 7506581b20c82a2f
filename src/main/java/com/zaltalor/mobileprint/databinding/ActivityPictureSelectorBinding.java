/*
 * Gives typed access to the layout inflated from activity_picture_selector, exposing thirteen
 * child views as final fields. inflate builds the tree, optionally attaches it, and then defers to
 * bind. bind resolves each id among the root's descendants in a fixed order, and the private
 * constructor runs only after all are found. The first absent id ends the search and is reported
 * by its resource name in a NullPointerException. This layout has no included layout, so every
 * field holds a plain view.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class ActivityPictureSelectorBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given root to ConstraintLayout, so a root of any other
   * class is rejected when the binding is built.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final RelativeLayout bottomButtonLayout;

  @NonNull
  public final Button completeButton;

  @NonNull
  public final GridView contentGridView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final LinearLayout llRecognizedEdge;

  /**
   * LinearLayoutCompat does not extend LinearLayout, so a plain LinearLayout under ll_setting
   * would fail the typed assignment in bind.
   */
  @NonNull
  public final LinearLayoutCompat llSetting;

  @NonNull
  public final AppCompatImageView pictureDirDropIconImageView;

  @NonNull
  public final LinearLayout pictureDirDropSelectorLayout;

  @NonNull
  public final TextView pictureDirDropTextView;

  @NonNull
  public final RelativeLayout popupWindowMaskLayerLayout;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final AppCompatTextView tvSetting;

  /**
   * Private, and called only once all thirteen lookups have succeeded, so no field ever holds
   * null.
   */
  private ActivityPictureSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView back, @NonNull RelativeLayout bottomButtonLayout,
      @NonNull Button completeButton, @NonNull GridView contentGridView,
      @NonNull ImageView ivCheck, @NonNull LinearLayout llRecognizedEdge,
      @NonNull LinearLayoutCompat llSetting,
      @NonNull AppCompatImageView pictureDirDropIconImageView,
      @NonNull LinearLayout pictureDirDropSelectorLayout,
      @NonNull TextView pictureDirDropTextView,
      @NonNull RelativeLayout popupWindowMaskLayerLayout, @NonNull LinearLayout titleLayout,
      @NonNull AppCompatTextView tvSetting) {
    this.rootView = rootView;
    this.back = back;
    this.bottomButtonLayout = bottomButtonLayout;
    this.completeButton = completeButton;
    this.contentGridView = contentGridView;
    this.ivCheck = ivCheck;
    this.llRecognizedEdge = llRecognizedEdge;
    this.llSetting = llSetting;
    this.pictureDirDropIconImageView = pictureDirDropIconImageView;
    this.pictureDirDropSelectorLayout = pictureDirDropSelectorLayout;
    this.pictureDirDropTextView = pictureDirDropTextView;
    this.popupWindowMaskLayerLayout = popupWindowMaskLayerLayout;
    this.titleLayout = titleLayout;
    this.tvSetting = tvSetting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPictureSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false: the root gets no container layout params and
    // is not attached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false keeps the returned view as the root that bind needs.
   * Attaching is done by hand afterwards, which fails at addView if attachToParent is true and the
   * parent is null.
   */
  @NonNull
  public static ActivityPictureSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_picture_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPictureSelectorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Ids are tried from back through tv_setting. For example, if back and bottom_button_layout
    // exist but complete_button is missing, the break leaves id at complete_button, and the ten
    // later ids are never looked up.
    missingId: {
      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottom_button_layout;
      RelativeLayout bottomButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonLayout == null) {
        break missingId;
      }

      id = R.id.complete_button;
      Button completeButton = ViewBindings.findChildViewById(rootView, id);
      if (completeButton == null) {
        break missingId;
      }

      // A view of another class under content_gridView throws ClassCastException at this
      // assignment, because findChildViewById is generic and GridView is the inferred type.
      id = R.id.content_gridView;
      GridView contentGridView = ViewBindings.findChildViewById(rootView, id);
      if (contentGridView == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.llRecognizedEdge;
      LinearLayout llRecognizedEdge = ViewBindings.findChildViewById(rootView, id);
      if (llRecognizedEdge == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      LinearLayoutCompat llSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.picture_dir_drop_icon_imageView;
      AppCompatImageView pictureDirDropIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (pictureDirDropIconImageView == null) {
        break missingId;
      }

      id = R.id.picture_dir_drop_selector_layout;
      LinearLayout pictureDirDropSelectorLayout = ViewBindings.findChildViewById(rootView, id);
      if (pictureDirDropSelectorLayout == null) {
        break missingId;
      }

      id = R.id.picture_dir_drop_textView;
      TextView pictureDirDropTextView = ViewBindings.findChildViewById(rootView, id);
      if (pictureDirDropTextView == null) {
        break missingId;
      }

      id = R.id.popupWindow_mask_layer_layout;
      RelativeLayout popupWindowMaskLayerLayout = ViewBindings.findChildViewById(rootView, id);
      if (popupWindowMaskLayerLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      AppCompatTextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      // The root cast runs only after every child is found, so a root of the wrong class is
      // reported as a ClassCastException rather than as a missing view.
      return new ActivityPictureSelectorBinding((ConstraintLayout) rootView, back,
          bottomButtonLayout, completeButton, contentGridView, ivCheck, llRecognizedEdge, llSetting,
          pictureDirDropIconImageView, pictureDirDropSelectorLayout, pictureDirDropTextView,
          popupWindowMaskLayerLayout, titleLayout, tvSetting);
    }
    // getResourceName produces the full name, such as one ending in id/tv_setting, which is
    // appended to the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
