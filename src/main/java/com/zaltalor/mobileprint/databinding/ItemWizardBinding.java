/*
 * Inflates item_wizard and binds an image, two title text views and a plain View under a
 * ConstraintLayout root. The resource ids here are camelCase and equal the field names, unlike the
 * underscore ids used by the sibling bindings. bind runs the four lookups in a fixed order and
 * throws on the first that fails.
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

public final class ItemWizardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView aivWizardItemImage;

  @NonNull
  public final AppCompatTextView atvWizardItemPrimaryTitle;

  @NonNull
  public final AppCompatTextView atvWizardItemSecondaryTitle;

  /**
   * Held as a plain View; bind checks only that a view with this id exists under the root.
   */
  @NonNull
  public final View vWizardItemBottomPadding;

  private ItemWizardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView aivWizardItemImage,
      @NonNull AppCompatTextView atvWizardItemPrimaryTitle,
      @NonNull AppCompatTextView atvWizardItemSecondaryTitle,
      @NonNull View vWizardItemBottomPadding) {
    this.rootView = rootView;
    this.aivWizardItemImage = aivWizardItemImage;
    this.atvWizardItemPrimaryTitle = atvWizardItemPrimaryTitle;
    this.atvWizardItemSecondaryTitle = atvWizardItemSecondaryTitle;
    this.vWizardItemBottomPadding = vWizardItemBottomPadding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWizardBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWizardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_wizard, parent, false);
    if (attachToParent) {
      // Parent must be non-null whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWizardBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.aivWizardItemImage;
      AppCompatImageView aivWizardItemImage = ViewBindings.findChildViewById(rootView, id);
      if (aivWizardItemImage == null) {
        break missingId;
      }

      // The primary and secondary titles have the same type, so only the ids keep them apart;
      // swapping the two ids would still compile.
      id = R.id.atvWizardItemPrimaryTitle;
      AppCompatTextView atvWizardItemPrimaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (atvWizardItemPrimaryTitle == null) {
        break missingId;
      }

      id = R.id.atvWizardItemSecondaryTitle;
      AppCompatTextView atvWizardItemSecondaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (atvWizardItemSecondaryTitle == null) {
        break missingId;
      }

      // Last lookup; reaching it means the image and both titles were found.
      id = R.id.vWizardItemBottomPadding;
      View vWizardItemBottomPadding = ViewBindings.findChildViewById(rootView, id);
      if (vWizardItemBottomPadding == null) {
        break missingId;
      }

      return new ItemWizardBinding((ConstraintLayout) rootView, aivWizardItemImage,
          atvWizardItemPrimaryTitle, atvWizardItemSecondaryTitle, vWizardItemBottomPadding);
    }
    // For example, if atvWizardItemSecondaryTitle is absent, break leaves id at that constant and
    // the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
