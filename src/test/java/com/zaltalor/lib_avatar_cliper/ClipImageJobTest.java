package com.zaltalor.lib_avatar_cliper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.test.core.app.ApplicationProvider;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The crop step of the ID card copy: the chosen photo is cut to the card's 593:386 frame and
 * written where the album screen asked, which then reads it back.
 */
@RunWith(RobolectricTestRunner.class)
public class ClipImageJobTest {

    @Test
    public void aPhotoIsCutToTheCardFrameAndSavedWhereAsked() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        File photo = new File(context.getCacheDir(), "card.jpg");
        ImageIO.write(new BufferedImage(900, 1200, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        File cut = new File(context.getCacheDir(), "card-cut.jpg");
        Intent intent = new Intent(context, ClipImageActivity.class)
                .setData(Uri.fromFile(photo)).putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cut))
                .putExtra("type", 2).putExtra("aspect_x", 593f).putExtra("aspect_y", 386f);
        ClipImageActivity clip = Robolectric.buildActivity(ClipImageActivity.class, intent).setup().get();

        clip.findViewById(R.id.bt_ok).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(clip).getResultCode());
        assertEquals(Uri.fromFile(cut), shadowOf(clip).getResultIntent().getData());
        BufferedImage card = ImageIO.read(cut);
        assertEquals(593f / 386f, (float) card.getWidth() / card.getHeight(), 0.02f);
        assertTrue(card.getWidth() <= 900);
    }
}
