/*
 * Binds the item_put_paper layout, whose whole tree is one image view, to a typed object. Both
 * inflate calls build the view and pass it to bind, which casts the root and stores the same
 * object as both the root and ivPaper.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.zaltalor.mobileprint.R;

public final class ItemPutPaperBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView ivPaper;

  private ItemPutPaperBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView ivPaper) {
    this.rootView = rootView;
    this.ivPaper = ivPaper;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPutPaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPutPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent with false lets it size the view from the parent's layout
    // params without attaching it. Attaching is done only on request, so a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_put_paper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPutPaperBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There are no children to look up. A root of any other class fails this cast with
    // ClassCastException.
    AppCompatImageView ivPaper = (AppCompatImageView) rootView;

    return new ItemPutPaperBinding((AppCompatImageView) rootView, ivPaper);
  }
}
