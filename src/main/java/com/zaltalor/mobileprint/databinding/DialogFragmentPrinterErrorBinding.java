/*
 * Gives typed access to the views of the dialog_fragment_printer_error layout, so callers do not
 * look them up one by one. Both inflate methods build the view tree from that layout and pass its
 * root to bind. bind looks up the twelve child views by ID, throws at the first one it cannot
 * find, and otherwise passes them all to the private constructor. The resulting object holds the
 * root LinearLayout, returned by getRoot, and final references to the child views, so one instance
 * always refers to one inflated tree.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zaltalor.baselib.widget.PageNumberIndicatorView;
import com.zaltalor.mobileprint.R;

/**
 * Every public field is non-null in a built instance, because bind never constructs one while any
 * lookup has failed. Callers can therefore use the fields without null checks.
 */
public final class DialogFragmentPrinterErrorBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which ViewBinding requires. Its type is LinearLayout
   * because bind casts the inflated root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnIKnow;

  @NonNull
  public final AppCompatButton btnToBuy;

  @NonNull
  public final ConstraintLayout clSingleHint;

  @NonNull
  public final AppCompatImageView ivEnvProtectTip;

  @NonNull
  public final AppCompatImageView ivTipError;

  @NonNull
  public final LinearLayout llBottomButton;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llIndicator;

  @NonNull
  public final ViewPager2 multiPager2;

  @NonNull
  public final PageNumberIndicatorView pageNumberIndicatorView;

  @NonNull
  public final AppCompatTextView tvMainTitle;

  @NonNull
  public final AppCompatTextView tvSingleHint;

  /**
   * Private so that only bind creates instances, which guarantees that every argument came from
   * the same root view.
   */
  private DialogFragmentPrinterErrorBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnIKnow, @NonNull AppCompatButton btnToBuy,
      @NonNull ConstraintLayout clSingleHint, @NonNull AppCompatImageView ivEnvProtectTip,
      @NonNull AppCompatImageView ivTipError, @NonNull LinearLayout llBottomButton,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llIndicator,
      @NonNull ViewPager2 multiPager2, @NonNull PageNumberIndicatorView pageNumberIndicatorView,
      @NonNull AppCompatTextView tvMainTitle, @NonNull AppCompatTextView tvSingleHint) {
    this.rootView = rootView;
    this.btnIKnow = btnIKnow;
    this.btnToBuy = btnToBuy;
    this.clSingleHint = clSingleHint;
    this.ivEnvProtectTip = ivEnvProtectTip;
    this.ivTipError = ivTipError;
    this.llBottomButton = llBottomButton;
    this.llContent = llContent;
    this.llIndicator = llIndicator;
    this.multiPager2 = multiPager2;
    this.pageNumberIndicatorView = pageNumberIndicatorView;
    this.tvMainTitle = tvMainTitle;
    this.tvSingleHint = tvSingleHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentPrinterErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the root's layout_ attributes are not turned into
    // LayoutParams, and the caller must add the root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentPrinterErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that inflate returns the layout's own root rather than
    // parent. When parent is given, it still supplies the LayoutParams for the root.
    View root = inflater.inflate(R.layout.dialog_fragment_printer_error, parent, false);
    // Attaching here rather than through the inflater keeps root as the view handed to bind. When
    // attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentPrinterErrorBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported.
    int id;
    // A labelled block: each failed lookup breaks out with id still holding the ID that was not
    // found, which skips the return. For example, if btn_i_know is found but btn_to_buy is not, id
    // equals R.id.btn_to_buy at the break, the exception names it, and the later IDs are never
    // checked.
    missingId: {
      id = R.id.btn_i_know;
      // findChildViewById searches only the children of rootView, so the root itself is never
      // matched, even if it carries this ID.
      AppCompatButton btnIKnow = ViewBindings.findChildViewById(rootView, id);
      if (btnIKnow == null) {
        break missingId;
      }

      id = R.id.btn_to_buy;
      AppCompatButton btnToBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnToBuy == null) {
        break missingId;
      }

      id = R.id.cl_single_hint;
      ConstraintLayout clSingleHint = ViewBindings.findChildViewById(rootView, id);
      if (clSingleHint == null) {
        break missingId;
      }

      id = R.id.iv_env_protect_tip;
      AppCompatImageView ivEnvProtectTip = ViewBindings.findChildViewById(rootView, id);
      if (ivEnvProtectTip == null) {
        break missingId;
      }

      id = R.id.iv_tip_error;
      AppCompatImageView ivTipError = ViewBindings.findChildViewById(rootView, id);
      if (ivTipError == null) {
        break missingId;
      }

      id = R.id.ll_bottom_button;
      LinearLayout llBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (llBottomButton == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_indicator;
      LinearLayout llIndicator = ViewBindings.findChildViewById(rootView, id);
      if (llIndicator == null) {
        break missingId;
      }

      id = R.id.multi_pager2;
      ViewPager2 multiPager2 = ViewBindings.findChildViewById(rootView, id);
      if (multiPager2 == null) {
        break missingId;
      }

      id = R.id.page_number_indicator_view;
      PageNumberIndicatorView pageNumberIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (pageNumberIndicatorView == null) {
        break missingId;
      }

      id = R.id.tv_main_title;
      AppCompatTextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = R.id.tv_single_hint;
      AppCompatTextView tvSingleHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleHint == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout. Any other root throws
      // ClassCastException here, after every lookup has succeeded.
      return new DialogFragmentPrinterErrorBinding((LinearLayout) rootView, btnIKnow, btnToBuy,
          clSingleHint, ivEnvProtectTip, ivTipError, llBottomButton, llContent, llIndicator,
          multiPager2, pageNumberIndicatorView, tvMainTitle, tvSingleHint);
    }
    // getResourceName gives the full package:type/entry name, so the message shows a readable ID
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a layout that lacks a required view breaks when it is bound, not later
    // when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
