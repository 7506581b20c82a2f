package com.camera.utils;

import android.graphics.SurfaceTexture;
import android.view.SurfaceHolder;

/**
 * State shared by the camera implementations (Camera1ApiUtils): facing, orientation, flash mode,
 * preview surfaces and the preview/data/take-picture states.
 * Facing: 1 back, 0 front. Preview state: 0 stopped, 1 running, 2 running without a frame callback.
 * Data state: 0 none, 1 continuous, 2 with buffer, 3 one-shot.
 */
public abstract class CameraUtils implements CameraOperateInterface {

    protected final String TAG = getClass().getSimpleName();

    protected int cameraFacingType = 1;
    protected int deviceAllCameraCount;
    protected int displayOrientation;
    protected int flashLightMode;
    protected int previewWidth;
    protected int previewHeight;
    protected SurfaceHolder surfaceHolder;
    protected SurfaceTexture mSurfaceTexture;

    private int cameraUtilPreviewState;
    private int cameraUtilDataState;
    private volatile boolean inTakePicture;

    public int getCameraFacingType() {
        return cameraFacingType;
    }

    @Override
    public void setDisplayOrientation(int displayOrientation) {
        this.displayOrientation = displayOrientation;
    }

    public int getFlashLightMode() {
        return flashLightMode;
    }

    /**
     * Records the mode; implementations apply it to the open camera.
     */
    public boolean setFlashLightMode(int flashLightMode) {
        this.flashLightMode = flashLightMode;
        return true;
    }

    public void setCameraPreviewSize(int width, int height) {
        this.previewWidth = width;
        this.previewHeight = height;
    }

    @Override
    public void setSurfaceHolder(SurfaceHolder surfaceHolder) {
        this.surfaceHolder = surfaceHolder;
    }

    @Override
    public void setSurfaceTexture(SurfaceTexture surfaceTexture) {
        this.mSurfaceTexture = surfaceTexture;
    }

    public int getCameraUtilPreviewState() {
        return cameraUtilPreviewState;
    }

    public void setCameraUtilPreviewState(int cameraUtilPreviewState) {
        this.cameraUtilPreviewState = cameraUtilPreviewState;
    }

    public int getCameraUtilDataState() {
        return cameraUtilDataState;
    }

    public void setCameraUtilDataState(int cameraUtilDataState) {
        this.cameraUtilDataState = cameraUtilDataState;
    }

    public boolean isInTakePicture() {
        return inTakePicture;
    }

    public void setInTakePicture(boolean inTakePicture) {
        this.inTakePicture = inTakePicture;
    }
}
