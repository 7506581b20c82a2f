/*
 * Holds typed references to the views of the activity_multi_crop_test layout, so callers never
 * look them up by id. Either inflate overload builds the layout and passes its root to bind. bind
 * finds five required descendants in a fixed order and wraps them in one binding, or throws an
 * exception naming the first absent id. The include_title child gets its own ActivityTitleBinding,
 * so that class's bind checks its inner views too.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class ActivityMultiCropTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cropTestDirLayout;

  @NonNull
  public final TextView cropTestDirTextView;

  @NonNull
  public final TextView cropTestDirTittleTextView;

  @NonNull
  public final ActivityTitleBinding includeTitle;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityMultiCropTestBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cropTestDirLayout, @NonNull TextView cropTestDirTextView,
      @NonNull TextView cropTestDirTittleTextView, @NonNull ActivityTitleBinding includeTitle,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.cropTestDirLayout = cropTestDirLayout;
    this.cropTestDirTextView = cropTestDirTextView;
    this.cropTestDirTittleTextView = cropTestDirTittleTextView;
    this.includeTitle = includeTitle;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultiCropTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultiCropTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent with attachToRoot false lets it build layout params for the
    // root from that parent without attaching it. Attaching is left to addView below, so it
    // happens only on request. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_multi_crop_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultiCropTestBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.crop_test_dir_layout;
      LinearLayout cropTestDirLayout = ViewBindings.findChildViewById(rootView, id);
      if (cropTestDirLayout == null) {
        break missingId;
      }

      id = R.id.crop_test_dir_textView;
      TextView cropTestDirTextView = ViewBindings.findChildViewById(rootView, id);
      if (cropTestDirTextView == null) {
        break missingId;
      }

      id = R.id.crop_test_dir_tittle_textView;
      TextView cropTestDirTittleTextView = ViewBindings.findChildViewById(rootView, id);
      if (cropTestDirTittleTextView == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // Nested bind throws in its turn if a required view inside the included title is absent.
      ActivityTitleBinding binding_includeTitle = ActivityTitleBinding.bind(includeTitle);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityMultiCropTestBinding((LinearLayout) rootView, cropTestDirLayout,
          cropTestDirTextView, cropTestDirTittleTextView, binding_includeTitle, recyclerView);
    }
    // Example: if crop_test_dir_textView is absent, id still holds R.id.crop_test_dir_textView, so
    // the message ends with that id's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
