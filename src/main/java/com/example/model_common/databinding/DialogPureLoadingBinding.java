/*
 * Binds the dialog_pure_loading layout to typed fields: a nested LinearLayout, an OilTableLine2
 * view and a TextView under a LinearLayout root. inflate creates the tree and hands its root to
 * bind. bind looks up the three children by ID and throws, naming the first one missing.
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

public final class DialogPureLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearlayout1;

  @NonNull
  public final OilTableLine2 otlLoading;

  @NonNull
  public final TextView tvContent;

  private DialogPureLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearlayout1, @NonNull OilTableLine2 otlLoading,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.linearlayout1 = linearlayout1;
    this.otlLoading = otlLoading;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPureLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPureLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; with attach forced off the inflater returns the
    // layout root, which is added to parent by hand when attachToParent is true, so parent must
    // not be null then.
    View root = inflater.inflate(R.layout.dialog_pure_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPureLoadingBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID of the lookup in progress, so any break leaves it naming the missing view;
    // the first absent view ends the search.
    missingId: {
      id = R.id.linearlayout1;
      LinearLayout linearlayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearlayout1 == null) {
        break missingId;
      }

      id = R.id.otlLoading;
      OilTableLine2 otlLoading = ViewBindings.findChildViewById(rootView, id);
      if (otlLoading == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other view type throws
      // ClassCastException.
      return new DialogPureLoadingBinding((LinearLayout) rootView, linearlayout1, otlLoading,
          tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
