/*
 * Binds the fragment_phone_scan_preview_tiled_mode tree, whose one required child is a
 * RecyclerView under a ConstraintLayout root. inflate creates the tree and hands it to bind, and
 * bind returns the populated binding or throws a NullPointerException naming the absent ID.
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

public final class FragmentPhoneScanPreviewTiledModeBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot and typed as ConstraintLayout through the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvPhoneScanPreviewTiledPicture;

  private FragmentPhoneScanPreviewTiledModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvPhoneScanPreviewTiledPicture) {
    this.rootView = rootView;
    this.rvPhoneScanPreviewTiledPicture = rvPhoneScanPreviewTiledPicture;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneScanPreviewTiledModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneScanPreviewTiledModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned View as the layout's own root rather than the parent, which bind
    // needs to search.
    View root = inflater.inflate(R.layout.fragment_phone_scan_preview_tiled_mode, parent, false);
    // Attaching happens only after inflation, and only when a non-null parent was given with the
    // flag set.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneScanPreviewTiledModeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // With a single required view, the only ID that can reach the throw below is
    // rvPhoneScanPreviewTiledPicture.
    missingId: {
      id = R.id.rvPhoneScanPreviewTiledPicture;
      RecyclerView rvPhoneScanPreviewTiledPicture = ViewBindings.findChildViewById(rootView, id);
      if (rvPhoneScanPreviewTiledPicture == null) {
        break missingId;
      }

      // Any root type other than ConstraintLayout fails this cast.
      return new FragmentPhoneScanPreviewTiledModeBinding((ConstraintLayout) rootView,
          rvPhoneScanPreviewTiledPicture);
    }
    // getResourceName gives the full name, such as one ending in
    // id/rvPhoneScanPreviewTiledPicture.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
