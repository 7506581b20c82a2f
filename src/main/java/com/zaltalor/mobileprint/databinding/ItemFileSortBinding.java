/*
 * Wraps the item_file_sort layout, exposing its card, image, inner LinearLayout, serial-number
 * text and gap view as typed fields, plus the root under two names. inflate builds the view tree
 * and passes its root to bind. bind resolves five children by ID in declaration order and stops at
 * the first one not found, throwing a NullPointerException with that ID's resource name. Each
 * field is set once in the constructor and never reassigned.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class ItemFileSortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewPicture;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final LinearLayout llCardPicture;

  /**
   * Holds the same object as rootView, because bind takes it from the root cast and not from a
   * child lookup.
   */
  @NonNull
  public final ConstraintLayout llIppPfmRootLayout;

  @NonNull
  public final AppCompatTextView tvPictureSerialNumber;

  @NonNull
  public final View vGap;

  private ItemFileSortBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewPicture, @NonNull ImageView ivPicture,
      @NonNull LinearLayout llCardPicture, @NonNull ConstraintLayout llIppPfmRootLayout,
      @NonNull AppCompatTextView tvPictureSerialNumber, @NonNull View vGap) {
    this.rootView = rootView;
    this.cardViewPicture = cardViewPicture;
    this.ivPicture = ivPicture;
    this.llCardPicture = llCardPicture;
    this.llIppPfmRootLayout = llIppPfmRootLayout;
    this.tvPictureSerialNumber = tvPictureSerialNumber;
    this.vGap = vGap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent, as passed by the one-argument overload, inflates without parent layout
    // parameters; attachToParent must then be false, or addView on the null parent fails.
    View root = inflater.inflate(R.layout.item_file_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileSortBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.cardViewPicture;
      CardView cardViewPicture = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPicture == null) {
        break missingId;
      }

      id = R.id.ivPicture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.llCardPicture;
      LinearLayout llCardPicture = ViewBindings.findChildViewById(rootView, id);
      if (llCardPicture == null) {
        break missingId;
      }

      // The root alias needs no lookup and so cannot fail, which is why id is updated only for the
      // lookups that can break out.
      ConstraintLayout llIppPfmRootLayout = (ConstraintLayout) rootView;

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

      // The root is cast to ConstraintLayout here and at the alias above; both casts hold only
      // when the layout's root is a ConstraintLayout.
      return new ItemFileSortBinding((ConstraintLayout) rootView, cardViewPicture, ivPicture,
          llCardPicture, llIppPfmRootLayout, tvPictureSerialNumber, vGap);
    }
    // For example, if ivPicture is absent, id still holds R.id.ivPicture when control leaves the
    // block, so the message names that ID and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
