/*
 * Wraps the layout_hybrid_base_title layout, whose root is a ConstraintLayout, and exposes six
 * descendants: two image views, two text views, a nested ConstraintLayout and a plain View. Both
 * inflate overloads build the tree and delegate to bind. bind searches for each descendant by ID
 * in a fixed order and fails fast with a NullPointerException naming the first ID it cannot
 * resolve. Because the constructor is private and called only from bind, every instance carries
 * six non-null children plus the root.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class LayoutHybridBaseTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView aivHybridWebBaseNavigationBack;

  @NonNull
  public final AppCompatImageView aivHybridWebBaseTitleIcon;

  @NonNull
  public final AppCompatTextView atvHybridWebBaseEndAction;

  @NonNull
  public final AppCompatTextView atvHybridWebBaseTitle;

  /**
   * A child container found by ID, separate from rootView; unlike the preview bindings, the root
   * is not reused for this field.
   */
  @NonNull
  public final ConstraintLayout clHybridWebBaseTitle;

  /**
   * Declared only as View, so callers get no subtype-specific API from this field.
   */
  @NonNull
  public final View vHybridWebBaseStatusBarPadding;

  private LayoutHybridBaseTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView aivHybridWebBaseNavigationBack,
      @NonNull AppCompatImageView aivHybridWebBaseTitleIcon,
      @NonNull AppCompatTextView atvHybridWebBaseEndAction,
      @NonNull AppCompatTextView atvHybridWebBaseTitle,
      @NonNull ConstraintLayout clHybridWebBaseTitle, @NonNull View vHybridWebBaseStatusBarPadding) {
    this.rootView = rootView;
    this.aivHybridWebBaseNavigationBack = aivHybridWebBaseNavigationBack;
    this.aivHybridWebBaseTitleIcon = aivHybridWebBaseTitleIcon;
    this.atvHybridWebBaseEndAction = atvHybridWebBaseEndAction;
    this.atvHybridWebBaseTitle = atvHybridWebBaseTitle;
    this.clHybridWebBaseTitle = clHybridWebBaseTitle;
    this.vHybridWebBaseStatusBarPadding = vHybridWebBaseStatusBarPadding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHybridBaseTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHybridBaseTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the root rather than the parent; when attachToParent is true,
    // attachment happens on the next lines.
    View root = inflater.inflate(R.layout.layout_hybrid_base_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHybridBaseTitleBinding bind(@NonNull View rootView) {
    // Holds whichever ID is being resolved, so the exception after a break names that one.
    int id;
    missingId: {
      // Order of checks: back icon, title icon, end action, title text, title container, status
      // bar padding view. If atvHybridWebBaseEndAction is missing, the lookup breaks after the two
      // icons and the last three IDs are never searched.
      id = R.id.aivHybridWebBaseNavigationBack;
      AppCompatImageView aivHybridWebBaseNavigationBack = ViewBindings.findChildViewById(rootView, id);
      if (aivHybridWebBaseNavigationBack == null) {
        break missingId;
      }

      id = R.id.aivHybridWebBaseTitleIcon;
      AppCompatImageView aivHybridWebBaseTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (aivHybridWebBaseTitleIcon == null) {
        break missingId;
      }

      id = R.id.atvHybridWebBaseEndAction;
      AppCompatTextView atvHybridWebBaseEndAction = ViewBindings.findChildViewById(rootView, id);
      if (atvHybridWebBaseEndAction == null) {
        break missingId;
      }

      id = R.id.atvHybridWebBaseTitle;
      AppCompatTextView atvHybridWebBaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (atvHybridWebBaseTitle == null) {
        break missingId;
      }

      // findChildViewById searches the root's children, so this must be a nested view with this ID
      // and not the root itself.
      id = R.id.clHybridWebBaseTitle;
      ConstraintLayout clHybridWebBaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (clHybridWebBaseTitle == null) {
        break missingId;
      }

      id = R.id.vHybridWebBaseStatusBarPadding;
      View vHybridWebBaseStatusBarPadding = ViewBindings.findChildViewById(rootView, id);
      if (vHybridWebBaseStatusBarPadding == null) {
        break missingId;
      }

      // Only this line casts the root, so a root that is not a ConstraintLayout throws
      // ClassCastException after all six lookups succeed.
      return new LayoutHybridBaseTitleBinding((ConstraintLayout) rootView,
          aivHybridWebBaseNavigationBack, aivHybridWebBaseTitleIcon, atvHybridWebBaseEndAction,
          atvHybridWebBaseTitle, clHybridWebBaseTitle, vHybridWebBaseStatusBarPadding);
    }
    // Reached only when a lookup returned null; the numeric ID is converted to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
