/*
 * Wraps the inflated item_mistakes_collection_similar layout, holding its ConstraintLayout root
 * and six descendants found by ID. Both inflate overloads end in bind, the only caller of the
 * private constructor. bind either returns a binding with every field set or throws, naming the
 * first absent ID. No field here aliases the root; cl_similar is a separate descendant that must
 * exist in the layout.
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

public final class ItemMistakesCollectionSimilarBinding implements ViewBinding {
  /**
   * Returned by getRoot; set from the view passed to bind after a cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSimilar;

  @NonNull
  public final AppCompatImageView ivLoading;

  @NonNull
  public final AppCompatImageView ivSimilarSelect;

  @NonNull
  public final AppCompatTextView tvSimilarContent;

  @NonNull
  public final AppCompatTextView tvSimilarDelete;

  @NonNull
  public final AppCompatTextView tvSimilarTitle;

  /**
   * Private, so every instance is built by bind only after all six lookups have succeeded.
   */
  private ItemMistakesCollectionSimilarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSimilar, @NonNull AppCompatImageView ivLoading,
      @NonNull AppCompatImageView ivSimilarSelect, @NonNull AppCompatTextView tvSimilarContent,
      @NonNull AppCompatTextView tvSimilarDelete, @NonNull AppCompatTextView tvSimilarTitle) {
    this.rootView = rootView;
    this.clSimilar = clSimilar;
    this.ivLoading = ivLoading;
    this.ivSimilarSelect = ivSimilarSelect;
    this.tvSimilarContent = tvSimilarContent;
    this.tvSimilarDelete = tvSimilarDelete;
    this.tvSimilarTitle = tvSimilarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMistakesCollectionSimilarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMistakesCollectionSimilarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root itself; the parent, if any,
    // only contributes layout params.
    View root = inflater.inflate(R.layout.item_mistakes_collection_similar, parent, false);
    // attachToParent requires a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMistakesCollectionSimilarBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // id is assigned before each search, so a break leaves it naming the missing view. If
    // cl_similar and tv_similar_title are both absent, the message reports cl_similar, because it
    // is checked first.
    missingId: {
      id = R.id.cl_similar;
      // A descendant found with this ID but of another class raises ClassCastException on this
      // assignment instead of being reported as missing.
      ConstraintLayout clSimilar = ViewBindings.findChildViewById(rootView, id);
      if (clSimilar == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      AppCompatImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.iv_similar_select;
      AppCompatImageView ivSimilarSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSimilarSelect == null) {
        break missingId;
      }

      id = R.id.tv_similar_content;
      AppCompatTextView tvSimilarContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSimilarContent == null) {
        break missingId;
      }

      id = R.id.tv_similar_delete;
      AppCompatTextView tvSimilarDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvSimilarDelete == null) {
        break missingId;
      }

      id = R.id.tv_similar_title;
      AppCompatTextView tvSimilarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSimilarTitle == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup. A root that is not a ConstraintLayout but
      // has all six children present fails with ClassCastException at this point.
      return new ItemMistakesCollectionSimilarBinding((ConstraintLayout) rootView, clSimilar,
          ivLoading, ivSimilarSelect, tvSimilarContent, tvSimilarDelete, tvSimilarTitle);
    }
    // Converts the numeric ID into its package-qualified resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
