package bitmapUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Size;

import androidx.test.core.app.ApplicationProvider;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The bitmap helper the print, scan and certificate screens share: its failure paths and limits. */
@RunWith(RobolectricTestRunner.class)
public class BitmapUtilsTest {

    private final Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void missingOrEmptySourcesFailWithoutWriting() throws Exception {
        String missing = new File(context.getCacheDir(), "missing.jpg").getPath();
        File out = new File(context.getCacheDir(), "out/converted.jpeg");

        assertEquals(new Size(0, 0), BitmapUtils.getBitmapSize(missing));
        assertEquals(new Size(0, 0), BitmapUtils.getBitmapSizeByExif(null, 90));
        assertNull(BitmapUtils.getBitmapFromPath(missing));
        assertNull(BitmapUtils.getBitmapFromPathByExif(""));
        assertNull(BitmapUtils.compressBitmapFormPath(missing, 100, 100));
        assertFalse(BitmapUtils.conversionImageFileToJpegFile(missing, out.getPath()));
        assertFalse(BitmapUtils.compressBitmapFormPathAndSaveToJpegFile(missing, out.getPath(), 7000, 7000));
        assertFalse(BitmapUtils.fillImageMarginToWhite(missing));
        assertFalse(BitmapUtils.savePictureToAlbum(context, missing));
        assertFalse(out.exists());
        // No EXIF to read: only the asked rotation counts, wrapped to 0..359.
        assertEquals(270, BitmapUtils.getFinalRotateByExif(-90, missing));
    }

    @Test
    public void nothingOrNowhereToSaveIsRefused() {
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        String target = new File(context.getCacheDir(), "saved.jpg").getPath();

        assertFalse(BitmapUtils.saveBitmapToJpegFile(null, target, 100));
        assertFalse(BitmapUtils.saveBitmapToJpegFile(bitmap, null, 100));
        assertFalse(BitmapUtils.saveBitmapToPngFile(bitmap, "", 100));
        bitmap.recycle();
        assertFalse(BitmapUtils.saveBitmap(bitmap, target));
        assertFalse(new File(target).exists());
    }

    @Test
    public void resolutionLimitIsSevenThousandOnEachSide() {
        assertTrue(BitmapUtils.checkPhotoIsInResolutionLimit(new Size(7000, 7000)));
        assertFalse(BitmapUtils.checkPhotoIsInResolutionLimit(new Size(7001, 10)));
        assertFalse(BitmapUtils.checkPhotoIsInResolutionLimit(new Size(10, 7001)));
    }
}
