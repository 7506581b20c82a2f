/*
 * Binds the item_document_widget layout, a FrameLayout root holding a DocumentWidgetView and an
 * AppCompatImageView named ivNewTag. inflate creates the tree and passes its root to bind. bind
 * looks up item_document_widget_view and then iv_new_tag, throwing NullPointerException naming the
 * first id it cannot find.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.widget.DocumentWidgetView;

public final class ItemDocumentWidgetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DocumentWidgetView itemDocumentWidgetView;

  @NonNull
  public final AppCompatImageView ivNewTag;

  private ItemDocumentWidgetBinding(@NonNull FrameLayout rootView,
      @NonNull DocumentWidgetView itemDocumentWidgetView, @NonNull AppCompatImageView ivNewTag) {
    this.rootView = rootView;
    this.itemDocumentWidgetView = itemDocumentWidgetView;
    this.ivNewTag = ivNewTag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDocumentWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDocumentWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater only uses parent for layout params. The root is
    // attached by addView when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_document_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDocumentWidgetBinding bind(@NonNull View rootView) {
    int id = R.id.item_document_widget_view;
    // The lookup is typed as DocumentWidgetView, so the layout must place that class under this
    // id; any other view type fails the cast at this assignment.
    DocumentWidgetView itemDocumentWidgetView = ViewBindings.findChildViewById(rootView, id);
    if (itemDocumentWidgetView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.iv_new_tag;
    AppCompatImageView ivNewTag = ViewBindings.findChildViewById(rootView, id);
    if (ivNewTag == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Both children have been found by now; the root is cast to FrameLayout only at construction.
    return new ItemDocumentWidgetBinding((FrameLayout) rootView, itemDocumentWidgetView, ivNewTag);
  }
}
