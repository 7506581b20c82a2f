/*
 * Binds the item_multi_crop_test_result layout: a ConstraintLayout root with three TextViews and a
 * RecyclerView found by ID under it. Both inflate overloads inflate the layout and pass the root
 * to bind, the only caller of the private constructor. bind either returns a binding with all four
 * children set or throws, naming the first missing ID.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class ItemMultiCropTestResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView filePathTextView;

  /**
   * Held as a reference only; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView imageFilterRecyclerView;

  @NonNull
  public final TextView indexTextView;

  @NonNull
  public final TextView useTimeTextView;

  private ItemMultiCropTestResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView filePathTextView, @NonNull RecyclerView imageFilterRecyclerView,
      @NonNull TextView indexTextView, @NonNull TextView useTimeTextView) {
    this.rootView = rootView;
    this.filePathTextView = filePathTextView;
    this.imageFilterRecyclerView = imageFilterRecyclerView;
    this.indexTextView = indexTextView;
    this.useTimeTextView = useTimeTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultiCropTestResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultiCropTestResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; the parent, when present,
    // only provides layout params.
    View root = inflater.inflate(R.layout.item_multi_crop_test_result, parent, false);
    // attachToParent with a null parent fails here, because addView is called on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultiCropTestResultBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each ID goes into id before its lookup, so a break leaves id naming the missing view. If
    // file_path_textView and use_time_textView are both absent, file_path_textView is reported
    // because it is checked first.
    missingId: {
      id = R.id.file_path_textView;
      TextView filePathTextView = ViewBindings.findChildViewById(rootView, id);
      if (filePathTextView == null) {
        break missingId;
      }

      id = R.id.image_filter_recyclerView;
      // A descendant with this ID that is not a RecyclerView fails with ClassCastException on this
      // assignment rather than being reported missing.
      RecyclerView imageFilterRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (imageFilterRecyclerView == null) {
        break missingId;
      }

      id = R.id.index_textView;
      TextView indexTextView = ViewBindings.findChildViewById(rootView, id);
      if (indexTextView == null) {
        break missingId;
      }

      id = R.id.use_time_textView;
      TextView useTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (useTimeTextView == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root cast here throws ClassCastException
      // for a non-ConstraintLayout root.
      return new ItemMultiCropTestResultBinding((ConstraintLayout) rootView, filePathTextView,
          imageFilterRecyclerView, indexTextView, useTimeTextView);
    }
    // getResourceName gives the full package, type and entry name of the missing ID for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
