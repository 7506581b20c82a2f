/*
 * Drives LinkPrintActivity the way a user does: typeAndPreview builds the screen, types text into
 * its link field and clicks preview. Each test then checks the print intent that follows, the
 * error dialog, or a PDF written under FileUtil.getLinkPrintPath(). The @Before method puts the
 * application into CommonApp, PtApp and Utils and signs a user in before any screen is built, so
 * screens that read those globals find them. waitForNextScreen and SignedIn.waitUntil poll,
 * because the next screen or file can arrive after background work.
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
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.blankj.utilcode.util.Utils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zaltalor.baselib.PtApp;
import com.zaltalor.link_print.fragment.LinkErrorDialogFragment;

import org.junit.Before;
import com.zaltalor.mobileprint.modules.content.SignedIn;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import fileUtils.FileUtil;
import utils.CommonApp;

/**
 * Print by link: the user types a link on the link print screen and presses preview; a link to a
 * web page is made into a PDF by the cloud. The screen lists the apps links are copied from.
 */
@RunWith(RobolectricTestRunner.class)
public class LinkPrintJobTest {

    private Application app;

    @Before
    public void cloudStandIn() throws Exception {
        // These globals are set before any activity is built, because the screens built later read
        // them.
        app = ApplicationProvider.getApplicationContext();
        CommonApp.app = app;
        PtApp.Companion.setMPtApp(app);
        Utils.init(app);
        SignedIn.logIn("13800000131");
    }


    private LinkPrintActivity typeAndPreview(String text) {
        // setup() takes the activity through create, start and resume, so its views exist for
        // findViewById.
        LinkPrintActivity activity = Robolectric.buildActivity(LinkPrintActivity.class,
                new Intent(app, LinkPrintActivity.class)).setup().get();
        ((TextView) activity.findViewById(R.id.et_web_content)).setText(text);
        activity.findViewById(R.id.btn_print_preview).performClick();
        return activity;
    }

    private static Intent waitForNextScreen(LinkPrintActivity activity) throws Exception {
        // Runs at most 200 rounds with a 25 ms sleep each, about 5 seconds plus looper time, then
        // returns null.
        for (int i = 0; i < 200; i++) {
            // Idling runs whatever was posted to the main thread, so a result handed over from
            // background work can start the next activity.
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(25);
        }
        return null;
    }

    @Test
    public void aLinkToADocumentOpensPrintWithThatDocument() throws Exception {
        String link = "https://files.example.org/menus/lunch.pdf";
        // The link sits inside other text, so the screen has to pick it out. The trailing "
        // (updated)" is split off by a space and is not part of the url that is expected.
        LinkPrintActivity activity = typeAndPreview("Today's menu: " + link + " (updated)");

        Intent print = waitForNextScreen(activity);

        assertNotNull(print);
        assertEquals("com.oem.mobileprint.PrintActivity", print.getAction());
        assertEquals("1", print.getStringExtra("key_print_function_type"));
        // http_bean holds a JSON array of file entries. The one entry takes its name from the last
        // path segment (lunch.pdf) and its type from the extension (pdf).
        JsonArray files = JsonParser.parseString(print.getStringExtra("http_bean")).getAsJsonArray();
        assertEquals(1, files.size());
        JsonObject file = files.get(0).getAsJsonObject();
        assertEquals(link, file.get("url").getAsString());
        assertEquals("lunch.pdf", file.get("name").getAsString());
        assertEquals("pdf", file.get("type").getAsString());
    }

    @Test
    public void textThatIsNoLinkIsRefused() throws Exception {
        LinkPrintActivity activity = typeAndPreview("lunch menu");
        // The looper is idled only once before the assertions, so the test expects the refusal to
        // be decided without waiting on background work.
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(shadowOf(activity).getNextStartedActivity());
        LinkErrorDialogFragment dialog = null;
        // Looks through every fragment of the activity; if several dialogs were present, the last
        // one found is the one checked.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof LinkErrorDialogFragment) {
                dialog = (LinkErrorDialogFragment) f;
            }
        }
        assertNotNull(dialog);
        // The message is read from the dialog's arguments under "intent_message" and compared with
        // the app's own string resource.
        assertEquals(activity.getString(R.string.link_print_link_acquisition_failed),
                dialog.requireArguments().getString("intent_message"));
    }

    @Test
    public void aWebPageIsMadeIntoAPdfAndTheAppsToCopyLinksFromAreListed() throws Exception {
        // The wait below needs exactly one file in this directory, so the directory must hold
        // nothing else when the run starts.
        File made = FileUtil.getLinkPrintPath();
        // The page, served on this machine.
        HttpServer site = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Port 0 lets the system choose a free port, and the link below reads that port back from
        // the server's address.
        site.createContext("/today", ex -> {
            byte[] page = "<html><head><title>Morning news</title></head><body><h1>Rain</h1><p>Take an umbrella.</p></body></html>"
                    .getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, page.length);
            ex.getResponseBody().write(page);
            ex.close();
        });
        site.start();
        // The query "?page=2" stays in the link, and the last assertion expects the whole link,
        // query included, as a line of the PDF.
        String link = "http://127.0.0.1:" + site.getAddress().getPort() + "/today?page=2";
        LinkPrintActivity activity = typeAndPreview("News: " + link);
        RecyclerView apps = activity.findViewById(R.id.rv_link_print_support);
        // The list of apps gets its adapter only after the screen has loaded it; getItemCount is
        // read only once the adapter is set.
        SignedIn.waitUntil(() -> apps.getAdapter() != null);
        assertEquals(3, apps.getAdapter().getItemCount());

        // The cloud makes the page's PDF while it is polled; the screen fetches it for its preview.
        File[] pdf = new File[1];
        SignedIn.waitUntil(() -> {
            File[] files = made.listFiles();
            // The assignment inside the condition keeps the file. length() > 0 keeps the wait
            // going while the file exists but is still empty.
            return files != null && files.length == 1 && (pdf[0] = files[0]).length() > 0;
        });
        // ISO-8859-1 maps each byte to one char, so the binary parts of the PDF pass through
        // unchanged and its text operators can be searched.
        String content = new String(Files.readAllBytes(pdf[0].toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(content.startsWith("%PDF") && content.contains("/Count 1"));
        site.stop(0);
        // Each line is a literal string followed by the ' operator, which moves to the next line
        // and shows the text. They appear in this order: title, link, heading, paragraph.
        assertTrue(content.contains("(Morning news) '\n(" + link + ") '\n(Rain) '\n(Take an umbrella.) '"));
    }
}
