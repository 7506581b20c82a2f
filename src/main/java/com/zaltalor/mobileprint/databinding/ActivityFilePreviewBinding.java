/*
 * Binds the file preview layout, whose root is a LinearLayout, to typed fields. inflate inflates
 * activity_file_preview and hands the root to bind, which checks each required child in turn and
 * throws, naming the first missing one. The include_title child is not kept as a view; it is
 * wrapped in an ActivityTitleBinding, which becomes the includeTitle field.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class ActivityFilePreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbAnswer;

  @NonNull
  public final CheckBox cbTitle;

  /**
   * A nested binding built from the child with id include_title, not a View itself.
   */
  @NonNull
  public final ActivityTitleBinding includeTitle;

  @NonNull
  public final ImageView ivTimeLimit;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvPrint;

  @NonNull
  public final TextView tvProgress;

  private ActivityFilePreviewBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbAnswer,
      @NonNull CheckBox cbTitle, @NonNull ActivityTitleBinding includeTitle,
      @NonNull ImageView ivTimeLimit, @NonNull RecyclerView rvContent, @NonNull TextView tvPrint,
      @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.cbAnswer = cbAnswer;
    this.cbTitle = cbTitle;
    this.includeTitle = includeTitle;
    this.ivTimeLimit = ivTimeLimit;
    this.rvContent = rvContent;
    this.tvPrint = tvPrint;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. A given parent only supplies layout params, and addView below
    // attaches the root, so bind receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_file_preview, parent, false);
    // Needs a non-null parent when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilePreviewBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    // id is reassigned before each lookup so that, on a break, it holds the view that was missing.
    missingId: {
      id = R.id.cb_answer;
      CheckBox cbAnswer = ViewBindings.findChildViewById(rootView, id);
      if (cbAnswer == null) {
        break missingId;
      }

      id = R.id.cb_title;
      CheckBox cbTitle = ViewBindings.findChildViewById(rootView, id);
      if (cbTitle == null) {
        break missingId;
      }

      id = R.id.include_title;
      // Looked up as a plain View so its presence can be checked before it is passed to
      // ActivityTitleBinding.bind.
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // Runs only after the null check, and nothing here catches an exception thrown by the nested
      // bind, so any such exception leaves this method as is.
      ActivityTitleBinding binding_includeTitle = ActivityTitleBinding.bind(includeTitle);

      id = R.id.iv_time_limit;
      ImageView ivTimeLimit = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeLimit == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_print;
      TextView tvPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvPrint == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every lookup has passed; a root of
      // another type throws ClassCastException.
      return new ActivityFilePreviewBinding((LinearLayout) rootView, cbAnswer, cbTitle,
          binding_includeTitle, ivTimeLimit, rvContent, tvPrint, tvProgress);
    }
    // Reached only through a break; converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
