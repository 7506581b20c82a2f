/*
 * Binds the multi-printer smart-recommend layout: a LinearLayout root holding a ConstraintLayout
 * section, a consumables RecyclerView and seven text views. Inflation always goes through bind,
 * which resolves all nine children by ID one after another. It returns a holder only when every
 * lookup succeeds; the first absent ID becomes a NullPointerException carrying its resource name.
 * The holder keeps final references, so callers can use any field without null checks.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class FragmentMultiPrinterSmartRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a ConstraintLayout despite its ll prefix; the field type, not the name, is what
   * the lookup casts to.
   */
  @NonNull
  public final ConstraintLayout llEnvironmentalConcept;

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

  /**
   * A plain TextView, unlike the neighbouring AppCompatTextView fields. The lookup result is cast
   * to whichever type the local variable declares, so a mismatch with the layout's class fails
   * with ClassCastException.
   */
  @NonNull
  public final TextView tvSaleName;

  @NonNull
  public final AppCompatTextView tvSaleNameTag;

  @NonNull
  public final TextView tvTag;

  private FragmentMultiPrinterSmartRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout llEnvironmentalConcept, @NonNull RecyclerView rvConsumables,
      @NonNull AppCompatTextView tv1, @NonNull AppCompatTextView tv2,
      @NonNull AppCompatTextView tv3, @NonNull AppCompatTextView tv4, @NonNull TextView tvSaleName,
      @NonNull AppCompatTextView tvSaleNameTag, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.llEnvironmentalConcept = llEnvironmentalConcept;
    this.rvConsumables = rvConsumables;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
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
  public static FragmentMultiPrinterSmartRecommendBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is inflated without parent layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultiPrinterSmartRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; the explicit addView below keeps one root view
    // flowing into bind whether or not it is attached.
    View root = inflater.inflate(R.layout.fragment_multi_printer_smart_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMultiPrinterSmartRecommendBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.ll_environmental_concept;
      ConstraintLayout llEnvironmentalConcept = ViewBindings.findChildViewById(rootView, id);
      if (llEnvironmentalConcept == null) {
        break missingId;
      }

      id = R.id.rv_consumables;
      RecyclerView rvConsumables = ViewBindings.findChildViewById(rootView, id);
      if (rvConsumables == null) {
        break missingId;
      }

      // The numbered text views are checked tv_1 through tv_4 in order, so with tv_2 and tv_4 both
      // missing the error names tv_2.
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

      // Only reached after all nine lookups return non-null; the root cast assumes a LinearLayout
      // top element.
      return new FragmentMultiPrinterSmartRecommendBinding((LinearLayout) rootView,
          llEnvironmentalConcept, rvConsumables, tv1, tv2, tv3, tv4, tvSaleName, tvSaleNameTag,
          tvTag);
    }
    // id holds the last ID assigned before the break, which is the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
