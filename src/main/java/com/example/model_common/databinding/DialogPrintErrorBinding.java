/*
 * Binds the dialog_print_error layout under a LinearLayout root: a title, a content text view, the
 * gray_button and red_button LinearLayouts with their text views, and linearlayout1. As in the
 * other bindings, inflate produces the tree and bind checks seven ids in order, throwing
 * NullPointerException that names the first absent one. The returned object keeps those views in
 * final fields for the caller to fill in and wire up.
 */
package com.example.model_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.model_common.R;

public final class DialogPrintErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final LinearLayout grayButton;

  @NonNull
  public final TextView grayButtonText;

  @NonNull
  public final LinearLayout linearlayout1;

  @NonNull
  public final LinearLayout redButton;

  @NonNull
  public final TextView redButtonText;

  @NonNull
  public final TextView textTitle;

  private DialogPrintErrorBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull LinearLayout grayButton, @NonNull TextView grayButtonText,
      @NonNull LinearLayout linearlayout1, @NonNull LinearLayout redButton,
      @NonNull TextView redButtonText, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.content = content;
    this.grayButton = grayButton;
    this.grayButtonText = grayButtonText;
    this.linearlayout1 = linearlayout1;
    this.redButton = redButton;
    this.redButtonText = redButtonText;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrintErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrintErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can derive layout params for the root. The view itself
    // is attached below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_print_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrintErrorBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.content;
      // Lookups run in field order: content, gray_button, gray_button_text, linearlayout1,
      // red_button, red_button_text, textTitle. The first null ends the search.
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.gray_button;
      LinearLayout grayButton = ViewBindings.findChildViewById(rootView, id);
      if (grayButton == null) {
        break missingId;
      }

      id = R.id.gray_button_text;
      TextView grayButtonText = ViewBindings.findChildViewById(rootView, id);
      if (grayButtonText == null) {
        break missingId;
      }

      id = R.id.linearlayout1;
      LinearLayout linearlayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearlayout1 == null) {
        break missingId;
      }

      id = R.id.red_button;
      LinearLayout redButton = ViewBindings.findChildViewById(rootView, id);
      if (redButton == null) {
        break missingId;
      }

      id = R.id.red_button_text;
      TextView redButtonText = ViewBindings.findChildViewById(rootView, id);
      if (redButtonText == null) {
        break missingId;
      }

      // textTitle is the last check, so it is reported as missing only when every other view was
      // found.
      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new DialogPrintErrorBinding((LinearLayout) rootView, content, grayButton,
          grayButtonText, linearlayout1, redButton, redButtonText, textTitle);
    }
    // Example: a layout that has every view except red_button_text leaves id at that view and
    // throws with its name, and textTitle is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
