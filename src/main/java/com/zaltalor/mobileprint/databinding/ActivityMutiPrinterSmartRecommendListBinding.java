/*
 * Holds typed references to the activity_muti_printer_smart_recommend_list layout: two included
 * sub-layouts, a RecyclerView and a ViewPager2. inflate builds the layout and passes its root to
 * bind. bind finds each child by id in order, wraps each included one in its own binding, and
 * builds this binding only when all four are present. Otherwise it throws an exception naming the
 * first missing id.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.example.model_common.databinding.ActivityCommonTitleBinding;
import com.zaltalor.mobileprint.R;

public final class ActivityMutiPrinterSmartRecommendListBinding implements ViewBinding {
  /**
   * bind casts the given view to LinearLayout, so a layout whose root is another type fails with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActivityCommonTitleBinding includeTitle;

  @NonNull
  public final LayoutRemainingQuantitySmartRecommendBinding remainingQuantity;

  @NonNull
  public final RecyclerView rvPrinterSelect;

  @NonNull
  public final ViewPager2 vpSmartRecommend;

  private ActivityMutiPrinterSmartRecommendListBinding(@NonNull LinearLayout rootView,
      @NonNull ActivityCommonTitleBinding includeTitle,
      @NonNull LayoutRemainingQuantitySmartRecommendBinding remainingQuantity,
      @NonNull RecyclerView rvPrinterSelect, @NonNull ViewPager2 vpSmartRecommend) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.remainingQuantity = remainingQuantity;
    this.rvPrinterSelect = rvPrinterSelect;
    this.vpSmartRecommend = vpSmartRecommend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMutiPrinterSmartRecommendListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMutiPrinterSmartRecommendListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching it gives the root layout params from that
    // parent. addView below attaches it only on request, and it needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_muti_printer_smart_recommend_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMutiPrinterSmartRecommendListBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.includeTitle;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The title binding comes from another module's databinding package. Its own bind checks the
      // title's inner views and throws if one of them is missing.
      ActivityCommonTitleBinding binding_includeTitle = ActivityCommonTitleBinding.bind(includeTitle);

      id = R.id.remaining_quantity;
      View remainingQuantity = ViewBindings.findChildViewById(rootView, id);
      if (remainingQuantity == null) {
        break missingId;
      }
      // The included remaining_quantity view is wrapped the same way, so its inner views are
      // checked before rv_printer_select is even looked up.
      LayoutRemainingQuantitySmartRecommendBinding binding_remainingQuantity = LayoutRemainingQuantitySmartRecommendBinding.bind(remainingQuantity);

      id = R.id.rv_printer_select;
      RecyclerView rvPrinterSelect = ViewBindings.findChildViewById(rootView, id);
      if (rvPrinterSelect == null) {
        break missingId;
      }

      id = R.id.vp_smart_recommend;
      ViewPager2 vpSmartRecommend = ViewBindings.findChildViewById(rootView, id);
      if (vpSmartRecommend == null) {
        break missingId;
      }

      return new ActivityMutiPrinterSmartRecommendListBinding((LinearLayout) rootView,
          binding_includeTitle, binding_remainingQuantity, rvPrinterSelect, vpSmartRecommend);
    }
    // Example: if vp_smart_recommend is missing, id holds R.id.vp_smart_recommend, and the message
    // names that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
