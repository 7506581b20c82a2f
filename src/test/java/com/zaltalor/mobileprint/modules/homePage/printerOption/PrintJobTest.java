package com.zaltalor.mobileprint.modules.homePage.printerOption;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.blankj.utilcode.util.Utils;
import com.zaltalor.baselib.PtApp;
import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.modules.homePage.printerOption.adapter.PrintImageBean;
import com.zaltalor.mobileprint.modules.homePage.printerOption.imageparse.FileToImageService;
import com.zaltalor.mobileprint.modules.homePage.printerOption.imageparse.PrintTaskManager;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import utils.CommonApp;
import utils.IntentUtils;

/** The print screen with two photos: both become pages, and print needs a printer. */
@RunWith(RobolectricTestRunner.class)
public class PrintJobTest {

    private Application app;

    @Before
    public void setUp() {
        app = ApplicationProvider.getApplicationContext();
        CommonApp.app = app;
        PtApp.Companion.setMPtApp(app);
        Utils.init(app);
    }

    private String photo(String name, int width, int height) throws Exception {
        File file = new File(app.getCacheDir(), name);
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", file);
        return file.getPath();
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Opens the print screen with the photos and waits until each is a page. */
    private PrintActivity open(ArrayList<String> photos) throws Exception {
        Intent intent = IntentUtils.INSTANCE.printActivityIntent(photos, null, false, "1", false, 0,
                null, null, null, false, null, null, null).setClass(app, PrintActivity.class);
        PrintActivity activity = Robolectric.buildActivity(PrintActivity.class, intent).setup().get();
        for (int i = 0; i < 200 && FileToImageService.INSTANCE.getMFileToImageList().size() < photos.size(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        return activity;
    }

    @Test
    public void twoPhotosArePagesAndPrintAsksForAPrinterFirst() throws Exception {
        ArrayList<String> photos = new ArrayList<>();
        photos.add(photo("beach.jpg", 640, 480));
        photos.add(photo("hill.jpg", 480, 640));
        PrintActivity activity = open(photos);

        ArrayList<String> pages = new ArrayList<>();
        for (PrintImageBean page : FileToImageService.INSTANCE.getMFileToImageList()) {
            pages.add(page.getImagePath());
        }
        assertEquals(photos, pages);

        activity.findViewById(R.id.btn_complete).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(shows(dialog.getWindow().getDecorView(), activity.getString(R.string.tip_printer_not_connected)));
        assertFalse(PrintTaskManager.INSTANCE.getMIsPrinting());
    }

    @Test
    public void emptiedCopiesAreRefusedWithTheTip() throws Exception {
        ArrayList<String> photos = new ArrayList<>();
        photos.add(photo("note.jpg", 480, 640));
        PrintActivity activity = open(photos);
        // The copies field, inside its row; the user deletes its number.
        ViewGroup copies = activity.findViewById(R.id.print_params_page_count);
        while (!(copies.getChildAt(1) instanceof EditText)) copies = (ViewGroup) copies.getChildAt(1);
        ((EditText) copies.getChildAt(1)).setText("");

        activity.findViewById(R.id.btn_complete).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_custom_tv);
        assertEquals(activity.getString(R.string.PT_Print_InputPrintCopies_Tips), toast.getText().toString());
        assertFalse(PrintTaskManager.INSTANCE.getMIsPrinting());
    }
}
