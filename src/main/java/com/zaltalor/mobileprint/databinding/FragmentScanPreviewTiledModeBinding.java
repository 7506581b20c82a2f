/*
 * Binds the fragment_scan_preview_tiled_mode tree, whose only required child is a RecyclerView
 * under a ConstraintLayout root. inflate builds the tree and hands it to bind, and bind either
 * returns the binding or throws naming rvScanPreviewTiledPicture.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class FragmentScanPreviewTiledModeBinding implements ViewBinding {
  /**
   * Root held privately and typed as ConstraintLayout by the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvScanPreviewTiledPicture;

  private FragmentScanPreviewTiledModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvScanPreviewTiledPicture) {
    this.rootView = rootView;
    this.rvScanPreviewTiledPicture = rvScanPreviewTiledPicture;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanPreviewTiledModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanPreviewTiledModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root, which is the View bind has to search.
    View root = inflater.inflate(R.layout.fragment_scan_preview_tiled_mode, parent, false);
    // Attachment is done by hand here, so parent must be non-null when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanPreviewTiledModeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Only one lookup, so this is the only ID the throw below can name.
    missingId: {
      id = R.id.rvScanPreviewTiledPicture;
      RecyclerView rvScanPreviewTiledPicture = ViewBindings.findChildViewById(rootView, id);
      if (rvScanPreviewTiledPicture == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a ConstraintLayout.
      return new FragmentScanPreviewTiledModeBinding((ConstraintLayout) rootView,
          rvScanPreviewTiledPicture);
    }
    // The readable resource name replaces the raw integer in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
