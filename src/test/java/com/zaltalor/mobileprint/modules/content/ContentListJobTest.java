package com.zaltalor.mobileprint.modules.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zaltalor.cloud.api.bean.DepthBean;
import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.base.StartJumpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The generic content list: a content type's sub-categories as tabs, each with its resources
 * from the cloud; a resource clicked goes to the print screen as its content.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentListJobTest {

    @Test
    public void subCategoriesAreTabsAndAResourceGoesToPrint() throws Exception {
        SignedIn.logIn("13500000071");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        DepthBean entry = new DepthBean();
        entry.setCode("009");
        entry.setId("C9");
        entry.setName("Handouts");
        StartJumpActivity.ContentModule(home, entry);
        ContentListActivity screen = Robolectric.buildActivity(ContentListActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();

        TabLayout tabs = screen.findViewById(R.id.tab_layout);
        SignedIn.waitUntil(() -> tabs.getTabCount() == 2);
        assertEquals("Sub 2 of C9", ((TextView) tabs.getTabAt(1).getCustomView()).getText().toString());
        tabs.selectTab(tabs.getTabAt(1));
        ContentJobsTest.layOut(screen.getWindow().getDecorView());
        RecyclerView sheets = ((ViewPager) screen.findViewById(R.id.view_pager)).findViewWithTag(1).findViewById(R.id.main_list);
        SignedIn.waitUntil(() -> sheets.getAdapter().getItemCount() == 2);
        View sheet = ContentJobsTest.row(sheets, 1);
        assertEquals("Sheet 2 of C9-2", ((TextView) sheet.findViewById(R.id.tv_title)).getText().toString());

        sheet.performClick();
        Intent print = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.oem.mobileprint.PrintActivity", print.getAction());
        JsonObject content = JsonParser.parseString(print.getStringExtra("content_http_bean")).getAsJsonObject();
        assertEquals("Sheet 2 of C9-2", content.get("name").getAsString());
        assertTrue(content.getAsJsonArray("uploadFiles").get(0).getAsString().endsWith("/C9-2/sheet2.pdf"));
    }
}
