/*
 * Binds the dialog_computer_terminal_login_to_pc_layout layout to six typed fields under a
 * LinearLayout root, among them a CustomRoundImageView from the widget package and an inner
 * LinearLayout. inflate inflates without attaching, adds the root to parent only when asked, and
 * hands it to bind. bind resolves all six children by ID, stopping at the first missing one with a
 * NullPointerException that names it.
 */
package com.example.model_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.model_common.R;

import widget.CustomRoundImageView;

public final class DialogComputerTerminalLoginToPcLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDialogGotIt;

  /**
   * Typed as the widget package's CustomRoundImageView. findChildViewById is generic, so if the
   * view under ivPC has another class, the assignment in bind throws a ClassCastException instead
   * of reaching the missing-ID path.
   */
  @NonNull
  public final CustomRoundImageView ivPC;

  /**
   * A child LinearLayout found by its own ID, distinct from rootView.
   */
  @NonNull
  public final LinearLayout llDomainNameAndCoy;

  @NonNull
  public final AppCompatTextView tvCopy;

  @NonNull
  public final AppCompatTextView tvOnlySupportMiniProgram;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogComputerTerminalLoginToPcLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDialogGotIt, @NonNull CustomRoundImageView ivPC,
      @NonNull LinearLayout llDomainNameAndCoy, @NonNull AppCompatTextView tvCopy,
      @NonNull AppCompatTextView tvOnlySupportMiniProgram, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnDialogGotIt = btnDialogGotIt;
    this.ivPC = ivPC;
    this.llDomainNameAndCoy = llDomainNameAndCoy;
    this.tvCopy = tvCopy;
    this.tvOnlySupportMiniProgram = tvOnlySupportMiniProgram;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogComputerTerminalLoginToPcLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogComputerTerminalLoginToPcLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params here; the root is added below when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_computer_terminal_login_to_pc_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogComputerTerminalLoginToPcLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on a miss, reports the missing ID.
    int id;
    missingId: {
      id = R.id.btnDialogGotIt;
      Button btnDialogGotIt = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogGotIt == null) {
        break missingId;
      }

      id = R.id.ivPC;
      CustomRoundImageView ivPC = ViewBindings.findChildViewById(rootView, id);
      if (ivPC == null) {
        break missingId;
      }

      id = R.id.llDomainNameAndCoy;
      LinearLayout llDomainNameAndCoy = ViewBindings.findChildViewById(rootView, id);
      if (llDomainNameAndCoy == null) {
        break missingId;
      }

      id = R.id.tvCopy;
      AppCompatTextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tvOnlySupportMiniProgram;
      AppCompatTextView tvOnlySupportMiniProgram = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlySupportMiniProgram == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws a ClassCastException for any other root
      // type.
      return new DialogComputerTerminalLoginToPcLayoutBinding((LinearLayout) rootView, btnDialogGotIt,
          ivPC, llDomainNameAndCoy, tvCopy, tvOnlySupportMiniProgram, tvTitle);
    }
    // id holds the lookup that failed. For example, if tvCopy is missing, the three earlier
    // children were found and the message names tvCopy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
