/*
 * Checks the smart-colour preview under Robolectric. Each test signs in, draws a 200 by 200 white
 * JPEG with a black ring, and hands it to SmartColorPreviewActivity in its intent list. It then
 * waits until the ComparisonImageView reaches draw mode 2. The first test reads the coloured file
 * the screen left in the temp image folder and samples one paper pixel and one line pixel. The
 * second taps the original tab and then the coloured tab, and checks that the view ends in mode 2
 * again.
 */
package com.zaltalor.mobileprint.modules.homePage.picture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.bean.ImageCropBean;
import com.zaltalor.mobileprint.modules.content.SignedIn;
import com.zaltalor.mobileprint.modules.homePage.picture.smartColor.SmartColorPreviewActivity;
import com.zaltalor.mobileprint.widget.ComparisonImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import fileUtils.FileUtil;

/**
 * Smart colour: a line drawing chosen is uploaded, coloured by the cloud and shown coloured: its
 * lines stay dark, its paper takes colour.
 */
@RunWith(RobolectricTestRunner.class)
public class SmartColorJobTest {

    @Test
    public void aDrawingIsColouredAndShown() throws Exception {
        SignedIn.logIn("13700000081");
        // The ring's box runs from 40 to 160 on both axes, and its 8-pixel stroke is centred on
        // the outline. Its top point (100, 40) is therefore covered from y 36 to 44, and the area
        // near (10, 150) stays white paper.
        BufferedImage drawing = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = drawing.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 200, 200);
        g.setColor(Color.BLACK);
        g.setStroke(new BasicStroke(8));
        g.drawOval(40, 40, 120, 120);
        g.dispose();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "sketch.jpg");
        // The base name sketch is the one the coloured result's name, sketch_coloring.jpeg, starts
        // with.
        ImageIO.write(drawing, "jpg", photo);
        ImageCropBean bean = new ImageCropBean();
        bean.setPath(photo.getPath());
        ArrayList<ImageCropBean> chosen = new ArrayList<>();
        chosen.add(bean);

        // setup() takes the activity through create, start and resume, so its work on the chosen
        // list begins here.
        SmartColorPreviewActivity screen = Robolectric.buildActivity(SmartColorPreviewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SmartColorPreviewActivity.class)
                        .putParcelableArrayListExtra(SmartColorPreviewActivity.KEY_IMAGE_CROP_BEAN_LIST, chosen)).setup().get();
        ComparisonImageView shown = screen.findViewById(R.id.civ_smart_color);
        // The coloured file below is read only once the view reports mode 2, which this call
        // blocks for.
        SignedIn.waitUntil(() -> shown.getDrawMode() == 2);

        BufferedImage coloured = ImageIO.read(new File(FileUtil.getTempImagePath(), "sketch_coloring.jpeg"));
        assertEquals(200, coloured.getWidth());
        // x 10 lies left of the ring, on paper; white has equal red and blue, so unequal channels
        // show that the paper took colour.
        Color paper = new Color(coloured.getRGB(10, 150));
        assertNotEquals(paper.getRed(), paper.getBlue());
        Color line = new Color(coloured.getRGB(100, 40));
        // All three channels under 100 at the ring's top point mean the line stayed dark.
        assertEquals(true, line.getRed() < 100 && line.getGreen() < 100 && line.getBlue() < 100);
    }

    /** The original tapped and then the coloured picture straight after: the coloured one, chosen last, is shown. */
    @Test
    public void theLastPictureChosenIsShown() throws Exception {
        SignedIn.logIn("13700000082");
        BufferedImage drawing = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = drawing.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 200, 200);
        g.setColor(Color.BLACK);
        g.setStroke(new BasicStroke(8));
        g.drawOval(40, 40, 120, 120);
        g.dispose();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "circle.jpg");
        ImageIO.write(drawing, "jpg", photo);
        ImageCropBean bean = new ImageCropBean();
        bean.setPath(photo.getPath());
        ArrayList<ImageCropBean> chosen = new ArrayList<>();
        chosen.add(bean);
        SmartColorPreviewActivity screen = Robolectric.buildActivity(SmartColorPreviewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SmartColorPreviewActivity.class)
                        .putParcelableArrayListExtra(SmartColorPreviewActivity.KEY_IMAGE_CROP_BEAN_LIST, chosen)).setup().get();
        ComparisonImageView shown = screen.findViewById(R.id.civ_smart_color);
        SignedIn.waitUntil(() -> shown.getDrawMode() == 2);

        screen.findViewById(R.id.ll_original_image).performClick();
        screen.findViewById(R.id.ll_color_image).performClick();
        // The sleep gives delayed work time to start, and idling the main looper then runs what it
        // posted, so the mode read next follows the second tap.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, shown.getDrawMode());
    }
}
