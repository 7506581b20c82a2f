/*
 * Gives typed access to the eighteen views and nested layouts of the smart recommendation list
 * screen, whose root is a LinearLayout. Three of them, includeTitle, noBindDeviceLayout and
 * remainingQuantity, are included layouts wrapped in their own binding classes. inflate creates
 * the root, attaches it when asked and calls bind. bind looks up each id in field order and binds
 * each include as soon as it is found. The private constructor runs only when all eighteen
 * resolve; otherwise the first missing id is thrown by name in a NullPointerException.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.model_common.databinding.ActivityCommonTitleBinding;
import com.zaltalor.mobileprint.R;

public final class ActivitySmartRecommendationListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ConstraintLayout Group references other views by id, so setting its visibility changes
   * theirs as well.
   */
  @NonNull
  public final Group groupPrinter;

  /**
   * A binding for the included title, not a view; the title's children are reached through its
   * fields.
   */
  @NonNull
  public final ActivityCommonTitleBinding includeTitle;

  @NonNull
  public final AppCompatImageView ivDeviceIcon;

  /**
   * Despite the ll prefix this is a ConstraintLayout; the declared type, not the name, has to
   * match the view in the layout.
   */
  @NonNull
  public final ConstraintLayout llEnvironmentalConcept;

  @NonNull
  public final LinearLayout llHasDevice;

  /**
   * Like includeTitle and remainingQuantity, this field holds a binding for an included layout, so
   * its views are reached through that binding's own fields.
   */
  @NonNull
  public final LayoutSmartRecommendListNoDeviceBinding noBindDeviceLayout;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final LayoutRemainingQuantitySmartRecommendBinding remainingQuantity;

  @NonNull
  public final RelativeLayout rlHasPrinter;

  @NonNull
  public final RecyclerView rvConsumables;

  @NonNull
  public final AppCompatTextView tv1;

  @NonNull
  public final AppCompatTextView tv2;

  @NonNull
  public final AppCompatTextView tv3;

  @NonNull
  public final AppCompatTextView tv4;

  @NonNull
  public final AppCompatTextView tvDeviceName;

  /**
   * tvSaleName is a plain TextView while tvSaleNameTag and the tv1 to tv4 fields are
   * AppCompatTextView; each declared type has to match the real view class, because bind casts on
   * assignment.
   */
  @NonNull
  public final TextView tvSaleName;

  @NonNull
  public final AppCompatTextView tvSaleNameTag;

  @NonNull
  public final TextView tvTag;

  /**
   * Private, so the nineteen arguments can only come from bind after every lookup has succeeded.
   */
  private ActivitySmartRecommendationListBinding(@NonNull LinearLayout rootView,
      @NonNull Group groupPrinter, @NonNull ActivityCommonTitleBinding includeTitle,
      @NonNull AppCompatImageView ivDeviceIcon,
      @NonNull ConstraintLayout llEnvironmentalConcept, @NonNull LinearLayout llHasDevice,
      @NonNull LayoutSmartRecommendListNoDeviceBinding noBindDeviceLayout,
      @NonNull NestedScrollView nsvContent,
      @NonNull LayoutRemainingQuantitySmartRecommendBinding remainingQuantity,
      @NonNull RelativeLayout rlHasPrinter, @NonNull RecyclerView rvConsumables,
      @NonNull AppCompatTextView tv1, @NonNull AppCompatTextView tv2,
      @NonNull AppCompatTextView tv3, @NonNull AppCompatTextView tv4,
      @NonNull AppCompatTextView tvDeviceName, @NonNull TextView tvSaleName,
      @NonNull AppCompatTextView tvSaleNameTag, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.groupPrinter = groupPrinter;
    this.includeTitle = includeTitle;
    this.ivDeviceIcon = ivDeviceIcon;
    this.llEnvironmentalConcept = llEnvironmentalConcept;
    this.llHasDevice = llHasDevice;
    this.noBindDeviceLayout = noBindDeviceLayout;
    this.nsvContent = nsvContent;
    this.remainingQuantity = remainingQuantity;
    this.rlHasPrinter = rlHasPrinter;
    this.rvConsumables = rvConsumables;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvDeviceName = tvDeviceName;
    this.tvSaleName = tvSaleName;
    this.tvSaleNameTag = tvSaleNameTag;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmartRecommendationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmartRecommendationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that attaching follows only the caller's flag below; a true flag
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_smart_recommendation_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmartRecommendationListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.group_printer;
      // The lookup result is generic and cast on assignment, so a view of another class under
      // group_printer throws ClassCastException rather than breaking out.
      Group groupPrinter = ViewBindings.findChildViewById(rootView, id);
      if (groupPrinter == null) {
        break missingId;
      }

      id = R.id.includeTitle;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // Binding happens right after the lookup; if this nested bind throws, the sixteen ids after
      // it are never checked.
      ActivityCommonTitleBinding binding_includeTitle = ActivityCommonTitleBinding.bind(includeTitle);

      id = R.id.iv_device_icon;
      AppCompatImageView ivDeviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceIcon == null) {
        break missingId;
      }

      id = R.id.ll_environmental_concept;
      ConstraintLayout llEnvironmentalConcept = ViewBindings.findChildViewById(rootView, id);
      if (llEnvironmentalConcept == null) {
        break missingId;
      }

      id = R.id.ll_has_device;
      LinearLayout llHasDevice = ViewBindings.findChildViewById(rootView, id);
      if (llHasDevice == null) {
        break missingId;
      }

      id = R.id.noBindDeviceLayout;
      View noBindDeviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (noBindDeviceLayout == null) {
        break missingId;
      }
      // The include is fetched as a plain View and handed to its own binding's bind, which
      // resolves the children of the no-device layout.
      LayoutSmartRecommendListNoDeviceBinding binding_noBindDeviceLayout = LayoutSmartRecommendListNoDeviceBinding.bind(noBindDeviceLayout);

      id = R.id.nsvContent;
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.remaining_quantity;
      View remainingQuantity = ViewBindings.findChildViewById(rootView, id);
      if (remainingQuantity == null) {
        break missingId;
      }
      // Same pattern as the other includes: the child is found as a View and then wrapped, so a
      // failure inside this bind stops the lookup before rl_has_printer.
      LayoutRemainingQuantitySmartRecommendBinding binding_remainingQuantity = LayoutRemainingQuantitySmartRecommendBinding.bind(remainingQuantity);

      id = R.id.rl_has_printer;
      RelativeLayout rlHasPrinter = ViewBindings.findChildViewById(rootView, id);
      if (rlHasPrinter == null) {
        break missingId;
      }

      id = R.id.rv_consumables;
      RecyclerView rvConsumables = ViewBindings.findChildViewById(rootView, id);
      if (rvConsumables == null) {
        break missingId;
      }

      id = R.id.tv_1;
      AppCompatTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      AppCompatTextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      AppCompatTextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      AppCompatTextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      AppCompatTextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_sale_name;
      TextView tvSaleName = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleName == null) {
        break missingId;
      }

      id = R.id.tv_sale_name_tag;
      AppCompatTextView tvSaleNameTag = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleNameTag == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. The arguments must follow the constructor's
      // parameter order, and tv1 to tv4 share one type, so swapping two of them would still
      // compile but bind the wrong views.
      return new ActivitySmartRecommendationListBinding((LinearLayout) rootView, groupPrinter,
          binding_includeTitle, ivDeviceIcon, llEnvironmentalConcept, llHasDevice,
          binding_noBindDeviceLayout, nsvContent, binding_remainingQuantity, rlHasPrinter,
          rvConsumables, tv1, tv2, tv3, tv4, tvDeviceName, tvSaleName, tvSaleNameTag, tvTag);
    }
    // For example, if every id up to tv_2 resolves and tv_3 is missing, id still holds R.id.tv_3,
    // so the message ends in id/tv_3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
