/*
 * Binds item_color_compact_view: a LinearLayout root that also serves as llNormalCompact and holds
 * a letter image, a progress bar and a count text. bind checks the children in the order letter
 * image, progress bar, text. The first one missing stops it with a NullPointerException that names
 * its ID. The root cast also fails if the layout's root is not a LinearLayout.
 */
package com.example.model_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.model_common.R;

public final class ItemColorCompactViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLetter;

  /**
   * Same instance as rootView, not a separate child.
   */
  @NonNull
  public final LinearLayout llNormalCompact;

  @NonNull
  public final ProgressBar pbColorCompactNum;

  @NonNull
  public final TextView tvColorCompactNum;

  private ItemColorCompactViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLetter,
      @NonNull LinearLayout llNormalCompact, @NonNull ProgressBar pbColorCompactNum,
      @NonNull TextView tvColorCompactNum) {
    this.rootView = rootView;
    this.ivLetter = ivLetter;
    this.llNormalCompact = llNormalCompact;
    this.pbColorCompactNum = pbColorCompactNum;
    this.tvColorCompactNum = tvColorCompactNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColorCompactViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColorCompactViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the parent only for LayoutParams, so the returned View is the inflated root that bind
    // needs, not the parent.
    View root = inflater.inflate(R.layout.item_color_compact_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColorCompactViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_letter;
      ImageView ivLetter = ViewBindings.findChildViewById(rootView, id);
      if (ivLetter == null) {
        break missingId;
      }

      // Taken from the root directly with no ID check, so id is not changed here. If the next
      // lookup fails, id names the progress bar.
      LinearLayout llNormalCompact = (LinearLayout) rootView;

      id = R.id.pb_color_compact_num;
      ProgressBar pbColorCompactNum = ViewBindings.findChildViewById(rootView, id);
      if (pbColorCompactNum == null) {
        break missingId;
      }

      id = R.id.tv_color_compact_num;
      TextView tvColorCompactNum = ViewBindings.findChildViewById(rootView, id);
      if (tvColorCompactNum == null) {
        break missingId;
      }

      return new ItemColorCompactViewBinding((LinearLayout) rootView, ivLetter, llNormalCompact,
          pbColorCompactNum, tvColorCompactNum);
    }
    // For example, if ivLetter and the progress bar are found but the text is not, id is
    // tv_color_compact_num at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
