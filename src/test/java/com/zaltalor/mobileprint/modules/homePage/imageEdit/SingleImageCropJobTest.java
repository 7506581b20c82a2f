package com.zaltalor.mobileprint.modules.homePage.imageEdit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.bean.ImageCropBean;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The single-picture crop screen (opened by the ID card copy and the test paper edit): with edge
 * recognition on, "confirm" cuts the page out of the photo and hands the cut back.
 */
@RunWith(RobolectricTestRunner.class)
public class SingleImageCropJobTest {

    @Test
    public void thePageIsCutOutAndHandedBack() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        BufferedImage image = new BufferedImage(600, 800, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.DARK_GRAY);
        g.fillRect(0, 0, 600, 800);
        g.setColor(Color.WHITE);
        g.fillRect(100, 120, 400, 560);
        g.dispose();
        File photo = new File(context.getCacheDir(), "paper.jpg");
        ImageIO.write(image, "jpg", photo);
        ImageCropBean bean = new ImageCropBean();
        bean.setPath(photo.getPath());
        bean.setCropType(1);
        Intent intent = new Intent(context, SingleImageCropActivity.class)
                .putExtras(SingleImageCropActivity.Companion.setBundleValue(bean));
        SingleImageCropActivity crop = Robolectric.buildActivity(SingleImageCropActivity.class, intent).setup().get();
        // The picture loads (frame round the full picture), then its edges are found in the background
        // and the frame moves onto them: wait for that second step, not the first.
        for (int i = 0; i < 500 && crop.getImageCropView().getEdgeRecognitionPointList() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        crop.findViewById(R.id.confirm_button).performClick();
        for (int i = 0; i < 500 && !crop.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        ImageCropBean cut = shadowOf(crop).getResultIntent().getParcelableExtra(SingleImageCropActivity.KEY_IMAGE_CROP_BEAN);
        assertEquals(1, cut.getCropType());
        BufferedImage page = ImageIO.read(new File(cut.getFinalEffectPath()));
        assertTrue(page.getWidth() < 600 && page.getHeight() < 800);
    }
}
