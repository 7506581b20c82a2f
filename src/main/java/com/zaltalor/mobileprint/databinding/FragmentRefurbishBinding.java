/*
 * Binds the fragment_refurbish tree, a NestedScrollView root holding one required
 * AppCompatImageView. inflate builds the tree and passes it to bind, which returns the binding or
 * throws a NullPointerException naming iv_mistakes.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class FragmentRefurbishBinding implements ViewBinding {
  /**
   * Root typed as NestedScrollView, matching the cast in bind and the return type of getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView ivMistakes;

  private FragmentRefurbishBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView ivMistakes) {
    this.rootView = rootView;
    this.ivMistakes = ivMistakes;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRefurbishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRefurbishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than the parent because attachToParent is always passed as
    // false here.
    View root = inflater.inflate(R.layout.fragment_refurbish, parent, false);
    // Needs a non-null parent whenever the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRefurbishBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Single lookup, so iv_mistakes is the only ID this block can break with.
    missingId: {
      id = R.id.iv_mistakes;
      AppCompatImageView ivMistakes = ViewBindings.findChildViewById(rootView, id);
      if (ivMistakes == null) {
        break missingId;
      }

      // The layout root must be a NestedScrollView for this cast to succeed.
      return new FragmentRefurbishBinding((NestedScrollView) rootView, ivMistakes);
    }
    // Builds the error text from the resource name, for example one ending in id/iv_mistakes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
