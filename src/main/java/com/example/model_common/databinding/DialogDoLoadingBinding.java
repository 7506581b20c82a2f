/*
 * Binds the dialog_do_loading layout, holding its LinearLayout root, an inner LinearLayout, an
 * OilTableLine2 view and two text views. inflate turns the layout into views and passes the root
 * to bind, which fetches the four children by ID before building the holder.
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

import widget.OilTableLine2;

public final class DialogDoLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearlayout1;

  @NonNull
  public final OilTableLine2 otlLoading;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  private DialogDoLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearlayout1, @NonNull OilTableLine2 otlLoading,
      @NonNull TextView tvOk, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.linearlayout1 = linearlayout1;
    this.otlLoading = otlLoading;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDoLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root stands alone until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDoLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_do_loading, parent, false);
    // When attachToParent is true, addView is called on parent, so a null parent is not allowed on
    // that path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDoLoadingBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.linearlayout1;
      LinearLayout linearlayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearlayout1 == null) {
        break missingId;
      }

      id = R.id.otl_loading;
      // findChildViewById is generic, so its result is cast to OilTableLine2 on assignment, and a
      // view of another class under otl_loading throws ClassCastException rather than giving null.
      OilTableLine2 otlLoading = ViewBindings.findChildViewById(rootView, id);
      if (otlLoading == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogDoLoadingBinding((LinearLayout) rootView, linearlayout1, otlLoading, tvOk,
          tvTitle);
    }
    // Reached only through a break, when id names the lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
