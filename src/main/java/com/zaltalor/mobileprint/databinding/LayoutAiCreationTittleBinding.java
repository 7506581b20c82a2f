/*
 * Binds the title-bar layout R.layout.layout_ai_creation_tittle and exposes its chat-history
 * button, back image and title text, along with the root as titleLayout. The inflate overloads
 * inflate without attaching, optionally add the view to the parent, then delegate to bind. bind
 * looks up each child by ID and either returns a fully populated binding or throws naming the
 * missing ID.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class LayoutAiCreationTittleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton atbAiCChatHistory;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView titleName;

  private LayoutAiCreationTittleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton atbAiCChatHistory, @NonNull ImageView back,
      @NonNull ConstraintLayout titleLayout, @NonNull TextView titleName) {
    this.rootView = rootView;
    this.atbAiCChatHistory = atbAiCChatHistory;
    this.back = back;
    this.titleLayout = titleLayout;
    this.titleName = titleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAiCreationTittleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAiCreationTittleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent;
    // attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.layout_ai_creation_tittle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAiCreationTittleBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    // id is updated before every lookup, so on a break it names the first view not found; lookups
    // after it are skipped.
    missingId: {
      id = R.id.atb_ai_c_chat_history;
      AppCompatButton atbAiCChatHistory = ViewBindings.findChildViewById(rootView, id);
      if (atbAiCChatHistory == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // This cast sits between lookups but does not touch id; if the root is not a
      // ConstraintLayout it throws ClassCastException before titleName is searched for.
      ConstraintLayout titleLayout = (ConstraintLayout) rootView;

      id = R.id.titleName;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      return new LayoutAiCreationTittleBinding((ConstraintLayout) rootView, atbAiCChatHistory, back,
          titleLayout, titleName);
    }
    // Example: a layout lacking titleName yields a message ending in package:id/titleName, as
    // given by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
