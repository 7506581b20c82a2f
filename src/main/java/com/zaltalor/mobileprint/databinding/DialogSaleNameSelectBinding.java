/*
 * Binds the sale-name selection dialog layout, whose root is a LinearLayout, to twenty-two typed
 * child views. The children are layouts, an edit text, images, text views, a NestedScrollView and
 * a RecyclerView, and several of them come in pairs with and without a NoSaleName suffix. inflate
 * creates the tree from the layout resource and passes it to bind. bind checks every ID in the
 * same order as the constructor parameters and builds the binding only if none is missing; the
 * first absent ID becomes a NullPointerException. The binding keeps no other state than these
 * final view references.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

/**
 * Every instance comes from bind after all twenty-two lookups succeeded, so each public field is
 * non-null and fixed for the binding's lifetime.
 */
public final class DialogSaleNameSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This and the other NoSaleName fields are separate views with their own IDs, not aliases of
   * their plain-named counterparts, so changing one leaves its partner untouched.
   */
  @NonNull
  public final ConstraintLayout clSnTips;

  @NonNull
  public final ConstraintLayout clSnTipsNoSaleName;

  @NonNull
  public final AppCompatEditText etSaleNameInput;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivSaleNameInputClear;

  @NonNull
  public final LinearLayout llSaleNameInput;

  /**
   * llSn1 to llSn3 and their NoSaleName variants are six distinct LinearLayouts, each with its own
   * ID lookup in bind.
   */
  @NonNull
  public final LinearLayout llSn1;

  @NonNull
  public final LinearLayout llSn1NoSaleName;

  @NonNull
  public final LinearLayout llSn2;

  @NonNull
  public final LinearLayout llSn2NoSaleName;

  @NonNull
  public final LinearLayout llSn3;

  @NonNull
  public final LinearLayout llSn3NoSaleName;

  @NonNull
  public final LinearLayout llTips;

  @NonNull
  public final LinearLayout llTipsNoSaleName;

  /**
   * The scroll view and the RecyclerView are bound independently, by their own IDs under the same
   * root.
   */
  @NonNull
  public final NestedScrollView nsvSaleName;

  @NonNull
  public final RecyclerView rvSaleName;

  @NonNull
  public final AppCompatTextView tvFeedBackSaleName;

  @NonNull
  public final AppCompatTextView tvNegative;

  @NonNull
  public final AppCompatTextView tvPositive;

  @NonNull
  public final AppCompatTextView tvSnTipsTitle;

  @NonNull
  public final AppCompatTextView tvSnTipsTitleNoSaleName;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Parameters follow the same order as the fields and as the lookups in bind. Many share a type
   * (nine LinearLayouts, six text views), so swapping two same-typed arguments would still compile
   * but would store the wrong views in the fields.
   */
  private DialogSaleNameSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clSnTips, @NonNull ConstraintLayout clSnTipsNoSaleName,
      @NonNull AppCompatEditText etSaleNameInput, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivSaleNameInputClear, @NonNull LinearLayout llSaleNameInput,
      @NonNull LinearLayout llSn1, @NonNull LinearLayout llSn1NoSaleName,
      @NonNull LinearLayout llSn2, @NonNull LinearLayout llSn2NoSaleName,
      @NonNull LinearLayout llSn3, @NonNull LinearLayout llSn3NoSaleName,
      @NonNull LinearLayout llTips, @NonNull LinearLayout llTipsNoSaleName,
      @NonNull NestedScrollView nsvSaleName, @NonNull RecyclerView rvSaleName,
      @NonNull AppCompatTextView tvFeedBackSaleName, @NonNull AppCompatTextView tvNegative,
      @NonNull AppCompatTextView tvPositive, @NonNull AppCompatTextView tvSnTipsTitle,
      @NonNull AppCompatTextView tvSnTipsTitleNoSaleName, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.clSnTips = clSnTips;
    this.clSnTipsNoSaleName = clSnTipsNoSaleName;
    this.etSaleNameInput = etSaleNameInput;
    this.ivClose = ivClose;
    this.ivSaleNameInputClear = ivSaleNameInputClear;
    this.llSaleNameInput = llSaleNameInput;
    this.llSn1 = llSn1;
    this.llSn1NoSaleName = llSn1NoSaleName;
    this.llSn2 = llSn2;
    this.llSn2NoSaleName = llSn2NoSaleName;
    this.llSn3 = llSn3;
    this.llSn3NoSaleName = llSn3NoSaleName;
    this.llTips = llTips;
    this.llTipsNoSaleName = llTipsNoSaleName;
    this.nsvSaleName = nsvSaleName;
    this.rvSaleName = rvSaleName;
    this.tvFeedBackSaleName = tvFeedBackSaleName;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
    this.tvSnTipsTitle = tvSnTipsTitle;
    this.tvSnTipsTitleNoSaleName = tvSnTipsTitleNoSaleName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root, the same object bind received.
    return rootView;
  }

  @NonNull
  public static DialogSaleNameSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: no parent supplies LayoutParams and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSaleNameSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. A non-null parent only provides
    // LayoutParams, and the explicit addView below performs the attach, throwing
    // NullPointerException if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_sale_name_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaleNameSelectBinding bind(@NonNull View rootView) {
    // Look up each required child; a missing one breaks out to report its ID.
    int id;
    // id is overwritten before each lookup, so a break always leaves it holding the ID that was
    // not found, and the code after the block reports exactly that one.
    missingId: {
      // With twenty-two checks in a fixed order, only the first missing view is reported. If
      // cl_sn_tips is present but cl_sn_tips_no_sale_name is not, the message names the latter,
      // even if later IDs are missing too.
      id = R.id.cl_sn_tips;
      ConstraintLayout clSnTips = ViewBindings.findChildViewById(rootView, id);
      if (clSnTips == null) {
        break missingId;
      }

      id = R.id.cl_sn_tips_no_sale_name;
      ConstraintLayout clSnTipsNoSaleName = ViewBindings.findChildViewById(rootView, id);
      if (clSnTipsNoSaleName == null) {
        break missingId;
      }

      id = R.id.et_sale_name_input;
      AppCompatEditText etSaleNameInput = ViewBindings.findChildViewById(rootView, id);
      if (etSaleNameInput == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_sale_name_input_clear;
      AppCompatImageView ivSaleNameInputClear = ViewBindings.findChildViewById(rootView, id);
      if (ivSaleNameInputClear == null) {
        break missingId;
      }

      id = R.id.ll_sale_name_input;
      LinearLayout llSaleNameInput = ViewBindings.findChildViewById(rootView, id);
      if (llSaleNameInput == null) {
        break missingId;
      }

      // The numbered rows are looked up one after another, each followed by its NoSaleName
      // variant, matching the constructor parameter order.
      id = R.id.ll_sn_1;
      LinearLayout llSn1 = ViewBindings.findChildViewById(rootView, id);
      if (llSn1 == null) {
        break missingId;
      }

      id = R.id.ll_sn_1_no_sale_name;
      LinearLayout llSn1NoSaleName = ViewBindings.findChildViewById(rootView, id);
      if (llSn1NoSaleName == null) {
        break missingId;
      }

      id = R.id.ll_sn_2;
      LinearLayout llSn2 = ViewBindings.findChildViewById(rootView, id);
      if (llSn2 == null) {
        break missingId;
      }

      id = R.id.ll_sn_2_no_sale_name;
      LinearLayout llSn2NoSaleName = ViewBindings.findChildViewById(rootView, id);
      if (llSn2NoSaleName == null) {
        break missingId;
      }

      id = R.id.ll_sn_3;
      LinearLayout llSn3 = ViewBindings.findChildViewById(rootView, id);
      if (llSn3 == null) {
        break missingId;
      }

      id = R.id.ll_sn_3_no_sale_name;
      LinearLayout llSn3NoSaleName = ViewBindings.findChildViewById(rootView, id);
      if (llSn3NoSaleName == null) {
        break missingId;
      }

      id = R.id.ll_tips;
      LinearLayout llTips = ViewBindings.findChildViewById(rootView, id);
      if (llTips == null) {
        break missingId;
      }

      id = R.id.ll_tips_no_sale_name;
      LinearLayout llTipsNoSaleName = ViewBindings.findChildViewById(rootView, id);
      if (llTipsNoSaleName == null) {
        break missingId;
      }

      // A missing scroll view stops binding here, before the RecyclerView lookup is attempted.
      id = R.id.nsv_sale_name;
      NestedScrollView nsvSaleName = ViewBindings.findChildViewById(rootView, id);
      if (nsvSaleName == null) {
        break missingId;
      }

      id = R.id.rv_sale_name;
      RecyclerView rvSaleName = ViewBindings.findChildViewById(rootView, id);
      if (rvSaleName == null) {
        break missingId;
      }

      id = R.id.tv_feed_back_sale_name;
      AppCompatTextView tvFeedBackSaleName = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedBackSaleName == null) {
        break missingId;
      }

      id = R.id.tv_negative;
      AppCompatTextView tvNegative = ViewBindings.findChildViewById(rootView, id);
      if (tvNegative == null) {
        break missingId;
      }

      id = R.id.tv_positive;
      AppCompatTextView tvPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvPositive == null) {
        break missingId;
      }

      id = R.id.tv_sn_tips_title;
      AppCompatTextView tvSnTipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSnTipsTitle == null) {
        break missingId;
      }

      id = R.id.tv_sn_tips_title_no_sale_name;
      AppCompatTextView tvSnTipsTitleNoSaleName = ViewBindings.findChildViewById(rootView, id);
      if (tvSnTipsTitleNoSaleName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; a root that is not a LinearLayout makes this
      // cast throw ClassCastException.
      return new DialogSaleNameSelectBinding((LinearLayout) rootView, clSnTips, clSnTipsNoSaleName,
          etSaleNameInput, ivClose, ivSaleNameInputClear, llSaleNameInput, llSn1, llSn1NoSaleName,
          llSn2, llSn2NoSaleName, llSn3, llSn3NoSaleName, llTips, llTipsNoSaleName, nsvSaleName,
          rvSaleName, tvFeedBackSaleName, tvNegative, tvPositive, tvSnTipsTitle,
          tvSnTipsTitleNoSaleName, tvTitle);
    }
    // The int ID is mapped to its package:type/entry resource name so the error names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
