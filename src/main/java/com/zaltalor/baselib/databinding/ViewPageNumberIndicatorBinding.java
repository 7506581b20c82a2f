/*
 * Binds the views of the page number indicator layout. Each inflate overload inflates the layout
 * and passes its root to bind, which finds the end icon, start icon and text view by id and throws
 * with the name of the first id it cannot find. The root has to be a ConstraintLayout, since bind
 * casts it to one.
 */
package com.zaltalor.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.baselib.R;

public final class ViewPageNumberIndicatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView pageNumberEndIcon;

  @NonNull
  public final AppCompatImageView pageNumberStartIcon;

  @NonNull
  public final AppCompatTextView pageNumberTextView;

  private ViewPageNumberIndicatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView pageNumberEndIcon,
      @NonNull AppCompatImageView pageNumberStartIcon,
      @NonNull AppCompatTextView pageNumberTextView) {
    this.rootView = rootView;
    this.pageNumberEndIcon = pageNumberEndIcon;
    this.pageNumberStartIcon = pageNumberStartIcon;
    this.pageNumberTextView = pageNumberTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPageNumberIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and does not attach, so the caller adds getRoot() to a view
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPageNumberIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and only added by hand below; a null parent with
    // attachToParent true therefore throws at addView.
    View root = inflater.inflate(R.layout.view_page_number_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPageNumberIndicatorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The ids are checked in this order, so when several views are missing the message names the
      // earliest, e.g. a missing start icon is reported only when the end icon was found.
      id = R.id.page_number_End_icon;
      AppCompatImageView pageNumberEndIcon = ViewBindings.findChildViewById(rootView, id);
      if (pageNumberEndIcon == null) {
        break missingId;
      }

      id = R.id.page_number_start_icon;
      AppCompatImageView pageNumberStartIcon = ViewBindings.findChildViewById(rootView, id);
      if (pageNumberStartIcon == null) {
        break missingId;
      }

      id = R.id.page_number_textView;
      AppCompatTextView pageNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (pageNumberTextView == null) {
        break missingId;
      }

      return new ViewPageNumberIndicatorBinding((ConstraintLayout) rootView, pageNumberEndIcon,
          pageNumberStartIcon, pageNumberTextView);
    }
    // The failing id is turned into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
