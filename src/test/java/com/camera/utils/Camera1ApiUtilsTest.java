package com.camera.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.hardware.Camera;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;

import java.util.ArrayList;
import java.util.List;

/** Opening, switching and capturing through Camera1ApiUtils on Robolectric's camera. */
@RunWith(RobolectricTestRunner.class)
public class Camera1ApiUtilsTest {

    private static void addCamera(int id, int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = facing;
        ShadowCamera.addCameraInfo(id, info);
    }

    @Test
    public void opensBackCameraSwitchesToFrontAndCapturesOnce() {
        addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK);
        addCamera(1, Camera.CameraInfo.CAMERA_FACING_FRONT);
        Camera1ApiUtils utils = new Camera1ApiUtils();

        assertTrue(utils.openCamera(1));
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        assertTrue(utils.switchCamera());
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        assertEquals(0, utils.getCameraFacingType());

        List<Boolean> results = new ArrayList<>();
        Camera1ApiUtils.Camera1ApiTakePictureCallBack listener =
                (success, data, camera) -> {
                    results.add(success);
                    assertNotNull(data);
                };
        utils.takePhoto(null, listener);
        utils.takePhoto(null, listener);

        assertEquals(1, results.size());
        assertTrue(results.get(0));
        assertTrue(utils.isInTakePicture());
    }

    @Test
    public void missingFacingIsNotOpenedAndNothingIsCaptured() {
        addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK);
        Camera1ApiUtils utils = new Camera1ApiUtils();

        assertFalse(utils.openCamera(0));
        List<Boolean> results = new ArrayList<>();
        utils.takePhoto(null, (success, data, camera) -> results.add(success));
        assertTrue(results.isEmpty());
    }
}
