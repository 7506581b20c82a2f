/*
 * Binds the dialog_action_sheet layout, a LinearLayout root holding a HeightRecyclerView list and
 * a cancel TextView. inflate builds the tree and passes the root to bind. bind finds both children
 * by id and throws, naming the first one that is absent.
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

import utils.HeightRecyclerView;

public final class DialogActionSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the custom HeightRecyclerView, so the view with the main_list id must be that class
   * or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final HeightRecyclerView mainList;

  @NonNull
  public final TextView tvCancel;

  private DialogActionSheetBinding(@NonNull LinearLayout rootView,
      @NonNull HeightRecyclerView mainList, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.mainList = mainList;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActionSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActionSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams only; if attachToParent is true it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.dialog_action_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActionSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // main_list is checked before tv_cancel, so when both are missing the error names main_list.
    missingId: {
      id = R.id.main_list;
      HeightRecyclerView mainList = ViewBindings.findChildViewById(rootView, id);
      if (mainList == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new DialogActionSheetBinding((LinearLayout) rootView, mainList, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
