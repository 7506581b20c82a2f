/*
 * Binds the dialog_modify_printer_name layout to typed fields for its two dialog buttons, an
 * EditText, an ImageView, the RelativeLayout around them and a title text view. Callers get an
 * instance in one of two ways. inflate creates the tree and can add it to a parent, while bind
 * works on a tree that already exists, and both end in the same lookup sequence. bind checks the
 * six ids in declaration order and throws NullPointerException for the first one it cannot find,
 * so a partly matching layout never yields an instance.
 */
package com.example.model_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.model_common.R;

public final class DialogModifyPrinterNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogNegativeButton;

  @NonNull
  public final Button dialogPositiveButton;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivSearchDel;

  @NonNull
  public final RelativeLayout rlInputBox;

  @NonNull
  public final AppCompatTextView tvModifyPrinter;

  private DialogModifyPrinterNameBinding(@NonNull LinearLayout rootView,
      @NonNull Button dialogNegativeButton, @NonNull Button dialogPositiveButton,
      @NonNull EditText etSearch, @NonNull ImageView ivSearchDel,
      @NonNull RelativeLayout rlInputBox, @NonNull AppCompatTextView tvModifyPrinter) {
    this.rootView = rootView;
    this.dialogNegativeButton = dialogNegativeButton;
    this.dialogPositiveButton = dialogPositiveButton;
    this.etSearch = etSearch;
    this.ivSearchDel = ivSearchDel;
    this.rlInputBox = rlInputBox;
    this.tvModifyPrinter = tvModifyPrinter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogModifyPrinterNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached view: nothing is added to any parent, so the caller must place getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogModifyPrinterNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_modify_printer_name, parent, false);
    if (attachToParent) {
      // addView(root) reuses the layout params the inflater built from parent, and falls back to
      // parent's defaults only if none were set.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogModifyPrinterNameBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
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

      id = R.id.et_search;
      // findChildViewById returns whatever view carries the id, and assigning it to EditText
      // inserts a cast. An id reused on a different widget type therefore fails here with
      // ClassCastException rather than producing null.
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_search_del;
      ImageView ivSearchDel = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchDel == null) {
        break missingId;
      }

      id = R.id.rl_input_box;
      RelativeLayout rlInputBox = ViewBindings.findChildViewById(rootView, id);
      if (rlInputBox == null) {
        break missingId;
      }

      id = R.id.tv_modify_printer;
      AppCompatTextView tvModifyPrinter = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyPrinter == null) {
        break missingId;
      }

      return new DialogModifyPrinterNameBinding((LinearLayout) rootView, dialogNegativeButton,
          dialogPositiveButton, etSearch, ivSearchDel, rlInputBox, tvModifyPrinter);
    }
    // Example: if both buttons are found but et_search is absent, id still holds the et_search id
    // here, and the message ends with a name of the form package:id/et_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
