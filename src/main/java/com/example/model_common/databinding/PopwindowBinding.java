/*
 * Wraps the popwindow layout. Its LinearLayout root is also exposed as popbg, alongside an
 * AppCompatImageView cancel, a nested LinearLayout line and a TextView title. bind resolves
 * cancel, line and title by id, takes popbg straight from the root, then builds the holder. The
 * first id not found is reported in a NullPointerException.
 */
package com.example.model_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.example.model_common.R;

public final class PopwindowBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView cancel;

  @NonNull
  public final LinearLayout line;

  /**
   * Same object as getRoot(); bind assigns it from the root rather than searching for it.
   */
  @NonNull
  public final LinearLayout popbg;

  @NonNull
  public final TextView title;

  private PopwindowBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView cancel,
      @NonNull LinearLayout line, @NonNull LinearLayout popbg, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.line = line;
    this.popbg = popbg;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run cancel, line, then title. popbg needs no lookup, so it never triggers the
   * missing-id error. A root that is not a LinearLayout fails with ClassCastException at the popbg
   * cast, before title is checked.
   */
  @NonNull
  public static PopwindowBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.cancel;
      AppCompatImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.line;
      LinearLayout line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // id still holds R.id.line at this point; the title step reassigns it before its own check,
      // so a later break reports title, not line.
      LinearLayout popbg = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new PopwindowBinding((LinearLayout) rootView, cancel, line, popbg, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
