/*
 * Binds the layout_watermark_edit_pan view tree, a LinearLayout root, to final fields for its six
 * color RadioButtons, a RadioGroup, a SeekBar and four TextViews. inflate builds the tree and
 * hands its root to bind. bind searches twelve ids in a fixed order and calls the private
 * constructor only when all twelve are found. It stores the references and sets no values or
 * listeners on them. The first id that is not found stops the search and is reported in a
 * NullPointerException.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class LayoutWatermarkEditPanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the root view itself, not a child, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout llWatermarkEditPan;

  /**
   * Each color button is found by its own id and kept as its own field, apart from
   * rgWatermarColor. Callers can therefore reach any button directly.
   */
  @NonNull
  public final RadioButton rbColorBlack;

  @NonNull
  public final RadioButton rbColorBlue;

  @NonNull
  public final RadioButton rbColorGreen;

  @NonNull
  public final RadioButton rbColorOrange;

  @NonNull
  public final RadioButton rbColorRed;

  @NonNull
  public final RadioButton rbColorWhite;

  /**
   * The group is looked up after all six buttons. A missing button is therefore reported before a
   * missing group.
   */
  @NonNull
  public final RadioGroup rgWatermarColor;

  @NonNull
  public final SeekBar sbAlpha;

  @NonNull
  public final TextView tvAlpha;

  @NonNull
  public final TextView tvClearWatermark;

  @NonNull
  public final TextView tvEditText;

  @NonNull
  public final TextView tvSaveWatermark;

  private LayoutWatermarkEditPanBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llWatermarkEditPan, @NonNull RadioButton rbColorBlack,
      @NonNull RadioButton rbColorBlue, @NonNull RadioButton rbColorGreen,
      @NonNull RadioButton rbColorOrange, @NonNull RadioButton rbColorRed,
      @NonNull RadioButton rbColorWhite, @NonNull RadioGroup rgWatermarColor,
      @NonNull SeekBar sbAlpha, @NonNull TextView tvAlpha, @NonNull TextView tvClearWatermark,
      @NonNull TextView tvEditText, @NonNull TextView tvSaveWatermark) {
    this.rootView = rootView;
    this.llWatermarkEditPan = llWatermarkEditPan;
    this.rbColorBlack = rbColorBlack;
    this.rbColorBlue = rbColorBlue;
    this.rbColorGreen = rbColorGreen;
    this.rbColorOrange = rbColorOrange;
    this.rbColorRed = rbColorRed;
    this.rbColorWhite = rbColorWhite;
    this.rgWatermarColor = rgWatermarColor;
    this.sbAlpha = sbAlpha;
    this.tvAlpha = tvAlpha;
    this.tvClearWatermark = tvClearWatermark;
    this.tvEditText = tvEditText;
    this.tvSaveWatermark = tvSaveWatermark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWatermarkEditPanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWatermarkEditPanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout parameters, and attaching is left to
    // addView. With attachToParent true, a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_watermark_edit_pan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWatermarkEditPanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root that is not a LinearLayout fails here with ClassCastException, before any of the
      // twelve lookups runs.
      LinearLayout llWatermarkEditPan = (LinearLayout) rootView;

      // id is set before each search so that, on a break, it names the missing view. For example,
      // if rb_color_red is absent, the message names it and the seven lookups after it are
      // skipped.
      id = R.id.rb_color_black;
      RadioButton rbColorBlack = ViewBindings.findChildViewById(rootView, id);
      if (rbColorBlack == null) {
        break missingId;
      }

      id = R.id.rb_color_blue;
      RadioButton rbColorBlue = ViewBindings.findChildViewById(rootView, id);
      if (rbColorBlue == null) {
        break missingId;
      }

      id = R.id.rb_color_green;
      RadioButton rbColorGreen = ViewBindings.findChildViewById(rootView, id);
      if (rbColorGreen == null) {
        break missingId;
      }

      id = R.id.rb_color_orange;
      RadioButton rbColorOrange = ViewBindings.findChildViewById(rootView, id);
      if (rbColorOrange == null) {
        break missingId;
      }

      id = R.id.rb_color_red;
      RadioButton rbColorRed = ViewBindings.findChildViewById(rootView, id);
      if (rbColorRed == null) {
        break missingId;
      }

      id = R.id.rb_color_white;
      RadioButton rbColorWhite = ViewBindings.findChildViewById(rootView, id);
      if (rbColorWhite == null) {
        break missingId;
      }

      id = R.id.rg_watermar_color;
      RadioGroup rgWatermarColor = ViewBindings.findChildViewById(rootView, id);
      if (rgWatermarColor == null) {
        break missingId;
      }

      id = R.id.sb_alpha;
      // The lookup's generic return means a view with this id that is not a SeekBar fails with
      // ClassCastException rather than the missing-id message.
      SeekBar sbAlpha = ViewBindings.findChildViewById(rootView, id);
      if (sbAlpha == null) {
        break missingId;
      }

      id = R.id.tv_alpha;
      TextView tvAlpha = ViewBindings.findChildViewById(rootView, id);
      if (tvAlpha == null) {
        break missingId;
      }

      id = R.id.tv_clear_watermark;
      TextView tvClearWatermark = ViewBindings.findChildViewById(rootView, id);
      if (tvClearWatermark == null) {
        break missingId;
      }

      id = R.id.tv_edit_text;
      TextView tvEditText = ViewBindings.findChildViewById(rootView, id);
      if (tvEditText == null) {
        break missingId;
      }

      id = R.id.tv_save_watermark;
      TextView tvSaveWatermark = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveWatermark == null) {
        break missingId;
      }

      return new LayoutWatermarkEditPanBinding((LinearLayout) rootView, llWatermarkEditPan,
          rbColorBlack, rbColorBlue, rbColorGreen, rbColorOrange, rbColorRed, rbColorWhite,
          rgWatermarColor, sbAlpha, tvAlpha, tvClearWatermark, tvEditText, tvSaveWatermark);
    }
    // Only the first missing id in lookup order appears in the message, even if several views are
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
