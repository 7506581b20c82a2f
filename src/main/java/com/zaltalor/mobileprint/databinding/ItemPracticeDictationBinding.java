/*
 * Inflates the item_practice_dictation layout and keeps typed references to its root LinearLayout
 * and six views below it. Both inflate overloads end in bind, which looks each required view up in
 * a fixed order. It then either builds the binding or throws a NullPointerException naming the
 * first view it could not find.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class ItemPracticeDictationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView gridView;

  /**
   * Same object as the root from getRoot: bind passes the cast root view in here instead of
   * looking up a child.
   */
  @NonNull
  public final LinearLayout itemPracticeDictation;

  @NonNull
  public final LinearLayout lineGridview;

  @NonNull
  public final FrameLayout llTouch;

  @NonNull
  public final TextView practiceName;

  @NonNull
  public final ImageView selectImg;

  @NonNull
  public final LinearLayout textLine;

  private ItemPracticeDictationBinding(@NonNull LinearLayout rootView,
      @NonNull GridView gridView, @NonNull LinearLayout itemPracticeDictation,
      @NonNull LinearLayout lineGridview, @NonNull FrameLayout llTouch,
      @NonNull TextView practiceName, @NonNull ImageView selectImg,
      @NonNull LinearLayout textLine) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.itemPracticeDictation = itemPracticeDictation;
    this.lineGridview = lineGridview;
    this.llTouch = llTouch;
    this.practiceName = practiceName;
    this.selectImg = selectImg;
    this.textLine = textLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPracticeDictationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root from its XML layout
    // attributes, and the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPracticeDictationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params, and attaching happens
    // below. Setting attachToParent to true with a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.item_practice_dictation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPracticeDictationBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so breaking out leaves id on the missing view. If
    // practice_name is absent, gridView, line_gridview and ll_touch are found first and the
    // exception names practice_name.
    missingId: {
      id = R.id.gridView;
      GridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      // This cast runs after the gridView lookup. A root that is not a LinearLayout and also lacks
      // gridView therefore ends in the missing-view exception rather than a ClassCastException.
      LinearLayout view = (LinearLayout) rootView;

      id = R.id.line_gridview;
      LinearLayout lineGridview = ViewBindings.findChildViewById(rootView, id);
      if (lineGridview == null) {
        break missingId;
      }

      id = R.id.ll_touch;
      FrameLayout llTouch = ViewBindings.findChildViewById(rootView, id);
      if (llTouch == null) {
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

      id = R.id.text_line;
      LinearLayout textLine = ViewBindings.findChildViewById(rootView, id);
      if (textLine == null) {
        break missingId;
      }

      return new ItemPracticeDictationBinding((LinearLayout) rootView, gridView, view,
          lineGridview, llTouch, practiceName, selectImg, textLine);
    }
    // Yields package:type/entry, e.g. "com.zaltalor.mobileprint:id/gridView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
