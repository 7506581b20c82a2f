/*
 * Binds a LinearLayout-rooted layout of twelve child views: two ColorCompactView widgets, four
 * nested LinearLayouts, two progress bars and four text views. It uses the same ids as
 * LayoutRemainingQuantityBinding but does not require the four tv_insufficient text views, so a
 * layout without them still binds here. inflate builds the tree and passes the root to bind, which
 * resolves each child in a fixed order and constructs the binding only when all twelve exist.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

import widget.ColorCompactView;

public final class LayoutRemainingQuantitySmartRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ColorCompactView compactView;

  @NonNull
  public final ColorCompactView compactViewColorDrum;

  @NonNull
  public final LinearLayout llColorDrumAssemblyLayout;

  @NonNull
  public final LinearLayout llColorPowderBoxAllowanceLayout;

  @NonNull
  public final LinearLayout llDrumAssemblyLayout;

  @NonNull
  public final LinearLayout llPowderBoxAllowanceLayout;

  @NonNull
  public final ProgressBar pbPowderBoxAllowance;

  @NonNull
  public final ProgressBar tonerLow;

  @NonNull
  public final TextView tvColorDrumTitle;

  @NonNull
  public final TextView tvColorTonerTitle;

  @NonNull
  public final TextView tvDrumNum;

  @NonNull
  public final TextView tvPowderBoxNum;

  /**
   * Only bind calls this private constructor. Many parameters share a type, so the argument order
   * in bind must match this signature or fields end up pointing at the wrong views without any
   * compile error.
   */
  private LayoutRemainingQuantitySmartRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull ColorCompactView compactView, @NonNull ColorCompactView compactViewColorDrum,
      @NonNull LinearLayout llColorDrumAssemblyLayout,
      @NonNull LinearLayout llColorPowderBoxAllowanceLayout,
      @NonNull LinearLayout llDrumAssemblyLayout,
      @NonNull LinearLayout llPowderBoxAllowanceLayout, @NonNull ProgressBar pbPowderBoxAllowance,
      @NonNull ProgressBar tonerLow, @NonNull TextView tvColorDrumTitle,
      @NonNull TextView tvColorTonerTitle, @NonNull TextView tvDrumNum,
      @NonNull TextView tvPowderBoxNum) {
    this.rootView = rootView;
    this.compactView = compactView;
    this.compactViewColorDrum = compactViewColorDrum;
    this.llColorDrumAssemblyLayout = llColorDrumAssemblyLayout;
    this.llColorPowderBoxAllowanceLayout = llColorPowderBoxAllowanceLayout;
    this.llDrumAssemblyLayout = llDrumAssemblyLayout;
    this.llPowderBoxAllowanceLayout = llPowderBoxAllowanceLayout;
    this.pbPowderBoxAllowance = pbPowderBoxAllowance;
    this.tonerLow = tonerLow;
    this.tvColorDrumTitle = tvColorDrumTitle;
    this.tvColorTonerTitle = tvColorTonerTitle;
    this.tvDrumNum = tvDrumNum;
    this.tvPowderBoxNum = tvPowderBoxNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRemainingQuantitySmartRecommendBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root is created without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRemainingQuantitySmartRecommendBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes root this layout's own view; a true attachToParent needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.layout_remaining_quantity_smart_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRemainingQuantitySmartRecommendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Each lookup first stores its id, so a break exits with id naming the first absent view in
    // this order; for example, a missing tv_drum_num is reported even if tv_powder_box_num is also
    // gone.
    missingId: {
      id = R.id.compactView;
      ColorCompactView compactView = ViewBindings.findChildViewById(rootView, id);
      if (compactView == null) {
        break missingId;
      }

      id = R.id.compactView_color_drum;
      ColorCompactView compactViewColorDrum = ViewBindings.findChildViewById(rootView, id);
      if (compactViewColorDrum == null) {
        break missingId;
      }

      id = R.id.ll_color_drum_assembly_layout;
      LinearLayout llColorDrumAssemblyLayout = ViewBindings.findChildViewById(rootView, id);
      if (llColorDrumAssemblyLayout == null) {
        break missingId;
      }

      id = R.id.ll_color_powder_box_allowance_layout;
      LinearLayout llColorPowderBoxAllowanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (llColorPowderBoxAllowanceLayout == null) {
        break missingId;
      }

      id = R.id.ll_drum_assembly_layout;
      LinearLayout llDrumAssemblyLayout = ViewBindings.findChildViewById(rootView, id);
      if (llDrumAssemblyLayout == null) {
        break missingId;
      }

      id = R.id.ll_powder_box_allowance_layout;
      LinearLayout llPowderBoxAllowanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (llPowderBoxAllowanceLayout == null) {
        break missingId;
      }

      id = R.id.pb_powder_box_allowance;
      ProgressBar pbPowderBoxAllowance = ViewBindings.findChildViewById(rootView, id);
      if (pbPowderBoxAllowance == null) {
        break missingId;
      }

      // tonerLow is typed as a ProgressBar here; findChildViewById casts to the declared type, so
      // a view of another type under this id fails with ClassCastException rather than the
      // missing-view exception.
      id = R.id.tonerLow;
      ProgressBar tonerLow = ViewBindings.findChildViewById(rootView, id);
      if (tonerLow == null) {
        break missingId;
      }

      id = R.id.tv_color_drum_title;
      TextView tvColorDrumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvColorDrumTitle == null) {
        break missingId;
      }

      id = R.id.tv_color_toner_title;
      TextView tvColorTonerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvColorTonerTitle == null) {
        break missingId;
      }

      id = R.id.tv_drum_num;
      TextView tvDrumNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDrumNum == null) {
        break missingId;
      }

      id = R.id.tv_powder_box_num;
      TextView tvPowderBoxNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPowderBoxNum == null) {
        break missingId;
      }

      // The root is cast only after every child lookup has passed, so a missing child is always
      // reported before any mismatch in the root's type.
      return new LayoutRemainingQuantitySmartRecommendBinding((LinearLayout) rootView, compactView,
          compactViewColorDrum, llColorDrumAssemblyLayout, llColorPowderBoxAllowanceLayout,
          llDrumAssemblyLayout, llPowderBoxAllowanceLayout, pbPowderBoxAllowance, tonerLow,
          tvColorDrumTitle, tvColorTonerTitle, tvDrumNum, tvPowderBoxNum);
    }
    // Reached only through a break, when id still holds the id of the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
