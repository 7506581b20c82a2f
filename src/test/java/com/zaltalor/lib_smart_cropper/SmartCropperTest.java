/*
 * Draws a white 200 × 180 page on a dark 400 × 300 picture, saves it as PNG and checks that
 * DetectImgEdge finds the page's corners within 2 pixels. The corners come back in the order
 * left-top, right-top, right-bottom, left-bottom. The returned array goes straight into
 * CorrectImgTilt with a width of 200, and the written result is checked for that width and for
 * white in its middle. A second test expects CorrectImgTilt to reject a corner array with three
 * rows.
 */
package com.zaltalor.lib_smart_cropper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/** A page photographed on a dark desk: its corners are found, and the page is cut out straight. */
@RunWith(RobolectricTestRunner.class)
public class SmartCropperTest {

    @Test
    public void pageCornersAreFoundAndThePageIsCutOut() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        File photo = new File(context.getCacheDir(), "page.png");
        BufferedImage image = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(30, 30, 30));
        g.fillRect(0, 0, 400, 300);
        g.setColor(Color.WHITE);
        g.fillRect(100, 50, 200, 180); // the page: (100,50) to (299,229)
        g.dispose();
        ImageIO.write(image, "png", photo);

        int[][] corners = SmartCropper.DetectImgEdge(context, photo.getPath());
        int[][] expected = {{100, 50}, {299, 50}, {299, 229}, {100, 229}}; // leftTop, rightTop, rightBottom, leftBottom
        for (int i = 0; i < 4; i++) {
            // The tolerance is 2 pixels on each axis, for example a left-top found at (101, 49)
            // passes and one at (103, 50) fails.
            assertTrue("corner " + i, Math.abs(corners[i][0] - expected[i][0]) <= 2 && Math.abs(corners[i][1] - expected[i][1]) <= 2);
        }

        File page = new File(context.getCacheDir(), "page-cut.png");
        // A return of 0 is taken as success, and the output file is only read after that.
        assertEquals(0, SmartCropper.CorrectImgTilt(photo.getPath(), page.getPath(), corners, 200));
        BufferedImage cut = ImageIO.read(page);
        assertEquals(200, cut.getWidth());
        // x = 100 is the middle of the 200-wide result, sampled halfway down, so white there shows
        // that the page and not the dark desk fills the cut.
        assertEquals(Color.WHITE.getRGB(), cut.getRGB(100, cut.getHeight() / 2));
    }

    @Test(expected = IllegalArgumentException.class)
    public void aCropNeedsFourCorners() {
        // The array has three rows where four corners are needed, and the test passes only if this
        // call throws.
        SmartCropper.CorrectImgTilt("page.png", "out.png", new int[3][2], 200);
    }
}
