/*
 * Binds a LinearLayout-rooted layout of sixteen child views: two ColorCompactView widgets, four
 * nested LinearLayouts, two progress bars and eight text views. inflate creates the view tree and
 * passes its root to bind, which looks up each child by id in a fixed order. bind builds the
 * binding through the private constructor only after every lookup succeeds. The public fields are
 * final and assigned once, so a binding keeps pointing at the same views for its whole life;
 * changing what they show is left to callers.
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

public final class LayoutRemainingQuantityBinding implements ViewBinding {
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
  public final TextView tvInsufficientColorDrum;

  @NonNull
  public final TextView tvInsufficientColorPowderBox;

  @NonNull
  public final TextView tvInsufficientPowderBoxAllowance;

  @NonNull
  public final TextView tvInsufficientSeleniumDrum;

  @NonNull
  public final TextView tvPowderBoxNum;

  /**
   * Private, so bind is the only way to create a binding. Several parameters share a type, so the
   * argument order in bind must match this signature; swapped arguments would still compile but
   * attach fields to the wrong views.
   */
  private LayoutRemainingQuantityBinding(@NonNull LinearLayout rootView,
      @NonNull ColorCompactView compactView, @NonNull ColorCompactView compactViewColorDrum,
      @NonNull LinearLayout llColorDrumAssemblyLayout,
      @NonNull LinearLayout llColorPowderBoxAllowanceLayout,
      @NonNull LinearLayout llDrumAssemblyLayout,
      @NonNull LinearLayout llPowderBoxAllowanceLayout, @NonNull ProgressBar pbPowderBoxAllowance,
      @NonNull ProgressBar tonerLow, @NonNull TextView tvColorDrumTitle,
      @NonNull TextView tvColorTonerTitle, @NonNull TextView tvDrumNum,
      @NonNull TextView tvInsufficientColorDrum, @NonNull TextView tvInsufficientColorPowderBox,
      @NonNull TextView tvInsufficientPowderBoxAllowance,
      @NonNull TextView tvInsufficientSeleniumDrum, @NonNull TextView tvPowderBoxNum) {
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
    this.tvInsufficientColorDrum = tvInsufficientColorDrum;
    this.tvInsufficientColorPowderBox = tvInsufficientColorPowderBox;
    this.tvInsufficientPowderBoxAllowance = tvInsufficientPowderBoxAllowance;
    this.tvInsufficientSeleniumDrum = tvInsufficientSeleniumDrum;
    this.tvPowderBoxNum = tvPowderBoxNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRemainingQuantityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRemainingQuantityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is this layout's own LinearLayout rather than parent; the
    // later addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_remaining_quantity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRemainingQuantityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // id is updated before every lookup, so a break leaves it naming the absent view. For example,
    // if tonerLow is missing, id stays at R.id.tonerLow and the eight text views after it are
    // never searched.
    missingId: {
      id = R.id.compactView;
      // findChildViewById returns null rather than throwing when no child carries the id, which is
      // what lets each step fall through to the break.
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

      // The four tv_insufficient views are required like every other child here, so a layout
      // lacking any of them makes bind throw.
      id = R.id.tv_insufficient_color_drum;
      TextView tvInsufficientColorDrum = ViewBindings.findChildViewById(rootView, id);
      if (tvInsufficientColorDrum == null) {
        break missingId;
      }

      id = R.id.tv_insufficient_color_powder_box;
      TextView tvInsufficientColorPowderBox = ViewBindings.findChildViewById(rootView, id);
      if (tvInsufficientColorPowderBox == null) {
        break missingId;
      }

      id = R.id.tv_insufficient_powder_box_allowance;
      TextView tvInsufficientPowderBoxAllowance = ViewBindings.findChildViewById(rootView, id);
      if (tvInsufficientPowderBoxAllowance == null) {
        break missingId;
      }

      id = R.id.tv_insufficient_selenium_drum;
      TextView tvInsufficientSeleniumDrum = ViewBindings.findChildViewById(rootView, id);
      if (tvInsufficientSeleniumDrum == null) {
        break missingId;
      }

      id = R.id.tv_powder_box_num;
      TextView tvPowderBoxNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPowderBoxNum == null) {
        break missingId;
      }

      // The root is cast only after all sixteen lookups succeed; a root that is not a LinearLayout
      // throws ClassCastException at this point, not the missing-view exception.
      return new LayoutRemainingQuantityBinding((LinearLayout) rootView, compactView,
          compactViewColorDrum, llColorDrumAssemblyLayout, llColorPowderBoxAllowanceLayout,
          llDrumAssemblyLayout, llPowderBoxAllowanceLayout, pbPowderBoxAllowance, tonerLow,
          tvColorDrumTitle, tvColorTonerTitle, tvDrumNum, tvInsufficientColorDrum,
          tvInsufficientColorPowderBox, tvInsufficientPowderBoxAllowance,
          tvInsufficientSeleniumDrum, tvPowderBoxNum);
    }
    // Turns the int left in id into its package:type/name form so the exception names the layout
    // view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
