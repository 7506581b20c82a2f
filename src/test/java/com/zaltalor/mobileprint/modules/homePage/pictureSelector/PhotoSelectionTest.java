/*
 * Covers photo choosing for printing. One test drives the flow under Robolectric: from the photo
 * page's splicing card to PictureSelectorActivity, whose grid is filled by the AlbumStandIn
 * provider over files written to DCIM, then it picks two cells, opens a preview and completes. The
 * other tests call PictureSelectorLiveDataSingleton directly. That singleton holds the picked list
 * for the whole process, so clear runs after every test, and pick adds to it as a picked photo.
 * phoneAlbum must run before the picker starts, since it grants the album permissions, creates
 * DCIM and registers the provider.
 */
package com.zaltalor.mobileprint.modules.homePage.pictureSelector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.GridView;

import androidx.test.core.app.ApplicationProvider;

import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.base.Finger;
import com.zaltalor.mobileprint.bean.ImageCropBean;
import com.zaltalor.mobileprint.modules.homePage.picture.PicturePrintMainActivity;
import com.zaltalor.mobileprint.modules.homePage.picture.PictureSplicingPreviewActivity;
import com.zaltalor.mobileprint.modules.homePage.picture.bean.SingleImageModel;
import com.zaltalor.mobileprint.modules.homePage.pictureSelector.liveData.PictureSelectorLiveDataSingleton;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The photos chosen for printing: the album screen opens from the photo page, the photos picked
 * there are handed on in the order picked; their order numbers and the files handed to the print
 * screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoSelectionTest {

    /**
     * One instance shared by every test; anything added stays until clear empties it.
     */
    private final PictureSelectorLiveDataSingleton selection = PictureSelectorLiveDataSingleton.INSTANCE;

    /**
     * Builds a model already marked picked with the given order number and adds it to the shared
     * list; it is returned so a test can unpick it or read its number later.
     */
    private SingleImageModel pick(String path, int index) {
        SingleImageModel photo = new SingleImageModel();
        photo.path = path;
        photo.setPicked(true);
        photo.setSelectIndex(index);
        selection.addSelectImageToList(photo);
        return photo;
    }

    @After
    public void clear() {
        selection.clearSelectImageList();
    }

    /** The phone's album, its reading allowed: its DCIM folder, in the shared storage the album permission step looks at. */
    public static File phoneAlbum() {
        // Both permissions are granted, so the picker's check passes whichever of the two it asks
        // for.
        shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext())
                .grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowEnvironment.addExternalDir("storage");
        File dcim = new File(Environment.getExternalStorageDirectory(), "DCIM");
        dcim.mkdirs();
        // Registers the provider under MediaStore.AUTHORITY, so media queries are answered by its
        // query method.
        Robolectric.setupContentProvider(AlbumStandIn.class, MediaStore.AUTHORITY);
        return dcim;
    }

    /** The phone's album: the pictures in the shared storage's DCIM folder and in its folders, newest first. */
    public static class AlbumStandIn extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * Ignores the projection, selection and sort it is given and returns the same six columns,
         * one row per file. Width and height are fixed at 400 by 300, ids count from 1 in sorted
         * order, and DATE_MODIFIED is in seconds: a file changed at 1_700_000_002_000 ms is listed
         * as 1_700_000_002.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.SIZE, MediaStore.Images.Media.WIDTH, MediaStore.Images.Media.HEIGHT,
                    MediaStore.Images.Media.DATE_MODIFIED});
            List<File> files = new ArrayList<>();
            // Goes one folder deep: a file directly in DCIM is one entry, and a subfolder adds its
            // own entries without descending further. DCIM must already exist, as phoneAlbum makes
            // it.
            for (File file : new File(Environment.getExternalStorageDirectory(), "DCIM").listFiles()) {
                files.addAll(file.isDirectory() ? Arrays.asList(file.listFiles()) : List.of(file));
            }
            // Newest first; with the test's three photos a second apart, IMG_2 gets id 1 and IMG_0
            // gets id 3.
            files.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            for (int i = 0; i < files.size(); i++) {
                File file = files.get(i);
                cursor.addRow(new Object[]{i + 1, file.getPath(), file.length(), 400, 300, file.lastModified() / 1000});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        /**
         * Writes are not supported: an insert gives null, and deletes and updates change no rows.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Idles the main looper and sleeps 20 ms up to 500 times, about ten seconds, stopping early
     * once done is true. It never fails by itself; the caller's assertions decide.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void twoPhotosPickedInTheAlbumGoToTheSplicingScreenInTheOrderPicked() throws Exception {
        File dcim = phoneAlbum();
        List<String> album = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            File photo = new File(dcim, "IMG_" + i + ".jpg");
            ImageIO.write(new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB), "jpg", photo);
            // The timestamps are a second apart, giving a fixed newest-first order. Inserting each
            // path at the front makes album newest first too, so album.get(0) is IMG_2 and
            // album.get(2) is IMG_0.
            photo.setLastModified(1_700_000_000_000L + i * 1000L);
            album.add(0, photo.getPath());
        }
        PicturePrintMainActivity main = Robolectric.buildActivity(PicturePrintMainActivity.class).setup().get();

        main.findViewById(R.id.cl_picture_splicing).performClick();
        // The picker is not started for real; its intent is taken from the main activity and built
        // by hand.
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(PictureSelectorActivity.class.getName(), open.getComponent().getClassName());
        PictureSelectorActivity picker = Robolectric.buildActivity(PictureSelectorActivity.class, open).setup().get();
        GridView grid = picker.findViewById(R.id.content_gridView);
        // The first cell takes a photo; the album's three follow, newest first.
        waitFor(() -> grid.getChildCount() == 4);
        assertEquals(4, grid.getChildCount());
        assertFalse(picker.findViewById(R.id.complete_button).isEnabled());

        // Cell 3 is the oldest photo, IMG_0, and is picked first; cell 1, IMG_2, is picked second.
        // Idling after each tap lets its updates run before the next.
        grid.getChildAt(3).findViewById(R.id.select_radio_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        grid.getChildAt(1).findViewById(R.id.select_radio_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.Button complete = picker.findViewById(R.id.complete_button);
        assertTrue(complete.isEnabled());
        assertTrue(complete.getText().toString(), complete.getText().toString().endsWith("(2)"));
        Finger.tap(grid.getChildAt(2)); // a picture tapped where drawn opens its preview, which draws it
        // Tapping the picture rather than its radio button does not pick it; the preview's intent
        // is taken and built so that its drawing runs.
        Intent big = shadowOf(picker).getNextStartedActivity();
        assertEquals(PicturePreviewActivity.class.getName(), big.getComponent().getClassName());
        Robolectric.buildActivity(PicturePreviewActivity.class, big).setup();

        complete.performClick();
        Intent[] splicing = new Intent[1];
        // The splicing screen is started from the main activity, not the picker; the one-element
        // array lets the lambda keep the intent it found.
        waitFor(() -> (splicing[0] = shadowOf(main).getNextStartedActivity()) != null);

        assertNotNull("the splicing screen is opened", splicing[0]);
        assertEquals(PictureSplicingPreviewActivity.class.getName(), splicing[0].getComponent().getClassName());
        ArrayList<ImageCropBean> photos = splicing[0].getParcelableArrayListExtra(PictureSplicingPreviewActivity.KEY_IMAGE_CROP_BEAN_LIST);
        assertEquals(2, photos.size());
        // The order follows picking, not the grid: IMG_0, picked first, comes first.
        assertEquals(album.get(2), photos.get(0).getPath());
        assertEquals(album.get(0), photos.get(1).getPath());
        assertTrue("the album closes", picker.isFinishing());
    }

    @Test
    public void photosUnpickedInThePreviewAreDroppedAndTheRestRenumbered() {
        SingleImageModel first = pick("/sdcard/DCIM/a.jpg", 1);
        SingleImageModel second = pick("/sdcard/DCIM/b.jpg", 2);
        SingleImageModel third = pick("/sdcard/DCIM/c.jpg", 3);
        // Unpicking changes only the flag; the model stays in the list until the removal call.
        second.setPicked(false);

        selection.removeUnPickedImageAndUpdateIndex();

        assertEquals(Arrays.asList("/sdcard/DCIM/a.jpg", "/sdcard/DCIM/c.jpg"),
                selection.getPickedStateSelectImageFilePathList());
        assertEquals(2, selection.getSelectImageListSize());
        // The remaining photos are renumbered from 1 in list order, so c goes from 3 to 2, and the
        // dropped photo's number is reset to 0.
        assertEquals(1, first.getSelectIndex());
        assertEquals(2, third.getSelectIndex());
        assertEquals(0, second.getSelectIndex());
    }

    @Test
    public void aPhotoIsFoundAgainByItsPathAfterARescan() {
        SingleImageModel chosen = pick("/sdcard/DCIM/a.jpg", 1);
        SingleImageModel rescanned = new SingleImageModel();
        rescanned.path = "/sdcard/DCIM/a.jpg";

        // The rescanned model is a new object with only the path set, and it still finds the
        // earlier pick, so matching goes by path.
        assertEquals(chosen, selection.checkItemIsInSelectImageList(rescanned).second);
        // Removing a photo leaves nothing to print once no photo is picked.
        selection.removeSelectImageToList(chosen);
        assertEquals(0, selection.getPickedStateSelectImageFilePathList().size());
    }
}
