/*
 * Wraps the item_sync_practice_child layout, a LinearLayout with two text views. bind takes the
 * root itself as itemPracticeArithmeticItem and finds tvTitle, then tvToPractice, by id. It throws
 * with the resource name of the first one missing.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class ItemSyncPracticeChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Aliases rootView; getRoot and this field return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout itemPracticeArithmeticItem;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToPractice;

  private ItemSyncPracticeChildBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemPracticeArithmeticItem, @NonNull TextView tvTitle,
      @NonNull TextView tvToPractice) {
    this.rootView = rootView;
    this.itemPracticeArithmeticItem = itemPracticeArithmeticItem;
    this.tvTitle = tvTitle;
    this.tvToPractice = tvToPractice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSyncPracticeChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSyncPracticeChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false keeps parent-based layout params without attaching. The addView
    // below does the attaching, so passing true with a null parent fails there.
    View root = inflater.inflate(R.layout.item_sync_practice_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSyncPracticeChildBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Cast from the root instead of found by id, because the child lookup only covers
      // descendants of rootView.
      LinearLayout itemPracticeArithmeticItem = (LinearLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_to_practice;
      TextView tvToPractice = ViewBindings.findChildViewById(rootView, id);
      if (tvToPractice == null) {
        break missingId;
      }

      return new ItemSyncPracticeChildBinding((LinearLayout) rootView, itemPracticeArithmeticItem,
          tvTitle, tvToPractice);
    }
    // Reached only by a break. For example, a layout with tv_title but no tv_to_practice leaves id
    // at R.id.tv_to_practice, and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
