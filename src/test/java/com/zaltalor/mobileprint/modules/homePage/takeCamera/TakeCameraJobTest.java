/*
 * Shadows Camera so takePicture hands over a real 400×300 JPEG, and registers MediaStoreStandIn
 * under the media store authority so saved pictures land as files under external storage. setUp
 * adds one back-facing camera, grants the camera permission, adds an external directory and stores
 * the encoded JPEG in the shadow's static field, which each shot passes on. Each test clicks the
 * shutter, polls with waitFor, and checks that the result intent or the started activity points to
 * a non-empty file.
 */
package com.zaltalor.mobileprint.modules.homePage.takeCamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.test.core.app.ApplicationProvider;

import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.ai.mistakesCollection.MistakesEditActivity;
import com.zaltalor.mobileprint.ai.mistakesCollection.MistakesTakeCameraActivity;
import com.zaltalor.mobileprint.bean.ImageCropBean;
import com.zaltalor.mobileprint.modules.homePage.takeCamera.activity.MultiTakeCameraActivity;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Taking photos on Camera1: the camera screen opened for a single picture (as the web pages open
 * it) shoots, saves the photo to the album and hands its path back to the screen that opened it;
 * the mistakes book's camera opens each saved shot in its edit screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TakeCameraJobTest.ShadowJpegCamera.class)
public class TakeCameraJobTest {

    /** Robolectric's camera hands over an empty picture; this one hands over the test's JPEG. */
    @Implements(Camera.class)
    public static class ShadowJpegCamera extends ShadowCamera {
        /**
         * This field is static so every shadow instance shares it; setUp fills it before any shot
         * is taken.
         */
        static byte[] jpeg;

        @Implementation
        @Override
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpegCallback) {
            // Only the JPEG callback is called, with the test's bytes and a null camera; the
            // shutter and raw callbacks are skipped.
            jpegCallback.onPictureTaken(jpeg, null);
        }
    }

    /** The system's media store: each inserted picture is a file under the external storage. */
    public static class MediaStoreStandIn extends ContentProvider {
        /**
         * Maps each inserted row id to its file, so query and delete can find it.
         */
        private final Map<Long, File> files = new HashMap<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The file is placed at external storage / RELATIVE_PATH / DISPLAY_NAME, taken from
            // the values the app inserts.
            File dir = new File(Environment.getExternalStorageDirectory(), values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
            dir.mkdirs();
            File file = new File(dir, values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
            // Ids follow the map's size, so the first insert gets id 1, the next id 2.
            Uri item = ContentUris.withAppendedId(uri, files.size() + 1);
            files.put(ContentUris.parseId(item), file);
            // The picture is written straight to its file.
            shadowOf(getContext().getContentResolver()).registerOutputStreamSupplier(item, () -> {
                try {
                    return new FileOutputStream(file);
                } catch (FileNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            });
            return item;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
            // Returns one row whose single DATA column holds the file's path, which is how a saved
            // picture's path is read back.
            cursor.addRow(new Object[]{files.get(ContentUris.parseId(uri)).getPath()});
            return cursor;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Reports one row updated without changing anything.
            return 1;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Returns 1 only if the id was known, and 0 otherwise.
            return files.remove(ContentUris.parseId(uri)) != null ? 1 : 0;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }
    }

    @Before
    public void setUp() throws Exception {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // Camera id 0 is registered as the back camera, so opening it finds one.
        ShadowCamera.addCameraInfo(0, back);
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // The phone's shared storage, which the storage permission step looks at.
        ShadowEnvironment.addExternalDir("storage");
        // Content resolver calls to the media store authority now reach MediaStoreStandIn.
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        // A landscape shot, as a phone camera delivers it.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A blank image 400 wide and 300 high is encoded as a JPEG in memory.
        ImageIO.write(new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB), "jpg", out);
        ShadowJpegCamera.jpeg = out.toByteArray();
    }

    /**
     * Polls up to 500 rounds of main-looper idling and a 20 ms sleep, about ten seconds. It
     * returns quietly on timeout, so the tests assert afterwards.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void oneShotIsSavedAndItsPathHandedBack() throws Exception {
        // The "singlePicture" extra makes the camera finish after one shot instead of staying
        // open.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), MultiTakeCameraActivity.class)
                .putExtra("singlePicture", true);
        MultiTakeCameraActivity camera = Robolectric.buildActivity(MultiTakeCameraActivity.class, intent).setup().get();

        camera.findViewById(R.id.take_photo_button).performClick();
        waitFor(camera::isFinishing);

        assertTrue("the camera closes after one shot", camera.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        // The "photoPath" extra is a filesystem path, so its length shows whether the JPEG was
        // written.
        File photo = new File(shadowOf(camera).getResultIntent().getStringExtra("photoPath"));
        assertTrue(photo + " is saved", photo.length() > 0);
        // The saved path must lie inside the app's album folder.
        assertTrue(photo.getPath().contains("Zaltalor_Album"));
    }

    @Test
    public void aMistakeShotIsOpenedInTheEditScreen() throws Exception {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), MistakesTakeCameraActivity.class)
                .putExtras(MistakesTakeCameraActivity.Companion.newBundle(R.layout.view_camera_mask_mistakes));
        MistakesTakeCameraActivity camera = Robolectric.buildActivity(MistakesTakeCameraActivity.class, intent).setup().get();

        camera.findViewById(R.id.take_photo_button).performClick();
        Intent[] edit = new Intent[1];
        // Polls until the camera starts its next activity after the shot.
        waitFor(() -> (edit[0] = shadowOf(camera).getNextStartedActivity()) != null);

        assertEquals(MistakesEditActivity.class.getName(), edit[0].getComponent().getClassName());
        // The edit screen receives the shot as an ImageCropBean whose path points to the saved
        // file.
        ImageCropBean shot = edit[0].getParcelableExtra(MistakesEditActivity.KEY_IMAGE_CROP_BEAN);
        assertTrue(new File(shot.getPath()).length() > 0);
    }
}
