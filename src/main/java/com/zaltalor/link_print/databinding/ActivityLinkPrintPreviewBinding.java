/*
 * Binds the link print preview screen: a LinearLayout root with a print button, an included common
 * title, a RecyclerView for preview content and a progress TextView. inflate builds the tree and
 * calls bind, which resolves the four children by ID in order and constructs the binding only once
 * all are found. As a result every public field is non-null for the instance's lifetime.
 */
package com.zaltalor.link_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.model_common.databinding.ActivityCommonTitleBinding;
import com.zaltalor.link_print.R;

public final class ActivityLinkPrintPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnToPrint;

  /**
   * Nested binding for include_title, built in bind from the include's root view.
   */
  @NonNull
  public final ActivityCommonTitleBinding includeTitle;

  @NonNull
  public final RecyclerView rvLinkPrintPreviewContent;

  @NonNull
  public final TextView tvProgress;

  private ActivityLinkPrintPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnToPrint, @NonNull ActivityCommonTitleBinding includeTitle,
      @NonNull RecyclerView rvLinkPrintPreviewContent, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.btnToPrint = btnToPrint;
    this.includeTitle = includeTitle;
    this.rvLinkPrintPreviewContent = rvLinkPrintPreviewContent;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLinkPrintPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLinkPrintPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so attachment follows the flag below; a true flag needs a non-null
    // parent or addView throws.
    View root = inflater.inflate(R.layout.activity_link_print_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLinkPrintPreviewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.btn_to_print;
      Button btnToPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnToPrint == null) {
        break missingId;
      }

      id = R.id.include_title;
      // Found as a plain View; only its root is needed before handing it to the nested binding's
      // bind.
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      ActivityCommonTitleBinding binding_includeTitle = ActivityCommonTitleBinding.bind(includeTitle);

      id = R.id.rv_link_print_preview_content;
      RecyclerView rvLinkPrintPreviewContent = ViewBindings.findChildViewById(rootView, id);
      if (rvLinkPrintPreviewContent == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a LinearLayout.
      return new ActivityLinkPrintPreviewBinding((LinearLayout) rootView, btnToPrint,
          binding_includeTitle, rvLinkPrintPreviewContent, tvProgress);
    }
    // Example: with btn_to_print and include_title found but rv_link_print_preview_content
    // missing, id holds that ID and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
