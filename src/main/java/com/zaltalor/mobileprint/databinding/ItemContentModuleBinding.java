/*
 * Exposes item_content_module as typed fields, including nested bindings for the item_ai block and
 * the four top4 to top7 entries. inflate builds the tree and calls bind, which finds each required
 * child in order. For each included block, bind finds the container view and hands it to the
 * matching binding class's bind, so a missing view inside an include surfaces from that nested
 * call. Any failure stops at the first problem, and the holder is built only once every lookup has
 * succeeded.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class ItemContentModuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView atvCanPointFreeHint;

  /**
   * Nested holder built from the item_ai child; its more and titleName views are reached as
   * itemAi.more and itemAi.titleName.
   */
  @NonNull
  public final ItemContentModuleStyle1Binding itemAi;

  /**
   * The same view as rootView; bind assigns both from the root.
   */
  @NonNull
  public final LinearLayout itemContentModule;

  @NonNull
  public final LinearLayout llCanPoint;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final LinearLayout top;

  /**
   * top4 to top7 each wrap their own child view, so the four share a type but not a view.
   */
  @NonNull
  public final ItemHomePageBinding top4;

  @NonNull
  public final ItemHomePageBinding top5;

  @NonNull
  public final ItemHomePageBinding top6;

  @NonNull
  public final ItemHomePageBinding top7;

  private ItemContentModuleBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView atvCanPointFreeHint,
      @NonNull ItemContentModuleStyle1Binding itemAi,
      @NonNull LinearLayout itemContentModule, @NonNull LinearLayout llCanPoint,
      @NonNull TextView titleName, @NonNull LinearLayout top,
      @NonNull ItemHomePageBinding top4, @NonNull ItemHomePageBinding top5,
      @NonNull ItemHomePageBinding top6, @NonNull ItemHomePageBinding top7) {
    this.rootView = rootView;
    this.atvCanPointFreeHint = atvCanPointFreeHint;
    this.itemAi = itemAi;
    this.itemContentModule = itemContentModule;
    this.llCanPoint = llCanPoint;
    this.titleName = titleName;
    this.top = top;
    this.top4 = top4;
    this.top5 = top5;
    this.top6 = top6;
    this.top7 = top7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContentModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContentModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams. Manual attaching keeps the item root for bind, and a
    // non-null parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.item_content_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContentModuleBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.atv_can_point_free_hint;
      AppCompatTextView atvCanPointFreeHint = ViewBindings.findChildViewById(rootView, id);
      if (atvCanPointFreeHint == null) {
        break missingId;
      }

      id = R.id.item_ai;
      View itemAi = ViewBindings.findChildViewById(rootView, id);
      if (itemAi == null) {
        break missingId;
      }
      // If item_ai is present but is not a LinearLayout or lacks more or titleName, this nested
      // bind throws for its own reason. This method's later ids are then never checked.
      ItemContentModuleStyle1Binding binding_itemAi = ItemContentModuleStyle1Binding.bind(itemAi);

      // The cast needs no lookup and leaves id at R.id.item_ai. A root that is not a LinearLayout
      // fails here with ClassCastException after the first two children were found.
      LinearLayout itemContentModule = (LinearLayout) rootView;

      id = R.id.ll_can_point;
      LinearLayout llCanPoint = ViewBindings.findChildViewById(rootView, id);
      if (llCanPoint == null) {
        break missingId;
      }

      id = R.id.titleName;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.top4;
      View top4 = ViewBindings.findChildViewById(rootView, id);
      if (top4 == null) {
        break missingId;
      }
      // Each top view is wrapped right after its null check. A break at top5 therefore happens
      // after top4's nested binding was already built and is then dropped.
      ItemHomePageBinding binding_top4 = ItemHomePageBinding.bind(top4);

      id = R.id.top5;
      View top5 = ViewBindings.findChildViewById(rootView, id);
      if (top5 == null) {
        break missingId;
      }
      ItemHomePageBinding binding_top5 = ItemHomePageBinding.bind(top5);

      id = R.id.top6;
      View top6 = ViewBindings.findChildViewById(rootView, id);
      if (top6 == null) {
        break missingId;
      }
      ItemHomePageBinding binding_top6 = ItemHomePageBinding.bind(top6);

      id = R.id.top7;
      View top7 = ViewBindings.findChildViewById(rootView, id);
      if (top7 == null) {
        break missingId;
      }
      ItemHomePageBinding binding_top7 = ItemHomePageBinding.bind(top7);

      return new ItemContentModuleBinding((LinearLayout) rootView, atvCanPointFreeHint, binding_itemAi,
          itemContentModule, llCanPoint, titleName, top, binding_top4, binding_top5, binding_top6,
          binding_top7);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
