/*
 * Holds two end-to-end jobs of the content screens and two helpers, layOut and row, that other
 * test classes import. The first job signs in a paid user and picks the printer the Wi-Fi search
 * finds. It then walks sync practice from unit to chapter to papers to file preview, prints, and
 * checks the member centre's counts and end date. The second job signs in a non-member, opens a
 * members' paper directly, and follows the member dialog from plan choice to an order the cloud
 * holds as unpaid. Both jobs add external storage and poll for cloud answers with waitUntil.
 */
package com.zaltalor.mobileprint.modules.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.model_common.GlobalSource;
import com.google.android.material.tabs.TabLayout;
import com.zaltalor.cloud.api.ZaltalorCloudApi;
import com.zaltalor.cloud.persistent.ZaltalorCloudSPUtils;
import com.zaltalor.cloud.standin.CloudStandIn;
import com.zaltalor.lldHttp.standin.MdnsPrinter;
import com.zaltalor.lldHttp.standin.PrinterStandIn;
import com.zaltalor.lldHttp.utils.PrinterCapabilityQueryUtil;
import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.base.Finger;
import com.zaltalor.mobileprint.base.StartJumpActivity;
import com.zaltalor.mobileprint.base.TestApp;
import com.zaltalor.mobileprint.fragment.content.ContentFragmentNew;
import com.zaltalor.mobileprint.modules.content.filepreview.FilePreviewActivity;
import com.zaltalor.mobileprint.modules.content.syncpractice.SyncPracticeActivity;
import com.zaltalor.mobileprint.modules.content.syncpractice.taskcategorylist.TaskCategoryListActivity;
import com.zaltalor.mobileprint.modules.homePage.function.MoreFunctionsJobTest;
import com.zaltalor.mobileprint.modules.homePage.printerOption.PrintActivity;
import com.zaltalor.mobileprint.modules.homePage.wifiSearch.WifiSearchActivity;
import com.zaltalor.mobileprint.modules.myHome.member.MemberCenterActivity;
import com.zaltalor.mobileprint.modules.myHome.membership.MembershipOrderPayActivity;
import com.zaltalor.mvp.MvpBaseActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import db.UserInfoDao;
import lanviRex.UserInfoExtensionKt;
import lld.BonjourUtils;
import persistent.AppPersistent;

/**
 * Jobs of the educational content screens, each opened as the app opens it and answered by the
 * cloud stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentJobsTest {

    /**
     * Runs pending main-looper work, then measures and lays out the view at an exact 1080 by 1920.
     * RecyclerViews inside then create and bind the rows that fit, which finding a row by position
     * relies on.
     */
    public static void layOut(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    /**
     * Returns the view of the row at position. The list is laid out first, so a holder normally
     * exists. Otherwise the adapter creates and binds one directly, and the view returned is then
     * not a child of the list.
     */
    public static View row(RecyclerView list, int position) {
        layOut(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            // A list nested in a row that is not laid out yet: its row is bound as the list would.
            holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
            list.getAdapter().bindViewHolder(holder, position);
        }
        return holder.itemView;
    }

    @Test
    public void syncPracticeChapterOpensItsPapersAndAPaperPreviewedGoesToPrint() throws Exception {
        // A member (the papers are members' files; the cloud has the user paid) with shared storage and a printer.
        long end = System.currentTimeMillis() + 86_400_000L;
        SignedIn.logIn("13500000061").membershipEndTime = end;
        // The profile is fetched with a blocking call inside SignedIn.off and stored both in the
        // database and in GlobalSource, so screens that read the local user see a member.
        GlobalSource.INSTANCE.setUserInfo(SignedIn.off(() -> UserInfoDao.insertOrUpdateUserInfo(UserInfoExtensionKt.toDbUserInfo(
                ZaltalorCloudApi.getApiService().getUserProfile().blockingFirst().getData()))));
        ShadowEnvironment.addExternalDir("emulated/0");
        // A printer is started with the app's cache directory; its printers list gives the advert,
        // and its settings record each job received.
        PrinterStandIn printer = PrinterStandIn.started(RuntimeEnvironment.getApplication().getCacheDir());
        // On the content tab, the user picks the printer the search finds; the tab asks the cloud whether it prints members' papers.
        MvpBaseActivityTest.CountActivity home = Robolectric.buildActivity(MvpBaseActivityTest.CountActivity.class).setup().get();
        // commitNow attaches the fragment at once, so the wait below sees its views.
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ContentFragmentNew()).commitNow();
        // Each poll lays out the whole window again, until a view with the text "Forms" appears
        // and shows the tab has loaded.
        SignedIn.waitUntil(() -> {
            layOut(home.getWindow().getDecorView());
            return MoreFunctionsJobTest.find(home.getWindow().getDecorView(), "Forms") != null;
        });
        MdnsPrinter advert = new MdnsPrinter(printer.printers.get(0));
        PrinterCapabilityQueryUtil.INSTANCE.getCapabilityList("", null);
        BonjourUtils.getInstance().start();
        ListView found = Robolectric.buildActivity(WifiSearchActivity.class).setup().get().findViewById(R.id.lv_device);
        // The search must list at least one device before the first one can be clicked.
        SignedIn.waitUntil(() -> found.getAdapter().getCount() > 0);
        shadowOf(found).performItemClick(0);
        // Waits for the stored flag that says whether the picked printer prints members' papers.
        SignedIn.waitUntil(ZaltalorCloudSPUtils::getPrintSupportCanPoint);
        // As the content page does before it opens the screen.
        AppPersistent.get().setPrintFilesFrom("SYNC_PRACTICE");
        SyncPracticeActivity sync = Robolectric.buildActivity(SyncPracticeActivity.class).setup().get();
        RecyclerView units = sync.findViewById(R.id.rv_content);
        // The period's single unit must load before its row can be read.
        SignedIn.waitUntil(() -> units.getAdapter().getItemCount() == 1);
        assertEquals("PrimarySubject S1", ((TextView) sync.findViewById(R.id.tv_period_subject)).getText().toString());
        View unit = row(units, 0);
        assertEquals("Unit of V-P1-S1/G1/U1", ((TextView) unit.findViewById(R.id.tv_unit_title)).getText().toString());

        // After the click, row is called again so the chapters list is read from a freshly
        // laid-out row.
        unit.findViewById(R.id.ll_main).performClick();
        RecyclerView chapters = row(units, 0).findViewById(R.id.rv_child_content);
        assertEquals(View.VISIBLE, chapters.getVisibility());
        // Position 1 is the second chapter, which the intent names "Lesson 2".
        row(chapters, 1).findViewById(R.id.tv_to_practice).performClick();
        Intent open = shadowOf(sync).getNextStartedActivity();
        assertEquals(TaskCategoryListActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("Lesson 2", open.getStringExtra("chapterName"));

        TaskCategoryListActivity tasks = Robolectric.buildActivity(TaskCategoryListActivity.class, open).setup().get();
        // The pager adapter is set only once the task categories load; layout then makes the pager
        // create its pages.
        SignedIn.waitUntil(() -> tasks.getMTaskPagerAdapter() != null);
        layOut(tasks.getWindow().getDecorView());
        assertEquals(2, ((TabLayout) tasks.findViewById(R.id.tab_layout)).getTabCount());
        ViewPager pager = tasks.findViewById(R.id.view_pager);
        // The first tab's page is found by its tag 0.
        RecyclerView papers = pager.findViewWithTag(0).findViewById(R.id.rv_content);
        assertEquals(2, papers.getAdapter().getItemCount());

        row(papers, 0).performClick();
        Intent preview = shadowOf(tasks).getNextStartedActivity();
        assertEquals(FilePreviewActivity.class.getName(), preview.getComponent().getClassName());
        FilePreviewActivity file = Robolectric.buildActivity(FilePreviewActivity.class, preview).setup().get();
        RecyclerView pages = file.findViewById(R.id.rv_content);
        // Two parts are listed; the title checkbox controls whether the print button is enabled.
        SignedIn.waitUntil(() -> pages.getAdapter().getItemCount() == 2);
        // Neither part chosen: nothing to print.
        ((CheckBox) file.findViewById(R.id.cb_title)).setChecked(false);
        assertFalse(file.findViewById(R.id.tv_print).isEnabled());
        ((CheckBox) file.findViewById(R.id.cb_title)).setChecked(true);

        file.findViewById(R.id.tv_print).performClick();
        Intent print = shadowOf(file).getNextStartedActivity();
        assertEquals("com.oem.mobileprint.PrintActivity", print.getAction());
        assertEquals(1, print.getIntExtra("key_membership_resource_level", 0));
        // The paper id given when the preview opened is passed on to the print screen.
        assertEquals("V-P1-S1-C2/2/paper1", print.getStringExtra("paperIdEnc"));
        assertTrue(new File(print.getStringArrayListExtra("file_list").get(0)).isFile());

        // Printed; the member centre, as my home opens it, shows the member, the end date and the workbook printed.
        PrintActivity printing = Robolectric.buildActivity(PrintActivity.class, print.setClass(file, PrintActivity.class)).setup().get();
        SignedIn.waitUntil(printing.findViewById(R.id.btn_complete)::isEnabled);
        // Jobs already recorded are counted first; completion is proved by the printer recording
        // one more.
        int jobs = printer.settings.size();
        Finger.tap(printing.findViewById(R.id.btn_complete));
        SignedIn.waitUntil(() -> printer.settings.size() > jobs);
        MemberCenterActivity centre = Robolectric.buildActivity(MemberCenterActivity.class).setup().get();
        TextView printed = centre.findViewById(R.id.tv_resources_enjoyed_count);
        // The counts come from the cloud, so the first one is polled before the others are read.
        SignedIn.waitUntil(() -> "1".equals(printed.getText().toString()));
        assertEquals("1", ((TextView) centre.findViewById(R.id.tv_sync_print_count)).getText().toString());
        assertEquals("0", ((TextView) centre.findViewById(R.id.tv_test_paper_print_count)).getText().toString());
        assertEquals(centre.getString(R.string.member_end_time, new SimpleDateFormat("yyyy/MM/dd").format(new Date(end))),
                ((TextView) centre.findViewById(R.id.tv_end_time)).getText().toString());
        advert.close();
    }

    @Test
    @Config(shadows = ShadowInternetCheck.class)
    public void aNonMemberPrintingAMembersPaperPicksAPlanInTheMemberDialogAndTheOrderStaysUnpaid() throws Exception {
        // The cloud handle is kept to look up the order at the end.
        CloudStandIn cloud = TestApp.cloud();
        SignedIn.logIn("13500000062");
        // The cloud's profile of this new user: not a member.
        GlobalSource.INSTANCE.setUserInfo(SignedIn.off(() -> UserInfoDao.insertOrUpdateUserInfo(UserInfoExtensionKt.toDbUserInfo(
                ZaltalorCloudApi.getApiService().getUserProfile().blockingFirst().getData()))));
        ShadowEnvironment.addExternalDir("emulated/0");
        // A members' paper, opened as the sync practice list opens it.
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        StartJumpActivity.FilePreviewActivity(list, "V-P1-S1-C2/2/paper1", "canpoint", "PRACTICE", FilePreviewActivity.VIP_FILE, "syncPractice", "");
        FilePreviewActivity file = Robolectric.buildActivity(FilePreviewActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();

        Finger.tap(file.findViewById(R.id.tv_print));
        Dialog[] member = new Dialog[1];
        // Polls in 100 ms steps until the fragment tagged "MemberDialogFragment" has a dialog
        // whose plan list has a holder at position 2, meaning all three plans are laid out.
        SignedIn.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            DialogFragment shown = (DialogFragment) file.getSupportFragmentManager().findFragmentByTag("MemberDialogFragment");
            member[0] = shown == null ? null : shown.getDialog();
            RecyclerView plans = member[0] == null ? null : member[0].findViewById(R.id.rv_member_package);
            return plans != null && plans.findViewHolderForAdapterPosition(2) != null;
        });
        // The user takes the year (the last plan, inside the window with the others), agrees and buys.
        RecyclerView plans = member[0].findViewById(R.id.rv_member_package);
        Finger.tap(plans.findViewHolderForAdapterPosition(2).itemView);
        // For the year plan, the first-purchase discount hint is not shown.
        assertFalse(member[0].findViewById(R.id.tv_member_first_purchase_discount_hint).isShown());
        Finger.tap(member[0].findViewById(R.id.cb_protocol));
        Finger.tap(member[0].findViewById(R.id.tv_ok));

        Intent[] pay = new Intent[1];
        SignedIn.waitUntil(() -> {
            // Drains every started intent and keeps the last one for MembershipOrderPayActivity,
            // since other screens may be started too.
            for (Intent next = shadowOf(file).getNextStartedActivity(); next != null; next = shadowOf(file).getNextStartedActivity()) {
                pay[0] = MembershipOrderPayActivity.class.getName().equals(next.getComponent().getClassName()) ? next : pay[0];
            }
            return pay[0] != null;
        });
        String orderId = pay[0].getStringExtra(MembershipOrderPayActivity.keyOrderId);
        // orderOf returns the order's fields; the first is the plan id, "vip-year" for the year.
        assertEquals("vip-year", cloud.orderOf(orderId)[0]);
        assertEquals(CloudStandIn.ORDER_UNPAID, cloud.orderStatus(orderId));
    }
}
