/*
 * Binds the dialog_loading layout, exposing a LinearLayout, a NewOilTableLine view and a title
 * under a LinearLayout root. inflate creates the views and passes the root to bind, which checks
 * all three children in order and throws naming the first one absent.
 */
package com.example.model_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.model_common.R;

import widget.NewOilTableLine;

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dialogLoadingRootLayout;

  @NonNull
  public final NewOilTableLine otlView;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogLoadingRootLayout, @NonNull NewOilTableLine otlView,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.dialogLoadingRootLayout = dialogLoadingRootLayout;
    this.otlView = otlView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent decides attachment through the addView call below, not through the inflater,
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so the error can name it.
    int id;
    missingId: {
      id = R.id.dialog_loading_root_layout;
      // dialogLoadingRootLayout is searched for among the root's descendants rather than taken
      // from the root, so it must be a separate LinearLayout inside the root.
      LinearLayout dialogLoadingRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogLoadingRootLayout == null) {
        break missingId;
      }

      id = R.id.otl_view;
      // The NewOilTableLine type is enforced by the assignment cast; a plain view with this ID
      // throws ClassCastException.
      NewOilTableLine otlView = ViewBindings.findChildViewById(rootView, id);
      if (otlView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogLoadingBinding((LinearLayout) rootView, dialogLoadingRootLayout, otlView,
          tvTitle);
    }
    // For example, a layout missing only otl_view yields a message naming otl_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
