/*
 * Wraps the message-screen layout, whose root is a ConstraintLayout, and holds typed references to
 * five required children: a nested error-content binding, an empty-state hint and image, a list
 * and a pull-to-refresh container. Both inflate overloads end in bind, which looks each child up
 * by ID in a fixed order. It then either builds the holder or throws, naming the first ID it could
 * not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding over the included error layout rather than the raw included view.
   */
  @NonNull
  public final ItemContentErrorBinding includeMessageContentError;

  @NonNull
  public final AppCompatTextView slMessageEmptyHint;

  @NonNull
  public final AppCompatImageView slMessageEmptyImageView;

  @NonNull
  public final RecyclerView slMessageRecyclerView;

  @NonNull
  public final SmartRefreshLayout slMessageRefreshLayout;

  private FragmentMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemContentErrorBinding includeMessageContentError,
      @NonNull AppCompatTextView slMessageEmptyHint,
      @NonNull AppCompatImageView slMessageEmptyImageView,
      @NonNull RecyclerView slMessageRecyclerView,
      @NonNull SmartRefreshLayout slMessageRefreshLayout) {
    this.rootView = rootView;
    this.includeMessageContentError = includeMessageContentError;
    this.slMessageEmptyHint = slMessageEmptyHint;
    this.slMessageEmptyImageView = slMessageEmptyImageView;
    this.slMessageRecyclerView = slMessageRecyclerView;
    this.slMessageRefreshLayout = slMessageRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root gets no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attachment
    // is always deferred with false and done by hand below, so the same root view reaches bind in
    // both cases.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several children are absent only the first is
      // reported; with both the hint and the list missing, the message names
      // sl_message_empty_hint.
      id = R.id.include_message_content_error;
      View includeMessageContentError = ViewBindings.findChildViewById(rootView, id);
      if (includeMessageContentError == null) {
        break missingId;
      }
      // The included view is bound at once, so any exception from the nested bind propagates
      // before the remaining IDs are checked.
      ItemContentErrorBinding binding_includeMessageContentError = ItemContentErrorBinding.bind(includeMessageContentError);

      id = R.id.sl_message_empty_hint;
      AppCompatTextView slMessageEmptyHint = ViewBindings.findChildViewById(rootView, id);
      if (slMessageEmptyHint == null) {
        break missingId;
      }

      id = R.id.sl_message_empty_image_view;
      AppCompatImageView slMessageEmptyImageView = ViewBindings.findChildViewById(rootView, id);
      if (slMessageEmptyImageView == null) {
        break missingId;
      }

      id = R.id.sl_message_recycler_view;
      RecyclerView slMessageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (slMessageRecyclerView == null) {
        break missingId;
      }

      id = R.id.sl_message_refresh_layout;
      SmartRefreshLayout slMessageRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (slMessageRefreshLayout == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new FragmentMessageBinding((ConstraintLayout) rootView,
          binding_includeMessageContentError, slMessageEmptyHint, slMessageEmptyImageView,
          slMessageRecyclerView, slMessageRefreshLayout);
    }
    // Reached only through a break; id still holds the last ID assigned, which is the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
