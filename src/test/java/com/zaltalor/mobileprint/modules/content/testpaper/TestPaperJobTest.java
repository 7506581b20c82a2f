package com.zaltalor.mobileprint.modules.content.testpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.test.core.app.ApplicationProvider;

import com.zaltalor.cloud.api.bean.DepthBean;
import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.base.Finger;
import com.zaltalor.mobileprint.base.StartJumpActivity;
import com.zaltalor.mobileprint.modules.content.SignedIn;
import com.zaltalor.mobileprint.modules.homePage.pictureSelector.PictureSelectorActivity;
import com.zaltalor.mobileprint.modules.homePage.pictureSelector.liveData.PictureSelectorLiveDataSingleton;
import com.zaltalor.mobileprint.widget.ImageCropView;

import dialog.LoadingDialog;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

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
import org.robolectric.shadows.ShadowToast;

/**
 * Test paper clean-up, reached from the content tab's entry (code 006): a shot is cut in the crop
 * step and handed to the edit screen; pages from the album go straight to it, where each is
 * uploaded, cleaned of handwriting by the cloud and printed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TestPaperJobTest.ShadowJpegCamera.class)
public class TestPaperJobTest {

    /** The camera hands over the test's JPEG when the screen takes a picture. */
    @Implements(Camera.class)
    public static class ShadowJpegCamera extends ShadowCamera {
        static byte[] jpeg;
        /** Set while another app holds the camera, which then cannot be opened. */
        static boolean heldByAnotherApp;

        @Implementation
        protected static Camera open() {
            if (heldByAnotherApp) {
                throw new RuntimeException("Fail to connect to camera service");
            }
            return ShadowCamera.open();
        }

        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw,
                                   Camera.PictureCallback postview, Camera.PictureCallback jpegCallback) {
            jpegCallback.onPictureTaken(jpeg, null);
        }
    }

    private File dir;

    @Before
    public void setUp() throws Exception {
        dir = ApplicationProvider.getApplicationContext().getCacheDir();
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.CAMERA);
        // The phone's shared storage, which the storage permission step looks at.
        ShadowEnvironment.addExternalDir("storage");
        SignedIn.logIn("13500000071");
    }

    /** A printed page (black bar at the top) with a blue pen stroke written on it, drawn at height / 400. */
    private static BufferedImage paper(int width, int height) {
        BufferedImage page = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = page.createGraphics();
        g.scale(height / 400.0, height / 400.0);
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, width, 400);
        g.setColor(Color.BLACK);
        g.fillRect(20, 20, 260, 40);
        g.setColor(Color.BLUE);
        g.fillRect(20, 200, 260, 30);
        g.dispose();
        return page;
    }

    private File page(String name, int width) throws Exception {
        File file = new File(dir, name);
        ImageIO.write(paper(width, 400), "jpg", file);
        return file;
    }

    /** The pen stroke is gone and the print stays (points given for a 300 x 400 page). */
    private static void assertCleaned(BufferedImage cleaned) {
        float s = cleaned.getHeight() / 400f;
        assertEquals(0xffffff, cleaned.getRGB((int) (150 * s), (int) (215 * s)) & 0xffffff);
        assertTrue((cleaned.getRGB((int) (150 * s), (int) (40 * s)) & 0xff) < 60);
    }

    private static Intent started(Activity from) throws InterruptedException {
        Intent[] next = new Intent[1];
        SignedIn.waitUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Opens the camera screen the way the content tab's entry does. */
    private static TestPaperRetrofitActivity cameraScreen() throws InterruptedException {
        Activity tab = Robolectric.buildActivity(Activity.class).setup().get();
        DepthBean entry = new DepthBean();
        entry.setCode("006");
        StartJumpActivity.ContentModule(tab, entry);
        return Robolectric.buildActivity(TestPaperRetrofitActivity.class, started(tab)).setup().get();
    }

    /** The album hands the chosen pages back to the camera screen, which opens the edit screen. */
    private static TestPaperEditActivity editScreenWith(TestPaperRetrofitActivity camera, String... pages) throws InterruptedException {
        camera.findViewById(R.id.iv_photo).performClick();
        assertEquals(PictureSelectorActivity.class.getName(), started(camera).getComponent().getClassName());
        PictureSelectorLiveDataSingleton.INSTANCE.getPictureSelectorConfig().getResultCallbackListener().onResult(pages);
        return Robolectric.buildActivity(TestPaperEditActivity.class, started(camera)).setup().get();
    }

    /** The words a control shows where it is drawn on the screen. */
    private static String drawn(Activity screen, int id) {
        TextView view = screen.findViewById(id);
        assertTrue(view.isShown() && view.getWidth() > 0 && view.getLayout() != null);
        return view.getLayout().getText().toString();
    }

    private static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.toast_custom_tv)).getText().toString();
    }

    @Test
    public void aShotIsCutCleanedAndShownFillingItsPage() throws Exception {
        TestPaperRetrofitActivity camera = cameraScreen();
        // A shot that already has the size the screen keeps (3000 high) and needs no scaling.
        ByteArrayOutputStream shot = new ByteArrayOutputStream();
        ImageIO.write(paper(2250, 3000), "jpg", shot);
        ShadowJpegCamera.jpeg = shot.toByteArray();

        // The shot goes to the crop step, which cuts it and hands the cut page to the edit screen.
        camera.findViewById(R.id.take_photo_button).performClick();
        TestPaperStepCropActivity crop = Robolectric.buildActivity(TestPaperStepCropActivity.class, started(camera)).setup().get();
        SignedIn.waitUntil(() -> {
            ImageCropView view = crop.findViewById(R.id.image_crop_view);
            return view != null && view.getPoints() != null && view.getPoints().size() == 8;
        });
        crop.findViewById(R.id.next_step_button).performClick();
        Intent toEdit = started(crop);
        assertEquals(TestPaperEditActivity.class.getName(), toEdit.getComponent().getClassName());
        TestPaperEditActivity edit = Robolectric.buildActivity(TestPaperEditActivity.class, toEdit).setup().get();

        // The shot is shown while it is cleaned; then the cleaned page takes its place, filling its
        // page of the pager (fit, ratio kept) down to Edit at its foot.
        ImageView image = edit.findViewById(R.id.item_paper_content_image);
        SignedIn.waitUntil(() -> image.getDrawable() instanceof BitmapDrawable);
        Bitmap cut = ((BitmapDrawable) image.getDrawable()).getBitmap();
        SignedIn.waitUntil(() -> edit.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof LoadingDialog)
                && ((BitmapDrawable) image.getDrawable()).getBitmap() != cut);
        View page = (View) image.getParent();
        View editButton = page.findViewById(R.id.rv_edit);
        RectF shown = new RectF(image.getDrawable().getBounds());
        image.getImageMatrix().mapRect(shown);
        assertTrue(shown + " in " + page.getWidth() + "x" + page.getHeight(),
                shown.width() >= page.getWidth() - 1 || shown.height() >= page.getHeight() - editButton.getHeight() - 1);
        assertTrue(editButton.getTop() >= image.getBottom());

        edit.findViewById(R.id.print_button).performClick();
        List<String> printed = shadowOf(edit).getNextStartedActivity().getStringArrayListExtra("file_list");
        assertEquals(1, printed.size());
        assertCleaned(ImageIO.read(new File(printed.get(0))));
    }

    @Test
    public void aCameraHeldByAnotherAppIsToldAndTheShutterWaits() throws Exception {
        ShadowJpegCamera.heldByAnotherApp = true;
        try {
            TestPaperRetrofitActivity camera = cameraScreen();
            assertEquals("无法打开相机", ShadowToast.getTextOfLatestToast());
            camera.findViewById(R.id.take_photo_button).performClick();
            assertNull(shadowOf(camera).getNextStartedActivity());
        } finally {
            ShadowJpegCamera.heldByAnotherApp = false;
        }
    }

    @Test
    public void albumPagesAreCleanedOfHandwritingAndPrinted() throws Exception {
        // Two pages from the album: both are cleaned, the print stays, the pen stroke is gone, and
        // they print in the order chosen.
        TestPaperEditActivity edit = editScreenWith(cameraScreen(), page("p1.jpg", 300).getPath(), page("p2.jpg", 310).getPath());
        SignedIn.waitUntil(() -> edit.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof LoadingDialog));
        // The switch between the pages as taken and as cleaned, and Share, read their words.
        assertEquals(edit.getString(R.string.original_image), drawn(edit, R.id.rv_origin));
        assertEquals(edit.getString(R.string.pt_mistakes_after_renovation), drawn(edit, R.id.rv_print_result));
        assertEquals(edit.getString(R.string.PT_Share_Btn), drawn(edit, R.id.tv_share));
        edit.findViewById(R.id.print_button).performClick();
        Intent print = shadowOf(edit).getNextStartedActivity();
        assertEquals("com.oem.mobileprint.PrintActivity", print.getAction());
        List<String> printed = print.getStringArrayListExtra("file_list");
        assertEquals(2, printed.size());
        for (int i = 0; i < 2; i++) {
            BufferedImage cleaned = ImageIO.read(new File(printed.get(i)));
            assertEquals(300 + 10 * i, cleaned.getWidth());
            assertCleaned(cleaned);
        }
    }

    @Test
    public void aPageThatIsNoPictureIsToldAndNothingIsPrinted() throws Exception {
        File notes = new File(dir, "notes.jpg");
        Files.write(notes.toPath(), "not a picture".getBytes());
        // Whichever page comes first, the job stops at the failed one and keeps no partial result.
        TestPaperEditActivity edit = editScreenWith(cameraScreen(), page("p1.jpg", 300).getPath(), notes.getPath());

        SignedIn.waitUntil(() -> edit.getString(R.string.net_err).equals(toastText()));
        edit.findViewById(R.id.print_button).performClick();
        assertEquals("请重新加载图片", toastText());
        assertNull(shadowOf(edit).getNextStartedActivity());
    }

    @Test
    public void theDemoShowsOnEachVisitUntilNoTipIsConfirmedAndHandsItsSampleOn() throws Exception {
        TestPaperRetrofitActivity first = cameraScreen();
        assertEquals(View.VISIBLE, first.findViewById(R.id.ll_demo_layout).getVisibility());
        Finger.tap(first.findViewById(R.id.tv_demo_confirm));
        assertEquals(View.GONE, first.findViewById(R.id.ll_demo_layout).getVisibility());

        TestPaperRetrofitActivity second = cameraScreen();
        assertEquals(View.VISIBLE, second.findViewById(R.id.ll_demo_layout).getVisibility());
        Finger.tap(second.findViewById(R.id.tv_demo_no_tip));
        Finger.tap(second.findViewById(R.id.tv_demo_confirm));

        // No longer shown by itself; asked for, the full demo opens and hands its sample paper on.
        TestPaperRetrofitActivity third = cameraScreen();
        assertEquals(View.GONE, third.findViewById(R.id.ll_demo_layout).getVisibility());
        Finger.tap(third.findViewById(R.id.tv_demo));
        Finger.tap(third.findViewById(R.id.tv_demo_show));
        assertTrue(third.isFinishing());
        TestPaperDemoActivity demo = Robolectric.buildActivity(TestPaperDemoActivity.class, started(third)).setup().get();
        File sample = new File(demo.path);
        SignedIn.waitUntil(sample::isFile);
        demo.findViewById(R.id.confirm).performClick();
        Map<?, ?> pages = (Map<?, ?>) started(demo).getSerializableExtra("selectMap");
        assertEquals(sample, pages.get(sample.getPath()));
        assertNotNull(ImageIO.read(sample));
    }
}
