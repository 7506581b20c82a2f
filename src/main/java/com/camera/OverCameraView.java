package com.camera;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.util.Log;

import java.util.Collections;

/**
 * Focus layer for screens that drive android.hardware.Camera themselves: a touch focuses the
 * camera on that spot and draws the focus square until the screen clears it.
 */
public class OverCameraView extends CameraFocusRectView {

    private static final String TAG = "OverCameraView";

    public OverCameraView(Context context) {
        super(context);
    }

    public void setFoucuing(boolean foucuing) {
        setInFocusing(foucuing);
    }

    /**
     * Draws the focus square at (x, y), points the camera's focus and metering areas at it and
     * starts an auto focus that reports to callback.
     */
    public void setTouchFoucusRect(Camera camera, Camera.AutoFocusCallback callback, float x, float y) {
        Rect rect = createFocusRectAndDraw(x, y, true);
        setInFocusing(true);
        try {
            Camera.Parameters parameters = camera.getParameters();
            int width = Math.max(1, getWidth());
            int height = Math.max(1, getHeight());
            // Camera areas run from -1000 to 1000 on both axes.
            Rect area = new Rect(
                    rect.left * 2000 / width - 1000, rect.top * 2000 / height - 1000,
                    rect.right * 2000 / width - 1000, rect.bottom * 2000 / height - 1000);
            area.intersect(-1000, -1000, 1000, 1000);
            if (parameters.getMaxNumFocusAreas() > 0) {
                parameters.setFocusAreas(Collections.singletonList(new Camera.Area(area, 1000)));
            }
            if (parameters.getMaxNumMeteringAreas() > 0) {
                parameters.setMeteringAreas(Collections.singletonList(new Camera.Area(area, 1000)));
            }
            camera.setParameters(parameters);
            camera.cancelAutoFocus();
            camera.autoFocus(callback);
        } catch (Exception e) {
            Log.e(TAG, "setTouchFoucusRect: " + e.getMessage());
        }
    }
}
