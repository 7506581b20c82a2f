/*
 * Binds the item_copybook_topic_list layout: a RelativeLayout root with a Button, a Material
 * ShapeableImageView, a TextView and a plain View, each found by id. inflate builds the tree and
 * passes its root to bind; bind checks the four ids in a fixed order and throws as soon as one is
 * absent, naming that id. Only a fully resolved holder is ever returned, and getRoot gives back
 * the same RelativeLayout that bind cast.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.zaltalor.mobileprint.R;

public final class ItemCopybookTopicListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button copybookGoToStudyBtn;

  @NonNull
  public final ShapeableImageView copybookIcon;

  @NonNull
  public final TextView copybookSelectNameTv;

  /**
   * Typed as plain View, so any widget class at this id in the layout satisfies the lookup.
   */
  @NonNull
  public final View copybookTopicDivider;

  private ItemCopybookTopicListBinding(@NonNull RelativeLayout rootView,
      @NonNull Button copybookGoToStudyBtn, @NonNull ShapeableImageView copybookIcon,
      @NonNull TextView copybookSelectNameTv, @NonNull View copybookTopicDivider) {
    this.rootView = rootView;
    this.copybookGoToStudyBtn = copybookGoToStudyBtn;
    this.copybookIcon = copybookIcon;
    this.copybookSelectNameTv = copybookSelectNameTv;
    this.copybookTopicDivider = copybookTopicDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCopybookTopicListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCopybookTopicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the root, not the parent, so bind searches the item's own
    // tree; attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_copybook_topic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCopybookTopicListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.copybook_go_to_study_btn;
      Button copybookGoToStudyBtn = ViewBindings.findChildViewById(rootView, id);
      if (copybookGoToStudyBtn == null) {
        break missingId;
      }

      id = R.id.copybook_icon;
      // The element with this id must be a ShapeableImageView or a subclass, or the assignment
      // throws ClassCastException.
      ShapeableImageView copybookIcon = ViewBindings.findChildViewById(rootView, id);
      if (copybookIcon == null) {
        break missingId;
      }

      id = R.id.copybook_select_name_tv;
      TextView copybookSelectNameTv = ViewBindings.findChildViewById(rootView, id);
      if (copybookSelectNameTv == null) {
        break missingId;
      }

      id = R.id.copybook_topic_divider;
      View copybookTopicDivider = ViewBindings.findChildViewById(rootView, id);
      if (copybookTopicDivider == null) {
        break missingId;
      }

      // The root cast runs last, so a wrong root type throws ClassCastException only after every
      // child is found.
      return new ItemCopybookTopicListBinding((RelativeLayout) rootView, copybookGoToStudyBtn,
          copybookIcon, copybookSelectNameTv, copybookTopicDivider);
    }
    // e.g. with only the divider missing, id is R.id.copybook_topic_divider and its resource name
    // ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
