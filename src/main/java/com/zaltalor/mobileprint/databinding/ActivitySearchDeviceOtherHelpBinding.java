/*
 * Wraps the inflated help-screen layout and exposes each of its required child views as a typed
 * final field, so callers do not need repeated findViewById calls. Both inflate overloads build
 * the view tree from the layout resource and pass its root to bind. bind does every lookup and is
 * the only caller of the private constructor. Once built, the object just holds references, and
 * the included title bar is exposed through its own nested binding.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class ActivitySearchDeviceOtherHelpBinding implements ViewBinding {
  /**
   * The root of the inflated tree, cast from the View given to bind; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appPrinterHelpPageTip4TextView;

  @NonNull
  public final AppCompatImageView background;

  @NonNull
  public final TextView printerNotFoundInfoTextView;

  @NonNull
  public final CheckBox secondaryConfirmCheckBox;

  @NonNull
  public final Button startSearchPrintButton;

  /**
   * Wraps the included view with id title_bar, so its children are reached through this nested
   * binding.
   */
  @NonNull
  public final ActivityTitleBinding titleBar;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip11;

  /**
   * Bound to the LinearLayout with id tv_tips, not to a TextView.
   */
  @NonNull
  public final LinearLayout tvTips;

  private ActivitySearchDeviceOtherHelpBinding(@NonNull LinearLayout rootView,
      @NonNull TextView appPrinterHelpPageTip4TextView, @NonNull AppCompatImageView background,
      @NonNull TextView printerNotFoundInfoTextView, @NonNull CheckBox secondaryConfirmCheckBox,
      @NonNull Button startSearchPrintButton, @NonNull ActivityTitleBinding titleBar,
      @NonNull TextView tvTip, @NonNull TextView tvTip1, @NonNull TextView tvTip11,
      @NonNull LinearLayout tvTips) {
    this.rootView = rootView;
    this.appPrinterHelpPageTip4TextView = appPrinterHelpPageTip4TextView;
    this.background = background;
    this.printerNotFoundInfoTextView = printerNotFoundInfoTextView;
    this.secondaryConfirmCheckBox = secondaryConfirmCheckBox;
    this.startSearchPrintButton = startSearchPrintButton;
    this.titleBar = titleBar;
    this.tvTip = tvTip;
    this.tvTip1 = tvTip1;
    this.tvTip11 = tvTip11;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchDeviceOtherHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchDeviceOtherHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater take layout params from it without
    // attaching, so only attachToParent decides whether the root is added.
    View root = inflater.inflate(R.layout.activity_search_device_other_help, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchDeviceOtherHelpBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // A failed lookup breaks out of this labeled block while id still holds the id that failed, so
    // the code after the block can name it. Reaching the return inside means every view was found.
    missingId: {
      id = R.id.app_printer_help_page_tip4_textView;
      TextView appPrinterHelpPageTip4TextView = ViewBindings.findChildViewById(rootView, id);
      if (appPrinterHelpPageTip4TextView == null) {
        break missingId;
      }

      id = R.id.background;
      AppCompatImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.printer_not_found_info_textView;
      TextView printerNotFoundInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (printerNotFoundInfoTextView == null) {
        break missingId;
      }

      id = R.id.secondary_confirm_checkBox;
      CheckBox secondaryConfirmCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (secondaryConfirmCheckBox == null) {
        break missingId;
      }

      id = R.id.start_search_print_button;
      Button startSearchPrintButton = ViewBindings.findChildViewById(rootView, id);
      if (startSearchPrintButton == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Found as a plain View because the next line wraps the included layout in
      // ActivityTitleBinding instead of storing it directly.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      ActivityTitleBinding binding_titleBar = ActivityTitleBinding.bind(titleBar);

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_tip_1;
      TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tv_tip_1_1;
      TextView tvTip11 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip11 == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      LinearLayout tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root cast runs only after all lookups succeed, so a root that is not a LinearLayout
      // throws ClassCastException instead of the missing-view error.
      return new ActivitySearchDeviceOtherHelpBinding((LinearLayout) rootView,
          appPrinterHelpPageTip4TextView, background, printerNotFoundInfoTextView,
          secondaryConfirmCheckBox, startSearchPrintButton, binding_titleBar, tvTip, tvTip1, tvTip11,
          tvTips);
    }
    // Lookups run in the fixed order above, so when several views are absent only the first is
    // named. For example, if tv_tip and tv_tips are both missing, the message names tv_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
