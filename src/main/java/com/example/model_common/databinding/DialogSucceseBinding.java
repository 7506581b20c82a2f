/*
 * Binds the dialog_succese layout, a LinearLayout root with one TextView, to a typed field.
 * inflate creates the tree and hands it to bind. bind checks the single ID and either builds the
 * binding or throws NullPointerException naming it.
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

public final class DialogSucceseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  private DialogSucceseBinding(@NonNull LinearLayout rootView, @NonNull TextView content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSucceseBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root stays detached, with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSucceseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so bind gets the layout root; addView below attaches it on
    // request and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_succese, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSucceseBinding bind(@NonNull View rootView) {
    // With a single lookup there is nothing to jump over, so the error is thrown in place.
    int id = R.id.content;
    TextView content = ViewBindings.findChildViewById(rootView, id);
    if (content == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a LinearLayout or this cast throws ClassCastException.
    return new DialogSucceseBinding((LinearLayout) rootView, content);
  }
}
