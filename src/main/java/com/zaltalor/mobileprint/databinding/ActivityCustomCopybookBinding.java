/*
 * Holds typed references to the views of the custom copybook screen: an edit field, text views, a
 * button, a scroll view, two recycler views and an included title bar. inflate builds the layout
 * and delegates to bind, which resolves each child id in turn. bind constructs the binding only
 * after all nine are found. Callers use getRoot as the content view and reach children through the
 * public final fields, which never change after construction.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class ActivityCustomCopybookBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root it receives to that type; getRoot returns
   * it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText customCopybookEdit;

  @NonNull
  public final TextView customCopybookFontText;

  @NonNull
  public final Button customCopybookGenBtn;

  @NonNull
  public final ScrollView customCopybookScrollView;

  /**
   * Holds a nested binding for the included title layout, not the included View itself.
   */
  @NonNull
  public final ActivityTitleBinding customCopybookTitleBar;

  @NonNull
  public final TextView customCopybookTv;

  @NonNull
  public final TextView editCountText;

  @NonNull
  public final RecyclerView fontRecyclerView;

  @NonNull
  public final RecyclerView templateRecyclerView;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is ever null.
   */
  private ActivityCustomCopybookBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText customCopybookEdit, @NonNull TextView customCopybookFontText,
      @NonNull Button customCopybookGenBtn, @NonNull ScrollView customCopybookScrollView,
      @NonNull ActivityTitleBinding customCopybookTitleBar, @NonNull TextView customCopybookTv,
      @NonNull TextView editCountText, @NonNull RecyclerView fontRecyclerView,
      @NonNull RecyclerView templateRecyclerView) {
    this.rootView = rootView;
    this.customCopybookEdit = customCopybookEdit;
    this.customCopybookFontText = customCopybookFontText;
    this.customCopybookGenBtn = customCopybookGenBtn;
    this.customCopybookScrollView = customCopybookScrollView;
    this.customCopybookTitleBar = customCopybookTitleBar;
    this.customCopybookTv = customCopybookTv;
    this.editCountText = editCountText;
    this.fontRecyclerView = fontRecyclerView;
    this.templateRecyclerView = templateRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomCopybookBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, which works only because attachToParent is false here, so
    // parent.addView is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomCopybookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach and the explicit addView below does the attaching
    // instead. This way bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_custom_copybook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomCopybookBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, if custom_copybook_gen_btn is absent, the first two lookups succeed and id is
    // set to its constant. The break then skips the remaining lookups and the constructor, and the
    // exception below names it.
    missingId: {
      id = R.id.custom_copybook_edit;
      EditText customCopybookEdit = ViewBindings.findChildViewById(rootView, id);
      if (customCopybookEdit == null) {
        break missingId;
      }

      id = R.id.custom_copybook_font_text;
      TextView customCopybookFontText = ViewBindings.findChildViewById(rootView, id);
      if (customCopybookFontText == null) {
        break missingId;
      }

      id = R.id.custom_copybook_gen_btn;
      Button customCopybookGenBtn = ViewBindings.findChildViewById(rootView, id);
      if (customCopybookGenBtn == null) {
        break missingId;
      }

      id = R.id.custom_copybook_scroll_view;
      ScrollView customCopybookScrollView = ViewBindings.findChildViewById(rootView, id);
      if (customCopybookScrollView == null) {
        break missingId;
      }

      id = R.id.custom_copybook_title_bar;
      View customCopybookTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (customCopybookTitleBar == null) {
        break missingId;
      }
      // The title bar is first found as a plain View and only then bound, so a missing title bar
      // is reported by its id before any of its inner views are checked.
      ActivityTitleBinding binding_customCopybookTitleBar = ActivityTitleBinding.bind(customCopybookTitleBar);

      id = R.id.custom_copybook_tv;
      TextView customCopybookTv = ViewBindings.findChildViewById(rootView, id);
      if (customCopybookTv == null) {
        break missingId;
      }

      id = R.id.edit_count_text;
      TextView editCountText = ViewBindings.findChildViewById(rootView, id);
      if (editCountText == null) {
        break missingId;
      }

      id = R.id.font_recycler_view;
      RecyclerView fontRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fontRecyclerView == null) {
        break missingId;
      }

      id = R.id.template_recycler_view;
      RecyclerView templateRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (templateRecyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type fails here with
      // a ClassCastException, even when all the children exist.
      return new ActivityCustomCopybookBinding((RelativeLayout) rootView, customCopybookEdit,
          customCopybookFontText, customCopybookGenBtn, customCopybookScrollView,
          binding_customCopybookTitleBar, customCopybookTv, editCountText, fontRecyclerView,
          templateRecyclerView);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
