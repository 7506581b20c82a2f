/*
 * Drives the ID photo erase screen under Robolectric. It writes a 295×413 JPEG to the cache and
 * wraps it in an ImageCropBean and a PicturePrintImageEntity. It opens the activity with that
 * entity and one checked white paint colour, draws a short diagonal stroke through the doodle
 * view, and taps finish. It then pumps the main looper until the activity finishes. Its result
 * must carry a saved file as wide as the source photo.
 */
package com.zaltalor.mobileprint.ai.certificate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Size;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.test.core.app.ApplicationProvider;

import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.ai.certificate.model.AiCertificatePhotoPaintColorModel;
import com.zaltalor.mobileprint.bean.ImageCropBean;
import com.zaltalor.mobileprint.modules.homePage.picture.entity.PicturePrintImageEntity;
import com.zaltalor.mobileprint.widget.ColorCheckedView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Touching up an ID photo: a stroke painted over the photo with the doodle brush is saved into a
 * new picture of the photo's size, handed back to the photo screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoEraseJobTest {

    /**
     * Each event gets the current uptime as both its down time and its event time, with no meta
     * state, so successive calls form a gesture in time order.
     */
    private static MotionEvent touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, x, y, 0);
    }

    @Test
    public void aStrokeOverThePhotoIsSavedAndHandedBack() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        File photo = new File(context.getCacheDir(), "id-photo.jpg");
        // The 295×413 size is checked again at the end: the saved file's width must still be 295.
        ImageIO.write(new BufferedImage(295, 413, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        ImageCropBean bean = new ImageCropBean();
        bean.setPath(photo.getPath());
        PicturePrintImageEntity entity = new PicturePrintImageEntity(new Size(295, 413), 0f, 0f, 1f, 0.5f, 0.5f, 7f, null, bean);
        // The background modifier opens it with the photo and the paint colours it offers.
        ArrayList<AiCertificatePhotoPaintColorModel> colours = new ArrayList<>();
        colours.add(new AiCertificatePhotoPaintColorModel(R.color.white, true, ColorCheckedView.Style.CHECKED));
        Intent intent = new Intent(context, AiCertificatePhotoEraseActivity.class).putExtra("KEY_CERTIFICATE_PHOTO_MODEL", entity)
                .putParcelableArrayListExtra("KEY_CERTIFICATE_PAINT_COLOR_MODEL", colours);
        AiCertificatePhotoEraseActivity erase = Robolectric.buildActivity(AiCertificatePhotoEraseActivity.class, intent).setup().get();
        // Draining the main looper lets the work posted during setup run before the doodle view is
        // looked up and measured.
        shadowOf(Looper.getMainLooper()).idle();

        // The doodle view is the only thing the test reaches through the container, as its first
        // child.
        View doodle = ((ViewGroup) erase.findViewById(R.id.fl_cpe_doodle_container)).getChildAt(0);
        // Starting at the view's centre keeps the stroke on the photo; the move and the lift both
        // go 30 px down and to the right.
        float x = doodle.getWidth() / 2f;
        float y = doodle.getHeight() / 2f;
        doodle.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, x, y));
        doodle.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, x + 30, y + 30));
        doodle.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, x + 30, y + 30));
        erase.findViewById(R.id.acb_cpe_finish_edit).performClick();
        // Saving can finish after the click returns. The loop alternates draining the looper and
        // sleeping 20 ms, for at most 500 rounds (about 10 s), and stops as soon as the activity
        // is finishing.
        for (int i = 0; i < 500 && !erase.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertEquals(Activity.RESULT_OK, shadowOf(erase).getResultCode());
        PicturePrintImageEntity back = shadowOf(erase).getResultIntent().getParcelableExtra("KEY_CERTIFICATE_PHOTO_MODEL");
        // The handed-back entity's final-effect path names the newly written picture, which must
        // exist and be non-empty.
        File saved = new File(back.getImageCropBean().getFinalEffectPath());
        assertTrue(saved + " is saved", saved.length() > 0);
        assertEquals(295, ImageIO.read(saved).getWidth());
    }
}
