/*
 * Wraps the dialog_fragment_cloud_device_switch_turn_on layout so callers reach its title,
 * message, scrolling content area, two buttons and four nested step rows through typed fields
 * instead of repeated id lookups. Both inflate overloads end in bind. bind is the only caller of
 * the private constructor, so every instance holds views that were found before it was built. bind
 * searches for each id in a fixed order and wraps the four step views in ItemStepErrorListBinding
 * objects. It throws on the first id it cannot find, and the root must be a ConstraintLayout for
 * its final cast to succeed.
 */
package com.example.model_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.model_common.R;
import com.example.model_common.view.MaxHeightNestedScrollerView;

public final class DialogFragmentCloudDeviceSwitchTurnOnBinding implements ViewBinding {
  /**
   * Private, and reached through getRoot. It is typed ConstraintLayout because bind casts the root
   * view to that type before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNegative;

  @NonNull
  public final AppCompatButton btnPositive;

  @NonNull
  public final MaxHeightNestedScrollerView nsvContent;

  @NonNull
  public final AppCompatTextView tvMessage;

  /**
   * Each tvStep field holds a nested binding rather than a raw view, so the views inside one step
   * row are reached through that binding without further lookups.
   */
  @NonNull
  public final ItemStepErrorListBinding tvStep1;

  @NonNull
  public final ItemStepErrorListBinding tvStep2;

  @NonNull
  public final ItemStepErrorListBinding tvStep3;

  @NonNull
  public final ItemStepErrorListBinding tvStep4;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The constructor does no checking of its own. It relies on bind having already rejected any
   * null lookup.
   */
  private DialogFragmentCloudDeviceSwitchTurnOnBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnNegative, @NonNull AppCompatButton btnPositive,
      @NonNull MaxHeightNestedScrollerView nsvContent, @NonNull AppCompatTextView tvMessage,
      @NonNull ItemStepErrorListBinding tvStep1, @NonNull ItemStepErrorListBinding tvStep2,
      @NonNull ItemStepErrorListBinding tvStep3, @NonNull ItemStepErrorListBinding tvStep4,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.nsvContent = nsvContent;
    this.tvMessage = tvMessage;
    this.tvStep1 = tvStep1;
    this.tvStep2 = tvStep2;
    this.tvStep3 = tvStep3;
    this.tvStep4 = tvStep4;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentCloudDeviceSwitchTurnOnBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has nothing to build LayoutParams from, and the root
    // gets none until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentCloudDeviceSwitchTurnOnBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to resolve layout params. Attaching happens below, with false
    // passed here so that inflate returns the new root rather than the parent, and bind receives
    // the root.
    View root = inflater.inflate(R.layout.dialog_fragment_cloud_device_switch_turn_on, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or addView is called on
    // null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentCloudDeviceSwitchTurnOnBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnNegative;
      // findChildViewById searches the views beneath rootView, so an id set on the root view
      // itself would not be found and would count as missing.
      AppCompatButton btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      AppCompatButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.nsvContent;
      MaxHeightNestedScrollerView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The step rows are looked up as plain View and then handed to
      // ItemStepErrorListBinding.bind. Any exception from that nested call propagates from here,
      // before tvStep2 is looked up.
      id = R.id.tvStep1;
      View tvStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1 == null) {
        break missingId;
      }
      ItemStepErrorListBinding binding_tvStep1 = ItemStepErrorListBinding.bind(tvStep1);

      id = R.id.tvStep2;
      View tvStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2 == null) {
        break missingId;
      }
      ItemStepErrorListBinding binding_tvStep2 = ItemStepErrorListBinding.bind(tvStep2);

      id = R.id.tvStep3;
      View tvStep3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep3 == null) {
        break missingId;
      }
      ItemStepErrorListBinding binding_tvStep3 = ItemStepErrorListBinding.bind(tvStep3);

      id = R.id.tvStep4;
      View tvStep4 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep4 == null) {
        break missingId;
      }
      ItemStepErrorListBinding binding_tvStep4 = ItemStepErrorListBinding.bind(tvStep4);

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Even if every lookup succeeds, a root of another type, such as a LinearLayout, makes this
      // cast throw ClassCastException instead of the missing-view error.
      return new DialogFragmentCloudDeviceSwitchTurnOnBinding((ConstraintLayout) rootView,
          btnNegative, btnPositive, nsvContent, tvMessage, binding_tvStep1, binding_tvStep2,
          binding_tvStep3, binding_tvStep4, tvTitle);
    }
    // Reached only through a break, so id still holds the last id assigned, whose lookup returned
    // null. For example, with btnPositive and tvTitle both absent, the break happens at
    // btnPositive and tvTitle is never checked. getResourceName gives the full package:id/name
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
