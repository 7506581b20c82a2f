/*
 * Wraps the dialog_jumping_to_manage_storage layout, whose only bound view is its LinearLayout
 * root. inflate creates the layout and passes the root to bind, which needs no child lookups and
 * so never reports a missing view.
 */
package com.example.model_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.model_common.R;

public final class DialogJumpingToManageStorageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dialogFrameFlash;

  private DialogJumpingToManageStorageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogFrameFlash) {
    this.rootView = rootView;
    this.dialogFrameFlash = dialogFrameFlash;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJumpingToManageStorageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJumpingToManageStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_jumping_to_manage_storage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJumpingToManageStorageBinding bind(@NonNull View rootView) {
    // An explicit null guard, because bind has no child lookup that would otherwise fail on a null
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // dialogFrameFlash and rootView are the same object, so a root that is not a LinearLayout
    // throws ClassCastException here.
    LinearLayout dialogFrameFlash = (LinearLayout) rootView;

    return new DialogJumpingToManageStorageBinding((LinearLayout) rootView, dialogFrameFlash);
  }
}
