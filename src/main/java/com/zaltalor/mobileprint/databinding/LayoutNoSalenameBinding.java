/*
 * Holds a typed reference to the single TextView in layout_no_salename, next to its
 * ConstraintLayout root. bind builds it after one id lookup.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class LayoutNoSalenameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvNoSaleName;

  private LayoutNoSalenameBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvNoSaleName) {
    this.rootView = rootView;
    this.tvNoSaleName = tvNoSaleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoSalenameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoSalenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params without attaching, then attaches only when asked.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_no_salename, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoSalenameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Unlike the preview templates, the root gets no separate public field. The cast to
      // ConstraintLayout happens only in the constructor call, after the text view is found.
      id = R.id.tvNoSaleName;
      TextView tvNoSaleName = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSaleName == null) {
        break missingId;
      }

      return new LayoutNoSalenameBinding((ConstraintLayout) rootView, tvNoSaleName);
    }
    // Reached only when tvNoSaleName is absent, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
