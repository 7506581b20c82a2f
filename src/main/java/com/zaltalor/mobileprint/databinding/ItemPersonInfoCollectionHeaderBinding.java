/*
 * Wraps the item_person_info_collection_header layout, whose top view is itself a single
 * AppCompatTextView, so there are no child lookups. The inflate overloads create that view and
 * pass it to bind, which only checks for null and casts, and getRoot returns the text view
 * directly.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.zaltalor.mobileprint.R;

public final class ItemPersonInfoCollectionHeaderBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private ItemPersonInfoCollectionHeaderBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonInfoCollectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonInfoCollectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches here, so the returned view is the text view rather than the parent. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_person_info_collection_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonInfoCollectionHeaderBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null at run time, and casting null succeeds silently, so
    // without this check a binding with a null root could be built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemPersonInfoCollectionHeaderBinding((AppCompatTextView) rootView);
  }
}
