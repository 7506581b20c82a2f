package com.zaltalor.mobileprint.ai.certificate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.therouter.InnerTheRouterContentProvider;
import com.therouter.InnerTheRouterContentProviderKt;
import com.example.model_common.GlobalSource;
import com.zaltalor.baselib.PtApp;
import com.zaltalor.cloud.api.ZaltalorCloudApi;
import com.zaltalor.cloud.api.bean.UserInfoBean;
import com.zaltalor.lldHttp.entity.devices.DeviceCapability;
import com.zaltalor.lldHttp.standin.PrinterStandIn;
import com.zaltalor.lldHttp.utils.PrinterCapabilityQueryUtil;
import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.ai.certificate.viewmodel.AiCertificatePhotoViewModel;
import com.zaltalor.mobileprint.base.Finger;
import com.zaltalor.mobileprint.base.TestApp;
import com.zaltalor.mobileprint.modules.content.SignedIn;
import com.zaltalor.mobileprint.modules.homePage.function.MoreFunctionsActivity;
import com.zaltalor.mobileprint.modules.homePage.function.MoreFunctionsJobTest;
import com.zaltalor.mobileprint.modules.homePage.printerOption.PrintActivity;
import com.zaltalor.mobileprint.modules.homePage.printerOption.imageparse.FileToImageService;
import com.zaltalor.router.PTRouter;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import kotlin.Pair;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import bean.PrintBonjour;
import bean.PrinterStatus;
import db.UserInfoDao;
import lanviRex.UserInfoExtensionKt;
import lld.BonjourUtils;
import lld.LLDHttpSdk;
import lld.StatusMonitorManager;
import utils.CommonApp;

/**
 * AI ID photos, reached from the server's function list: a size is chosen, a photo taken, its
 * background changed, and the sheet the server lays out is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class IdPhotoJobTest {

    private Application app;
    private PrinterStandIn printer;

    @Before
    public void setUp() throws Exception {
        app = ApplicationProvider.getApplicationContext();
        // The application is handed to each holder the modules read it from, and Utils.init sets
        // up the utility library with it.
        CommonApp.app = app;
        PtApp.Companion.setMPtApp(app);
        Utils.init(app);
        // Registers the app's package for this process's uid, so lookups of packages by uid find
        // it.
        shadowOf(app.getPackageManager()).setPackagesForUid(Process.myUid(), app.getPackageName());
        // Signs in as a mobile no other test here uses.
        SignedIn.logIn("13800000161");
        // The user's profile is kept, as the login screen keeps it.
        UserInfoBean profile = SignedIn.off(() -> ZaltalorCloudApi.getApiService().getUserProfile().blockingFirst()).getData();
        GlobalSource.INSTANCE.setUserInfo(SignedIn.off(() -> UserInfoDao.insertOrUpdateUserInfo(UserInfoExtensionKt.toDbUserInfo(profile))));
        printer = PrinterStandIn.started(app.getCacheDir());
        LLDHttpSdk.INSTANCE.setPort(Integer.parseInt(printer.baseUrl().substring(printer.baseUrl().lastIndexOf(':') + 1)));
        PrintBonjour device = new PrintBonjour();
        device.setPrintIp("127.0.0.1");
        device.setPrintName(printer.printerName);
        // As the network search names it (its "ty"): a late search answer updates the device by it.
        device.setPrintSeriesName(printer.printerName);
        device.setPrinterStatus(PrinterStatus.PRINTER_ONLINE);
        // The capability lists three media sizes, A5 among them, which the sheet's paper-size
        // choice later relies on.
        DeviceCapability capability = GsonUtils.fromJson(
                "{\"device_info\":{\"model_series\":\"e_model_series_2013\"},"
                + "\"print_capability\":{\"media_size\":[\"A4 (210x297mm)\",\"A5 (148x210mm)\",\"A6 (105x148mm)\"]}}", DeviceCapability.class);
        device.setPrinterDeviceCapability(capability);
        // The model's capability, as the local print service lists it when the app starts.
        PrinterCapabilityQueryUtil.INSTANCE.getCapabilityMap().put(printer.printerName, capability);
        // Makes the device the online printer that the print screen sends the job to.
        BonjourUtils.getInstance().setOnLineDevice(device);
        // The router's content provider is created and given the context.
        Robolectric.setupContentProvider(InnerTheRouterContentProvider.class);
        InnerTheRouterContentProviderKt.setContext(app);
        // Routes register asynchronously, so this waits up to 200 × 25 ms = 5 s for the ID photo
        // path to be known.
        for (int i = 0; i < 200 && !PTRouter.INSTANCE.isRouterPath("pt://com.zaltalor.mobile/aiCertificatePhoto"); i++) {
            Thread.sleep(25);
        }
    }

    @After
    public void forgetThePrinter() {
        // Removes the device and its capability so a later test does not see this printer.
        BonjourUtils.getInstance().clearDevice();
        PrinterCapabilityQueryUtil.INSTANCE.getCapabilityMap().remove(printer.printerName);
        // Printing started the status monitor on this printer: later tests' printers are their own.
        StatusMonitorManager.getInstance().onStop();
    }

    /** Runs the main looper (and its clock) until done holds. */
    private static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        // Checked once before looping, so a condition already true costs nothing.
        boolean held = done.getAsBoolean();
        // Otherwise up to 500 rounds, each advancing the looper's clock 20 ms and sleeping 20 ms
        // of real time for background threads: 10 s of each.
        for (int i = 0; i < 500 && !held; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
            held = done.getAsBoolean();
        }
        // Fails with the what text if the condition never held.
        assertTrue(what, held);
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setClass pins the intent to the given type, so intents started by action or with another
        // component still build the wanted screen.
        return Robolectric.buildActivity(type, intent.setClass(ApplicationProvider.getApplicationContext(), type)).setup().get();
    }

    /** The ID photo screen, opened as the function list opens it. */
    private AiCertificatePhotoActivity openFromFunctionList() throws Exception {
        JsonObject f = new JsonObject();
        f.addProperty("label", "ID photo");
        f.addProperty("routerPath", "pt://com.zaltalor.mobile/aiCertificatePhoto");
        f.addProperty("functionCode", "AI_CERTIFICATE_PHOTO");
        f.addProperty("needDevice", false);
        JsonArray functions = new JsonArray();
        functions.add(f);
        JsonObject group = new JsonObject();
        group.addProperty("type", "ai");
        group.addProperty("sort", 1);
        group.addProperty("title", "AI");
        group.addProperty("name", "AI");
        group.add("functionModels", functions);
        JsonArray groups = new JsonArray();
        groups.add(group);
        TestApp.cloud().setMoreFunctions(groups);
        MoreFunctionsActivity list = Robolectric.buildActivity(MoreFunctionsActivity.class,
                new Intent(app, MoreFunctionsActivity.class)).setup().get();
        // The list loads asynchronously, so the test waits until the label is shown.
        waitFor("the function is listed", () -> MoreFunctionsJobTest.find(list.getWindow().getDecorView(), "ID photo") != null);
        View item = MoreFunctionsJobTest.find(list.getWindow().getDecorView(), "ID photo");
        // The found view may be only the label; the loop climbs to the first ancestor that has a
        // click listener, the list item.
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        item.performClick();
        // Runs the click's navigation before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(AiCertificatePhotoActivity.class.getName(), next.getComponent().getClassName());
        return open(AiCertificatePhotoActivity.class, next);
    }

    private static RecyclerView sizes(View root) {
        return root.findViewById(R.id.rv_fg_cp_sizes);
    }

    @Test
    public void aSizeAPhotoABlueBackgroundAndTheSheetIsPrinted() throws Exception {
        AiCertificatePhotoActivity screen = openFromFunctionList();
        View root = screen.getWindow().getDecorView();
        // The size list loads asynchronously; the first entry is picked, and the primer then shows
        // its name.
        waitFor("the standard sizes are listed", () -> sizes(root) != null && sizes(root).getChildCount() > 0);
        sizes(root).getChildAt(0).performClick();
        Intent primerIntent = shadowOf(screen).getNextStartedActivity();
        AiCertificatePhotoTakePrimerActivity primer = open(AiCertificatePhotoTakePrimerActivity.class, primerIntent);
        assertEquals("一寸", ((TextView) primer.findViewById(R.id.atv_cpt_size_name)).getText().toString());

        // The camera screen hands the picture it took back to the primer, which uploads and checks it.
        primer.findViewById(R.id.acv_cpt_taking_photos_taking).performClick();
        ShadowActivity.IntentForResult camera = startedForResult(primer, AiCertificatePhotoTakePhotoActivity.class);
        // Answers for the camera screen by returning a generated portrait's path as its result.
        shadowOf(primer).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("photoPath", portrait()));
        Intent[] next = new Intent[1];
        // The one-element array holds the intent found inside the lambda, which cannot assign a
        // local.
        waitFor("the photo is checked", () -> (next[0] = started(primer, AiCertificatePhotoBackgroundModifierActivity.class.getName())) != null);
        AiCertificatePhotoBackgroundModifierActivity modifier = open(AiCertificatePhotoBackgroundModifierActivity.class, next[0]);
        AiCertificatePhotoViewModel vm = new ViewModelProvider(modifier).get(AiCertificatePhotoViewModel.class);
        // The downloaded photo's corner is white first; picking the second colour swatch brings
        // back a photo whose corner is BLUE.
        waitFor("the background is white", () -> corner(vm) == 0xFFFFFF);

        RecyclerView colours = modifier.findViewById(R.id.rv_cp_bm_colors);
        colours.getChildAt(1).findViewById(R.id.cv_item_cp_color).performClick();
        waitFor("the background is blue", () -> corner(vm) == BLUE);

        modifier.findViewById(R.id.acb_cp_bm_typography_print).performClick();
        AiCertificatePhotoTypographyPrintActivity sheet = open(AiCertificatePhotoTypographyPrintActivity.class,
                startedForResult(modifier, AiCertificatePhotoTypographyPrintActivity.class).intent);
        // The print button being enabled marks the sheet as laid out.
        waitFor("the sheet is laid out", () -> sheet.findViewById(R.id.acb_cp_tp_print).isEnabled());
        // The paper size row opens the sizes; A5 is picked and the sheet is laid out again.
        Finger.tap(sheet.findViewById(R.id.cl_cp_tp_paper_size));
        // The paper sizes open in a dialog fragment tagged with the activity's simple name.
        RecyclerView papers = ((DialogFragment) sheet.getSupportFragmentManager()
                .findFragmentByTag(AiCertificatePhotoTypographyPrintActivity.class.getSimpleName()))
                .requireDialog().findViewById(R.id.rv_cp_pps_paper_sizes);
        // The A5 entry is found by its label followed by its size in millimetres.
        Finger.tap(MoreFunctionsJobTest.find(papers, sheet.getString(R.string.PT_PrinterOption_PaperSize_A5) + "(148mm*210mm)"));
        waitFor("the A5 sheet is laid out", () -> sheet.findViewById(R.id.acb_cp_tp_print).isEnabled());
        Finger.tap(sheet.findViewById(R.id.acb_cp_tp_print));
        // The print screen is started by action, so started matches it on the action.
        Intent print = started(sheet, "com.oem.mobileprint.PrintActivity");
        ArrayList<String> pages = print.getStringArrayListExtra("file_list");
        assertEquals(1, pages.size());
        // An A5 sheet (6 px a mm) holds rows of 5 photos 25 mm wide, 2 mm apart inside a 5 mm margin.
        BufferedImage page = ImageIO.read(new File(pages.get(0)));
        // 148 mm at 6 px a mm gives 888 px.
        assertEquals(148 * 6, page.getWidth());
        int photos = 0;
        // Counts left edges of blue runs along the row 7 mm down (y = 42), 2 mm into the first row
        // of photos; five photos take 5 × 25 + 4 × 2 + 2 × 5 = 143 mm of the 148.
        for (int x = 1; x < page.getWidth(); x++) {
            photos += (page.getRGB(x, 7 * 6) & 0xFFFFFF) == BLUE && (page.getRGB(x - 1, 7 * 6) & 0xFFFFFF) != BLUE ? 1 : 0;
        }
        assertEquals(5, photos);

        PrintActivity printing = open(PrintActivity.class, print);
        // The print screen turns the sheet into one page image before printing.
        waitFor("the sheet is the page", () -> FileToImageService.INSTANCE.getMFileToImageList().size() == 1);
        // Earlier patches are dropped so only those sent by this print count.
        printer.patches.clear();
        printing.findViewById(R.id.btn_complete).performClick();
        // The job has reached the printer once a patch carries an image in its job_input.
        waitFor("the printer gets the sheet", () -> printer.patches.stream().anyMatch(
                p -> p.has("job_input") && p.getAsJsonObject("job_input").has("image")));
    }

    /**
     * The background colour compared without alpha, both at the photo's corner and along the
     * sheet's row.
     */
    private static final int BLUE = 0x438EDB;

    /** The last started screen of this class or action, or null (other starts are passed over). */
    private static Intent started(Activity from, String screen) {
        // Drains started intents in order; an intent with no component is matched by its action.
        Intent next = shadowOf(from).getNextStartedActivity();
        // Returns null if none matches; the match and every start before it are consumed.
        while (next != null && !screen.equals(next.getComponent() == null ? next.getAction() : next.getComponent().getClassName())) {
            next = shadowOf(from).getNextStartedActivity();
        }
        return next;
    }

    /** The screen started for a result last of those of this kind (earlier starts are passed over). */
    private static ShadowActivity.IntentForResult startedForResult(Activity from, Class<?> screen) {
        ShadowActivity.IntentForResult next = shadowOf(from).getNextStartedActivityForResult();
        // Unlike started, a missing match fails the test here.
        while (next != null && !screen.getName().equals(next.intent.getComponent().getClassName())) {
            next = shadowOf(from).getNextStartedActivityForResult();
        }
        assertNotNull(screen.getSimpleName() + " is started", next);
        return next;
    }

    /** A portrait: a dark figure before a light wall, rising from the bottom edge. */
    private String portrait() throws Exception {
        // A 600 × 800 light-grey picture with a dark oval head and a body rectangle reaching the
        // bottom edge (420 + 380 = 800).
        BufferedImage image = new BufferedImage(600, 800, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xF0F0F0));
        g.fillRect(0, 0, 600, 800);
        g.setColor(new Color(0x303030));
        g.fillOval(200, 150, 200, 260);
        g.fillRect(120, 420, 360, 380);
        g.dispose();
        File file = new File(app.getCacheDir(), "portrait.png");
        ImageIO.write(image, "png", file);
        return file.getPath();
    }

    /** The colour at the top-left of the photo the background change downloaded last. */
    private static int corner(AiCertificatePhotoViewModel vm) {
        // Returns -1 until the LiveData holds a file ImageIO can read, so waitFor keeps polling;
        // pixel (2, 2) is read with alpha masked off.
        Pair<Integer, String> file = vm.getMModifyBackgroundPhotoFileLiveData().getValue();
        try {
            return file == null ? -1 : ImageIO.read(new File(file.getSecond())).getRGB(2, 2) & 0xFFFFFF;
        } catch (Exception e) {
            return -1;
        }
    }

    @Test
    public void aSearchThatFindsNoSizeSaysSo() throws Exception {
        AiCertificatePhotoActivity screen = openFromFunctionList();
        screen.findViewById(R.id.cl_cp_search).performClick();
        AiCertificatePhotoSearchActivity search = open(AiCertificatePhotoSearchActivity.class, shadowOf(screen).getNextStartedActivity());
        // The search view's text box is the first EditText among its focusable children.
        EditText box = (EditText) ((ViewGroup) search.findViewById(R.id.csv_cps_search)).getFocusables(View.FOCUS_FORWARD).stream()
                .filter(v -> v instanceof EditText).findFirst().get();
        box.setText("护照");
        // An Enter key-down runs the search.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        View root = search.getWindow().getDecorView();
        String none = search.getString(R.string.customer_service_no_relevant_content);
        waitFor("the search says nothing was found", () -> MoreFunctionsJobTest.find(root, none) != null && MoreFunctionsJobTest.find(root, none).isShown());
        // No size is listed for the term.
        assertEquals(0, sizes(root).getAdapter().getItemCount());
    }
}
