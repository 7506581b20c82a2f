/*
 * Binds layout_permission_textview, whose RelativeLayout root holds a TextView,
 * permission_textView, and an ImageView, red_point. bind looks them up in that order and returns a
 * binding only if both exist. Otherwise it throws an exception naming the first absent one.
 */
package com.example.model_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.model_common.R;

public final class LayoutPermissionTextviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView permissionTextView;

  @NonNull
  public final ImageView redPoint;

  private LayoutPermissionTextviewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView permissionTextView, @NonNull ImageView redPoint) {
    this.rootView = rootView;
    this.permissionTextView = permissionTextView;
    this.redPoint = redPoint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPermissionTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent; the root comes back unattached and without layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPermissionTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_permission_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPermissionTextviewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the exception.
    int id;
    // If permission_textView is missing, id still holds its value and red_point is never searched.
    // If only red_point is missing, id has moved on to red_point, so the message names that view.
    missingId: {
      id = R.id.permission_textView;
      TextView permissionTextView = ViewBindings.findChildViewById(rootView, id);
      if (permissionTextView == null) {
        break missingId;
      }

      id = R.id.red_point;
      ImageView redPoint = ViewBindings.findChildViewById(rootView, id);
      if (redPoint == null) {
        break missingId;
      }

      return new LayoutPermissionTextviewBinding((RelativeLayout) rootView, permissionTextView,
          redPoint);
    }
    // getResources comes from the root view's context, and the id is turned into a name of the
    // form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
