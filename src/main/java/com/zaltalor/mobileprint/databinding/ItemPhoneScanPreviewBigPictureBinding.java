/*
 * Binds the item_phone_scan_preview_big_picture layout, keeping seven of its views as final
 * fields: a constraint Group, two ImageViews, a LinearLayout, a NewOilTableLine and two TextViews.
 * Instances are made only by bind, called directly or from either inflate overload. bind resolves
 * the ids clPictureGroup through tvLoadingTip in field order and constructs the binding only if
 * none is missing. The first absent id ends the lookups with a NullPointerException carrying its
 * resource name, so callers can read the public fields and getRoot without null checks.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

import widget.NewOilTableLine;

public final class ItemPhoneScanPreviewBigPictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A constraint Group is itself a View in the hierarchy, so it is found by id and held like the
   * other children.
   */
  @NonNull
  public final Group clPictureGroup;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final LinearLayout llLoadingGroup;

  /**
   * Typed as NewOilTableLine, so the view with this id must be that class or a subclass. The
   * generic lookup result is cast at the assignment in bind, where a mismatch surfaces as
   * ClassCastException.
   */
  @NonNull
  public final NewOilTableLine newOilTableLine;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvLoadingTip;

  private ItemPhoneScanPreviewBigPictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group clPictureGroup, @NonNull ImageView ivDelete, @NonNull ImageView ivPicture,
      @NonNull LinearLayout llLoadingGroup, @NonNull NewOilTableLine newOilTableLine,
      @NonNull TextView tvEdit, @NonNull TextView tvLoadingTip) {
    this.rootView = rootView;
    this.clPictureGroup = clPictureGroup;
    this.ivDelete = ivDelete;
    this.ivPicture = ivPicture;
    this.llLoadingGroup = llLoadingGroup;
    this.newOilTableLine = newOilTableLine;
    this.tvEdit = tvEdit;
    this.tvLoadingTip = tvLoadingTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhoneScanPreviewBigPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhoneScanPreviewBigPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attachment is done by addView below, so root
    // stays the new ConstraintLayout rather than the parent. attachToParent true with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_phone_scan_preview_big_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhoneScanPreviewBigPictureBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id, looks it up and breaks out on null. The seven checks run in field order,
    // so a layout lacking both ivPicture and tvEdit produces an exception naming ivPicture.
    missingId: {
      id = R.id.clPictureGroup;
      Group clPictureGroup = ViewBindings.findChildViewById(rootView, id);
      if (clPictureGroup == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only after every lookup succeeded. The root cast requires a ConstraintLayout at
      // the top of the layout, or it throws ClassCastException.
      return new ItemPhoneScanPreviewBigPictureBinding((ConstraintLayout) rootView, clPictureGroup,
          ivDelete, ivPicture, llLoadingGroup, newOilTableLine, tvEdit, tvLoadingTip);
    }
    // Resolves the failing id to its resource name so the message identifies the missing view
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
