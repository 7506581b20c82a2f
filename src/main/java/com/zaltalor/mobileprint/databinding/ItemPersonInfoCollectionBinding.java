/*
 * Binds the views of the item_person_info_collection layout to typed final fields, so callers
 * reach an avatar image, a detail LinearLayout and ten text views without repeating lookups. Both
 * inflate overloads end in bind, which is the only place an instance is built. It resolves each
 * view id in a fixed order and calls the private constructor only when every one is found. A
 * missing id stops the lookups and raises a NullPointerException naming that resource, so a
 * returned binding never holds a null field.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class ItemPersonInfoCollectionBinding implements ViewBinding {
  /**
   * The inflated top view. It is kept private and exposed only through getRoot, so callers can add
   * it to a parent or hand it out as an item's view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final AppCompatTextView tvOrderDetail;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTitleContent;

  @NonNull
  public final AppCompatTextView tvTitleObjective;

  @NonNull
  public final AppCompatTextView tvTitleScene;

  @NonNull
  public final AppCompatTextView tvTitleSituation;

  @NonNull
  public final AppCompatTextView tvValueContent;

  @NonNull
  public final AppCompatTextView tvValueObjective;

  @NonNull
  public final AppCompatTextView tvValueScene;

  @NonNull
  public final AppCompatTextView tvValueSituation;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling.
   */
  private ItemPersonInfoCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAvatar, @NonNull LinearLayout llDetail,
      @NonNull AppCompatTextView tvOrderDetail, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvTitleContent, @NonNull AppCompatTextView tvTitleObjective,
      @NonNull AppCompatTextView tvTitleScene, @NonNull AppCompatTextView tvTitleSituation,
      @NonNull AppCompatTextView tvValueContent, @NonNull AppCompatTextView tvValueObjective,
      @NonNull AppCompatTextView tvValueScene, @NonNull AppCompatTextView tvValueSituation) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.llDetail = llDetail;
    this.tvOrderDetail = tvOrderDetail;
    this.tvTitle = tvTitle;
    this.tvTitleContent = tvTitleContent;
    this.tvTitleObjective = tvTitleObjective;
    this.tvTitleScene = tvTitleScene;
    this.tvTitleSituation = tvTitleSituation;
    this.tvValueContent = tvValueContent;
    this.tvValueObjective = tvValueObjective;
    this.tvValueScene = tvValueScene;
    this.tvValueSituation = tvValueSituation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonInfoCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout attributes are not resolved
    // against any container. Callers that will place the view in a parent should use the
    // three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonInfoCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent so the root's layout attributes can be resolved against it, but never
    // attaches here. With attachment on, inflate would return the parent rather than the new root,
    // and bind needs the root itself.
    View root = inflater.inflate(R.layout.item_person_info_collection, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonInfoCollectionBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each step writes its id into id before the lookup, so a break leaves id
    // holding exactly the view that was not found. Checks run in field order. For example, if both
    // tv_title and tv_value_scene are absent, only tv_title is reported.
    missingId: {
      id = R.id.iv_avatar;
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_detail;
      LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.tv_order_detail;
      AppCompatTextView tvOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDetail == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_content;
      AppCompatTextView tvTitleContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleContent == null) {
        break missingId;
      }

      id = R.id.tv_title_objective;
      AppCompatTextView tvTitleObjective = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleObjective == null) {
        break missingId;
      }

      id = R.id.tv_title_scene;
      AppCompatTextView tvTitleScene = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleScene == null) {
        break missingId;
      }

      id = R.id.tv_title_situation;
      AppCompatTextView tvTitleSituation = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSituation == null) {
        break missingId;
      }

      id = R.id.tv_value_content;
      AppCompatTextView tvValueContent = ViewBindings.findChildViewById(rootView, id);
      if (tvValueContent == null) {
        break missingId;
      }

      id = R.id.tv_value_objective;
      AppCompatTextView tvValueObjective = ViewBindings.findChildViewById(rootView, id);
      if (tvValueObjective == null) {
        break missingId;
      }

      id = R.id.tv_value_scene;
      AppCompatTextView tvValueScene = ViewBindings.findChildViewById(rootView, id);
      if (tvValueScene == null) {
        break missingId;
      }

      id = R.id.tv_value_situation;
      AppCompatTextView tvValueSituation = ViewBindings.findChildViewById(rootView, id);
      if (tvValueSituation == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views. The cast throws ClassCastException if
      // the layout's top view is not a ConstraintLayout.
      return new ItemPersonInfoCollectionBinding((ConstraintLayout) rootView, ivAvatar, llDetail,
          tvOrderDetail, tvTitle, tvTitleContent, tvTitleObjective, tvTitleScene, tvTitleSituation,
          tvValueContent, tvValueObjective, tvValueScene, tvValueSituation);
    }
    // Converts the failing integer id into its package-qualified resource name, for example
    // com.zaltalor.mobileprint:id/tv_title, so the message points at the layout entry rather than
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try/catch. It signals that the layout does not
    // match this binding's fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
