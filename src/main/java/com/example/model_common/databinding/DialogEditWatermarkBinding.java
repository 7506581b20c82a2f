/*
 * Binds the dialog_edit_watermark layout, exposing ten children of its LinearLayout root: a date
 * check box, two buttons, an edit text, an image, a relative layout and four text views, one of
 * them an AppCompatTextView. inflate builds the views and hands the root to bind, which resolves
 * the ten IDs one after another. The holder keeps references only, and reading or changing the
 * dialog's state goes through these views directly.
 */
package com.example.model_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.model_common.R;

public final class DialogEditWatermarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbWatermarkDate;

  @NonNull
  public final Button dialogNegativeButton;

  @NonNull
  public final Button dialogPositiveButton;

  @NonNull
  public final EditText etWatermarkContent;

  @NonNull
  public final ImageView ivWatermarkContentDel;

  @NonNull
  public final RelativeLayout rlWatermarkContentBox;

  @NonNull
  public final TextView tvAddWatermark;

  @NonNull
  public final TextView tvDate;

  /**
   * Declared as AppCompatTextView, so the tv_modify_printer view must be that class or a subclass,
   * because a plain TextView there would fail the cast in bind.
   */
  @NonNull
  public final AppCompatTextView tvModifyPrinter;

  @NonNull
  public final TextView tvWatermarkContentStart;

  /**
   * Several parameters share a type, so swapping two TextView arguments would still compile and
   * bind the wrong views. The order matches bind's lookups, which run alphabetically by field
   * name.
   */
  private DialogEditWatermarkBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbWatermarkDate, @NonNull Button dialogNegativeButton,
      @NonNull Button dialogPositiveButton, @NonNull EditText etWatermarkContent,
      @NonNull ImageView ivWatermarkContentDel, @NonNull RelativeLayout rlWatermarkContentBox,
      @NonNull TextView tvAddWatermark, @NonNull TextView tvDate,
      @NonNull AppCompatTextView tvModifyPrinter, @NonNull TextView tvWatermarkContentStart) {
    this.rootView = rootView;
    this.cbWatermarkDate = cbWatermarkDate;
    this.dialogNegativeButton = dialogNegativeButton;
    this.dialogPositiveButton = dialogPositiveButton;
    this.etWatermarkContent = etWatermarkContent;
    this.ivWatermarkContentDel = ivWatermarkContentDel;
    this.rlWatermarkContentBox = rlWatermarkContentBox;
    this.tvAddWatermark = tvAddWatermark;
    this.tvDate = tvDate;
    this.tvModifyPrinter = tvModifyPrinter;
    this.tvWatermarkContentStart = tvWatermarkContentStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditWatermarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditWatermarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is fixed, and bind used on a view from another layout would throw at the
    // first ID that layout lacks.
    View root = inflater.inflate(R.layout.dialog_edit_watermark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root itself, not parent, because attachToRoot was false in the
    // inflate call.
    return bind(root);
  }

  @NonNull
  public static DialogEditWatermarkBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.cb_watermark_date;
      // Each lookup result is cast to its variable's type on assignment, so a view of the wrong
      // class under a listed ID throws ClassCastException instead of reaching the null check.
      CheckBox cbWatermarkDate = ViewBindings.findChildViewById(rootView, id);
      if (cbWatermarkDate == null) {
        break missingId;
      }

      id = R.id.dialog_negative_button;
      Button dialogNegativeButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogNegativeButton == null) {
        break missingId;
      }

      id = R.id.dialog_positive_button;
      Button dialogPositiveButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogPositiveButton == null) {
        break missingId;
      }

      id = R.id.et_watermark_content;
      EditText etWatermarkContent = ViewBindings.findChildViewById(rootView, id);
      if (etWatermarkContent == null) {
        break missingId;
      }

      id = R.id.iv_watermark_content_del;
      ImageView ivWatermarkContentDel = ViewBindings.findChildViewById(rootView, id);
      if (ivWatermarkContentDel == null) {
        break missingId;
      }

      id = R.id.rl_watermark_content_box;
      RelativeLayout rlWatermarkContentBox = ViewBindings.findChildViewById(rootView, id);
      if (rlWatermarkContentBox == null) {
        break missingId;
      }

      id = R.id.tv_add_watermark;
      TextView tvAddWatermark = ViewBindings.findChildViewById(rootView, id);
      if (tvAddWatermark == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_modify_printer;
      AppCompatTextView tvModifyPrinter = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyPrinter == null) {
        break missingId;
      }

      id = R.id.tv_watermark_content_start;
      TextView tvWatermarkContentStart = ViewBindings.findChildViewById(rootView, id);
      if (tvWatermarkContentStart == null) {
        break missingId;
      }

      // All ten references were checked non-null above, which is what makes the @NonNull fields
      // hold.
      return new DialogEditWatermarkBinding((LinearLayout) rootView, cbWatermarkDate,
          dialogNegativeButton, dialogPositiveButton, etWatermarkContent, ivWatermarkContentDel,
          rlWatermarkContentBox, tvAddWatermark, tvDate, tvModifyPrinter, tvWatermarkContentStart);
    }
    // If the layout lacked only tv_watermark_content_start, the other nine lookups would succeed
    // and this message would name that last ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
