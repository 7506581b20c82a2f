/*
 * A fresh custom copybook screen is opened after sign-in for each test. Four Chinese characters
 * typed and made send a JSON content bean to the print screen: one preview image per character,
 * named by the code point in hex, and a PDF with one page per character, both fetched here over
 * their URLs. Text that is not Chinese keeps the button enabled, but clicking it only shows a
 * toast and starts nothing. A template tapped once is chosen, and a second tap opens its preview,
 * whose page image loads asynchronously.
 */
package com.zaltalor.mobileprint.modules.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.base.Finger;
import com.zaltalor.mobileprint.modules.content.copybook.CustomCopybookActivity;
import com.zaltalor.mobileprint.modules.content.copybook.CustomCopybookPreviewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;

import javax.imageio.ImageIO;

/**
 * Custom copybook: the text typed is sent to the cloud, which makes one page image per character
 * and a PDF of one page per character; the result goes to the print screen as its content.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomCopybookTest {

    /**
     * The screen is rebuilt before each test by openScreen, so no typed text carries over between
     * tests.
     */
    private CustomCopybookActivity screen;

    @Before
    public void openScreen() throws Exception {
        SignedIn.logIn("13900000011");
        screen = Robolectric.buildActivity(CustomCopybookActivity.class).setup().get();
    }

    /**
     * Sets the edit field's text; the counter and the make button follow it.
     */
    private void type(String text) {
        ((EditText) screen.findViewById(R.id.custom_copybook_edit)).setText(text);
    }

    @Test
    public void chineseTextGoesToPrintAsOnePagePerCharacter() throws Exception {
        type("永和九年");
        // The counter shows the characters typed: four give "4/50".
        assertEquals("4/50", ((TextView) screen.findViewById(R.id.edit_count_text)).getText().toString());
        Finger.tap(screen.findViewById(R.id.custom_copybook_gen_btn));

        Intent[] print = new Intent[1];
        SignedIn.waitUntil(() -> (print[0] = shadowOf(screen).getNextStartedActivity()) != null);
        assertEquals("com.oem.mobileprint.PrintActivity", print[0].getAction());
        // The content bean goes to the print screen as a JSON string, parsed here.
        JsonObject content = JsonParser.parseString(print[0].getStringExtra("content_http_bean")).getAsJsonObject();
        assertEquals("自定义字帖", content.get("name").getAsString());
        JsonArray pages = content.getAsJsonArray("previewImages");
        assertEquals(4, pages.size());
        // Each preview's file name is the lowercase hex of the character's code point, as
        // Integer.toHexString gives it.
        assertTrue(pages.get(0).getAsString().endsWith("/" + Integer.toHexString("永".codePointAt(0)) + ".png"));
        assertTrue(content.getAsJsonArray("uploadFiles").get(0).getAsString().endsWith(".pdf"));
        // The print screen fetches the PDF, one page a character; each preview is a picture.
        try (InputStream in = new URL(content.getAsJsonArray("uploadFiles").get(0).getAsString()).openStream();
             PDDocument pdf = PDDocument.load(in)) {
            assertEquals(4, pdf.getNumberOfPages());
        }
        // ImageIO.read returns null when the data is not an image, so this checks that the fourth
        // preview decodes.
        assertNotNull(ImageIO.read(new URL(pages.get(3).getAsString())));
    }

    @Test
    public void emptyOrNonChineseTextMakesNoCopybook() throws Exception {
        // With nothing typed, the make button starts disabled.
        assertFalse(screen.findViewById(R.id.custom_copybook_gen_btn).isEnabled());
        type("abc");
        // Any text enables the button; the Chinese-only rule is applied on click and reported by a
        // toast.
        assertTrue(screen.findViewById(R.id.custom_copybook_gen_btn).isEnabled());
        screen.findViewById(R.id.custom_copybook_gen_btn).performClick();
        SignedIn.waitUntil(() -> ShadowToast.getLatestToast() != null);
        // The toast uses a custom view, so its text is read from toast_custom_tv.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_custom_tv);
        assertEquals(screen.getString(R.string.only_support_chinese_char), toast.getText().toString());
        assertNull(shadowOf(screen).getNextStartedActivity());
        type("");
        assertFalse(screen.findViewById(R.id.custom_copybook_gen_btn).isEnabled());
    }

    @Test
    public void aTemplateTappedIsChosenAndTappedAgainShowsItsPreview() throws Exception {
        RecyclerView templates = screen.findViewById(R.id.template_recycler_view);
        // The first tap only chooses the template and starts nothing.
        Finger.tap(templates.findViewHolderForAdapterPosition(1).itemView);
        assertNull(shadowOf(screen).getNextStartedActivity());
        // A second tap on the same template opens its preview, passing the drawable id as "draw".
        Finger.tap(templates.findViewHolderForAdapterPosition(1).itemView);
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(R.drawable.template_word_order_preview, open.getIntExtra("draw", 0));

        CustomCopybookPreviewActivity preview = Robolectric.buildActivity(CustomCopybookPreviewActivity.class, open).setup().get();
        // Child 0 of the ViewPager2 is the RecyclerView that holds its pages.
        RecyclerView pages = (RecyclerView) ((ViewPager2) preview.findViewById(R.id.viewPager)).getChildAt(0);
        ImageView page = (ImageView) ContentJobsTest.row(pages, 0);
        // The page image is set asynchronously, so the test polls for a drawable.
        SignedIn.waitUntil(() -> page.getDrawable() != null);
    }
}
