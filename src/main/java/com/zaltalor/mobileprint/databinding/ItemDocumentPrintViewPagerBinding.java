/*
 * Binds the item_document_print_view_pager layout, a LinearLayout root holding the rv_file_list
 * RecyclerView. inflate builds the tree from the layout and bind requires the RecyclerView to
 * exist before wrapping it, so callers always get a non-null list view to configure.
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

public final class ItemDocumentPrintViewPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvFileList;

  private ItemDocumentPrintViewPagerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvFileList) {
    this.rootView = rootView;
    this.rvFileList = rvFileList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDocumentPrintViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDocumentPrintViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below rather than the inflater. parent is used for layout
    // params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_document_print_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDocumentPrintViewPagerBinding bind(@NonNull View rootView) {
    int id = R.id.rv_file_list;
    RecyclerView rvFileList = ViewBindings.findChildViewById(rootView, id);
    if (rvFileList == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
    return new ItemDocumentPrintViewPagerBinding((LinearLayout) rootView, rvFileList);
  }
}
