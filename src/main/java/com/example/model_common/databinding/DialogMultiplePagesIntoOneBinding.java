/*
 * Gives typed access to the dialog_multiple_pages_into_one layout: a button, a RecyclerView and a
 * text view under a ConstraintLayout root. inflate creates the tree and hands it to bind. bind
 * resolves the three ids in order and returns an instance only when all three are found. The
 * RecyclerView is stored as found, and nothing here sets an adapter or layout manager, so the
 * caller must supply both before any items show.
 */
package com.example.model_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.model_common.R;

public final class DialogMultiplePagesIntoOneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button dialogGotIt;

  @NonNull
  public final RecyclerView rvMultiplePagesIntoOne;

  @NonNull
  public final AppCompatTextView tvMultiplePagesIntoOne;

  private DialogMultiplePagesIntoOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button dialogGotIt, @NonNull RecyclerView rvMultiplePagesIntoOne,
      @NonNull AppCompatTextView tvMultiplePagesIntoOne) {
    this.rootView = rootView;
    this.dialogGotIt = dialogGotIt;
    this.rvMultiplePagesIntoOne = rvMultiplePagesIntoOne;
    this.tvMultiplePagesIntoOne = tvMultiplePagesIntoOne;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received, which is the view to hand to whatever
    // displays the dialog.
    return rootView;
  }

  @NonNull
  public static DialogMultiplePagesIntoOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMultiplePagesIntoOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater creates the view against parent but does not attach it. Attaching is decided
    // separately below, so a returned binding's root is the inflated ConstraintLayout itself.
    View root = inflater.inflate(R.layout.dialog_multiple_pages_into_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMultiplePagesIntoOneBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.dialog_got_it;
      Button dialogGotIt = ViewBindings.findChildViewById(rootView, id);
      if (dialogGotIt == null) {
        break missingId;
      }

      id = R.id.rv_multiple_pages_into_one;
      RecyclerView rvMultiplePagesIntoOne = ViewBindings.findChildViewById(rootView, id);
      if (rvMultiplePagesIntoOne == null) {
        break missingId;
      }

      id = R.id.tv_multiple_pages_into_one;
      AppCompatTextView tvMultiplePagesIntoOne = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiplePagesIntoOne == null) {
        break missingId;
      }

      return new DialogMultiplePagesIntoOneBinding((ConstraintLayout) rootView, dialogGotIt,
          rvMultiplePagesIntoOne, tvMultiplePagesIntoOne);
    }
    // getResourceName turns the failing integer id back into its resource name for the message. If
    // dialog_got_it is absent, the two later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
