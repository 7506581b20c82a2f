/*
 * Holds typed references to the views of the item_learning_tools layout, whose root is a
 * ConstraintLayout: a nested ConstraintLayout, a large and a small icon, a name text view and a
 * flag text view. The inflate overloads inflate the layout and pass it to bind. bind checks five
 * children by id in a fixed order and either builds the holder or throws, naming the first missing
 * id, so a returned holder has no null public field.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class ItemLearningToolsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMenuIcon;

  @NonNull
  public final AppCompatImageView ivLearningToolsIcon;

  @NonNull
  public final AppCompatImageView ivLearningToolsSmallIcon;

  /**
   * This is the same object as rootView, because bind takes it from the root rather than searching
   * for it, so it needs no id of its own.
   */
  @NonNull
  public final ConstraintLayout llLearningTools;

  @NonNull
  public final TextView tvLearningToolsName;

  @NonNull
  public final AppCompatTextView tvNewFlag;

  private ItemLearningToolsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMenuIcon, @NonNull AppCompatImageView ivLearningToolsIcon,
      @NonNull AppCompatImageView ivLearningToolsSmallIcon,
      @NonNull ConstraintLayout llLearningTools, @NonNull TextView tvLearningToolsName,
      @NonNull AppCompatTextView tvNewFlag) {
    this.rootView = rootView;
    this.clMenuIcon = clMenuIcon;
    this.ivLearningToolsIcon = ivLearningToolsIcon;
    this.ivLearningToolsSmallIcon = ivLearningToolsSmallIcon;
    this.llLearningTools = llLearningTools;
    this.tvLearningToolsName = tvLearningToolsName;
    this.tvNewFlag = tvNewFlag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLearningToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLearningToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below. Passing the parent here only supplies layout
    // params, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_learning_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLearningToolsBinding bind(@NonNull View rootView) {
    int id;
    // The five id lookups run in order, and id is reassigned before each one. That is what lets
    // the code after the block report the right view.
    missingId: {
      id = R.id.clMenuIcon;
      ConstraintLayout clMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (clMenuIcon == null) {
        break missingId;
      }

      id = R.id.iv_learning_tools_icon;
      AppCompatImageView ivLearningToolsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLearningToolsIcon == null) {
        break missingId;
      }

      id = R.id.iv_learning_tools_small_icon;
      AppCompatImageView ivLearningToolsSmallIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLearningToolsSmallIcon == null) {
        break missingId;
      }

      // This cast runs after the three icon checks and before the name check. So a root that is
      // not a ConstraintLayout throws ClassCastException as soon as those three views exist,
      // whatever the later ids hold.
      ConstraintLayout llLearningTools = (ConstraintLayout) rootView;

      id = R.id.tv_learning_tools_name;
      TextView tvLearningToolsName = ViewBindings.findChildViewById(rootView, id);
      if (tvLearningToolsName == null) {
        break missingId;
      }

      id = R.id.tvNewFlag;
      AppCompatTextView tvNewFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvNewFlag == null) {
        break missingId;
      }

      return new ItemLearningToolsBinding((ConstraintLayout) rootView, clMenuIcon,
          ivLearningToolsIcon, ivLearningToolsSmallIcon, llLearningTools, tvLearningToolsName,
          tvNewFlag);
    }
    // For example, with the icons present but tvNewFlag absent, id is R.id.tvNewFlag here and the
    // message ends with its package:id/tvNewFlag name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
