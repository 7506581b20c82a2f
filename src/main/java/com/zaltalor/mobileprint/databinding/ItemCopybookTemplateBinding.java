/*
 * Holds the item_copybook_template views: two CheckBox children found by id, and the LinearLayout
 * root, stored both as rootView and as templateLayout. inflate builds the tree from the layout
 * resource and delegates to bind, which fails with the name of the first id it cannot find.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class ItemCopybookTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox templateCheckBox;

  @NonNull
  public final CheckBox templateIcon;

  @NonNull
  public final LinearLayout templateLayout;

  private ItemCopybookTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox templateCheckBox, @NonNull CheckBox templateIcon,
      @NonNull LinearLayout templateLayout) {
    this.rootView = rootView;
    this.templateCheckBox = templateCheckBox;
    this.templateIcon = templateIcon;
    this.templateLayout = templateLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCopybookTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root keeps no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCopybookTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root rather than the parent because attach is false; the root is added
    // by hand only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_copybook_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCopybookTemplateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, so with both check boxes absent the error names
      // template_check_box.
      id = R.id.template_check_box;
      CheckBox templateCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (templateCheckBox == null) {
        break missingId;
      }

      id = R.id.template_icon;
      // The element with this id must be a CheckBox or a subclass; any other widget type fails the
      // assignment with ClassCastException.
      CheckBox templateIcon = ViewBindings.findChildViewById(rootView, id);
      if (templateIcon == null) {
        break missingId;
      }

      // The root needs no id, only to be a LinearLayout.
      LinearLayout templateLayout = (LinearLayout) rootView;

      return new ItemCopybookTemplateBinding((LinearLayout) rootView, templateCheckBox,
          templateIcon, templateLayout);
    }
    // id can only hold one of the two check box ids, the last lookup tried before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
