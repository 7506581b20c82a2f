/*
 * Binds the dialog_home_guide_first_add_printer layout to typed fields: guide titles, a
 * button-like text view, a pointer image, a nested content ConstraintLayout, a GuideAddButton and
 * a LinearLayout. inflate creates the root from that layout and passes it to bind. bind searches
 * beneath the root for each of seven ids in a fixed order. It builds the instance only if all
 * seven exist and the root is a ConstraintLayout. Otherwise it throws, and a missing view is
 * reported by its resource name.
 */
package com.example.model_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.model_common.R;

import widget.GuideAddButton;

public final class DialogHomeGuideFirstAddPrinterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView aivDhgFapGuideAddPointOut;

  @NonNull
  public final AppCompatTextView atvDhgFapButton;

  @NonNull
  public final AppCompatTextView atvDhgFapGuideSecondaryTitle;

  @NonNull
  public final AppCompatTextView atvDhgFapGuideTitle;

  /**
   * A container nested inside the root. Its own children are still found by bind, because each
   * child's findViewById searches that child's whole subtree.
   */
  @NonNull
  public final ConstraintLayout clDhgFapGuideContentLayout;

  /**
   * GuideAddButton comes from the widget package outside this module's package. The view declared
   * in the layout must be of that type, or the assignment in bind fails.
   */
  @NonNull
  public final GuideAddButton gabDhgFapGuideAddButton;

  @NonNull
  public final LinearLayout llNextStep;

  /**
   * Private; bind calls it only after every one of the seven lookups has returned a view.
   */
  private DialogHomeGuideFirstAddPrinterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView aivDhgFapGuideAddPointOut,
      @NonNull AppCompatTextView atvDhgFapButton,
      @NonNull AppCompatTextView atvDhgFapGuideSecondaryTitle,
      @NonNull AppCompatTextView atvDhgFapGuideTitle,
      @NonNull ConstraintLayout clDhgFapGuideContentLayout,
      @NonNull GuideAddButton gabDhgFapGuideAddButton, @NonNull LinearLayout llNextStep) {
    this.rootView = rootView;
    this.aivDhgFapGuideAddPointOut = aivDhgFapGuideAddPointOut;
    this.atvDhgFapButton = atvDhgFapButton;
    this.atvDhgFapGuideSecondaryTitle = atvDhgFapGuideSecondaryTitle;
    this.atvDhgFapGuideTitle = atvDhgFapGuideTitle;
    this.clDhgFapGuideContentLayout = clDhgFapGuideContentLayout;
    this.gabDhgFapGuideAddButton = gabDhgFapGuideAddButton;
    this.llNextStep = llNextStep;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeGuideFirstAddPrinterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root carries no LayoutParams until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeGuideFirstAddPrinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, shapes the root's LayoutParams. false keeps the returned view as the
    // inflated root, which bind needs.
    View root = inflater.inflate(R.layout.dialog_home_guide_first_add_printer, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeGuideFirstAddPrinterBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.aiv_dhg_fap_guide_add_point_out;
      // Lookups go through the root's children in child order. If the same id appears twice, the
      // match in the earliest child subtree is the one stored.
      AppCompatImageView aivDhgFapGuideAddPointOut = ViewBindings.findChildViewById(rootView, id);
      if (aivDhgFapGuideAddPointOut == null) {
        break missingId;
      }

      id = R.id.atv_dhg_fap_button;
      AppCompatTextView atvDhgFapButton = ViewBindings.findChildViewById(rootView, id);
      if (atvDhgFapButton == null) {
        break missingId;
      }

      id = R.id.atv_dhg_fap_guide_secondary_title;
      AppCompatTextView atvDhgFapGuideSecondaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (atvDhgFapGuideSecondaryTitle == null) {
        break missingId;
      }

      id = R.id.atv_dhg_fap_guide_title;
      AppCompatTextView atvDhgFapGuideTitle = ViewBindings.findChildViewById(rootView, id);
      if (atvDhgFapGuideTitle == null) {
        break missingId;
      }

      id = R.id.cl_dhg_fap_guide_content_layout;
      // A ConstraintLayout found here counts as a child view. It is different from the root, which
      // bind casts to ConstraintLayout separately.
      ConstraintLayout clDhgFapGuideContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (clDhgFapGuideContentLayout == null) {
        break missingId;
      }

      id = R.id.gab_dhg_fap_guide_add_button;
      GuideAddButton gabDhgFapGuideAddButton = ViewBindings.findChildViewById(rootView, id);
      if (gabDhgFapGuideAddButton == null) {
        break missingId;
      }

      id = R.id.ll_next_step;
      LinearLayout llNextStep = ViewBindings.findChildViewById(rootView, id);
      if (llNextStep == null) {
        break missingId;
      }

      // All seven views have been found at this point. A root of another type still throws
      // ClassCastException here.
      return new DialogHomeGuideFirstAddPrinterBinding((ConstraintLayout) rootView,
          aivDhgFapGuideAddPointOut, atvDhgFapButton, atvDhgFapGuideSecondaryTitle,
          atvDhgFapGuideTitle, clDhgFapGuideContentLayout, gabDhgFapGuideAddButton, llNextStep);
    }
    // id holds the value assigned just before the failing lookup. For example, with only
    // ll_next_step missing, all six earlier checks pass and the message names ll_next_step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
