/*
 * Binds the fragment_picture_print_preview tree, a FrameLayout root whose one required child is a
 * RecyclerView. inflate builds the tree and hands it to bind, which either returns the binding or
 * throws a NullPointerException naming rv_ppp_recycler_view.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class FragmentPicturePrintPreviewBinding implements ViewBinding {
  /**
   * Unlike the ConstraintLayout-rooted bindings here, this root is a FrameLayout, and getRoot
   * returns that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvPppRecyclerView;

  private FragmentPicturePrintPreviewBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvPppRecyclerView) {
    this.rootView = rootView;
    this.rvPppRecyclerView = rvPppRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPicturePrintPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPicturePrintPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root, not the parent, so bind gets the tree it must
    // search.
    View root = inflater.inflate(R.layout.fragment_picture_print_preview, parent, false);
    // Attachment is manual and needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPicturePrintPreviewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Only rv_ppp_recycler_view can be reported as missing, since it is the sole lookup.
    missingId: {
      id = R.id.rv_ppp_recycler_view;
      RecyclerView rvPppRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rvPppRecyclerView == null) {
        break missingId;
      }

      // The cast fails if the layout root is not a FrameLayout.
      return new FragmentPicturePrintPreviewBinding((FrameLayout) rootView, rvPppRecyclerView);
    }
    // Turns the int ID into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
