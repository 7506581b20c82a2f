/*
 * Gives typed access to item_content_gridview's image, inner linear layout and title under a
 * RelativeLayout root, which also appears as the itemContentGridview field. inflate creates the
 * tree and forwards it to bind. bind checks the required children one by one and throws on the
 * first that is absent.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class ItemContentGridviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView img;

  /**
   * Not a separate child: bind fills it with the root itself.
   */
  @NonNull
  public final RelativeLayout itemContentGridview;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final TextView titleName;

  private ItemContentGridviewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView img,
      @NonNull RelativeLayout itemContentGridview, @NonNull LinearLayout llLayout,
      @NonNull TextView titleName) {
    this.rootView = rootView;
    this.img = img;
    this.itemContentGridview = itemContentGridview;
    this.llLayout = llLayout;
    this.titleName = titleName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContentGridviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContentGridviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root matching LayoutParams. Attaching afterwards keeps bind working on
    // the item root, and a non-null parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.item_content_gridview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContentGridviewBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // This cast needs no lookup and leaves id unchanged. It can fail only with
      // ClassCastException, never with the missing-view message.
      RelativeLayout itemContentGridview = (RelativeLayout) rootView;

      id = R.id.ll_layout;
      LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      // Example: with img and ll_layout found but titleName absent, id is R.id.titleName at the
      // break, and the thrown message names it.
      id = R.id.titleName;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      return new ItemContentGridviewBinding((RelativeLayout) rootView, img, itemContentGridview,
          llLayout, titleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
