/*
 * Binds the item_practice_arithmetic layout: a LinearLayout root with an icon, a RecyclerView, a
 * FrameLayout, a nested LinearLayout, a name text view and a second image. bind resolves the six
 * children by id in one fixed pass and reuses the root for itemPracticeArithmetic. It stops at the
 * first absent id with an exception naming it. Both inflate overloads create the root and delegate
 * to bind.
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

public final class ItemPracticeArithmeticBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * Same object as rootView; it is the root, not a child.
   */
  @NonNull
  public final LinearLayout itemPracticeArithmetic;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final FrameLayout llTouch;

  /**
   * A LinearLayout found below the root, distinct from itemPracticeArithmetic, which is the root
   * itself.
   */
  @NonNull
  public final LinearLayout mainLine;

  @NonNull
  public final TextView practiceName;

  @NonNull
  public final ImageView selectImg;

  private ItemPracticeArithmeticBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull LinearLayout itemPracticeArithmetic, @NonNull RecyclerView listView,
      @NonNull FrameLayout llTouch, @NonNull LinearLayout mainLine, @NonNull TextView practiceName,
      @NonNull ImageView selectImg) {
    this.rootView = rootView;
    this.icon = icon;
    this.itemPracticeArithmetic = itemPracticeArithmetic;
    this.listView = listView;
    this.llTouch = llTouch;
    this.mainLine = mainLine;
    this.practiceName = practiceName;
    this.selectImg = selectImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPracticeArithmeticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPracticeArithmeticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the item root is returned. The parent, which must be non-null
    // when attaching, only supplies LayoutParams until addView below.
    View root = inflater.inflate(R.layout.item_practice_arithmetic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPracticeArithmeticBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The cast happens right after icon is found, so a root that is not a LinearLayout throws
      // ClassCastException before list_view or any later id is checked.
      LinearLayout itemPracticeArithmetic = (LinearLayout) rootView;

      id = R.id.list_view;
      // A view with this id that is not a RecyclerView fails at this assignment with
      // ClassCastException, since findChildViewById takes its type from the variable.
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.ll_touch;
      FrameLayout llTouch = ViewBindings.findChildViewById(rootView, id);
      if (llTouch == null) {
        break missingId;
      }

      id = R.id.main_line;
      LinearLayout mainLine = ViewBindings.findChildViewById(rootView, id);
      if (mainLine == null) {
        break missingId;
      }

      id = R.id.practice_name;
      TextView practiceName = ViewBindings.findChildViewById(rootView, id);
      if (practiceName == null) {
        break missingId;
      }

      id = R.id.select_img;
      ImageView selectImg = ViewBindings.findChildViewById(rootView, id);
      if (selectImg == null) {
        break missingId;
      }

      // The root appears twice in the argument list: as rootView and as itemPracticeArithmetic.
      return new ItemPracticeArithmeticBinding((LinearLayout) rootView, icon, itemPracticeArithmetic,
          listView, llTouch, mainLine, practiceName, selectImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
