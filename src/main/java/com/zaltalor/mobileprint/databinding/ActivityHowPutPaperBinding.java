/*
 * Binds the activity_how_put_paper layout: its LinearLayout root, a RecyclerView and a nested
 * binding for an included simple toolbar. inflate passes the freshly inflated root to bind, which
 * also accepts an existing view and throws if a required child is absent.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class ActivityHowPutPaperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself into this field, so it needs no lookup and
   * can never be reported missing.
   */
  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final RecyclerView rvPaper;

  @NonNull
  public final IncludeToolbarSimpleBinding toolbar;

  private ActivityHowPutPaperBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linear,
      @NonNull RecyclerView rvPaper, @NonNull IncludeToolbarSimpleBinding toolbar) {
    this.rootView = rootView;
    this.linear = linear;
    this.rvPaper = rvPaper;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHowPutPaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHowPutPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_how_put_paper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHowPutPaperBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any child is checked.
      LinearLayout linear = (LinearLayout) rootView;
      id = R.id.rv_paper;
      RecyclerView rvPaper = ViewBindings.findChildViewById(rootView, id);
      if (rvPaper == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // This is the last check, so reaching the return means every required view was found.
      IncludeToolbarSimpleBinding binding_toolbar = IncludeToolbarSimpleBinding.bind(toolbar);

      return new ActivityHowPutPaperBinding((LinearLayout) rootView, linear, rvPaper, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
