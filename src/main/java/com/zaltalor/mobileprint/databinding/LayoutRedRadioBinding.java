/*
 * Binds a RelativeLayout-rooted layout with one text view and one image view, resolving both by id
 * once so callers reach them as fields. Both inflate overloads end in bind. bind throws
 * NullPointerException naming the first absent child, and otherwise returns a binding whose fields
 * are all set.
 */
package com.zaltalor.mobileprint.databinding;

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

import com.zaltalor.mobileprint.R;

public final class LayoutRedRadioBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView redRadioCountTextView;

  @NonNull
  public final ImageView redRadioImageView;

  private LayoutRedRadioBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView redRadioCountTextView, @NonNull ImageView redRadioImageView) {
    this.rootView = rootView;
    this.redRadioCountTextView = redRadioCountTextView;
    this.redRadioImageView = redRadioImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRedRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRedRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as this layout's own view; attaching afterwards needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_red_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRedRadioBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // The text view is checked first, so if both children are missing the exception names
    // red_radio_count_textView.
    missingId: {
      id = R.id.red_radio_count_textView;
      TextView redRadioCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (redRadioCountTextView == null) {
        break missingId;
      }

      id = R.id.red_radio_imageView;
      ImageView redRadioImageView = ViewBindings.findChildViewById(rootView, id);
      if (redRadioImageView == null) {
        break missingId;
      }

      return new LayoutRedRadioBinding((RelativeLayout) rootView, redRadioCountTextView,
          redRadioImageView);
    }
    // Reached only by a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
