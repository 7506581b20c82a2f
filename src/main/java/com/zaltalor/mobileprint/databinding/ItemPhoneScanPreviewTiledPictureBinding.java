/*
 * Binds the item_phone_scan_preview_tiled_picture layout into nine typed fields plus its
 * ConstraintLayout root. These are the same ids as the big-picture item, plus a serial-number text
 * view and a plain View with id v_gap. bind is the only path to the constructor; each inflate
 * overload creates the root and delegates to it. Lookups run in field order and stop at the first
 * missing id, which is reported by resource name in a NullPointerException, so a returned binding
 * has no null fields.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

import widget.NewOilTableLine;

public final class ItemPhoneScanPreviewTiledPictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group clPictureGroup;

  /**
   * Narrower than in the big-picture binding: the lookup result is cast to AppCompatImageView, so
   * a plain ImageView with id ivDelete would fail with ClassCastException in bind.
   */
  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final LinearLayout llLoadingGroup;

  @NonNull
  public final NewOilTableLine newOilTableLine;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvLoadingTip;

  @NonNull
  public final AppCompatTextView tvPictureSerialNumber;

  /**
   * Declared only as View, so any view class with id v_gap satisfies the lookup.
   */
  @NonNull
  public final View vGap;

  private ItemPhoneScanPreviewTiledPictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group clPictureGroup, @NonNull AppCompatImageView ivDelete,
      @NonNull ImageView ivPicture, @NonNull LinearLayout llLoadingGroup,
      @NonNull NewOilTableLine newOilTableLine, @NonNull TextView tvEdit,
      @NonNull TextView tvLoadingTip, @NonNull AppCompatTextView tvPictureSerialNumber,
      @NonNull View vGap) {
    this.rootView = rootView;
    this.clPictureGroup = clPictureGroup;
    this.ivDelete = ivDelete;
    this.ivPicture = ivPicture;
    this.llLoadingGroup = llLoadingGroup;
    this.newOilTableLine = newOilTableLine;
    this.tvEdit = tvEdit;
    this.tvLoadingTip = tvLoadingTip;
    this.tvPictureSerialNumber = tvPictureSerialNumber;
    this.vGap = vGap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhoneScanPreviewTiledPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhoneScanPreviewTiledPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. The root is attached separately when
    // attachToParent is true, which then requires a non-null parent, and bind always receives the
    // new root.
    View root = inflater.inflate(R.layout.item_phone_scan_preview_tiled_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhoneScanPreviewTiledPictureBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so breaking out hands the error path the
    // first absent view among the nine checked.
    missingId: {
      id = R.id.clPictureGroup;
      Group clPictureGroup = ViewBindings.findChildViewById(rootView, id);
      if (clPictureGroup == null) {
        break missingId;
      }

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

      id = R.id.llLoadingGroup;
      LinearLayout llLoadingGroup = ViewBindings.findChildViewById(rootView, id);
      if (llLoadingGroup == null) {
        break missingId;
      }

      id = R.id.newOilTableLine;
      NewOilTableLine newOilTableLine = ViewBindings.findChildViewById(rootView, id);
      if (newOilTableLine == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvLoadingTip;
      TextView tvLoadingTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingTip == null) {
        break missingId;
      }

      id = R.id.tvPictureSerialNumber;
      AppCompatTextView tvPictureSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPictureSerialNumber == null) {
        break missingId;
      }

      id = R.id.v_gap;
      View vGap = ViewBindings.findChildViewById(rootView, id);
      if (vGap == null) {
        break missingId;
      }

      // Reached after all nine lookups returned non-null views. The root cast requires a
      // ConstraintLayout at the top of the layout.
      return new ItemPhoneScanPreviewTiledPictureBinding((ConstraintLayout) rootView, clPictureGroup,
          ivDelete, ivPicture, llLoadingGroup, newOilTableLine, tvEdit, tvLoadingTip,
          tvPictureSerialNumber, vGap);
    }
    // Produces the package-qualified name, so an absent v_gap is reported as an id ending in
    // id/v_gap rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
