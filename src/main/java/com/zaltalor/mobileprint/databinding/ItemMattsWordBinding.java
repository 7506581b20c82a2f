/*
 * Holds the image view of the item_matts_word layout together with its FrameLayout root, which is
 * exposed twice, as rootView and as mattsLayout. inflate creates the layout and calls bind, which
 * checks only one child id.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class ItemMattsWordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView mattsImage;

  /**
   * This is the same object as rootView, because bind casts the root instead of looking it up.
   */
  @NonNull
  public final FrameLayout mattsLayout;

  private ItemMattsWordBinding(@NonNull FrameLayout rootView, @NonNull ImageView mattsImage,
      @NonNull FrameLayout mattsLayout) {
    this.rootView = rootView;
    this.mattsImage = mattsImage;
    this.mattsLayout = mattsLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMattsWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMattsWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only lends layout params. Attaching follows the flag below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_matts_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMattsWordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.matts_image;
      ImageView mattsImage = ViewBindings.findChildViewById(rootView, id);
      if (mattsImage == null) {
        break missingId;
      }

      // This runs after the only id check, so a root that is not a FrameLayout fails here with
      // ClassCastException rather than with the missing-view exception.
      FrameLayout mattsLayout = (FrameLayout) rootView;

      return new ItemMattsWordBinding((FrameLayout) rootView, mattsImage, mattsLayout);
    }
    // This point is reached only when matts_image is absent, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
