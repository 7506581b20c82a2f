/*
 * Drives the link print screen under Robolectric: each test types text into the link field, taps
 * preview, and then checks which screen or dialog the app shows next. A link to a document must
 * open the print screen with a one-entry JSON file list built from that link. Text with no link,
 * or a link the local site answers with nothing, must raise LinkErrorDialogFragment and start no
 * screen. A web page link becomes a PDF saved under FileUtil.getLinkPrintPath(); the preview then
 * hands that PDF to PrintActivity, and the test reads back the file path the PrinterStandIn
 * received. Pages are served by a JDK HttpServer on a free loopback port, and setup signs in
 * before every test.
 */
package com.zaltalor.link_print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.blankj.utilcode.util.Utils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zaltalor.baselib.PtApp;
import com.zaltalor.link_print.fragment.LinkErrorDialogFragment;
import com.zaltalor.lldHttp.standin.PrinterStandIn;
import com.zaltalor.mobileprint.base.Finger;
import com.zaltalor.mobileprint.modules.homePage.printerOption.PrintActivity;
import com.zaltalor.mobileprint.modules.homePage.printerOption.PrintJobTest;
import com.zaltalor.mobileprint.modules.homePage.printerOption.imageparse.FileToImageService;

import org.junit.Before;
import com.zaltalor.mobileprint.modules.content.SignedIn;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.sun.net.httpserver.HttpServer;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import fileUtils.FileUtil;
import utils.CommonApp;

/**
 * Print by link: the user types a link on the link print screen and presses preview; a link to a
 * web page (an address ending in .html too) is made into a PDF by the cloud and printed from its preview.
 * The screen lists the apps links are copied from.
 */
@RunWith(RobolectricTestRunner.class)
public class LinkPrintJobTest {

    /**
     * Set in setup; typeAndPreview and the last test use it to build intents and to choose the
     * printer.
     */
    private Application app;

    @Before
    public void cloudStandIn() throws Exception {
        app = ApplicationProvider.getApplicationContext();
        CommonApp.app = app;
        PtApp.Companion.setMPtApp(app);
        Utils.init(app);
        SignedIn.logIn("13800000131");
    }


    private LinkPrintActivity typeAndPreview(String text) {
        // setup() takes the screen through create, start and resume. The returned activity is what
        // callers poll for the next started screen or for a dialog fragment.
        LinkPrintActivity activity = Robolectric.buildActivity(LinkPrintActivity.class,
                new Intent(app, LinkPrintActivity.class)).setup().get();
        ((TextView) activity.findViewById(R.id.et_web_content)).setText(text);
        // The text may have words around the link, as in "Today's menu: <link> (updated)". The
        // tests expect only the bare link in the result, so the screen has to pick the link out of
        // the text.
        Finger.tap(activity.findViewById(R.id.btn_print_preview));
        return activity;
    }

    private static Intent waitForNextScreen(LinkPrintActivity activity) throws Exception {
        // Tries up to 200 rounds with a 25 ms sleep in each, so it gives up after about 5 s plus
        // idle time and returns null. The caller's assertNotNull turns a null into a test failure.
        for (int i = 0; i < 200; i++) {
            // Idling the main looper runs callbacks posted there, such as the one that starts the
            // next screen after the page is fetched.
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity removes the intent from the shadow's queue, so the first
            // screen started is the one returned.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            // The sleep leaves time for fetch work running on other threads between idles.
            Thread.sleep(25);
        }
        return null;
    }

    /** This machine's own site, serving the page at the path as the type. */
    private static HttpServer site(String path, String type, String body) throws Exception {
        // Port 0 lets the system choose a free port; callers read it back with
        // getAddress().getPort() to build the link. A backlog of 0 means the system default.
        HttpServer site = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A context matches any request path that starts with its path. A request that matches no
        // context gets the server's 404, which is how the refusal test gets a link to nothing.
        site.createContext(path, ex -> {
            byte[] page = body.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", type);
            // The length given is the byte count of the UTF-8 body, not the string length, so
            // Content-Length stays right for multi-byte characters. A length of 0 would switch the
            // reply to chunked encoding.
            ex.sendResponseHeaders(200, page.length);
            ex.getResponseBody().write(page);
            ex.close();
        });
        site.start();
        return site;
    }

    @Test
    public void aLinkToADocumentOpensPrintWithThatDocument() throws Exception {
        // The body is only a PDF header, because this test checks the intent and not the file's
        // content.
        HttpServer site = site("/menus/lunch.pdf", "application/pdf", "%PDF-1.4");
        String link = "http://127.0.0.1:" + site.getAddress().getPort() + "/menus/lunch.pdf";
        LinkPrintActivity activity = typeAndPreview("Today's menu: " + link + " (updated)");

        Intent print = waitForNextScreen(activity);
        // The site is stopped only after the next screen appears, because the screen fetches the
        // link before it moves on.
        site.stop(0);

        assertNotNull(print);
        // The print screen is started through this action, with function type "1".
        assertEquals("com.oem.mobileprint.PrintActivity", print.getAction());
        assertEquals("1", print.getStringExtra("key_print_function_type"));
        // http_bean holds a JSON array string. The single entry carries the whole link as url, the
        // last path segment as name ("lunch.pdf") and the extension as type ("pdf").
        JsonArray files = JsonParser.parseString(print.getStringExtra("http_bean")).getAsJsonArray();
        assertEquals(1, files.size());
        JsonObject file = files.get(0).getAsJsonObject();
        assertEquals(link, file.get("url").getAsString());
        assertEquals("lunch.pdf", file.get("name").getAsString());
        assertEquals("pdf", file.get("type").getAsString());
    }

    @Test
    public void aLinkWithATildeInItsPathOpensPrintWithThatWholeLink() throws Exception {
        // The path's "~" must survive link extraction, so the url in http_bean equals the whole
        // typed link.
        HttpServer site = site("/~chef/lunch.pdf", "application/pdf", "%PDF-1.4");
        String link = "http://127.0.0.1:" + site.getAddress().getPort() + "/~chef/lunch.pdf";
        LinkPrintActivity activity = typeAndPreview("Today's menu: " + link);

        Intent print = waitForNextScreen(activity);
        site.stop(0);

        assertNotNull(print);
        JsonArray files = JsonParser.parseString(print.getStringExtra("http_bean")).getAsJsonArray();
        assertEquals(link, files.get(0).getAsJsonObject().get("url").getAsString());
    }

    @Test
    public void textThatIsNoLinkAndALinkToNothingAreRefused() throws Exception {
        // A site on this machine that has no dinner menu.
        HttpServer site = site("/menus/lunch.pdf", "application/pdf", "%PDF-1.4");
        // Two inputs are tried in turn: words with no link at all, and a link to
        // /menus/dinner.pdf, a path the site has no context for, so the site answers 404.
        for (String text : new String[] {"lunch menu", "http://127.0.0.1:" + site.getAddress().getPort() + "/menus/dinner.pdf"}) {
            LinkPrintActivity activity = typeAndPreview(text);
            // A one-element array lets the lambda inside waitUntil store the fragment it finds.
            LinkErrorDialogFragment[] dialog = new LinkErrorDialogFragment[1];
            // Waits until the fragment manager holds a LinkErrorDialogFragment and keeps that
            // fragment for the checks below.
            SignedIn.waitUntil(() -> (dialog[0] = (LinkErrorDialogFragment) activity.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof LinkErrorDialogFragment).findFirst().orElse(null)) != null);
            // A refused link starts no screen.
            assertNull(shadowOf(activity).getNextStartedActivity());
            // The text is passed as the assertion message, so a failure names the input that was
            // not refused.
            assertTrue(text, dialog[0].requireDialog().findViewById(R.id.dialog_content_textView).isShown());
            assertEquals(activity.getString(R.string.link_print_link_acquisition_failed),
                    ((TextView) dialog[0].requireDialog().findViewById(R.id.dialog_content_textView)).getText().toString());
            Thread.sleep(500); // preview drops a second tap within 400 ms of the last
        }
        // One site serves both rounds of the loop.
        site.stop(0);
    }

    @Test
    public void aWebPageIsMadeIntoAPdfAndPrintedAndTheAppsToCopyLinksFromAreListed() throws Exception {
        // chosenA4Printer returns the PrinterStandIn the print screen will use; its patches list
        // records the bodies sent to it, and the end of this test searches that list.
        PrinterStandIn printer = PrintJobTest.chosenA4Printer(app);
        // The folder the screen saves the cloud's PDF into; the wait below expects exactly one
        // file to appear there.
        File made = FileUtil.getLinkPrintPath();
        // The page, served on this machine.
        HttpServer site = site("/news/today.html", "text/html; charset=utf-8",
                "<html><head><title>Morning news</title></head><body><h1>Rain</h1><p>Take an umbrella.</p></body></html>");
        // The query "?page=2" is part of the link and must appear, unchanged, in the PDF text
        // checked below.
        String link = "http://127.0.0.1:" + site.getAddress().getPort() + "/news/today.html?page=2";
        LinkPrintActivity activity = typeAndPreview("News: " + link);
        RecyclerView apps = activity.findViewById(R.id.rv_link_print_support);
        // The adapter of the app list is set after the screen opens, so the count is read only
        // once it exists. The screen lists three apps.
        SignedIn.waitUntil(() -> apps.getAdapter() != null);
        assertEquals(3, apps.getAdapter().getItemCount());

        // The cloud makes the page's PDF while it is polled; the screen fetches it for its preview.
        File[] pdf = new File[1];
        // Waits for exactly one non-empty file in the folder and keeps it in pdf[0].
        SignedIn.waitUntil(() -> {
            File[] files = made.listFiles();
            return files != null && files.length == 1 && (pdf[0] = files[0]).length() > 0;
        });
        // ISO-8859-1 maps every byte to one char, so the raw PDF bytes can be searched as a string
        // without any decoding error.
        String content = new String(Files.readAllBytes(pdf[0].toPath()), StandardCharsets.ISO_8859_1);
        // "/Count 1" means the page tree holds one page.
        assertTrue(content.startsWith("%PDF") && content.contains("/Count 1"));
        site.stop(0);
        // The title, the link, the heading and the paragraph must come in this order, each as a
        // PDF string followed by the ' text operator on its own line.
        assertTrue(content.contains("(Morning news) '\n(" + link + ") '\n(Rain) '\n(Take an umbrella.) '"));

        // Its preview prints it: the printer gets the page's words.
        Intent[] next = new Intent[1];
        // Once the PDF is fetched, the screen starts its preview screen; that intent builds
        // LinkPrintPreviewActivity.
        SignedIn.waitUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        LinkPrintPreviewActivity preview = Robolectric.buildActivity(LinkPrintPreviewActivity.class, next[0]).setup().get();
        Finger.tap(preview.findViewById(R.id.btn_to_print));
        Intent toPrint = shadowOf(preview).getNextStartedActivity();
        // setClass makes the intent name PrintActivity so Robolectric can build that screen from
        // it.
        PrintActivity print = Robolectric.buildActivity(PrintActivity.class, toPrint.setClass(app, PrintActivity.class)).setup().get();
        View complete = print.findViewById(com.zaltalor.mobileprint.R.id.btn_complete);
        // Printing must wait until the PDF has become one page image, Complete is enabled, and the
        // printer loading view is gone.
        SignedIn.waitUntil(() -> FileToImageService.INSTANCE.getMFileToImageList().size() == 1 && complete.isEnabled()
                && print.findViewById(com.zaltalor.mobileprint.R.id.printer_loading).getVisibility() == View.GONE);
        // Clearing the list first means only bodies sent after this tap are searched.
        printer.patches.clear();
        Finger.tap(complete);
        String[] sent = new String[1];
        // Finds a body whose job_input has a pdf entry and keeps its path in sent[0]. The
        // assignment inside the condition is always non-null once reached, so it only captures the
        // path.
        SignedIn.waitUntil(() -> printer.patches.stream().anyMatch(p -> p.has("job_input") && p.getAsJsonObject("job_input").has("pdf")
                && (sent[0] = p.getAsJsonObject("job_input").getAsJsonObject("pdf").get("path").getAsString()) != null));
        // PDFBox loads the file the printer was sent, and PDFTextStripper pulls out its words to
        // show that the page's text reached the printer.
        try (PDDocument printed = Loader.loadPDF(new File(sent[0]))) {
            String words = new PDFTextStripper().getText(printed);
            assertTrue(words, words.contains("Rain\nTake an umbrella."));
        }
    }
}
