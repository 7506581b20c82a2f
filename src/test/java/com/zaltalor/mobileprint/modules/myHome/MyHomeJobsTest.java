/*
 * Runs the "my home" screens under Robolectric from end to end. Each test builds the activity
 * named in the intent the previous screen started, clicks its views, and then checks the next
 * intent, the rows in the database or the state the cloud recorded. waitUntil pumps the main
 * looper against a deadline. laidOut gives views a fixed size so RecyclerView rows exist, and
 * clickRow taps one of those rows. startRouter has to run before any step that opens a page
 * through PTRouter. Web pages are checked by taking the address the WebView shadow last loaded and
 * fetching it over HTTP with the cookie the app set.
 */
package com.zaltalor.mobileprint.modules.myHome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.telephony.PhoneNumberUtils;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.CheckedTextView;
import android.view.KeyEvent;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.model_common.GlobalSource;
import com.therouter.InnerTheRouterContentProvider;
import com.therouter.InnerTheRouterContentProviderKt;
import com.zaltalor.cloud.api.bean.UserInfo;
import com.zaltalor.cloud.api.entity.question.QuestionData;
import com.zaltalor.cloud.persistent.ZaltalorCloudSPUtils;
import com.zaltalor.cloud.standin.CloudStandIn;
import com.zaltalor.lib_video_player.VideoPlayerActivity;
import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.base.BaseData;
import com.zaltalor.mobileprint.base.Finger;
import com.zaltalor.mobileprint.base.TestApp;
import com.zaltalor.mobileprint.fragment.myHome.history.HistoryFragment;
import com.zaltalor.mobileprint.hybrid.HybridWebActivity;
import com.zaltalor.mobileprint.modules.content.SignedIn;
import com.zaltalor.mobileprint.modules.homePage.function.MoreFunctionsJobTest;
import com.zaltalor.mobileprint.modules.homePage.question.QuestionFinishActivity;
import com.zaltalor.mobileprint.modules.homePage.smartRecommendation.SmartRecommendationDeviceInfoSingleton;
import com.zaltalor.mobileprint.modules.myHome.aboutZaltalor.AboutZaltalorActivity;
import com.zaltalor.mobileprint.modules.myHome.aboutZaltalor.activity.PrivacyAgreement.PrivacyAgreementActivity;
import com.zaltalor.mobileprint.modules.myHome.commonProblem.CommonProblemActivity;
import com.zaltalor.mobileprint.modules.myHome.commonProblem.activity.CommonProblemAnswerActivity;
import com.zaltalor.mobileprint.modules.myHome.customerService.CommonProblemFragment;
import com.zaltalor.mobileprint.modules.myHome.customerService.CustomerServiceActivity;
import com.zaltalor.mobileprint.modules.myHome.customerService.OperationVideoDetailActivity;
import com.zaltalor.mobileprint.modules.myHome.customerService.OperationVideoFragment;
import com.zaltalor.mobileprint.modules.myHome.customerService.OperationVideoSearchActivity;
import com.zaltalor.mobileprint.modules.myHome.history.HistoryActivity;
import com.zaltalor.mobileprint.modules.myHome.history.activity.historyDetail.HistoryDetailActivity;
import com.zaltalor.mobileprint.modules.myHome.history.activity.historyDetail.HistoryDetailImageActivity;
import com.zaltalor.mobileprint.modules.myHome.message.MessageActivity;
import com.zaltalor.mobileprint.modules.myHome.message.NotificationSettingActivity;
import com.zaltalor.mobileprint.modules.myHome.permissionSetting.PermissionSettingActivity;
import com.zaltalor.mobileprint.modules.myHome.setting.SettingActivity;
import com.zaltalor.mobileprint.modules.myHome.setting.infoCollection.PersonInfoCollectionListActivity;
import com.zaltalor.mobileprint.modules.myHome.setting.infoCollection.PersonInfoCollectionSubActivity;
import com.zaltalor.router.PTRouter;

import com.zaltalor.mobileprint.modules.myHome.serviceSupport.CustomerServiceDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;
import java.util.Map;
import java.util.function.BooleanSupplier;

import db.PrintHistory;
import db.PtDatabase;

/**
 * My home: settings, the message centre, print history, help, feedback and the questionnaire, each opened
 * the way the app opens it and run against the cloud stand-in and the database.
 */
@RunWith(RobolectricTestRunner.class)
public class MyHomeJobsTest {

    /** Runs the main looper (its clock too) until done holds. */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // The deadline is ten seconds of real time from the call, so a condition that never holds
        // fails the assert with its message instead of hanging the test.
        long end = System.currentTimeMillis() + 10_000;
        // done is checked before the looper is run, so a condition that already holds returns at
        // once without idling.
        while (!done.getAsBoolean()) {
            assertTrue("the screen did not get there", System.currentTimeMillis() < end);
            // idleFor moves the paused looper's clock forward by 50 ms and runs whatever became
            // due, so postDelayed work fires; a plain idle would only run what is due now.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // The short real sleep lets worker threads, such as network replies and database
            // reads, make progress between turns of the looper.
            Thread.sleep(20);
        }
    }

    /**
     * Robolectric does not lay views out by itself. Measuring with EXACTLY specs forces a size of
     * 1080 by 4000 pixels, so a RecyclerView binds holders for the rows that fit. The same view is
     * returned so that calls can be chained.
     */
    private static <V extends View> V laidOut(V list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        // Without layout the children have no bounds, and findViewHolderForAdapterPosition finds
        // no attached holder.
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    private static void clickRow(RecyclerView list, int position) {
        // Scrolls first so that a row below the 4000-pixel height gets a holder, then lays out
        // again, because scrollToPosition only takes effect on the next layout pass.
        laidOut(list).scrollToPosition(position);
        // A position that has no bound holder gives null here, and the click then throws, which
        // fails the test.
        laidOut(list).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * Android starts the router's provider (declared in the manifest) with the process; Robolectric
     * only on demand, and the router outlives a test, so it is handed this test's app.
     */
    private static void startRouter() throws InterruptedException {
        // Creates the provider and runs its onCreate. setContext then hands the router this test's
        // application in place of one a previous test left behind.
        Robolectric.setupContentProvider(InnerTheRouterContentProvider.class);
        InnerTheRouterContentProviderKt.setContext(RuntimeEnvironment.getApplication());
        // The wait ends only once the page route resolves. Every later navigation to that address
        // depends on it.
        waitUntil(() -> PTRouter.INSTANCE.matchPTRouteMap("pt://com.zaltalor.mobile/page") != null);
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() runs the lifecycle through resume and visible, so the returned screen has its
        // views inflated and its start-up work posted.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Opens the web screen the app started last; as its page starts the app sets its cookie. Returns the page's address. */
    private static String webScreen() throws Exception {
        // A one-element array lets the lambda store the intent it reads, because a lambda can only
        // capture effectively final locals.
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so each call consumes one start.
        // The wait stops at the first start made through the application.
        waitUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        WebView web = open(HybridWebActivity.class, started[0]).findViewById(R.id.wvHybridWebBaseContainer);
        // The screen may load its address only after setup, hence the wait before reading it.
        waitUntil(() -> shadowOf(web).getLastLoadedUrl() != null);
        // The shadow WebView loads nothing itself, so onPageStarted is called by hand on the
        // screen's own client. This is the step where the app writes the cookie that fetch later
        // sends.
        shadowOf(web).getWebViewClient().onPageStarted(web, shadowOf(web).getLastLoadedUrl(), null);
        return shadowOf(web).getLastLoadedUrl();
    }

    /** A web page fetched as the WebView does, with the app's cookie, or the form posted to it. */
    private static String fetch(String url, String form) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
        // The cookie comes from the same CookieManager store the app wrote during webScreen, so
        // webScreen must run before fetch for the request to carry the session.
        http.setRequestProperty("Cookie", CookieManager.getInstance().getCookie(url));
        // When a form is given, a request body is written, which makes HttpURLConnection send a
        // POST. With null the request stays a GET.
        if (form != null) {
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            // The form must already be URL-encoded. For example, "content=Paper+jams+in+tray+2"
            // uses + for each space.
            http.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream sends the request and throws IOException on an error status, so a failed
        // page or post fails the test here.
        return new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    @Test
    public void feedbackSentFromItsPageIsListedInTheHistory() throws Exception {
        SignedIn.logIn("13900000063");
        GlobalSource.INSTANCE.setUserInfo(new UserInfo()); // the app keeps the signed-in user's profile
        // The feedback entry opens its page through the router, so the route table has to be ready
        // first.
        startRouter();
        CustomerServiceActivity service = open(CustomerServiceActivity.class, new Intent());
        service.findViewById(R.id.tv_problem_feedback).performClick();
        // Besides returning the page's address, webScreen sets the session cookie that both
        // fetches below send.
        String feedback = webScreen();
        assertTrue(fetch(feedback, null).contains("<form method=\"post\">"));
        // The reply to the post is not checked. What matters is that the text then shows up in the
        // history page.
        fetch(feedback, "content=Paper+jams+in+tray+2");

        service.findViewById(R.id.tvSubtitleName).performClick();
        // The subtitle opens the feedback history in a second web screen. The expected item holds
        // the form value decoded back to spaces.
        assertTrue(fetch(webScreen(), null).contains("<li>Feedback: Paper jams in tray 2</li>"));
    }

    @Test
    public void theNotificationSettingIsStoredOnTheCloudAndOnThePhone() throws Exception {
        CloudStandIn.User user = SignedIn.logIn("13900000201");
        // SettingActivity is built from a null intent because it reads no extras in this test.
        SettingActivity settings = open(SettingActivity.class, null);
        settings.findViewById(R.id.cl_message_notification).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(NotificationSettingActivity.class.getName(), next.getComponent().getClassName());

        NotificationSettingActivity screen = open(NotificationSettingActivity.class, next);
        CheckedTextView toggle = screen.findViewById(R.id.ctv_switch);
        // Idling lets the screen's first load of the setting finish before the toggle is read; for
        // this new user it starts off.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!toggle.isChecked());
        toggle.performClick();
        // The toggle turns on only after the round trip to the cloud, so the wait has to come
        // before checking the user record's materialRemindSwitch.
        waitUntil(toggle::isChecked);
        assertTrue(user.materialRemindSwitch);
        // Turning the reminder on also records the smart recommendation privacy choice as agreed.
        assertEquals(SmartRecommendationDeviceInfoSingleton.PRIVACY_AGREE, SmartRecommendationDeviceInfoSingleton.Companion.instance().getSmartRecommendPrivacy());
        // The "?" beside the switch lists the provinces the reminder serves.
        screen.findViewById(R.id.iv_quest).performClick();
        // The text is searched inside the latest dialog's decor view. The wait covers the dialog
        // being shown and filled.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && MoreFunctionsJobTest.find(
                ShadowDialog.getLatestDialog().getWindow().getDecorView(), "北京市、上海市、广东省、浙江省、江苏省") != null);

        settings.findViewById(R.id.ll_permission_settings).performClick();
        // The intent the settings entry started is built here, so the screen gets the same extras
        // the app would pass.
        PermissionSettingActivity permissions = open(PermissionSettingActivity.class, shadowOf(settings).getNextStartedActivity());
        CompoundButton cloudTransform = permissions.findViewById(R.id.is_open_cloud_transform_function_switch);
        cloudTransform.setChecked(!cloudTransform.isChecked());
        // The assert runs right after the switch changes, with no wait, so the stored value must
        // be written during the change itself.
        assertEquals(cloudTransform.isChecked(), ZaltalorCloudSPUtils.getIsOpenCloudTransformFunction());

        settings.findViewById(R.id.ll_personal_info_list).performClick();
        PersonInfoCollectionListActivity collected = open(PersonInfoCollectionListActivity.class, shadowOf(settings).getNextStartedActivity());
        Finger.tap(collected.findViewById(R.id.ll_basic_info));
        Intent basic = shadowOf(collected).getNextStartedActivity();
        assertEquals(PersonInfoCollectionSubActivity.class.getName(), basic.getComponent().getClassName());
        // -1 is only the default, so a missing "sub_type" extra fails the comparison.
        assertEquals(PersonInfoCollectionSubActivity.COLLECT_FOR_USER, basic.getIntExtra("sub_type", -1));
        // The basic information the cloud holds about this user.
        RecyclerView rows = open(PersonInfoCollectionSubActivity.class, basic).findViewById(R.id.rv_data);
        // The rows arrive from the cloud. laidOut runs inside the wait so that newly bound rows
        // have views for find to search. The next assert reuses that layout.
        waitUntil(() -> MoreFunctionsJobTest.find(laidOut(rows), "13900000201") != null);
        assertTrue(MoreFunctionsJobTest.find(rows, user.nickname) != null && MoreFunctionsJobTest.find(rows, "Not bound") != null);

        // The about screen reads no extras, so an empty intent is enough.
        AboutZaltalorActivity about = open(AboutZaltalorActivity.class, new Intent());
        // The version is the app's own (from the manifest) and the Android range it runs on.
        assertTrue(((TextView) about.findViewById(R.id.tv_version)).getText().toString().endsWith("1.1.61"));
        assertTrue(((TextView) about.findViewById(R.id.tv_useFor)).getText().toString().contains("Android "));
        Finger.tap(about.findViewById(R.id.tv_PrivacyAgreement));
        assertEquals(PrivacyAgreementActivity.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void messagesAreListedByGroupAndOneOpenedIsRead() throws Exception {
        CloudStandIn.User user = SignedIn.logIn("13900000202");
        CloudStandIn cloud = TestApp.cloud();
        // Three messages fall into two groups: two of type system and one of type activity. Only
        // the first message's id is kept, because that is the one opened below.
        String first = cloud.sendMessage(user, "system", "System", "Welcome", "first");
        cloud.sendMessage(user, "system", "System", "Update", "second");
        cloud.sendMessage(user, "activity", "Activity", "Offer", "third");

        MessageActivity groups = open(MessageActivity.class, new Intent());
        RecyclerView groupList = groups.findViewById(R.id.sl_message_recycler_view);
        // The group list shows one row per type, so three messages give two rows.
        waitUntil(() -> groupList.getAdapter().getItemCount() == 2);
        clickRow(groupList, 0);
        Intent sub = shadowOf(groups).getNextStartedActivity();
        // The group row starts MessageActivity again with a messageType extra. The test expects
        // row 0 to be the system group.
        assertEquals("system", sub.getStringExtra("messageType"));

        // Opened with that extra, the same activity lists the two messages of that group instead
        // of the groups.
        MessageActivity messages = open(MessageActivity.class, sub);
        RecyclerView list = messages.findViewById(R.id.sl_message_recycler_view);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        TextView time = laidOut(list).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.atv_item_message_time);
        // The time must read as yyyy-MM-dd HH:mm:ss, which the pattern checks digit by digit.
        assertTrue(time.getText().toString().matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
        // The message opens its page in the app's web screen.
        startRouter();
        clickRow(list, 0);
        // The wait covers the network call that marks the message read on the cloud before the
        // page intent is checked.
        waitUntil(() -> cloud.isMessageRead(user, first));
        // The web screen is started through the application, so the intent is taken from the
        // application's shadow and not the activity's.
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HybridWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://" + cloud.hostAndPort() + "/messageCenter/page?messageId=" + first, page.getStringExtra("url"));
    }

    /** A record whose file is gone is left out of the list and dropped from the database. */
    @Test
    public void printHistoryListsWhatTheDatabaseHoldsAndOpensOne() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        // Rows left in the shared database by earlier tests are deleted first, so the list counts
        // only the three records inserted below.
        SignedIn.off(() -> {
            for (PrintHistory left : PtDatabase.getInstance().printDao().getPrintHistoryList()) {
                PtDatabase.getInstance().printDao().delete(left);
            }
            return null;
        });
        // A second apart: the list is newest first.
        long printed = System.currentTimeMillis();
        // gone.jpg gets a record but no file, so the screen must drop it. Three records give two
        // rows.
        for (String name : new String[]{"gone.jpg", "a.jpg", "b.jpg"}) {
            File file = new File(dir, name);
            if (!name.equals("gone.jpg")) {
                Files.write(file.toPath(), new byte[]{1});
            }
            PrintHistory history = new PrintHistory("Stand-in Printer", file.getPath(), name, "127.0.0.1", "0",
                    printed += 1000, 1);
            history.setPrintFileName(name);
            SignedIn.off(() -> {
                PtDatabase.getInstance().printDao().insert(history);
                return null;
            });
        }

        HistoryActivity screen = open(HistoryActivity.class, new Intent());
        HistoryFragment[] printTab = new HistoryFragment[1];
        // The pager creates its fragments only once it is laid out, so layout runs on every turn.
        // "f0" is the tag the pager's first page carries.
        waitUntil(() -> {
            laidOut(screen.findViewById(R.id.vp_history_content));
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                if (f instanceof HistoryFragment && f.getView() != null && "f0".equals(f.getTag())) {
                    printTab[0] = (HistoryFragment) f;
                }
            }
            return printTab[0] != null;
        });
        RecyclerView list = printTab[0].requireView().findViewById(R.id.rv_history_bean_list_view);
        // Two rows: the record whose file is gone is left out.
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        // Manage, then Exit tapped where drawn (the window laid out as shown): the bottom bar goes with Manage mode.
        screen.findViewById(R.id.vp_history_content).requestLayout();
        // requestLayout followed by waiting for a top above zero makes sure the window is laid out
        // as drawn, so the tap lands on real coordinates.
        waitUntil(() -> screen.findViewById(R.id.vp_history_content).getTop() > 0);
        Finger.tap(screen.findViewById(R.id.text));
        // The exit button has no height until Manage mode shows it.
        waitUntil(() -> screen.findViewById(R.id.tv_history_exit_management).getHeight() > 0);
        Finger.tap(screen.findViewById(R.id.tv_history_exit_management));
        assertEquals(View.GONE, screen.findViewById(R.id.ll_history_bottom_button).getVisibility());
        // Row 0 is b.jpg, the newest record.
        clickRow(list, 0);
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(HistoryDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen gets the file path as a one-item list under "beans", and the file name
        // as its title.
        assertEquals(Collections.singletonList(new File(dir, "b.jpg").getPath()), detail.getStringArrayListExtra("beans"));
        assertEquals("b.jpg", detail.getStringExtra("actionBarTitle"));

        HistoryDetailActivity preview = open(HistoryDetailActivity.class, detail);
        // The pages list is the first child of the preview container.
        RecyclerView pages = (RecyclerView) preview.<ViewGroup>findViewById(R.id.preview_page).getChildAt(0);
        waitUntil(() -> pages.getAdapter().getItemCount() == 1);
        clickRow(pages, 0);
        Intent image = shadowOf(preview).getNextStartedActivity();
        assertEquals(HistoryDetailImageActivity.class.getName(), image.getComponent().getClassName());
        assertEquals(Collections.singletonList(new File(dir, "b.jpg").getPath()), image.getStringArrayListExtra("beans"));
        HistoryDetailImageActivity big = open(HistoryDetailImageActivity.class, image);
        // The image screen's adapter holds exactly the one path it was given.
        assertEquals(1, big.mAdapter.getItemCount());
        // Checked last: after the screens have run, the database keeps two records, because the
        // one for gone.jpg has been deleted. The checked exception is wrapped because
        // BooleanSupplier cannot throw it.
        waitUntil(() -> {
            try {
                return SignedIn.off(() -> PtDatabase.getInstance().printDao().getPrintHistoryList()).size() == 2;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }

    @Test
    public void aCommonProblemOpensItsAnswer() throws Exception {
        CommonProblemActivity problems = open(CommonProblemActivity.class, null);
        // The row passes its index as "pos". The answer screen shows the title found at that index
        // of BaseData's overseas list.
        clickRow(problems.findViewById(R.id.lv_CommonTrouble), 3);
        Intent answer = shadowOf(problems).getNextStartedActivity();
        assertEquals(3, answer.getIntExtra("pos", -1));
        CommonProblemAnswerActivity screen = open(CommonProblemAnswerActivity.class, answer);
        assertEquals(BaseData.INSTANCE.getCommonTroubleOversea().get(3),
                ((TextView) screen.findViewById(R.id.tv_title1)).getText().toString());
        // The third question tells Bluetooth printers from the others, each with its phrase coloured.
        clickRow(problems.findViewById(R.id.lv_CommonTrouble), 2);
        CommonProblemAnswerActivity third = open(CommonProblemAnswerActivity.class, shadowOf(problems).getNextStartedActivity());
        CharSequence bluetooth = ((TextView) third.findViewById(R.id.tv_tip_1_1)).getText();
        String phrase = third.getString(R.string.PT_Discriminate_Bluetooth_Tips_2);
        assertTrue(bluetooth.toString().contains(phrase));
        // Exactly one ForegroundColorSpan means the phrase is coloured once in the tip.
        assertEquals(1, ((Spanned) bluetooth).getSpans(0, bluetooth.length(), ForegroundColorSpan.class).length);

        CustomerServiceActivity service = open(CustomerServiceActivity.class, new Intent());
        CommonProblemFragment[] tab = new CommonProblemFragment[1];
        // Tab 1 holds the common problems. Its fragment exists only after the pager is laid out,
        // so layout happens inside the wait.
        service.<com.google.android.material.tabs.TabLayout>findViewById(R.id.tl_customer_service).getTabAt(1).select();
        waitUntil(() -> {
            laidOut(service.findViewById(R.id.vp_customer_service));
            for (Fragment f : service.getSupportFragmentManager().getFragments()) {
                if (f instanceof CommonProblemFragment && f.getView() != null) {
                    tab[0] = (CommonProblemFragment) f;
                }
            }
            return tab[0] != null;
        });
        clickRow(tab[0].requireView().findViewById(R.id.rv_common_trouble), 3);
        // Rows in this tab pass their index under the same "pos" extra as the common problem
        // screen.
        assertEquals(3, shadowOf(service).getNextStartedActivity().getIntExtra("pos", -1));

        OperationVideoFragment[] videos = new OperationVideoFragment[1];
        waitUntil(() -> {
            for (Fragment f : service.getSupportFragmentManager().getFragments()) {
                if (f instanceof OperationVideoFragment && f.getView() != null) {
                    videos[0] = (OperationVideoFragment) f;
                }
            }
            // The wait ends once the video fragment exists and its model list has loaded all four
            // models.
            return videos[0] != null && videos[0].requireView().<RecyclerView>findViewById(R.id.rv_device_model).getAdapter().getItemCount() == 4;
        });
        // A3 printers only: two models; pressed again, all.
        videos[0].requireView().findViewById(R.id.btn_series).performClick();
        // The series button filters the list to two models; pressed again, it restores all four.
        waitUntil(() -> videos[0].requireView().<RecyclerView>findViewById(R.id.rv_device_model).getAdapter().getItemCount() == 2);
        videos[0].requireView().findViewById(R.id.btn_series).performClick();
        waitUntil(() -> videos[0].requireView().<RecyclerView>findViewById(R.id.rv_device_model).getAdapter().getItemCount() == 4);
        // Colour printers only: one model is left.
        videos[0].requireView().findViewById(R.id.btn_color).performClick();
        waitUntil(() -> videos[0].requireView().<RecyclerView>findViewById(R.id.rv_device_model).getAdapter().getItemCount() == 1);
        // The one model left after the colour filter is the row clicked; its name travels in the
        // "operationVideoDetailName" extra.
        clickRow(videos[0].requireView().findViewById(R.id.rv_device_model), 0);
        Intent models = shadowOf(service).getNextStartedActivity();
        assertEquals("L3151", models.getStringExtra("operationVideoDetailName"));
        OperationVideoDetailActivity detail = open(OperationVideoDetailActivity.class, models);
        RecyclerView types = detail.findViewById(R.id.rv_video_detail);
        // Two kinds of video; the first one opened plays its own video, not the other kind's.
        waitUntil(() -> types.getAdapter().getItemCount() == 2);
        // Clicking the first kind expands it and adds one row for its video, so the count goes
        // from 2 to 3. Row 1 is that video's preview.
        clickRow(types, 0);
        waitUntil(() -> types.getAdapter().getItemCount() == 3);
        laidOut(types).scrollToPosition(1);
        laidOut(types).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cl_video_preview).performClick();
        Intent player = shadowOf(detail).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), player.getComponent().getClassName());
        // The player's address is the cloud's file path for this model's video.
        assertEquals("http://" + TestApp.cloud().hostAndPort() + "/files/video/L3151.mp4", player.getStringExtra("videoUrl"));
        // The player must not finish itself when it starts.
        assertTrue(!open(VideoPlayerActivity.class, player).isFinishing());

        // A model found by a part of its name is listed under its series.
        OperationVideoSearchActivity search = open(OperationVideoSearchActivity.class, null);
        EditText text = search.findViewById(R.id.search).findViewById(R.id.et_search);
        // "2106" matches only part of a model name. The results are the series header row and the
        // model row.
        text.setText("2106");
        text.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        RecyclerView found = search.findViewById(R.id.rv_search_result);
        waitUntil(() -> found.getAdapter().getItemCount() == 2);
        assertTrue(MoreFunctionsJobTest.find(laidOut(found), "M21" + search.getString(R.string.series)) != null
                && MoreFunctionsJobTest.find(found, "M2106DN") != null);
        // Its Use video is not up yet: that kind is listed and opens to nothing.
        clickRow(found, 1);
        RecyclerView kinds = open(OperationVideoDetailActivity.class, shadowOf(search).getNextStartedActivity()).findViewById(R.id.rv_video_detail);
        waitUntil(() -> kinds.getAdapter().getItemCount() == 2);
        // Row 1 is the kind whose video is not up yet. Clicking it adds no row, so the count stays
        // at 2.
        clickRow(kinds, 1);
        assertEquals(2, kinds.getAdapter().getItemCount());
        // The official website opens in the browser, a hotline number in the dialler.
        service.findViewById(R.id.tv_official_website).performClick();
        Intent web = shadowOf(service).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        // The website opens through ACTION_VIEW with an https address.
        assertEquals("https", web.getData().getScheme());
        service.findViewById(R.id.tv_service_hotline).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CustomerServiceDialog hotline = null;
        for (Fragment f : service.getSupportFragmentManager().getFragments()) {
            // The dialog is found by scanning the fragments. If none is found, hotline stays null
            // and the next line throws.
            hotline = f instanceof CustomerServiceDialog ? (CustomerServiceDialog) f : hotline;
        }
        hotline.requireView().findViewById(R.id.atv_dialog_cs_phone_number_one).performClick();
        Intent dial = shadowOf(service).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + service.getString(R.string.customer_hot_phone_number_1), dial.getData().toString());
        // The dashes are removed before the check, since the shown number may be grouped with
        // dashes.
        assertTrue(PhoneNumberUtils.isGlobalPhoneNumber(dial.getData().getSchemeSpecificPart().replace("-", "")));
    }

    @Test
    public void theQuestionnaireRouteOpensTheSurveyAndItsEndIsRecorded() throws Exception {
        QuestionData question = new QuestionData();
        question.setQuestionId("q7");
        question.setQuestionUrl("https://survey.invalid/q7");
        // The intercept sign is the part of an address that marks the survey as finished.
        question.setInterceptSign("survey-done");
        SignedIn.off(() -> {
            PtDatabase.getInstance().questionDao().insert(question);
            return null;
        });

        startRouter();
        // The route carries question_id, and the router opens the web screen with the survey saved
        // for that id.
        PTRouter.build("pt://com.zaltalor.mobile/page").withString("question_id", "q7").navigation();
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        Intent survey = started[0];
        assertEquals(HybridWebActivity.class.getName(), survey.getComponent().getClassName());

        HybridWebActivity screen = open(HybridWebActivity.class, survey);
        WebView page = screen.findViewById(R.id.wvHybridWebBaseContainer);
        waitUntil(() -> "https://survey.invalid/q7".equals(shadowOf(page).getLastLoadedUrl()));

        // The client is given a request for an address that contains the sign, as the page would
        // load at its end. The shadow WebView fetches nothing itself.
        SignedIn.off(() -> shadowOf(page).getWebViewClient().shouldInterceptRequest(page, request("https://survey.invalid/q7/survey-done")));
        waitUntil(() -> (started[0] = shadowOf(screen).getNextStartedActivity()) != null);
        assertEquals(QuestionFinishActivity.class.getName(), started[0].getComponent().getClassName());
        assertTrue(screen.isFinishing());
        // Reaching the end opens the finish screen, closes the survey, and stores the question
        // with getIsCommit set to 1.
        assertEquals(1, SignedIn.off(() -> PtDatabase.getInstance().questionDao().getQuestionData("q7")).getIsCommit());
    }

    private static WebResourceRequest request(String url) {
        // Builds a GET request for the main frame, made by a gesture, not a redirect and with no
        // headers. Only the address varies between calls.
        return new WebResourceRequest() {
            @Override
            public Uri getUrl() {
                return Uri.parse(url);
            }

            @Override
            public boolean isForMainFrame() {
                return true;
            }

            @Override
            public boolean isRedirect() {
                return false;
            }

            @Override
            public boolean hasGesture() {
                return true;
            }

            @Override
            public String getMethod() {
                return "GET";
            }

            @Override
            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        };
    }
}
