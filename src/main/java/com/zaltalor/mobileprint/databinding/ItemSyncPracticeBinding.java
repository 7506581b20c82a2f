/*
 * Wraps the item_sync_practice layout, whose LinearLayout root contains a nested LinearLayout, a
 * FrameLayout, a RecyclerView, an image view, a text view and a plain View. bind treats the root
 * itself as the itemPracticeArithmetic field and resolves the other six children by id, in order.
 * A successful return therefore guarantees every field is non-null. inflate only builds the tree
 * and defers to bind.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class ItemSyncPracticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, since bind casts the root into this field instead of searching for
   * it.
   */
  @NonNull
  public final LinearLayout itemPracticeArithmetic;

  @NonNull
  public final LinearLayout llMain;

  /**
   * Declared as FrameLayout, so the layout must use that type for this id; otherwise the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final FrameLayout llTouch;

  /**
   * Only the RecyclerView reference is held here; this class sets no adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView rvChildContent;

  @NonNull
  public final ImageView selectImg;

  @NonNull
  public final TextView tvUnitTitle;

  @NonNull
  public final View vBottomEmpty;

  private ItemSyncPracticeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemPracticeArithmetic, @NonNull LinearLayout llMain,
      @NonNull FrameLayout llTouch, @NonNull RecyclerView rvChildContent,
      @NonNull ImageView selectImg, @NonNull TextView tvUnitTitle, @NonNull View vBottomEmpty) {
    this.rootView = rootView;
    this.itemPracticeArithmetic = itemPracticeArithmetic;
    this.llMain = llMain;
    this.llTouch = llTouch;
    this.rvChildContent = rvChildContent;
    this.selectImg = selectImg;
    this.tvUnitTitle = tvUnitTitle;
    this.vBottomEmpty = vBottomEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSyncPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSyncPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sync_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSyncPracticeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // No id is set before this cast, because the root is not searched for. If the root is not a
      // LinearLayout, this throws a ClassCastException rather than the missing-view exception.
      LinearLayout itemPracticeArithmetic = (LinearLayout) rootView;

      id = R.id.ll_main;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.ll_touch;
      FrameLayout llTouch = ViewBindings.findChildViewById(rootView, id);
      if (llTouch == null) {
        break missingId;
      }

      id = R.id.rv_child_content;
      RecyclerView rvChildContent = ViewBindings.findChildViewById(rootView, id);
      if (rvChildContent == null) {
        break missingId;
      }

      id = R.id.select_img;
      ImageView selectImg = ViewBindings.findChildViewById(rootView, id);
      if (selectImg == null) {
        break missingId;
      }

      id = R.id.tv_unit_title;
      TextView tvUnitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitTitle == null) {
        break missingId;
      }

      id = R.id.v_bottom_empty;
      View vBottomEmpty = ViewBindings.findChildViewById(rootView, id);
      if (vBottomEmpty == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as itemPracticeArithmetic, so
      // both fields point to one view.
      return new ItemSyncPracticeBinding((LinearLayout) rootView, itemPracticeArithmetic, llMain,
          llTouch, rvChildContent, selectImg, tvUnitTitle, vBottomEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
