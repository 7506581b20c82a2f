/*
 * Holds typed references to the views of the item_tab_layout resource: a LinearLayout root and,
 * for each of three tabs, a RelativeLayout and two TextViews. inflate builds the view tree and
 * passes it to bind. bind looks up all nine children by id in a fixed order and builds the binding
 * only if every one is found. Otherwise it throws a NullPointerException naming the first missing
 * id.
 */
package com.jd.jdsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jd.jdsdk.R;

public final class ItemTabLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemTab1ColorText;

  @NonNull
  public final RelativeLayout itemTab1Layout;

  @NonNull
  public final TextView itemTab1Text;

  @NonNull
  public final TextView itemTab2ColorText;

  @NonNull
  public final RelativeLayout itemTab2Layout;

  @NonNull
  public final TextView itemTab2Text;

  @NonNull
  public final TextView itemTab3ColorText;

  @NonNull
  public final RelativeLayout itemTab3Layout;

  @NonNull
  public final TextView itemTab3Text;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ItemTabLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView itemTab1ColorText,
      @NonNull RelativeLayout itemTab1Layout, @NonNull TextView itemTab1Text,
      @NonNull TextView itemTab2ColorText, @NonNull RelativeLayout itemTab2Layout,
      @NonNull TextView itemTab2Text, @NonNull TextView itemTab3ColorText,
      @NonNull RelativeLayout itemTab3Layout, @NonNull TextView itemTab3Text) {
    this.rootView = rootView;
    this.itemTab1ColorText = itemTab1ColorText;
    this.itemTab1Layout = itemTab1Layout;
    this.itemTab1Text = itemTab1Text;
    this.itemTab2ColorText = itemTab2ColorText;
    this.itemTab2Layout = itemTab2Layout;
    this.itemTab2Text = itemTab2Text;
    this.itemTab3ColorText = itemTab3ColorText;
    this.itemTab3Layout = itemTab3Layout;
    this.itemTab3Text = itemTab3Text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the returned root is not attached to any view group.
   */
  @NonNull
  public static ItemTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachment off and adds the root to parent itself only when asked. Asking to
   * attach with a null parent throws NullPointerException.
   */
  @NonNull
  public static ItemTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step sets id before its lookup, so a failed lookup that breaks out of the labeled block
   * leaves id naming the missing view. The root is cast to LinearLayout, so any other view type
   * throws ClassCastException.
   */
  @NonNull
  public static ItemTabLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_tab_1_color_text;
      TextView itemTab1ColorText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemTab1ColorText == null) {
        break missingId;
      }

      id = R.id.item_tab_1_layout;
      RelativeLayout itemTab1Layout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemTab1Layout == null) {
        break missingId;
      }

      id = R.id.item_tab_1_text;
      TextView itemTab1Text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemTab1Text == null) {
        break missingId;
      }

      id = R.id.item_tab_2_color_text;
      TextView itemTab2ColorText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemTab2ColorText == null) {
        break missingId;
      }

      id = R.id.item_tab_2_layout;
      RelativeLayout itemTab2Layout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemTab2Layout == null) {
        break missingId;
      }

      id = R.id.item_tab_2_text;
      TextView itemTab2Text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemTab2Text == null) {
        break missingId;
      }

      id = R.id.item_tab_3_color_text;
      TextView itemTab3ColorText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemTab3ColorText == null) {
        break missingId;
      }

      id = R.id.item_tab_3_layout;
      RelativeLayout itemTab3Layout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemTab3Layout == null) {
        break missingId;
      }

      id = R.id.item_tab_3_text;
      TextView itemTab3Text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemTab3Text == null) {
        break missingId;
      }

      return new ItemTabLayoutBinding((LinearLayout) rootView, itemTab1ColorText, itemTab1Layout,
          itemTab1Text, itemTab2ColorText, itemTab2Layout, itemTab2Text, itemTab3ColorText,
          itemTab3Layout, itemTab3Text);
    }
    // Turns the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
