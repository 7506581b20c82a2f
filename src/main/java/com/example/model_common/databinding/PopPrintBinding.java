/*
 * Wraps the pop_print layout: a LinearLayout root with a nested LinearLayout line1 and three
 * TextViews, myOpenWifi, progress and size. The inflate overloads build the tree and pass it to
 * bind. bind resolves each child by id in that order and returns the holder, or throws
 * NullPointerException naming the first id not found.
 */
package com.example.model_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.example.model_common.R;

public final class PopPrintBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final TextView myOpenWifi;

  @NonNull
  public final TextView progress;

  @NonNull
  public final TextView size;

  private PopPrintBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout line1,
      @NonNull TextView myOpenWifi, @NonNull TextView progress, @NonNull TextView size) {
    this.rootView = rootView;
    this.line1 = line1;
    this.myOpenWifi = myOpenWifi;
    this.progress = progress;
    this.size = size;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root detached for the caller to add.
   */
  @NonNull
  public static PopPrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation; attaching happens afterwards through
   * addView, so a true attachToParent with a null parent throws NullPointerException.
   */
  @NonNull
  public static PopPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_print, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * R.id.line1 is looked up first, so a layout missing every child reports line1. The cast at the
   * end requires the root itself to be a LinearLayout.
   */
  @NonNull
  public static PopPrintBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.line1;
      LinearLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.my_open_wifi;
      TextView myOpenWifi = ViewBindings.findChildViewById(rootView, id);
      if (myOpenWifi == null) {
        break missingId;
      }

      id = R.id.progress;
      TextView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      // rootView is cast rather than searched for, and it becomes what getRoot returns.
      return new PopPrintBinding((LinearLayout) rootView, line1, myOpenWifi, progress, size);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
