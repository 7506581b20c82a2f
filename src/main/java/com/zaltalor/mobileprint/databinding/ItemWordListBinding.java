/*
 * Inflates item_word_list and binds a RelativeLayout root with a plain View, an ImageView, a
 * TextView, a CheckBox and a FrameLayout. One field, itemWordList, is not looked up at all: bind
 * sets it to the root itself, so it and getRoot() return the same object. The five remaining
 * children are checked in a fixed order, and the first missing one is reported by resource name.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class ItemWordListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View itemWordDivider;

  /**
   * Same object as rootView, exposed again under its own field name.
   */
  @NonNull
  public final RelativeLayout itemWordList;

  @NonNull
  public final ImageView wordListIcon;

  @NonNull
  public final TextView wordListNameTv;

  @NonNull
  public final CheckBox wordListSelectBtn;

  @NonNull
  public final FrameLayout wordListSelectLayout;

  private ItemWordListBinding(@NonNull RelativeLayout rootView, @NonNull View itemWordDivider,
      @NonNull RelativeLayout itemWordList, @NonNull ImageView wordListIcon,
      @NonNull TextView wordListNameTv, @NonNull CheckBox wordListSelectBtn,
      @NonNull FrameLayout wordListSelectLayout) {
    this.rootView = rootView;
    this.itemWordDivider = itemWordDivider;
    this.itemWordList = itemWordList;
    this.wordListIcon = wordListIcon;
    this.wordListNameTv = wordListNameTv;
    this.wordListSelectBtn = wordListSelectBtn;
    this.wordListSelectLayout = wordListSelectLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the root comes back even when a parent is given; addView below
    // handles attaching.
    View root = inflater.inflate(R.layout.item_word_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordListBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.item_word_divider;
      View itemWordDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemWordDivider == null) {
        break missingId;
      }

      // No lookup happens here: findChildViewById searches only below the root, so the root cannot
      // be found that way and is cast directly. id is not reassigned, which does not matter since
      // this step cannot break.
      RelativeLayout itemWordList = (RelativeLayout) rootView;

      id = R.id.word_list_icon;
      ImageView wordListIcon = ViewBindings.findChildViewById(rootView, id);
      if (wordListIcon == null) {
        break missingId;
      }

      id = R.id.word_list_name_tv;
      TextView wordListNameTv = ViewBindings.findChildViewById(rootView, id);
      if (wordListNameTv == null) {
        break missingId;
      }

      id = R.id.word_list_select_btn;
      // The generic result is cast on assignment, so a non-CheckBox under this id throws a
      // ClassCastException rather than the missing-view error.
      CheckBox wordListSelectBtn = ViewBindings.findChildViewById(rootView, id);
      if (wordListSelectBtn == null) {
        break missingId;
      }

      id = R.id.word_list_select_layout;
      FrameLayout wordListSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (wordListSelectLayout == null) {
        break missingId;
      }

      // rootView is cast twice, here and for itemWordList above; both casts yield the same
      // RelativeLayout.
      return new ItemWordListBinding((RelativeLayout) rootView, itemWordDivider, itemWordList,
          wordListIcon, wordListNameTv, wordListSelectBtn, wordListSelectLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
