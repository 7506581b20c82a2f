/*
 * Holds typed references to the views of the guide_content_template_layout resource: a
 * RelativeLayout root with a title text, an icon, a constraint container, a text view named as a
 * button and a RecyclerView. Callers either inflate the layout through one of the two inflate
 * methods or pass an already inflated root to bind. Both routes end in bind, which finds each
 * child by ID and builds a holder whose fields are all final. A missing child, or a root of
 * another type, makes bind throw instead of returning a partial binding.
 */
package com.example.model_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.model_common.R;

public final class GuideContentTemplateLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView atvCtgPointTitle;

  @NonNull
  public final ConstraintLayout clCtgDevicesInfoLayout;

  @NonNull
  public final AppCompatImageView contentCtgPointIcon;

  @NonNull
  public final AppCompatTextView rvCtgIKnowButton;

  @NonNull
  public final RecyclerView rvCtgSupportDevices;

  private GuideContentTemplateLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView atvCtgPointTitle,
      @NonNull ConstraintLayout clCtgDevicesInfoLayout,
      @NonNull AppCompatImageView contentCtgPointIcon,
      @NonNull AppCompatTextView rvCtgIKnowButton, @NonNull RecyclerView rvCtgSupportDevices) {
    this.rootView = rootView;
    this.atvCtgPointTitle = atvCtgPointTitle;
    this.clCtgDevicesInfoLayout = clCtgDevicesInfoLayout;
    this.contentCtgPointIcon = contentCtgPointIcon;
    this.rvCtgIKnowButton = rvCtgIKnowButton;
    this.rvCtgSupportDevices = rvCtgSupportDevices;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideContentTemplateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is returned detached and gets no LayoutParams from a
    // parent; the caller must add it to a hierarchy later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideContentTemplateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attach set to false lets the parent create the root's
    // LayoutParams. It also returns the inflated root rather than the parent, which is what bind
    // must receive.
    View root = inflater.inflate(R.layout.guide_content_template_layout, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideContentTemplateLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.atv_ctg_point_title;
      AppCompatTextView atvCtgPointTitle = ViewBindings.findChildViewById(rootView, id);
      if (atvCtgPointTitle == null) {
        break missingId;
      }

      id = R.id.cl_ctg_devices_info_layout;
      ConstraintLayout clCtgDevicesInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (clCtgDevicesInfoLayout == null) {
        break missingId;
      }

      id = R.id.content_ctg_point_icon;
      AppCompatImageView contentCtgPointIcon = ViewBindings.findChildViewById(rootView, id);
      if (contentCtgPointIcon == null) {
        break missingId;
      }

      id = R.id.rv_ctg_i_know_button;
      AppCompatTextView rvCtgIKnowButton = ViewBindings.findChildViewById(rootView, id);
      if (rvCtgIKnowButton == null) {
        break missingId;
      }

      id = R.id.rv_ctg_support_devices;
      RecyclerView rvCtgSupportDevices = ViewBindings.findChildViewById(rootView, id);
      if (rvCtgSupportDevices == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout; otherwise a ClassCastException is
      // thrown and no binding is built.
      return new GuideContentTemplateLayoutBinding((RelativeLayout) rootView, atvCtgPointTitle,
          clCtgDevicesInfoLayout, contentCtgPointIcon, rvCtgIKnowButton, rvCtgSupportDevices);
    }
    // Reached only through a break, so id still holds the ID of the child that failed. For
    // example, if the title and container are found but the icon is not, id is
    // content_ctg_point_icon and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
