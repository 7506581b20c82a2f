/*
 * Binds the item_dictation_question layout, whose LinearLayout root holds a titleName text view.
 * inflate creates the tree and calls bind, which checks for titleName before building the object,
 * so a returned binding never holds a null view.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class ItemDictationQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemRecycler;

  @NonNull
  public final TextView titleName;

  private ItemDictationQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemRecycler, @NonNull TextView titleName) {
    this.rootView = rootView;
    this.itemRecycler = itemRecycler;
    this.titleName = titleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDictationQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDictationQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while parent still lets it produce matching
    // layout params; the optional addView then attaches the root once.
    View root = inflater.inflate(R.layout.item_dictation_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDictationQuestionBinding bind(@NonNull View rootView) {
    // itemRecycler is an alias of the root and is cast before the lookup, so a root that is not a
    // LinearLayout throws ClassCastException first.
    LinearLayout itemRecycler = (LinearLayout) rootView;

    int id = R.id.titleName;
    TextView titleName = ViewBindings.findChildViewById(rootView, id);
    if (titleName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemDictationQuestionBinding((LinearLayout) rootView, itemRecycler, titleName);
  }
}
