/*
 * Inflates the item_certifecate_box layout, or wraps a view built from it, and exposes thirteen
 * child views of its FrameLayout root as final fields: seven FrameLayouts, three ImageViews, a
 * RoundTextView and two TextViews. Most fields come in First/Second pairs (flEmpty...Conner,
 * flPhotoBox..., flPhotoEmpty..., ivPhoto..., tvUpload...), and each member of a pair is a
 * separate lookup, so a layout missing only one side still fails. bind is the single place that
 * checks the view tree, and both inflate overloads return through it.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.widget.RoundTextView;

public final class ItemCertifecateBoxBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flEmptyFirstConner;

  @NonNull
  public final FrameLayout flEmptySecondConner;

  /**
   * flPhotoBox has no First/Second suffix and, like ivWatermarkLayer and rvEdit, is a single view
   * rather than one of a pair.
   */
  @NonNull
  public final FrameLayout flPhotoBox;

  @NonNull
  public final FrameLayout flPhotoBoxFirst;

  @NonNull
  public final FrameLayout flPhotoBoxSecond;

  @NonNull
  public final FrameLayout flPhotoEmptyFirst;

  @NonNull
  public final FrameLayout flPhotoEmptySecond;

  @NonNull
  public final ImageView ivPhotoFirst;

  @NonNull
  public final ImageView ivPhotoSecond;

  @NonNull
  public final ImageView ivWatermarkLayer;

  /**
   * Despite the rv prefix this field is a RoundTextView, not a RecyclerView.
   */
  @NonNull
  public final RoundTextView rvEdit;

  @NonNull
  public final TextView tvUploadFirst;

  @NonNull
  public final TextView tvUploadSecond;

  /**
   * The constructor only stores references; every check is done in bind, its only caller.
   */
  private ItemCertifecateBoxBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flEmptyFirstConner, @NonNull FrameLayout flEmptySecondConner,
      @NonNull FrameLayout flPhotoBox, @NonNull FrameLayout flPhotoBoxFirst,
      @NonNull FrameLayout flPhotoBoxSecond, @NonNull FrameLayout flPhotoEmptyFirst,
      @NonNull FrameLayout flPhotoEmptySecond, @NonNull ImageView ivPhotoFirst,
      @NonNull ImageView ivPhotoSecond, @NonNull ImageView ivWatermarkLayer,
      @NonNull RoundTextView rvEdit, @NonNull TextView tvUploadFirst,
      @NonNull TextView tvUploadSecond) {
    this.rootView = rootView;
    this.flEmptyFirstConner = flEmptyFirstConner;
    this.flEmptySecondConner = flEmptySecondConner;
    this.flPhotoBox = flPhotoBox;
    this.flPhotoBoxFirst = flPhotoBoxFirst;
    this.flPhotoBoxSecond = flPhotoBoxSecond;
    this.flPhotoEmptyFirst = flPhotoEmptyFirst;
    this.flPhotoEmptySecond = flPhotoEmptySecond;
    this.ivPhotoFirst = ivPhotoFirst;
    this.ivPhotoSecond = ivPhotoSecond;
    this.ivWatermarkLayer = ivWatermarkLayer;
    this.rvEdit = rvEdit;
    this.tvUploadFirst = tvUploadFirst;
    this.tvUploadSecond = tvUploadSecond;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCertifecateBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater creates no layout params for the root, so its layout_
    // attributes from the XML are ignored until a parent assigns params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCertifecateBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the root take layout params matching that parent
    // while leaving the add to the step below; attachToParent true with a null parent fails in
    // addView.
    View root = inflater.inflate(R.layout.item_certifecate_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCertifecateBoxBinding bind(@NonNull View rootView) {
    int id;
    // Thirteen lookups run in declaration order and the first miss breaks out with its id still in
    // id; e.g. if only iv_watermark_layer is absent, the nine lookups before it succeed, the three
    // after it are skipped, and that id is reported.
    missingId: {
      id = R.id.fl_empty_first_conner;
      FrameLayout flEmptyFirstConner = ViewBindings.findChildViewById(rootView, id);
      if (flEmptyFirstConner == null) {
        break missingId;
      }

      id = R.id.fl_empty_second_conner;
      FrameLayout flEmptySecondConner = ViewBindings.findChildViewById(rootView, id);
      if (flEmptySecondConner == null) {
        break missingId;
      }

      id = R.id.fl_photo_box;
      FrameLayout flPhotoBox = ViewBindings.findChildViewById(rootView, id);
      if (flPhotoBox == null) {
        break missingId;
      }

      id = R.id.fl_photo_box_first;
      FrameLayout flPhotoBoxFirst = ViewBindings.findChildViewById(rootView, id);
      if (flPhotoBoxFirst == null) {
        break missingId;
      }

      id = R.id.fl_photo_box_second;
      FrameLayout flPhotoBoxSecond = ViewBindings.findChildViewById(rootView, id);
      if (flPhotoBoxSecond == null) {
        break missingId;
      }

      id = R.id.fl_photo_empty_first;
      FrameLayout flPhotoEmptyFirst = ViewBindings.findChildViewById(rootView, id);
      if (flPhotoEmptyFirst == null) {
        break missingId;
      }

      id = R.id.fl_photo_empty_second;
      FrameLayout flPhotoEmptySecond = ViewBindings.findChildViewById(rootView, id);
      if (flPhotoEmptySecond == null) {
        break missingId;
      }

      id = R.id.iv_photo_first;
      ImageView ivPhotoFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoFirst == null) {
        break missingId;
      }

      id = R.id.iv_photo_second;
      ImageView ivPhotoSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoSecond == null) {
        break missingId;
      }

      id = R.id.iv_watermark_layer;
      ImageView ivWatermarkLayer = ViewBindings.findChildViewById(rootView, id);
      if (ivWatermarkLayer == null) {
        break missingId;
      }

      id = R.id.rv_edit;
      RoundTextView rvEdit = ViewBindings.findChildViewById(rootView, id);
      if (rvEdit == null) {
        break missingId;
      }

      id = R.id.tv_upload_first;
      TextView tvUploadFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadFirst == null) {
        break missingId;
      }

      id = R.id.tv_upload_second;
      TextView tvUploadSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadSecond == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after all thirteen children are found, so a root of the
      // wrong type is reported as ClassCastException rather than as a missing id.
      return new ItemCertifecateBoxBinding((FrameLayout) rootView, flEmptyFirstConner,
          flEmptySecondConner, flPhotoBox, flPhotoBoxFirst, flPhotoBoxSecond, flPhotoEmptyFirst,
          flPhotoEmptySecond, ivPhotoFirst, ivPhotoSecond, ivWatermarkLayer, rvEdit, tvUploadFirst,
          tvUploadSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name from getResourceName, which matches the id as written
    // in the XML rather than the raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
