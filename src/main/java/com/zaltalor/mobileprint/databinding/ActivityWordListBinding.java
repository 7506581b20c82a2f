/*
 * Binds the activity_word_list layout, a ConstraintLayout, to typed fields for its title bars,
 * copybook cover, name, tag and title texts, generate button, list container and RecyclerView. It
 * also holds two included layouts for error and loading content. Either inflate path ends in bind,
 * which looks up thirteen children in a fixed order and wraps the two includes in their own
 * bindings before calling the private constructor. When a lookup fails, bind stops at once and
 * throws with that view's resource name, so a constructed binding never holds a null field.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.model_common.databinding.ItemContentLoadingBinding;
import com.google.android.material.imageview.ShapeableImageView;
import com.zaltalor.mobileprint.R;

public final class ActivityWordListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView copybookCoverIcon;

  @NonNull
  public final Button copybookGenBtn;

  @NonNull
  public final RelativeLayout copybookListLayout;

  @NonNull
  public final TextView copybookNameTv;

  @NonNull
  public final TextView copybookTagTv;

  @NonNull
  public final TextView copybookWordListTitleTv;

  @NonNull
  public final ItemContentErrorBinding itemContentError;

  /**
   * Its class comes from the com.example.model_common.databinding package, not from this one,
   * unlike the class of itemContentError.
   */
  @NonNull
  public final ItemContentLoadingBinding itemContentLoading;

  @NonNull
  public final LinearLayout llTitleBar;

  @NonNull
  public final ImageView titleBackImg;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final RecyclerView wordBookListRecyclerView;

  @NonNull
  public final RelativeLayout wordListTitleBar;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already passed
   * its null check.
   */
  private ActivityWordListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView copybookCoverIcon, @NonNull Button copybookGenBtn,
      @NonNull RelativeLayout copybookListLayout, @NonNull TextView copybookNameTv,
      @NonNull TextView copybookTagTv, @NonNull TextView copybookWordListTitleTv,
      @NonNull ItemContentErrorBinding itemContentError,
      @NonNull ItemContentLoadingBinding itemContentLoading, @NonNull LinearLayout llTitleBar,
      @NonNull ImageView titleBackImg, @NonNull TextView titleName,
      @NonNull RecyclerView wordBookListRecyclerView, @NonNull RelativeLayout wordListTitleBar) {
    this.rootView = rootView;
    this.copybookCoverIcon = copybookCoverIcon;
    this.copybookGenBtn = copybookGenBtn;
    this.copybookListLayout = copybookListLayout;
    this.copybookNameTv = copybookNameTv;
    this.copybookTagTv = copybookTagTv;
    this.copybookWordListTitleTv = copybookWordListTitleTv;
    this.itemContentError = itemContentError;
    this.itemContentLoading = itemContentLoading;
    this.llTitleBar = llTitleBar;
    this.titleBackImg = titleBackImg;
    this.titleName = titleName;
    this.wordBookListRecyclerView = wordBookListRecyclerView;
    this.wordListTitleBar = wordListTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWordListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root: there is no parent, no attachment and no layout params taken
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout params and bind receives
    // the layout's own root; passing true to the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.activity_word_list, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWordListBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Checks run in declaration order. If both title_name and word_list_title_bar are absent, the
    // exception names title_name.
    missingId: {
      id = R.id.copybook_cover_icon;
      ShapeableImageView copybookCoverIcon = ViewBindings.findChildViewById(rootView, id);
      if (copybookCoverIcon == null) {
        break missingId;
      }

      id = R.id.copybook_gen_btn;
      Button copybookGenBtn = ViewBindings.findChildViewById(rootView, id);
      if (copybookGenBtn == null) {
        break missingId;
      }

      id = R.id.copybook_list_layout;
      RelativeLayout copybookListLayout = ViewBindings.findChildViewById(rootView, id);
      if (copybookListLayout == null) {
        break missingId;
      }

      id = R.id.copybook_name_tv;
      TextView copybookNameTv = ViewBindings.findChildViewById(rootView, id);
      if (copybookNameTv == null) {
        break missingId;
      }

      id = R.id.copybook_tag_tv;
      TextView copybookTagTv = ViewBindings.findChildViewById(rootView, id);
      if (copybookTagTv == null) {
        break missingId;
      }

      id = R.id.copybook_word_list_title_tv;
      TextView copybookWordListTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (copybookWordListTitleTv == null) {
        break missingId;
      }

      id = R.id.item_content_error;
      // The include is found as a plain View first and is handed to ItemContentErrorBinding.bind
      // only after the null check.
      View itemContentError = ViewBindings.findChildViewById(rootView, id);
      if (itemContentError == null) {
        break missingId;
      }
      ItemContentErrorBinding binding_itemContentError = ItemContentErrorBinding.bind(itemContentError);

      id = R.id.item_content_loading;
      View itemContentLoading = ViewBindings.findChildViewById(rootView, id);
      if (itemContentLoading == null) {
        break missingId;
      }
      // Bound from the included view once its presence is confirmed, so the nested bind never
      // receives null.
      ItemContentLoadingBinding binding_itemContentLoading = ItemContentLoadingBinding.bind(itemContentLoading);

      id = R.id.ll_title_bar;
      LinearLayout llTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (llTitleBar == null) {
        break missingId;
      }

      id = R.id.title_back_img;
      ImageView titleBackImg = ViewBindings.findChildViewById(rootView, id);
      if (titleBackImg == null) {
        break missingId;
      }

      id = R.id.title_name;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.word_book_list_recycler_view;
      RecyclerView wordBookListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (wordBookListRecyclerView == null) {
        break missingId;
      }

      id = R.id.word_list_title_bar;
      RelativeLayout wordListTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (wordListTitleBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; another root class fails with
      // ClassCastException, not with the missing-view message.
      return new ActivityWordListBinding((ConstraintLayout) rootView, copybookCoverIcon,
          copybookGenBtn, copybookListLayout, copybookNameTv, copybookTagTv, copybookWordListTitleTv,
          binding_itemContentError, binding_itemContentLoading, llTitleBar, titleBackImg, titleName,
          wordBookListRecyclerView, wordListTitleBar);
    }
    // Reached only through a break. getResourceName maps the stored numeric ID to its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
