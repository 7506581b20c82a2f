package com.zaltalor.link_print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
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

import utils.CommonApp;

/** Print by link: the user types a link on the link print screen and presses preview. */
@RunWith(RobolectricTestRunner.class)
public class LinkPrintJobTest {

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
        LinkPrintActivity activity = Robolectric.buildActivity(LinkPrintActivity.class,
                new Intent(app, LinkPrintActivity.class)).setup().get();
        ((TextView) activity.findViewById(R.id.et_web_content)).setText(text);
        activity.findViewById(R.id.btn_print_preview).performClick();
        return activity;
    }

    private static Intent waitForNextScreen(LinkPrintActivity activity) throws Exception {
        for (int i = 0; i < 200; i++) {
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
        LinkPrintActivity activity = typeAndPreview("Today's menu: " + link + " (updated)");

        Intent print = waitForNextScreen(activity);

        assertNotNull(print);
        assertEquals("com.oem.mobileprint.PrintActivity", print.getAction());
        assertEquals("1", print.getStringExtra("key_print_function_type"));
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
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(shadowOf(activity).getNextStartedActivity());
        LinkErrorDialogFragment dialog = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof LinkErrorDialogFragment) {
                dialog = (LinkErrorDialogFragment) f;
            }
        }
        assertNotNull(dialog);
        assertEquals(activity.getString(R.string.link_print_link_acquisition_failed),
                dialog.requireArguments().getString("intent_message"));
    }
}
