/*
 * Binds the item_scan_preview_tiled_picture layout, a ConstraintLayout with a picture, a delete
 * icon and a serial-number text, to typed fields. inflate builds the tree and passes it to bind.
 * bind finds the three children by id in a fixed order and builds the binding only if all exist;
 * otherwise it throws, naming the first missing id.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class ItemScanPreviewTiledPictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatImageView, unlike ivPicture, so the layout must declare this class, or a
   * subclass, for ivDelete or the typed lookup fails with a cast error.
   */
  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final AppCompatTextView tvPictureSerialNumber;

  private ItemScanPreviewTiledPictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivDelete, @NonNull ImageView ivPicture,
      @NonNull AppCompatTextView tvPictureSerialNumber) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivPicture = ivPicture;
    this.tvPictureSerialNumber = tvPictureSerialNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScanPreviewTiledPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScanPreviewTiledPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; with false the inflater leaves attaching to the next
    // step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_scan_preview_tiled_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScanPreviewTiledPictureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so it still names the missing view after a break. For
      // example, with ivPicture absent, id equals R.id.ivPicture and tvPictureSerialNumber is
      // never searched.
      id = R.id.ivDelete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivPicture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      // Last required child. Once it is found, id is not read again because the return follows.
      id = R.id.tvPictureSerialNumber;
      AppCompatTextView tvPictureSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPictureSerialNumber == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all three children are found.
      return new ItemScanPreviewTiledPictureBinding((ConstraintLayout) rootView, ivDelete, ivPicture,
          tvPictureSerialNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
