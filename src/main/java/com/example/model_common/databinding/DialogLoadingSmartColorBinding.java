/*
 * Wraps the dialog_loading_smart_color layout: a cancel Button, a NewOilTableLine view, a message
 * and a title, all under a ConstraintLayout root. inflate builds the tree and delegates to bind,
 * which checks the four children in a fixed order. If any child is missing, bind throws and names
 * the first missing ID; otherwise it returns a binding with fixed fields.
 */
package com.example.model_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.model_common.R;

import widget.NewOilTableLine;

public final class DialogLoadingSmartColorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final NewOilTableLine otlView;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  private DialogLoadingSmartColorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull NewOilTableLine otlView, @NonNull TextView tvMessage,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.otlView = otlView;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingSmartColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingSmartColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when attachToParent is true the addView below does it and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_loading_smart_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingSmartColorBinding bind(@NonNull View rootView) {
    // Keeping id outside the labeled block lets the exception after it report whichever lookup
    // broke out.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      // btn_cancel is looked up first, so a layout missing several views always reports this one
      // if it is among them.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.otl_view;
      NewOilTableLine otlView = ViewBindings.findChildViewById(rootView, id);
      if (otlView == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four children are found, so a wrong
      // root type shows up as ClassCastException, not as a missing view.
      return new DialogLoadingSmartColorBinding((ConstraintLayout) rootView, btnCancel, otlView,
          tvMessage, tvTitle);
    }
    // For example, if tv_message and tv_title are both absent, id still holds the tv_message ID
    // here, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
