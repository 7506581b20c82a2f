/*
 * Holds typed references to the activity_commonproblem layout: a nested binding for the included
 * title and a RecyclerView. inflate builds the layout and passes its root to bind. bind looks up
 * each required child by id, wraps the include_title view in its own ActivityTitleBinding, and
 * stores both through the private constructor. A missing child raises a NullPointerException
 * naming the id.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class ActivityCommonproblemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field holds the binding of the included title layout rather than a view. It is created by
   * ActivityTitleBinding.bind on the view with id include_title, and the title's children are
   * reached through it.
   */
  @NonNull
  public final ActivityTitleBinding includeTitle;

  @NonNull
  public final RecyclerView lvCommonTrouble;

  private ActivityCommonproblemBinding(@NonNull LinearLayout rootView,
      @NonNull ActivityTitleBinding includeTitle, @NonNull RecyclerView lvCommonTrouble) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.lvCommonTrouble = lvCommonTrouble;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonproblemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonproblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_commonproblem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonproblemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The included view is bound right after it is found and before the RecyclerView lookup, so
      // any failure inside ActivityTitleBinding.bind happens before lv_CommonTrouble is checked.
      ActivityTitleBinding binding_includeTitle = ActivityTitleBinding.bind(includeTitle);

      id = R.id.lv_CommonTrouble;
      RecyclerView lvCommonTrouble = ViewBindings.findChildViewById(rootView, id);
      if (lvCommonTrouble == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityCommonproblemBinding((LinearLayout) rootView, binding_includeTitle,
          lvCommonTrouble);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
