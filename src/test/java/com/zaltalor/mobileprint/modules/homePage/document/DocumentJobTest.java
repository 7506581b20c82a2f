/*
 * Drives the document screens under Robolectric as a user would. Files are written to the share
 * folder and recorded through FileDao on a worker thread. DocumentActivity is then opened by
 * intent, and the test polls the main looper until a DocumentListQuickAdapter list holds rows.
 * Rows are found by their name text and tapped, and the intents the activity starts are read from
 * its shadow to check which print, fax, picker, preview or log-in screen was asked for and with
 * which files. Tests on DocumentPrintMainActivity press tiles and dialog items by their visible
 * text. One test renders a text file through FileRender and counts the pages it reports.
 */
package com.zaltalor.mobileprint.modules.homePage.document;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.blankj.utilcode.util.Utils;
import com.example.model_common.GlobalSource;
import com.qualcomm.directoffice.render.FileRender;
import com.qualcomm.directoffice.render.IRenderDelegate;
import com.qualcomm.directoffice.render.ParseErrorEnum;
import com.qualcomm.directoffice.render.parser.PDFParser;
import com.zaltalor.baselib.PtApp;
import com.zaltalor.baselib.constant.AppPageInfo;
import com.zaltalor.lldHttp.entity.devices.DeviceCapability;
import com.zaltalor.login.ui.checkloginenv.CheckLoginEnvActivity;
import com.zaltalor.login.ui.phoneverificationlogin.PhoneVerificationLoginActivity;
import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.modules.homePage.document.adapter.DocumentListQuickAdapter;
import com.zaltalor.mobileprint.modules.homePage.picture.PicturePrintPreviewActivity;
import com.zaltalor.mobileprint.modules.homePage.pictureSelector.PictureSelectorActivity;
import com.zaltalor.mobileprint.modules.homePage.pictureSelector.liveData.PictureSelectorLiveDataSingleton;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import bean.PrintBonjour;
import bean.PrinterStatus;
import db.FileDao;
import fileUtils.FileUtil;
import lld.BonjourUtils;
import sharepresenter.SharedPreferencesUtils;
import utils.CommonApp;

/** The document list (files received from other apps) and the print it leads to; the log-in a document function asks for. */
@RunWith(RobolectricTestRunner.class)
public class DocumentJobTest {

    private Application app;

    /**
     * Runs before each test. It puts the same Application into CommonApp, PtApp and Utils, so code
     * reading any of these holders sees this test's context, and it adds external storage before
     * any test writes a file.
     */
    @Before
    public void twoReceivedFiles() throws Exception {
        app = ApplicationProvider.getApplicationContext();
        CommonApp.app = app;
        PtApp.Companion.setMPtApp(app);
        Utils.init(app);
        // Maps this process's uid to the app's package, so that a lookup of packages by uid
        // returns this app.
        shadowOf(app.getPackageManager()).setPackagesForUid(Process.myUid(), app.getPackageName());
        // A phone has shared storage; Robolectric starts with none.
        ShadowEnvironment.addExternalDir("emulated/0");
    }

    /**
     * Writes a file whose content is its own name into the share folder, records it in history
     * under the given type, and returns its path. A test may then overwrite the content, as with
     * the 1003-byte PDF, because only the path is recorded.
     */
    private String received(String name, String type) throws Exception {
        File file = new File(FileUtil.getSharePath(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(name.getBytes());
        }
        // get() blocks until the insert has run on its worker thread, so the row exists before any
        // list is opened. An exception thrown by the insert is rethrown here wrapped in an
        // ExecutionException.
        Executors.newSingleThreadExecutor().submit(() -> FileDao.insertHistory(file.getPath(), type)).get();
        return file.getPath();
    }

    /**
     * Depth-first walk of the view tree that gathers each RecyclerView backed by a
     * DocumentListQuickAdapter. A matching list is added without searching inside it.
     */
    private static void collect(View view, ArrayList<RecyclerView> out) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof DocumentListQuickAdapter) {
            out.add((RecyclerView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Opens the list of received (type 1) or local (type 2) files and waits until the "all" tab shows rows. */
    private RecyclerView openList(DocumentActivity[] holder, int type) throws Exception {
        return openList(holder, new Intent(app, DocumentActivity.class)
                .putExtra("key_document_type", type)
                .putExtra("keyFrom", "document_print_main"));
    }

    /** Opens the list the intent asks for and waits until the "all" tab shows rows. */
    private RecyclerView openList(DocumentActivity[] holder, Intent intent) throws Exception {
        // setup() takes the activity through create, start and resume before polling begins.
        holder[0] = Robolectric.buildActivity(DocumentActivity.class, intent).setup().get();
        // Up to 200 rounds of idling the main looper and sleeping 25 ms, about 5 s of real time,
        // so that work finishing on other threads can post its results.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            ArrayList<RecyclerView> lists = new ArrayList<>();
            collect(holder[0].getWindow().getDecorView(), lists);
            for (RecyclerView list : lists) {
                // More than one row is required. Every caller lists two files, so a list showing
                // one row or none is treated as still loading.
                if (list.getAdapter().getItemCount() > 1) {
                    // A RecyclerView creates its child rows only during layout. Without this
                    // measure and layout at 1080x1920, getChildCount in row() would be zero.
                    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                    list.layout(0, 0, 1080, 1920);
                    return list;
                }
            }
            Thread.sleep(25);
        }
        throw new AssertionError("the files were not listed");
    }

    /**
     * Matches a row when the full path ends with the name the row shows, e.g. "quote.pdf" matches
     * ".../quote.pdf". Only laid-out children are searched. It returns the row's ll_dp_item view,
     * which is the view the tests click, and fails if no row matches.
     */
    private static View row(RecyclerView list, String path) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            TextView name = item.findViewById(R.id.tv_dp_item_name);
            if (name != null && path.endsWith(name.getText().toString())) {
                return item.findViewById(R.id.ll_dp_item);
            }
        }
        throw new AssertionError("no row for " + path);
    }

    @Test
    public void tappingAListedFileOpensPrintWithIt() throws Exception {
        String pdf = received("quote.pdf", "PDF");
        // Overwrites the file with 1003 zero bytes. This keeps it under 1024, so its size is
        // expected to read in bytes.
        java.nio.file.Files.write(new File(pdf).toPath(), new byte[1003]);
        String doc = received("letter.docx", "Word");
        DocumentActivity[] activity = new DocumentActivity[1];
        RecyclerView list = openList(activity, 1);

        assertEquals(2, list.getAdapter().getItemCount());
        // A file under 1 KB is shown in bytes.
        assertEquals("1003 B", ((TextView) row(list, pdf).findViewById(R.id.tv_dp_item_size)).getText().toString());
        // Only the Word row is tapped. The print intent must therefore carry just that file, not
        // every listed one.
        row(list, doc).performClick();

        // getNextStartedActivity returns null if nothing was started, which the assertNotNull
        // below catches before the action is read.
        Intent print = shadowOf(activity[0]).getNextStartedActivity();
        assertNotNull(print);
        assertEquals("com.oem.mobileprint.PrintActivity", print.getAction());
        ArrayList<String> files = print.getStringArrayListExtra("file_list");
        assertEquals(1, files.size());
        assertEquals(doc, files.get(0));
        assertNotNull(pdf);
    }

    @Test
    public void aFileDeletedSinceListingIsNotPrinted() throws Exception {
        received("menu.pdf", "PDF");
        String gone = received("old.pdf", "PDF");
        DocumentActivity[] activity = new DocumentActivity[1];
        RecyclerView list = openList(activity, 1);

        View row = row(list, gone);
        // The file is removed after the list is built but before the tap, so its row is still on
        // screen. The tap must check the file when it happens: no activity may start, and the
        // deleted-file toast must show instead.
        new File(gone).delete();
        row.performClick();

        assertNull(shadowOf(activity[0]).getNextStartedActivity());
        // The toast uses a custom layout, so its text is read from toast_custom_tv in its view.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_custom_tv);
        assertEquals(app.getString(R.string.document_delete_selected), toast.getText().toString());
    }

    @Test
    public void aPhotoFaxedAfterALargerOneOfTheSameNameIsFaxedItself() throws Exception {
        // Two photos named scan were received: a very wide one, shrunk to be faxed, and a small one.
        String wide = received("scan.jpg", "Image");
        // Replaces the received bytes with a 7200x10 JPEG. For this wide photo, a different file
        // is expected to reach the fax screen.
        ImageIO.write(new BufferedImage(7200, 10, BufferedImage.TYPE_INT_RGB), "jpg", new File(wide));
        // Same base name, scan, with another extension. If a copy made for the wide photo were
        // reused, the small one would be faxed as that copy.
        String small = received("scan.png", "Image");
        ImageIO.write(new BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB), "png", new File(small));
        DocumentActivity[] activity = new DocumentActivity[1];
        // key_dest set to the fax page sends a tapped row to the fax screen instead of print.
        RecyclerView list = openList(activity, new Intent(app, DocumentActivity.class)
                .putExtra("key_document_type", 1)
                .putExtra("key_dest", AppPageInfo.FAX_SETTING.getValue()));

        assertNotEquals(wide, faxed(activity[0], row(list, wide)));
        // Keeps the two taps half a second apart in real time. The sleep does not run the main
        // looper.
        Thread.sleep(500);
        assertEquals(small, faxed(activity[0], row(list, small)));
    }

    /** Taps the row and gives the one file the fax screen is opened with. */
    private static String faxed(DocumentActivity activity, View row) throws Exception {
        row.performClick();
        Intent fax = null;
        for (int i = 0; i < 200 && fax == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            fax = shadowOf(activity).getNextStartedActivity();
            Thread.sleep(25);
        }
        assertEquals("com.oem.mobileprint.FaxActivity", fax.getAction());
        ArrayList<String> files = fax.getStringArrayListExtra("file_list");
        assertEquals(1, files.size());
        return files.get(0);
    }

    @Test
    public void documentsOnThePhoneAreFoundAndListed() throws Exception {
        // The user lets the app manage the phone's files; two documents lie in the app's folder,
        // which no list has recorded.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // Both files are written straight into the folder without received(), so no history row
        // exists for them. List type 2 can only show them by finding them on disk.
        File download = FileUtil.getSharePath();
        String[] names = {"report.pdf", "budget.xlsx"};
        for (String name : names) {
            try (FileOutputStream out = new FileOutputStream(new File(download, name))) {
                out.write(name.getBytes());
            }
        }
        DocumentActivity[] activity = new DocumentActivity[1];
        RecyclerView list = openList(activity, 2);

        assertEquals(2, list.getAdapter().getItemCount());
        for (String name : names) {
            assertNotNull(row(list, new File(download, name).getPath()));
        }
    }

    /** Lays the screen out at phone size and presses the item showing text. */
    private static void press(View root, String text) {
        // Laying out the whole screen at phone size gives tiles and dialog items their sizes
        // before the search and click.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        View item = shown(root, text);
        assertNotNull("not shown: " + text, item);
        // Climbs from the matched text to the nearest ancestor that has a click listener, since a
        // label inside a tile may not carry one. If none has one, the top view reached is clicked.
        while (!item.hasOnClickListeners() && item.getParent() instanceof View) {
            item = (View) item.getParent();
        }
        item.performClick();
        // Idles the looper so work the click posts, such as showing a dialog, has run when press
        // returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search for the first TextView whose text equals the given string exactly. It
     * returns null when none matches, which the tile-removal test relies on.
     */
    private static View shown(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shown(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void invoicePhotosFromTheAlbumGoToTheirPrintPreview() throws Exception {
        // A 300x400 JPEG in the cache dir stands for the photo of a receipt.
        File receipt = new File(app.getCacheDir(), "receipt.jpg");
        ImageIO.write(new BufferedImage(300, 400, BufferedImage.TYPE_INT_RGB), "jpg", receipt);
        DocumentPrintMainActivity activity = Robolectric.buildActivity(DocumentPrintMainActivity.class,
                new Intent(app, DocumentPrintMainActivity.class)).setup().get();

        // The bill tile opens a dialog of sources. The album item is then pressed inside that
        // dialog's own view tree.
        press(activity.getWindow().getDecorView(), activity.getString(R.string.PT_Main_PrintType_Bill));
        press(ShadowDialog.getLatestDialog().getWindow().getDecorView(), activity.getString(R.string.document_print_mobile_album));
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(PictureSelectorActivity.class.getName(), picker.getComponent().getClassName());
        // The user picks the receipt's photo in the album.
        PictureSelectorLiveDataSingleton.INSTANCE.getPictureSelectorConfig().getResultCallbackListener()
                .onResult(new String[]{receipt.getPath()});

        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(PicturePrintPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(AppPageInfo.INVOICE_PRINT_BUTTON.getValue(), preview.getStringExtra("keyFrom"));
    }

    @Test
    @Config(qualifiers = "en-rGB")
    public void theFaxTileOpensTheChoiceOfWhatToFax() throws Exception {
        // Outside the US, with a printer that faxes in use.
        PrintBonjour device = new PrintBonjour();
        device.setPrintName("Office printer");
        device.setPrinterStatus(PrinterStatus.PRINTER_ONLINE);
        // The capability only needs a fax_capability object; an empty one is enough for this test.
        device.setPrinterDeviceCapability(GsonUtils.fromJson("{\"fax_capability\":{}}", DeviceCapability.class));
        // Sets this device as the online printer before the main screen is built.
        BonjourUtils.getInstance().setOnLineDevice(device);
        DocumentPrintMainActivity documents = Robolectric.buildActivity(DocumentPrintMainActivity.class).setup().get();

        press(documents.findViewById(R.id.rv_document_widgets), app.getString(R.string.document_print_send_telex));

        View fromDocuments = ShadowDialog.getLatestDialog().findViewById(R.id.tv_pick_gallery);
        assertNotNull(fromDocuments);
        // isShown requires the view and every ancestor to be visible, not just the view itself.
        assertTrue(fromDocuments.isShown());
    }

    @Test
    public void aTileDroppedFromTheListLeavesTheOthersWithTheirOwnNames() throws Exception {
        DocumentPrintMainActivity documents = Robolectric.buildActivity(DocumentPrintMainActivity.class).setup().get();
        RecyclerView tiles = documents.findViewById(R.id.rv_document_widgets);
        press(tiles, app.getString(R.string.PT_Main_PrintType_Bill));
        // The dismiss closes the dialog the bill press opened, so it no longer covers the screen
        // before the list is changed.
        ShadowDialog.getLatestDialog().dismiss();
        // The list is refreshed without its first tile, as when a function is taken off it.
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) tiles.getAdapter();
        // Removing index 0 and then finding no bill text expects the bill tile to be first.
        // Changing getData() alone is not seen until notifyDataSetChanged runs.
        adapter.getData().remove(0);
        adapter.notifyDataSetChanged();
        // Pressing another tile lays the refreshed list out again and checks that the remaining
        // tile still acts under its own name.
        press(tiles, app.getString(R.string.document_print_a3_split));
        assertNull(shown(tiles, app.getString(R.string.PT_Main_PrintType_Bill)));
    }

    @Test
    public void aFunctionsLogInPromptOpensTheLogInThatLeadsBack() throws Exception {
        // The user agreed on an earlier start and is signed out.
        SharedPreferencesUtils.putBean(app, "VERSION_NAME", "1.1.61");
        DocumentPrintMainActivity documents = Robolectric.buildActivity(DocumentPrintMainActivity.class).setup().get();
        // A3 splitting needs a log-in.
        press(documents.findViewById(R.id.rv_document_widgets), app.getString(R.string.document_print_a3_split));
        // Confirms the log-in prompt that the A3 split tile raised.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive_button).performClick();

        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals("com.oem.login.CheckLoginEnvActivity", login.getAction());
        // CheckLoginEnvActivity is started with the intent the prompt sent and in turn starts the
        // phone log-in screen, which is built from its next started intent.
        CheckLoginEnvActivity check = Robolectric.buildActivity(CheckLoginEnvActivity.class, login).setup().get();
        PhoneVerificationLoginActivity phone = Robolectric.buildActivity(PhoneVerificationLoginActivity.class,
                shadowOf(check).getNextStartedActivity()).setup().get();
        // A close to go back, no Skip to the main screen; once logged in it goes back too.
        assertEquals(View.VISIBLE, phone.findViewById(R.id.back).getVisibility());
        assertNotEquals(app.getString(R.string.PT_Skip_Btn), ((TextView) phone.findViewById(R.id.text)).getText().toString());
        // loginSuccessToMain false means a successful log-in is not set to go on to the main
        // screen.
        assertFalse(GlobalSource.INSTANCE.getLoginSuccessToMain());
    }

    @Test
    public void aTextFileThatFillsOnePageIsPreviewedAsOnePage() throws Exception {
        // On this phone a page holds 61 lines; the received notes are exactly 61 lines long.
        String txt = received("notes.txt", "TXT");
        StringBuilder lines = new StringBuilder();
        for (int i = 1; i <= 61; i++) {
            lines.append("line ").append(i).append('\n');
        }
        java.nio.file.Files.write(new File(txt).toPath(), lines.toString().getBytes("UTF-8"));
        ArrayList<String> pages = new ArrayList<>();
        // One-element arrays let the anonymous delegate store its results. completed stays null if
        // no success callback arrives.
        Boolean[] completed = new Boolean[1];

        // The assertions follow the call with no wait, so the test expects every callback to have
        // run before startRendering returns.
        FileRender.Companion.getInstance().startRendering(new IRenderDelegate() {
            @Override public void renderDidStart() {}
            @Override public void renderDidFinishPage(int pageIndex, String filePath, AtomicBoolean shouldCancel, boolean isPreview) {
                pages.add(filePath);
            }
            @Override public void renderDidErrorPage(int pageIndex, ParseErrorEnum error, boolean isPreview) {}
            @Override public void renderDidEndForPDF(PDFParser pdfParser, boolean isFinish, boolean scanDone, int pageIndex) {}
            @Override public void renderDidEndForImages(ArrayList<String> images) {}
            @Override public void renderDidError(ParseErrorEnum error) {}
            @Override public void renderDidSuccessCompleted(Boolean isPreviewDone) { completed[0] = isPreviewDone; }
            @Override public void downloadSuccess(String downloadFilePath) {}
        }, txt, null, null, "");

        // Expects the success callback with TRUE, one finished page, and a page file that exists
        // on disk.
        assertEquals(Boolean.TRUE, completed[0]);
        assertEquals(1, pages.size());
        assertTrue(new File(pages.get(0)).exists());
    }
}
