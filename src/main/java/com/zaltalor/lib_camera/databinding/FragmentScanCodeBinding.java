/*
 * Typed holder for the scan-code layout: a ConstraintLayout root that holds a FrameLayout
 * container and a QrScanCodeView. inflate builds the tree from R.layout.fragment_scan_code and
 * passes it to bind. bind resolves both children by ID and throws a NullPointerException naming
 * the first missing one.
 */
package com.zaltalor.lib_camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.lib_camera.R;
import com.zaltalor.lib_camera.widgets.QrScanCodeView;

/**
 * Only bind creates instances, and only after both lookups succeed, so both public fields are
 * non-null.
 */
public final class FragmentScanCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flCameraContainer;

  @NonNull
  public final QrScanCodeView qrScanCodeView;

  private FragmentScanCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flCameraContainer, @NonNull QrScanCodeView qrScanCodeView) {
    this.rootView = rootView;
    this.flCameraContainer = flCameraContainer;
    this.qrScanCodeView = qrScanCodeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added explicitly. When attachToParent is true, parent must not be
    // null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_scan_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanCodeBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so that a break leaves it naming the view that was not
    // found, for example fl_camera_container when the container is absent.
    int id;
    missingId: {
      id = R.id.fl_camera_container;
      FrameLayout flCameraContainer = ViewBindings.findChildViewById(rootView, id);
      if (flCameraContainer == null) {
        break missingId;
      }

      id = R.id.qrScanCodeView;
      QrScanCodeView qrScanCodeView = ViewBindings.findChildViewById(rootView, id);
      if (qrScanCodeView == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout at the top of the layout; any other type throws
      // ClassCastException.
      return new FragmentScanCodeBinding((ConstraintLayout) rootView, flCameraContainer,
          qrScanCodeView);
    }
    // Converts the failing numeric ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
