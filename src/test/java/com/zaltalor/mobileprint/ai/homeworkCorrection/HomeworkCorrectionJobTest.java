/*
 * Drives the AI homework correction flow under Robolectric, from the route that opens the capture
 * screen to the printed result. Each test builds JPEG photos on disk with photos(), passes them
 * through the edit screen with edited(), and starts the correction screen with the intent the edit
 * screen produced. It then polls the result sheet, found by sheet() and inSheet(), until its
 * typed-in text is complete. The app field is set before every test. The printer field is set only
 * by the printing test, and forgetThePrinter resets the process-wide printer state after a test
 * only when that field is non-null.
 */
package com.zaltalor.mobileprint.ai.homeworkCorrection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.example.model_common.file.FileUtilCompat;
import com.qualcomm.directoffice.render.service.OfficeToPdfService;
import com.qualcomm.directoffice.render.service.PrintFileDownloadService;
import com.therouter.InnerTheRouterContentProvider;
import com.therouter.InnerTheRouterContentProviderKt;
import com.zaltalor.lldHttp.standin.PrinterStandIn;
import com.zaltalor.lldHttp.utils.PrinterCapabilityQueryUtil;
import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.base.Finger;
import com.zaltalor.mobileprint.modules.homePage.printerOption.PrintJobTest;
import com.zaltalor.mobileprint.ai.homeworkCorrection.aicorrection.activity.HomeworkAICorrectionActivity;
import com.zaltalor.mobileprint.ai.homeworkCorrection.aicorrection.aidialog.AIBottomSheetDialog;
import com.zaltalor.mobileprint.ai.homeworkCorrection.capture.activity.HomeworkCaptureActivity;
import com.zaltalor.mobileprint.ai.homeworkCorrection.editimages.activity.HomeworkImageEditActivity;
import com.zaltalor.mobileprint.bean.ImageCropBean;
import com.zaltalor.mobileprint.modules.content.SignedIn;
import com.zaltalor.mobileprint.modules.homePage.printerOption.PrintActivity;
import com.zaltalor.mobileprint.modules.homePage.printerOption.imageparse.FileToImageService;
import com.zaltalor.router.PTRouter;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import lld.BonjourUtils;
import lld.StatusMonitorManager;

/**
 * AI homework correction: the home page's "workCorrection" route opens the capture screen; the
 * photos it hands on (here two, as taken in composition mode) are edited, uploaded, and the
 * correction the cloud makes of them is shown, one line per photo, and printed from the sheet.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowNetworkUtils.class)
public class HomeworkCorrectionJobTest {

    /**
     * Set in signIn before every test; used as the context for intents, and its shadow records
     * started activities and granted permissions.
     */
    private Application app;

    /** The printer a test prints to, forgotten after it: later tests' printers are their own. */
    private PrinterStandIn printer;

    /**
     * Bonjour devices, the capability map and the status monitor are reached through
     * getInstance/INSTANCE, so they outlive this test instance; without this reset the printer
     * chosen here would still be known to later tests in the same JVM.
     */
    @After
    public void forgetThePrinter() {
        if (printer != null) {
            BonjourUtils.getInstance().clearDevice();
            PrinterCapabilityQueryUtil.INSTANCE.getCapabilityMap().remove(printer.printerName);
            StatusMonitorManager.getInstance().onStop();
        }
    }

    /**
     * Gives Robolectric's environment an external directory before any code asks for one, then
     * logs the test user in so the cloud calls run as that user.
     */
    @Before
    public void signIn() throws Exception {
        app = ApplicationProvider.getApplicationContext();
        ShadowEnvironment.addExternalDir("emulated/0");
        SignedIn.logIn("13800000612");
    }

    /** Photos as the capture screen hands them on when edge recognition is off. */
    private static ArrayList<ImageCropBean> photos(int count) throws Exception {
        // Holds each written file's absolute path, in photo order, for the conversion below.
        String[] paths = new String[count];
        for (int i = 0; i < count; i++) {
            File file = FileUtilCompat.INSTANCE.createHomeworkCorrectionImageFile();
            // The image starts black with a white rectangle shifted 10 px per photo (x = 20 for
            // photo 0, x = 30 for photo 1), so no two photos have the same pixels.
            BufferedImage image = new BufferedImage(300, 400, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setColor(Color.WHITE);
            g.fillRect(20 + i * 10, 20, 200, 300);
            g.dispose();
            ImageIO.write(image, "jpg", file);
            paths[i] = file.getAbsolutePath();
        }
        // The beans come back in the order of the paths, so beans.get(i) is the bean for paths[i].
        ArrayList<ImageCropBean> beans = ImageCropBean.Conversion.photoFilePathArrayToImageCropBeanList(paths);
        for (int i = 0; i < count; i++) {
            ImageCropBean bean = beans.get(i);
            // Both the cropped path and the final-effect path point at the original file, as if no
            // crop or effect had been applied, and the index records the photo's position.
            bean.resetState();
            bean.setCroppedPath(bean.getPath());
            bean.setFinalEffectPath(bean.getPath());
            bean.setIndex(i);
        }
        return beans;
    }

    /** The edit screen, given the photos, cuts them on "complete" and opens the correction screen with them. */
    private static Intent edited(ArrayList<ImageCropBean> photos) throws Exception {
        // The mode string and the photo list travel under the keys the edit screen reads;
        // composition mode matches the mode chosen on the capture screen.
        Intent toEdit = new Intent(ApplicationProvider.getApplicationContext(), HomeworkImageEditActivity.class)
                .putExtra("homework_capture_mode", "MODE_COMPOSITION")
                .putParcelableArrayListExtra("homework_capture_photo_list", photos);
        HomeworkImageEditActivity edit = Robolectric.buildActivity(HomeworkImageEditActivity.class, toEdit).setup().get();
        // Runs work posted during setup, so the complete button acts on a fully started screen.
        shadowOf(Looper.getMainLooper()).idle();
        edit.findViewById(R.id.completeEdit).performClick();
        // peekNextStartedActivity leaves the intent in place, so getNextStartedActivity below
        // still returns it.
        SignedIn.waitUntil(() -> shadowOf(edit).peekNextStartedActivity() != null);
        Intent toCorrection = shadowOf(edit).getNextStartedActivity();
        assertEquals(HomeworkAICorrectionActivity.class.getName(), toCorrection.getComponent().getClassName());
        return toCorrection;
    }

    /** The result sheet the correction screen shows (over its loading dialog). */
    private static Dialog sheet() {
        // The loading dialog is shown as well, so only a showing AIBottomSheetDialog counts; the
        // method returns null until the sheet appears.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AIBottomSheetDialog && dialog.isShowing()) {
                return dialog;
            }
        }
        return null;
    }

    /**
     * Waits for the sheet, then calls sheet() again so the view comes from the dialog that is
     * showing now.
     */
    private static View inSheet(int id) throws InterruptedException {
        SignedIn.waitUntil(() -> sheet() != null);
        return sheet().findViewById(id);
    }

    @Test
    public void photosAreEditedAndEachIsCorrected() throws Exception {
        // The router needs its content provider created and given the application before routes
        // register; navigation is attempted only once isRouterPath reports the route.
        Robolectric.setupContentProvider(InnerTheRouterContentProvider.class);
        InnerTheRouterContentProviderKt.setContext(app);
        SignedIn.waitUntil(() -> PTRouter.INSTANCE.isRouterPath("pt://com.zaltalor.mobile/workCorrection"));
        PTRouter.build("pt://com.zaltalor.mobile/workCorrection").navigation();
        // The route was navigated from the application context, so the started intent is recorded
        // on the application's shadow.
        Intent toCapture = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeworkCaptureActivity.class.getName(), toCapture.getComponent().getClassName());
        // The user allows the camera and chooses Composition on the capture screen's mode strip, tapping its word where it is drawn.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // Built from the router's intent, so the capture screen receives whatever extras the route
        // attached.
        HomeworkCaptureActivity capture = Robolectric.buildActivity(HomeworkCaptureActivity.class, toCapture).setup().get();
        ArrayList<View> composition = new ArrayList<>();
        // Collects every view whose text equals the composition label; the first one is tapped at
        // its drawn position.
        capture.getWindow().getDecorView().findViewsWithText(composition, app.getString(R.string.pt_homework_composition), View.FIND_VIEWS_WITH_TEXT);
        Finger.tap(composition.get(0));
        // The tip changing to the multi-photo text shows that the mode switch took effect.
        assertEquals(app.getString(R.string.pt_homework_capture_multi_tip), ((TextView) capture.findViewById(R.id.tvTipCount)).getText().toString());

        // The photo list is read back from the correction intent because the expected text uses
        // the final-effect paths the edit screen handed on, not the paths written by photos().
        Intent toCorrection = edited(photos(2));
        ArrayList<ImageCropBean> photos = toCorrection.getParcelableArrayListExtra("homework_capture_photo_list");
        HomeworkAICorrectionActivity screen = Robolectric.buildActivity(HomeworkAICorrectionActivity.class, toCorrection).setup().get();
        RecyclerView shown = screen.findViewById(R.id.rvAICorrectionImage);
        // One adapter item per photo: two photos give a count of two.
        assertEquals(2, shown.getAdapter().getItemCount());

        TextView correction = (TextView) inSheet(R.id.tvContent);
        String expected = "Photo 1 (" + new File(photos.get(0).getFinalEffectPath()).getName()
                + "): checked as work_check scene 1\nPhoto 2 (" + new File(photos.get(1).getFinalEffectPath()).getName()
                + "): checked as work_check scene 1";
        // The answer is typed in: the clock runs on until the whole of it stands.
        for (long end = System.currentTimeMillis() + 20_000;
             !expected.contentEquals(correction.getText()) && System.currentTimeMillis() < end; ) {
            // idleFor advances the looper clock 100 ms so the typing proceeds, and the 20 ms real
            // sleep lets background threads deliver; the loop gives up after 20 s of wall time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // Fails with the text as far as it got, if the loop timed out.
        assertEquals(expected, correction.getText().toString());

        // Print: the correction, fetched as a document, is the print screen's page, and the printer gets it.
        printer = PrintJobTest.chosenA4Printer(app);
        // The device binds the app's own download and renderer services.
        for (Class<? extends Service> service : List.of(PrintFileDownloadService.class, OfficeToPdfService.class)) {
            // Each service is created by Robolectric, and the binder its onBind returns is
            // registered for this intent, so a bindService call from app code connects to that
            // live instance.
            Intent bind = new Intent(app, service);
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, new ComponentName(app, service),
                    Robolectric.setupService(service).onBind(bind));
        }
        // Print is tapped on the sheet that is showing, which starts the print screen.
        inSheet(R.id.tvPrint).performClick();
        SignedIn.waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent toPrint = shadowOf(screen).getNextStartedActivity();
        // The intent names only an action, so setClass below gives it the component that
        // buildActivity needs.
        assertEquals("com.oem.mobileprint.PrintActivity", toPrint.getAction());
        PrintActivity print = Robolectric.buildActivity(PrintActivity.class, toPrint.setClass(app, PrintActivity.class)).setup().get();
        // Pressing complete waits until the file has been turned into exactly one page image.
        SignedIn.waitUntil(() -> FileToImageService.INSTANCE.getMFileToImageList().size() == 1);
        // Earlier patches are dropped, so only requests caused by this print are searched.
        printer.patches.clear();
        print.findViewById(R.id.btn_complete).performClick();
        // A one-element array lets the lambda pass the path out.
        String[] sent = new String[1];
        // The first patch whose job_input holds a pdf entry matches, and the assignment inside the
        // condition stores its path as a side effect.
        SignedIn.waitUntil(() -> printer.patches.stream().anyMatch(p -> p.has("job_input") && p.getAsJsonObject("job_input").has("pdf")
                && (sent[0] = p.getAsJsonObject("job_input").getAsJsonObject("pdf").get("path").getAsString()) != null));
        // Extracting the printed PDF's text and trimming it must give exactly the text the sheet
        // showed.
        try (PDDocument page = Loader.loadPDF(new File(sent[0]))) {
            assertEquals(expected, new PDFTextStripper().getText(page).trim());
        }
    }

    @Test
    public void aCorrectionAfterAClosedOneIsTypedIn() throws Exception {
        // The second round proves that a correction started after a screen was dismissed and
        // destroyed is still typed out in full.
        for (int round = 0; round < 2; round++) {
            ActivityController<HomeworkAICorrectionActivity> screen =
                    Robolectric.buildActivity(HomeworkAICorrectionActivity.class, edited(photos(1))).setup();
            TextView correction = (TextView) inSheet(R.id.tvContent);
            // Polls as in the first test, but only for the ending, since a single photo's file
            // name is not rebuilt here.
            for (long end = System.currentTimeMillis() + 20_000;
                 !correction.getText().toString().endsWith("scene 1") && System.currentTimeMillis() < end; ) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
            }
            assertTrue(correction.getText().toString(), correction.getText().toString().endsWith("scene 1"));
            // The sheet is dismissed and the screen taken through pause, stop and destroy before
            // the next round builds a new one.
            sheet().dismiss();
            screen.pause().stop().destroy();
        }
    }

    @Test
    public void withoutPhotosTheCorrectionFailsVisibly() throws Exception {
        // An empty photo list, sent in arithmetic mode, gives the correction nothing to send.
        Intent noPhotos = new Intent(app, HomeworkAICorrectionActivity.class)
                .putExtra("homework_capture_mode", "MODE_ARITHMETIC")
                .putParcelableArrayListExtra("homework_capture_photo_list", new ArrayList<ImageCropBean>());
        Robolectric.buildActivity(HomeworkAICorrectionActivity.class, noPhotos).setup();

        // The error block must become visible, and the normal content block must not be visible.
        View error = inSheet(R.id.clError);
        SignedIn.waitUntil(() -> error.getVisibility() == View.VISIBLE);
        assertTrue(inSheet(R.id.clNormal).getVisibility() != View.VISIBLE);
    }
}
