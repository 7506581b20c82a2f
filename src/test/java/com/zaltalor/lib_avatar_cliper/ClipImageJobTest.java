/*
 * Drives the album screen with one selected photo until it starts uCrop, then checks the crop
 * request's output location and 593:386 aspect ratio. Because uCrop's screen cannot run here, the
 * test writes a 593x386 JPEG to the asked location itself and feeds an OK result back to the album
 * screen. It then checks that the preview screen gets that file's path. The shared crop flag is
 * set to false for the run and set back to true in the finally block, whatever the outcome.
 */
package com.zaltalor.lib_avatar_cliper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;
import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.modules.homePage.certificate.activity.seletePicture.SeletePictureActivity;
import com.zaltalor.mobileprint.modules.homePage.certificate.activity.copyPreview.IdcardCopyPreviewActivity;
import com.zaltalor.mobileprint.modules.homePage.picture.bean.SingleImageModel;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import sharepresenter.ShareCommon;

/**
 * The crop step of the ID card copy: the photo picked on the album screen goes to the crop screen
 * at the card's 593:386 frame, the cut is written where the album screen asked, and the album
 * screen hands it on to the preview.
 */
@RunWith(RobolectricTestRunner.class)
public class ClipImageJobTest {

    /**
     * Polls up to 300 times with 50 ms sleeps, so it gives up after about 15 s without failing;
     * the caller's assertion reports a timeout.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            // Idling the main looper runs callbacks that background work has posted, so the
            // screen's reaction to the click can arrive.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aPickedPhotoIsCutToTheCardFrameAndPreviewed() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        // Gives the emulated device a shared storage directory, which Robolectric starts without.
        ShadowEnvironment.addExternalDir("emulated/0");
        File photo = new File(context.getCacheDir(), "card.jpg");
        // A real 900x1200 JPEG on disk, so the screen has a readable file behind the model's path.
        ImageIO.write(new BufferedImage(900, 1200, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        SingleImageModel model = new SingleImageModel();
        model.path = photo.getAbsolutePath();
        ArrayList<SingleImageModel> images = new ArrayList<>();
        images.add(model);
        ShareCommon.IS_OPEN_ID_CARD_COPY_CROP_FUNCTION = false;
        try {
            Intent pick = new Intent(context, SeletePictureActivity.class).putExtra("id_type", "front");
            SeletePictureActivity album = Robolectric.buildActivity(SeletePictureActivity.class, pick).setup().get();
            // Loads the list and marks the photo selected, as a tap in the grid would.
            album.getPictureList(images);
            album.getAdapter().getSelectMap().put(model.path, model);

            album.findViewById(R.id.complete).performClick();
            Intent[] crop = new Intent[1];
            // Peeks first so that nothing is consumed while no activity has started yet; the
            // one-element array lets the lambda hand the intent out.
            idleUntil(() -> (crop[0] = shadowOf(album).peekNextStartedActivityForResult() == null
                    ? null : shadowOf(album).getNextStartedActivityForResult().intent) != null);
            assertNotNull(crop[0]);
            assertEquals(UCropActivity.class.getName(), crop[0].getComponent().getClassName());
            Uri asked = Uri.fromFile(album.getImageFile());
            assertEquals(asked, crop[0].getParcelableExtra(UCrop.EXTRA_OUTPUT_URI));

            assertEquals(593f, crop[0].getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0), 0f);
            assertEquals(386f, crop[0].getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0), 0f);

            // uCrop's own screen cuts the picture (a library's work, with Android's graphics) and
            // answers with the output it was given.
            ImageIO.write(new BufferedImage(593, 386, BufferedImage.TYPE_INT_RGB), "jpg", new File(asked.getPath()));
            // Routes the result to the album screen's onActivityResult with the request code of
            // the crop intent.
            shadowOf(album).receiveResult(crop[0], Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, asked));
            Intent preview = shadowOf(album).getNextStartedActivity();
            assertEquals(IdcardCopyPreviewActivity.class.getName(), preview.getComponent().getClassName());
            // The path is keyed by "front", the id_type the album screen was opened with.
            assertEquals(asked.getPath(), preview.getStringExtra("front"));
        } finally {
            ShareCommon.IS_OPEN_ID_CARD_COPY_CROP_FUNCTION = true;
        }
    }
}
