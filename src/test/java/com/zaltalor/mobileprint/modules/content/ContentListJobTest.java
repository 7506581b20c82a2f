package com.zaltalor.mobileprint.modules.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.model_common.GlobalSource;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zaltalor.mobileprint.R;
import com.zaltalor.mvp.MvpBaseActivityTest;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.zaltalor.cloud.api.bean.UserInfo;
import com.zaltalor.mobileprint.fragment.content.ContentFragmentNew;
import com.zaltalor.mobileprint.modules.homePage.function.MoreFunctionsJobTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.InputStream;
import java.net.URL;

import javax.imageio.ImageIO;

/**
 * The content tab lists the cloud's content types (each top type with its sub-types); a type with
 * no screen of its own opens the generic content list: its sub-categories as tabs, each with its
 * resources from the cloud; a resource clicked goes to the print screen as its content.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentListJobTest {

    @Test
    public void subCategoriesAreTabsAndAResourceGoesToPrint() throws Exception {
        SignedIn.logIn("13500000071");
        // The profile the log-in keeps, which the content tab asks for.
        GlobalSource.INSTANCE.setUserInfo(new UserInfo());
        // A phone has shared storage (asked about before a content screen opens); Robolectric starts with none.
        ShadowEnvironment.addExternalDir("emulated/0");
        // The main screen's content tab.
        MvpBaseActivityTest.CountActivity home = Robolectric.buildActivity(MvpBaseActivityTest.CountActivity.class).setup().get();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ContentFragmentNew()).commitNow();
        View[] type = new View[1];
        SignedIn.waitUntil(() -> {
            ContentJobsTest.layOut(home.getWindow().getDecorView());
            return (type[0] = MoreFunctionsJobTest.find(home.getWindow().getDecorView(), "Forms")) != null
                    && MoreFunctionsJobTest.find(home.getWindow().getDecorView(), "Copybook") != null;
        });
        while (!type[0].hasOnClickListeners()) {
            type[0] = (View) type[0].getParent();
        }
        type[0].performClick();
        Intent[] open = new Intent[1];
        SignedIn.waitUntil(() -> (open[0] = shadowOf(home).getNextStartedActivity()) != null);
        ContentListActivity screen = Robolectric.buildActivity(ContentListActivity.class, open[0]).setup().get();

        TabLayout tabs = screen.findViewById(R.id.tab_layout);
        SignedIn.waitUntil(() -> tabs.getTabCount() == 2);
        assertEquals("Sub 2 of forms", ((TextView) tabs.getTabAt(1).getCustomView()).getText().toString());
        tabs.selectTab(tabs.getTabAt(1));
        ContentJobsTest.layOut(screen.getWindow().getDecorView());
        RecyclerView sheets = ((ViewPager) screen.findViewById(R.id.view_pager)).findViewWithTag(1).findViewById(R.id.main_list);
        SignedIn.waitUntil(() -> sheets.getAdapter().getItemCount() == 2);
        View sheet = ContentJobsTest.row(sheets, 1);
        assertEquals("Sheet 2 of forms-2", ((TextView) sheet.findViewById(R.id.tv_title)).getText().toString());

        sheet.performClick();
        Intent print = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.oem.mobileprint.PrintActivity", print.getAction());
        JsonObject content = JsonParser.parseString(print.getStringExtra("content_http_bean")).getAsJsonObject();
        assertEquals("Sheet 2 of forms-2", content.get("name").getAsString());
        assertTrue(content.getAsJsonArray("uploadFiles").get(0).getAsString().endsWith("/forms-2/sheet2.pdf"));
        // The print screen fetches the sheet's PDF; its preview is a picture.
        try (InputStream in = new URL(content.getAsJsonArray("uploadFiles").get(0).getAsString()).openStream();
             PDDocument pdf = PDDocument.load(in)) {
            assertEquals(1, pdf.getNumberOfPages());
        }
        assertNotNull(ImageIO.read(new URL(content.getAsJsonArray("previewImages").get(0).getAsString())));
    }
}
