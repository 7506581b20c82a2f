/*
 * Binds the item_more_functions_model layout, exposing its ConstraintLayout root, a nested
 * ConstraintLayout, a title text view and a RecyclerView, all found by ID below the root. Both
 * inflate overloads go through bind, the only route to the private constructor. An instance
 * therefore exists only when all three children were found; otherwise bind throws with the missing
 * ID's name.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class ItemMoreFunctionsModelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout atvItemMFFunctionsLayout;

  @NonNull
  public final AppCompatTextView atvItemMFTitle;

  /**
   * Only the reference is held; this class sets no adapter or layout manager, so the caller must
   * configure the list.
   */
  @NonNull
  public final RecyclerView rvItemMFFunctionsView;

  private ItemMoreFunctionsModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout atvItemMFFunctionsLayout,
      @NonNull AppCompatTextView atvItemMFTitle,
      @NonNull RecyclerView rvItemMFFunctionsView) {
    this.rootView = rootView;
    this.atvItemMFFunctionsLayout = atvItemMFFunctionsLayout;
    this.atvItemMFTitle = atvItemMFTitle;
    this.rvItemMFFunctionsView = rvItemMFFunctionsView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreFunctionsModelBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the returned root has no parent layout params until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreFunctionsModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root; the parent
    // only lends layout params.
    View root = inflater.inflate(R.layout.item_more_functions_model, parent, false);
    // attachToParent assumes a non-null parent, as addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreFunctionsModelBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Setting id before each search means a break leaves it on the missing view's ID. If
    // atvItemMFTitle and rvItemMFFunctionsView are both absent, atvItemMFTitle is reported.
    missingId: {
      id = R.id.atvItemMFFunctionsLayout;
      ConstraintLayout atvItemMFFunctionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (atvItemMFFunctionsLayout == null) {
        break missingId;
      }

      id = R.id.atvItemMFTitle;
      AppCompatTextView atvItemMFTitle = ViewBindings.findChildViewById(rootView, id);
      if (atvItemMFTitle == null) {
        break missingId;
      }

      id = R.id.rvItemMFFunctionsView;
      // A descendant with this ID that is not a RecyclerView fails with ClassCastException on
      // assignment rather than being reported missing.
      RecyclerView rvItemMFFunctionsView = ViewBindings.findChildViewById(rootView, id);
      if (rvItemMFFunctionsView == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException in this cast.
      return new ItemMoreFunctionsModelBinding((ConstraintLayout) rootView,
          atvItemMFFunctionsLayout, atvItemMFTitle, rvItemMFFunctionsView);
    }
    // The numeric ID becomes its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
