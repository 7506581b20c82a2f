/*
 * Wraps the item_sender_session_msg layout so callers reach its single text view through a typed
 * field instead of a runtime lookup. Both inflate overloads build the view tree and hand it to
 * bind. bind can also be called directly on an existing tree. It finds the child by id and either
 * returns a complete binding or throws, naming the missing resource.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class ItemSenderSessionMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView atvSenderSmContent;

  private ItemSenderSessionMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView atvSenderSmContent) {
    this.rootView = rootView;
    this.atvSenderSmContent = atvSenderSmContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSenderSessionMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSenderSessionMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while false stops the inflater
    // from attaching. Attaching happens below only when the flag asks for it, so a true flag needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_sender_session_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSenderSessionMsgBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.atv_sender_sm_content;
      AppCompatTextView atvSenderSmContent = ViewBindings.findChildViewById(rootView, id);
      if (atvSenderSmContent == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException instead of the missing-view error.
      return new ItemSenderSessionMsgBinding((ConstraintLayout) rootView, atvSenderSmContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
