/*
 * Connects the popup_window_picture_file_dir_selector layout to a holder for its LinearLayout root
 * and one RecyclerView. Both inflate overloads feed the new view into bind. bind performs a single
 * lookup for content_recyclerView and throws if it finds nothing. A holder therefore always
 * carries a non-null RecyclerView.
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

public final class PopupWindowPictureFileDirSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Assigned once from the content_recyclerView lookup; configuring it, such as setting an
   * adapter, is left to the holder's user.
   */
  @NonNull
  public final RecyclerView contentRecyclerView;

  private PopupWindowPictureFileDirSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView contentRecyclerView) {
    this.rootView = rootView;
    this.contentRecyclerView = contentRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowPictureFileDirSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowPictureFileDirSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when supplied, lets the inflater derive layout params for root without attaching
    // it, since attachToRoot is false.
    View root = inflater.inflate(R.layout.popup_window_picture_file_dir_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowPictureFileDirSelectorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    missingId: {
      // Only one child is required, so a failed bind here always reports content_recyclerView.
      id = R.id.content_recyclerView;
      RecyclerView contentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (contentRecyclerView == null) {
        break missingId;
      }

      // Casting the root needs a LinearLayout top view; any other type throws ClassCastException
      // after the lookup succeeds.
      return new PopupWindowPictureFileDirSelectorBinding((LinearLayout) rootView,
          contentRecyclerView);
    }
    // The recorded id becomes a package:type/entry resource name so the thrown message points at
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
