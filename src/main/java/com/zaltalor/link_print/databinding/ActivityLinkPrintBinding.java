/*
 * Binds the link print screen: a LinearLayout root with a preview button, a ScrollEditText for web
 * content, an included common title, a delete-all image, and a support list held in a LinearLayout
 * and a RecyclerView. inflate builds the tree and passes it to bind, which resolves the six
 * children in a fixed order and builds the binding only after every lookup succeeds. The included
 * title is found as a plain View and wrapped by ActivityCommonTitleBinding.bind, so callers reach
 * its views through includeTitle.
 */
package com.zaltalor.link_print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.model_common.databinding.ActivityCommonTitleBinding;
import com.zaltalor.link_print.R;
import com.zaltalor.link_print.view.ScrollEditText;

public final class ActivityLinkPrintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPrintPreview;

  @NonNull
  public final ScrollEditText etWebContent;

  /**
   * Nested binding for the include_title layout, built from the include's root view during bind.
   */
  @NonNull
  public final ActivityCommonTitleBinding includeTitle;

  @NonNull
  public final AppCompatImageView ivDeleteAll;

  @NonNull
  public final LinearLayout llLinkPrintSupport;

  @NonNull
  public final RecyclerView rvLinkPrintSupport;

  private ActivityLinkPrintBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnPrintPreview, @NonNull ScrollEditText etWebContent,
      @NonNull ActivityCommonTitleBinding includeTitle, @NonNull AppCompatImageView ivDeleteAll,
      @NonNull LinearLayout llLinkPrintSupport, @NonNull RecyclerView rvLinkPrintSupport) {
    this.rootView = rootView;
    this.btnPrintPreview = btnPrintPreview;
    this.etWebContent = etWebContent;
    this.includeTitle = includeTitle;
    this.ivDeleteAll = ivDeleteAll;
    this.llLinkPrintSupport = llLinkPrintSupport;
    this.rvLinkPrintSupport = rvLinkPrintSupport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLinkPrintBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root has no parent-supplied layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLinkPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, and the parent only lends layout params; attachToParent
    // true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_link_print, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLinkPrintBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.btn_print_preview;
      Button btnPrintPreview = ViewBindings.findChildViewById(rootView, id);
      if (btnPrintPreview == null) {
        break missingId;
      }

      id = R.id.et_web_content;
      ScrollEditText etWebContent = ViewBindings.findChildViewById(rootView, id);
      if (etWebContent == null) {
        break missingId;
      }

      id = R.id.include_title;
      // Typed as View because only the include's root is needed here; its children are typed by
      // the nested binding made next.
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so it is created even when a later child turns out to
      // be missing and the method then throws.
      ActivityCommonTitleBinding binding_includeTitle = ActivityCommonTitleBinding.bind(includeTitle);

      id = R.id.iv_delete_all;
      AppCompatImageView ivDeleteAll = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteAll == null) {
        break missingId;
      }

      id = R.id.ll_link_print_support;
      LinearLayout llLinkPrintSupport = ViewBindings.findChildViewById(rootView, id);
      if (llLinkPrintSupport == null) {
        break missingId;
      }

      id = R.id.rv_link_print_support;
      RecyclerView rvLinkPrintSupport = ViewBindings.findChildViewById(rootView, id);
      if (rvLinkPrintSupport == null) {
        break missingId;
      }

      return new ActivityLinkPrintBinding((LinearLayout) rootView, btnPrintPreview, etWebContent,
          binding_includeTitle, ivDeleteAll, llLinkPrintSupport, rvLinkPrintSupport);
    }
    // Example: if all views up to iv_delete_all exist but ll_link_print_support does not, id is
    // R.id.ll_link_print_support and that resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
