/*
 * Gives typed access to the views of the dialog_picture_print_user_help layout, a LinearLayout
 * with eight required children. The inflate overloads create the tree and pass it to bind. bind
 * checks each id in field order and either builds an instance with every field non-null or throws,
 * naming the first id it could not find. Fields are final and set once by the private constructor.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.widget.AdjustAppCompatTextView;

public final class DialogPicturePrintUserHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox acbPpuHdCheckBox;

  @NonNull
  public final AppCompatImageView aivPpuHdClose;

  @NonNull
  public final AppCompatTextView aivPpuHdTitle;

  @NonNull
  public final AppCompatButton atbPpuHdButton;

  @NonNull
  public final AppCompatTextView atvPpuHdCheckBoxLabel;

  /**
   * Declared as the app's AdjustAppCompatTextView, so bind's lookup throws ClassCastException if
   * the layout puts a different class under this id.
   */
  @NonNull
  public final AdjustAppCompatTextView atvPpuHdOperation;

  @NonNull
  public final ConstraintLayout clPpuHdCheckLayout;

  /**
   * A plain View is enough for this field, but bind still treats it as required: a layout without
   * v_ppu_hd_bottom_padding makes bind throw, just as for any other child.
   */
  @NonNull
  public final View vPpuHdBottomPadding;

  /**
   * Private, so bind is the only way in; it passes values only after all eight null checks have
   * passed.
   */
  private DialogPicturePrintUserHelpBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox acbPpuHdCheckBox, @NonNull AppCompatImageView aivPpuHdClose,
      @NonNull AppCompatTextView aivPpuHdTitle, @NonNull AppCompatButton atbPpuHdButton,
      @NonNull AppCompatTextView atvPpuHdCheckBoxLabel,
      @NonNull AdjustAppCompatTextView atvPpuHdOperation,
      @NonNull ConstraintLayout clPpuHdCheckLayout, @NonNull View vPpuHdBottomPadding) {
    this.rootView = rootView;
    this.acbPpuHdCheckBox = acbPpuHdCheckBox;
    this.aivPpuHdClose = aivPpuHdClose;
    this.aivPpuHdTitle = aivPpuHdTitle;
    this.atbPpuHdButton = atbPpuHdButton;
    this.atvPpuHdCheckBoxLabel = atvPpuHdCheckBoxLabel;
    this.atvPpuHdOperation = atvPpuHdOperation;
    this.clPpuHdCheckLayout = clPpuHdCheckLayout;
    this.vPpuHdBottomPadding = vPpuHdBottomPadding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPicturePrintUserHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPicturePrintUserHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root, not the parent; attaching,
    // if requested, happens on the next lines.
    View root = inflater.inflate(R.layout.dialog_picture_print_user_help, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPicturePrintUserHelpBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labelled block by break skips the constructor and falls through to the throw.
    // id then still holds the lookup that failed, since each step assigns it first.
    missingId: {
      id = R.id.acb_ppu_hd_check_box;
      AppCompatCheckBox acbPpuHdCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (acbPpuHdCheckBox == null) {
        break missingId;
      }

      id = R.id.aiv_ppu_hd_close;
      AppCompatImageView aivPpuHdClose = ViewBindings.findChildViewById(rootView, id);
      if (aivPpuHdClose == null) {
        break missingId;
      }

      id = R.id.aiv_ppu_hd_title;
      AppCompatTextView aivPpuHdTitle = ViewBindings.findChildViewById(rootView, id);
      if (aivPpuHdTitle == null) {
        break missingId;
      }

      id = R.id.atb_ppu_hd_button;
      AppCompatButton atbPpuHdButton = ViewBindings.findChildViewById(rootView, id);
      if (atbPpuHdButton == null) {
        break missingId;
      }

      id = R.id.atv_ppu_hd_check_box_label;
      AppCompatTextView atvPpuHdCheckBoxLabel = ViewBindings.findChildViewById(rootView, id);
      if (atvPpuHdCheckBoxLabel == null) {
        break missingId;
      }

      id = R.id.atv_ppu_hd_operation;
      AdjustAppCompatTextView atvPpuHdOperation = ViewBindings.findChildViewById(rootView, id);
      if (atvPpuHdOperation == null) {
        break missingId;
      }

      id = R.id.cl_ppu_hd_check_layout;
      ConstraintLayout clPpuHdCheckLayout = ViewBindings.findChildViewById(rootView, id);
      if (clPpuHdCheckLayout == null) {
        break missingId;
      }

      id = R.id.v_ppu_hd_bottom_padding;
      View vPpuHdBottomPadding = ViewBindings.findChildViewById(rootView, id);
      if (vPpuHdBottomPadding == null) {
        break missingId;
      }

      // All eight views were found. The cast requires the layout root to be a LinearLayout,
      // otherwise ClassCastException is thrown here.
      return new DialogPicturePrintUserHelpBinding((LinearLayout) rootView, acbPpuHdCheckBox,
          aivPpuHdClose, aivPpuHdTitle, atbPpuHdButton, atvPpuHdCheckBoxLabel, atvPpuHdOperation,
          clPpuHdCheckLayout, vPpuHdBottomPadding);
    }
    // Converts the failing numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
