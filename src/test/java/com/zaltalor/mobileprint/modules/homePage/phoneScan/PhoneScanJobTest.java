package com.zaltalor.mobileprint.modules.homePage.phoneScan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;


import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.tabs.TabLayout;
import com.zaltalor.lib_camera.camera.CameraFragment;
import com.zaltalor.lib_smart_cropper.ShadowSmartCropper;
import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.base.Finger;
import com.zaltalor.mobileprint.bean.ImageCropBean;
import com.zaltalor.mobileprint.modules.content.SignedIn;
import com.zaltalor.mobileprint.modules.homePage.imageEdit.MultiImageEditActivity;
import com.zaltalor.mobileprint.modules.homePage.imageEdit.entity.ImageFilterEntity;
import com.zaltalor.mobileprint.modules.homePage.imageEdit.viewModel.MultiImageEditViewModel;
import com.zaltalor.mobileprint.modules.homePage.phoneScan.camera.PhoneScanActivityV2;
import com.zaltalor.mobileprint.modules.homePage.phoneScan.camera.viewmodel.PhoneScanViewModel;
import com.zaltalor.mobileprint.modules.homePage.phoneScan.camera.viewmodel.RecognizeEdgeAndCropAndDeBackgroundStatus;
import com.zaltalor.mobileprint.modules.homePage.phoneScan.preview.PhoneScanPreviewActivityV2;
import com.zaltalor.mobileprint.modules.homePage.phoneScan.preview.viewmodel.PhoneScanPreviewViewModel;
import com.zaltalor.mobileprint.modules.homePage.pictureSelector.PictureSelectorActivity;
import com.zaltalor.mobileprint.modules.homePage.pictureSelector.liveData.PictureSelectorLiveDataSingleton;
import com.zaltalor.mobileprint.modules.homePage.printerScan.activity.scanPreview.FileSortActivity;
import com.zaltalor.mobileprint.modules.homePage.printerScan.activity.scanPreview.SaveFileResultActivity;
import com.zaltalor.mobileprint.modules.homePage.printerScan.activity.scanPreview.dialog.SaveFileDialog;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.ref.WeakReference;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import utils.CommonApp;

/**
 * Job 7: each photo the phone camera takes is cut to the page it shows and cleaned of its
 * background, as the scan screen asks after every shot.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSmartCropper.class)
public class PhoneScanJobTest {

    private Context context;

    @Before
    public void setUp() {
        context = ApplicationProvider.getApplicationContext();
        CommonApp.app = ApplicationProvider.getApplicationContext();
    }

    /** A photo of a page on a dark desk. */
    private ImageCropBean shot(String name, boolean withPage) throws Exception {
        BufferedImage image = new BufferedImage(600, 800, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.DARK_GRAY);
        g.fillRect(0, 0, 600, 800);
        if (withPage) {
            g.setColor(Color.WHITE);
            g.fillRect(100, 120, 400, 560);
            g.setColor(Color.BLACK);
            for (int y = 180; y < 620; y += 40) g.fillRect(140, y, 320, 8);
        }
        g.dispose();
        File file = new File(context.getCacheDir(), name);
        ImageIO.write(image, "jpg", file);
        ImageCropBean bean = new ImageCropBean();
        bean.setPath(file.getAbsolutePath());
        return bean;
    }

    private RecognizeEdgeAndCropAndDeBackgroundStatus process(PhoneScanViewModel vm, ImageCropBean bean) throws Exception {
        List<RecognizeEdgeAndCropAndDeBackgroundStatus> seen = new ArrayList<>();
        vm.getMSingleImageRecognizeEdgeAndCropAndDeBackgroundLiveData().observeForever(seen::add);
        vm.getTakePhotoList().add(bean);
        vm.singleCropAndDeBackground(vm.getTakePhotoList().size() - 1, bean);
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (!seen.isEmpty() && seen.get(seen.size() - 1) != RecognizeEdgeAndCropAndDeBackgroundStatus.LOADING) break;
            Thread.sleep(50);
        }
        return seen.get(seen.size() - 1);
    }

    @Test
    public void twoPagesAreCutOutOfTheirPhotos() throws Exception {
        PhoneScanViewModel vm = new PhoneScanViewModel();
        ImageCropBean first = shot("page1.jpg", true);
        ImageCropBean second = shot("page2.jpg", true);
        assertEquals(RecognizeEdgeAndCropAndDeBackgroundStatus.SUCCEED, process(vm, first));
        assertEquals(RecognizeEdgeAndCropAndDeBackgroundStatus.SUCCEED, process(vm, second));
        for (ImageCropBean bean : new ImageCropBean[]{first, second}) {
            BufferedImage page = ImageIO.read(new File(bean.getFinalEffectPath()));
            assertTrue(page.getWidth() < 600 && page.getHeight() < 800);
        }
        assertEquals(2, vm.getTakePhotoList().size());
    }

    /** Opens the scan screen and waits for its camera view (shown once the models are installed). */
    private PhoneScanActivityV2 openScanScreen() throws Exception {
        return openScanScreen(Robolectric.buildActivity(PhoneScanActivityV2.class, new Intent(context, PhoneScanActivityV2.class)));
    }

    private PhoneScanActivityV2 openScanScreen(ActivityController<PhoneScanActivityV2> screen) throws Exception {
        PhoneScanActivityV2 activity = screen.setup().get();
        Fragment camera = null;
        for (int i = 0; i < 200 && camera == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            camera = activity.getSupportFragmentManager().findFragmentById(R.id.flCameraContainer);
            Thread.sleep(25);
        }
        assertTrue(camera instanceof CameraFragment);
        return activity;
    }

    @Test
    public void theScanScreenInstallsItsModelsBeforeItsCameraView() throws Exception {
        // The models come out of the shipped resources first; only then does the camera view start
        // (it asks for the camera, which this user has not allowed yet).
        PhoneScanActivityV2 activity = openScanScreen();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aClosedScanScreenIsLetGo() throws Exception {
        shadowOf((Application) context).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<PhoneScanActivityV2> screen = Robolectric.buildActivity(PhoneScanActivityV2.class,
                new Intent(context, PhoneScanActivityV2.class));
        WeakReference<PhoneScanActivityV2> closed = new WeakReference<>(openScanScreen(screen));
        // This device has no camera, so the screen closes itself.
        for (int i = 0; i < 200 && !closed.get().isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        screen.pause().stop().destroy();
        screen = null;
        ShadowDialog.reset(); // Robolectric's own list of the dialogs shown keeps their screen
        for (int i = 0; i < 50 && closed.get() != null; i++) {
            System.gc();
        }
        assertNull(closed.get());
    }

    @Test
    public void aPagePickedFromTheAlbumIsCutOutEnhancedAndSaved() throws Exception {
        String[] name = new String[1];
        PhoneScanPreviewActivityV2 preview = previewFromTheAlbum("album.jpg");
        PhoneScanPreviewViewModel pages = new ViewModelProvider(preview).get(PhoneScanPreviewViewModel.class);
        SignedIn.waitUntil(() -> !pages.getSuccessPhotoList().isEmpty() && pages.getSuccessPhotoList().get(0).getFinalEffectPath() != null
                && !pages.checkIsImageProcessing());
        // Edit opens the page's editor: its Filter tab, then Enhance, tapped where drawn, and Complete.
        SignedIn.waitUntil(() -> preview.findViewById(R.id.ivPicture).getHeight() > 100);
        View edit = preview.findViewById(R.id.tvEdit);
        ScrollView page = (ScrollView) edit.getParent().getParent();
        page.scrollTo(0, edit.getBottom() - page.getHeight()); // scrolled to, under the page
        Thread.sleep(500); // the preview drops a tap within 400 ms of the album's
        Finger.tap(edit);
        Intent open = shadowOf(preview).getNextStartedActivity();
        assertEquals(MultiImageEditActivity.class.getName(), open.getComponent().getClassName());
        MultiImageEditActivity editor = Robolectric.buildActivity(MultiImageEditActivity.class, open).setup().get();
        Finger.tap(((TabLayout) editor.findViewById(R.id.function_tabLayout)).getTabAt(1).view);
        RecyclerView filters = editor.findViewById(R.id.filter_function_recyclerView);
        filters.scrollToPosition(2);
        SignedIn.waitUntil(() -> filters.findViewHolderForAdapterPosition(2) != null);
        Finger.tap(filters.findViewHolderForAdapterPosition(2).itemView);
        MultiImageEditViewModel edits = new ViewModelProvider(editor).get(MultiImageEditViewModel.class);
        SignedIn.waitUntil(() -> edits.getImageFilterProcessResultLiveData().getValue() != null); // the filter is applied
        Finger.tap(editor.findViewById(R.id.complete_button));
        SignedIn.waitUntil(editor::isFinishing);
        shadowOf(preview).receiveResult(open, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        List<String> saved = save(preview, false, name);
        assertEquals(ImageFilterEntity.IMAGE_FILTER_TYPE_ENHANCE_AND_SHARPEN, pages.getSuccessPhotoList().get(0).getImageFilterType());
        assertEquals(1, saved.size());
        // The page is saved as a PDF under the name the dialog offered, and the result screen opens on it.
        assertEquals(name[0] + ".pdf", new File(saved.get(0)).getName());
        assertTrue(new File(saved.get(0)).length() > 0);
    }

    @Test
    public void pagesDraggedOnTheSortScreenAreNumberedInTheirNewOrder() throws Exception {
        PhoneScanPreviewActivityV2 preview = previewFromTheAlbum("p1.jpg", "p2.jpg", "p3.jpg", "p4.jpg");
        // Once the pages are cut out, sort opens the sort screen on them.
        Intent sorting = null;
        for (int i = 0; i < 200 && sorting == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            preview.findViewById(R.id.ivPreviewSort).performClick();
            for (Intent next; (next = shadowOf(preview).getNextStartedActivity()) != null; ) {
                if (next.hasExtra("args_file_list")) sorting = next;
            }
        }
        RecyclerView pages = Robolectric.buildActivity(FileSortActivity.class, sorting).setup().get().findViewById(R.id.rvFile);
        shadowOf(Looper.getMainLooper()).idle();
        // The user holds the first page, drags it onto the second and lets go.
        View first = pages.getChildAt(0);
        float x = first.getX() + first.getWidth() / 2f, y = first.getY() + first.getHeight() / 2f;
        touch(pages, MotionEvent.ACTION_DOWN, x, y, 1000);
        for (int step = 1; step <= 6; step++) touch(pages, MotionEvent.ACTION_MOVE, x + step * first.getWidth() / 4f, y, 50);
        assertEquals(1, pages.getChildAdapterPosition(first));
        touch(pages, MotionEvent.ACTION_UP, x + 1.5f * first.getWidth(), y, 1000);
        // Let go, the pages are numbered 1 to 4 in their new order.
        List<String> numbers = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            numbers.add(((TextView) pages.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tvPictureSerialNumber)).getText().toString());
        }
        assertEquals(List.of("1", "2", "3", "4"), numbers);
    }

    /** A touch on the view at (x, y); then the given time passes. */
    private static void touch(View view, int action, float x, float y, long millis) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void twoPagesSavedAsJpegAreTheFilesTheResultScreenOpens() throws Exception {
        String[] name = new String[1];
        List<String> saved = saveFromTheAlbum(true, name, "one.jpg", "two.jpg");
        // Each page is its own JPEG in the scan folder, and no empty file stands under the bare name.
        assertEquals(2, saved.size());
        File folder = new File(saved.get(0)).getParentFile();
        assertEquals(2, folder.list().length);
        for (String path : saved) {
            assertTrue(new File(path).getName().startsWith(name[0] + "_"));
            assertTrue(ImageIO.read(new File(path)).getWidth() > 0);
        }
    }

    /** Picks the photos in the album from the scan screen; gives the preview that cuts their pages out. */
    private PhoneScanPreviewActivityV2 previewFromTheAlbum(String... photos) throws Exception {
        Application app = (Application) context;
        shadowOf(app.getPackageManager()).setPackagesForUid(Process.myUid(), app.getPackageName());
        ShadowEnvironment.addExternalDir("emulated/0");
        // The phone has room for the scan (Robolectric's storage reports none free).
        org.robolectric.shadows.ShadowStatFs.registerStats(app.getExternalFilesDir(null), 100000, 50000, 50000);
        String[] paths = new String[photos.length];
        for (int i = 0; i < photos.length; i++) paths[i] = shot(photos[i], true).getPath();
        PhoneScanActivityV2 scan = openScanScreen();

        // The user allows the camera the album asks for, opens the album and picks the page's photo.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        scan.findViewById(R.id.llOpenAlbum).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent picker = shadowOf(scan).getNextStartedActivity();
        assertEquals(PictureSelectorActivity.class.getName(), picker.getComponent().getClassName());
        Robolectric.buildActivity(PictureSelectorActivity.class, picker).setup();
        PictureSelectorLiveDataSingleton.INSTANCE.getPictureSelectorConfig().getResultCallbackListener()
                .onResult(paths);

        Intent previewIntent = shadowOf(scan).getNextStartedActivity();
        assertEquals(PhoneScanPreviewActivityV2.class.getName(), previewIntent.getComponent().getClassName());
        return Robolectric.buildActivity(PhoneScanPreviewActivityV2.class, previewIntent).setup().get();
    }

    /** Picks the photos in the album from the scan screen, completes the scan and saves it; gives the result screen's files. */
    private List<String> saveFromTheAlbum(boolean jpeg, String[] name, String... photos) throws Exception {
        return save(previewFromTheAlbum(photos), jpeg, name);
    }

    /** The preview cuts the pages out; then the user completes the scan and saves it; gives the result screen's files. */
    private List<String> save(PhoneScanPreviewActivityV2 preview, boolean jpeg, String[] name) throws Exception {
        SaveFileDialog dialog = null;
        for (int i = 0; i < 200 && dialog == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            preview.findViewById(R.id.btnCompleteScan).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            for (Fragment shown : preview.getSupportFragmentManager().getFragments()) {
                if (shown instanceof SaveFileDialog) dialog = (SaveFileDialog) shown;
            }
        }
        if (jpeg) dialog.getView().findViewById(R.id.rbJpgFormat).performClick();
        name[0] = ((android.widget.EditText) dialog.getView().findViewById(R.id.etFileName)).getText().toString();
        dialog.getView().findViewById(R.id.tvSave).performClick();
        Intent result = null;
        for (int i = 0; i < 200 && result == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(preview).getNextStartedActivity();
            if (next != null && next.getComponent() != null) result = next;
            Thread.sleep(25);
        }
        assertEquals(SaveFileResultActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(preview.isFinishing());
        Robolectric.buildActivity(SaveFileResultActivity.class, result).setup();
        return result.getStringArrayListExtra("key_save_file_result_file_list");
    }
}
