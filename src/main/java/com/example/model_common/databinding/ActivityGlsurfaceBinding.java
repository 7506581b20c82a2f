/*
 * Binds the activity_glsurface layout, a RelativeLayout root with four buttons and a
 * CameraGLSurfaceView, into one object with a field per view. inflate creates the view tree and
 * delegates to bind. bind resolves the five children in order and either returns the binding or
 * throws, naming the first missing id.
 */
package com.example.model_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.model_common.R;

import opengl.activity.drawer.CameraGLSurfaceView;

public final class ActivityGlsurfaceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnOpenBeauty;

  @NonNull
  public final Button btnRecord;

  @NonNull
  public final Button btnShutter;

  @NonNull
  public final Button btnSwitchCamera;

  /**
   * Custom GL camera view; bind assigns whatever view carries the camera_textureview id to this
   * type, so that view must be a CameraGLSurfaceView or the assignment throws ClassCastException.
   */
  @NonNull
  public final CameraGLSurfaceView cameraTextureview;

  private ActivityGlsurfaceBinding(@NonNull RelativeLayout rootView, @NonNull Button btnOpenBeauty,
      @NonNull Button btnRecord, @NonNull Button btnShutter, @NonNull Button btnSwitchCamera,
      @NonNull CameraGLSurfaceView cameraTextureview) {
    this.rootView = rootView;
    this.btnOpenBeauty = btnOpenBeauty;
    this.btnRecord = btnRecord;
    this.btnShutter = btnShutter;
    this.btnSwitchCamera = btnSwitchCamera;
    this.cameraTextureview = cameraTextureview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGlsurfaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used for LayoutParams even when not attaching; with attachToParent true it must be
   * non-null, since addView is called on it.
   */
  @NonNull
  public static ActivityGlsurfaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_glsurface, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGlsurfaceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block exits at the first null lookup with id still set to the id searched,
    // which the code after the block turns into an error message.
    missingId: {
      id = R.id.btn_open_beauty;
      Button btnOpenBeauty = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenBeauty == null) {
        break missingId;
      }

      id = R.id.btn_record;
      Button btnRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.btn_shutter;
      Button btnShutter = ViewBindings.findChildViewById(rootView, id);
      if (btnShutter == null) {
        break missingId;
      }

      id = R.id.btn_switch_camera;
      Button btnSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchCamera == null) {
        break missingId;
      }

      id = R.id.camera_textureview;
      CameraGLSurfaceView cameraTextureview = ViewBindings.findChildViewById(rootView, id);
      if (cameraTextureview == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivityGlsurfaceBinding((RelativeLayout) rootView, btnOpenBeauty, btnRecord,
          btnShutter, btnSwitchCamera, cameraTextureview);
    }
    // getResourceName gives the package-qualified name, for example the btn_record entry when that
    // button is absent, so the NullPointerException names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
