/*
 * Holds typed references to the five child views of the view_camera_mask_a3_split layout, whose
 * root is a ConstraintLayout. Both inflate overloads build the view tree and finish in bind.
 * Callers can also use bind directly when the layout was inflated elsewhere. bind looks up each
 * child by id in a fixed order and either returns a binding holding all of them or throws, naming
 * the first id it could not find. Every field is final and set once in the private constructor, so
 * a binding never changes after bind returns.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.model_common.view.RoundClipTextView;
import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.modules.homePage.a3cutting.main.DashLineView;

public final class ViewCameraMaskA3SplitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivA;

  @NonNull
  public final AppCompatImageView ivB;

  /**
   * Typed as DashLineView, so the view under R.id.line must be that class; otherwise the generic
   * lookup in bind fails with ClassCastException when its result is assigned.
   */
  @NonNull
  public final DashLineView line;

  /**
   * A plain View, so any view class under R.id.line1 satisfies the lookup.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final RoundClipTextView tvHint;

  private ViewCameraMaskA3SplitBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivA, @NonNull AppCompatImageView ivB,
      @NonNull DashLineView line, @NonNull View line1, @NonNull RoundClipTextView tvHint) {
    this.rootView = rootView;
    this.ivA = ivA;
    this.ivB = ivB;
    this.line = line;
    this.line1 = line1;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCameraMaskA3SplitBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no LayoutParams from a container and is attached nowhere,
    // so the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCameraMaskA3SplitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create LayoutParams for the root. Attaching is
    // left to the explicit addView below, so the view is added once. When attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.view_camera_mask_a3_split, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCameraMaskA3SplitBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_a;
      AppCompatImageView ivA = ViewBindings.findChildViewById(rootView, id);
      if (ivA == null) {
        break missingId;
      }

      id = R.id.iv_b;
      AppCompatImageView ivB = ViewBindings.findChildViewById(rootView, id);
      if (ivB == null) {
        break missingId;
      }

      id = R.id.line;
      DashLineView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      RoundClipTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // Reaching here means all five lookups succeeded. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ViewCameraMaskA3SplitBinding((ConstraintLayout) rootView, ivA, ivB, line, line1,
          tvHint);
    }
    // id still holds the failed lookup. For example, if iv_a is found but iv_b is not, the message
    // names iv_b and tv_hint is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
