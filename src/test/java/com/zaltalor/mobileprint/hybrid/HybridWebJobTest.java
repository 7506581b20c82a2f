package com.zaltalor.mobileprint.hybrid;

import static com.zaltalor.mobileprint.modules.content.SignedIn.logIn;
import static com.zaltalor.mobileprint.modules.content.SignedIn.off;
import static com.zaltalor.mobileprint.modules.content.SignedIn.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.example.model_common.GlobalSource;
import com.google.gson.JsonObject;
import com.example.model_common.file.FileUtilCompat;
import com.zaltalor.cloud.api.ZaltalorCloudApiConfig;
import com.zaltalor.cloud.api.bean.UserInfo;
import com.zaltalor.entity.Sku;
import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.base.TestApp;
import com.zaltalor.mobileprint.hybrid.js.HybridWebJsInterfaceImp;
import com.zaltalor.mobileprint.modules.homePage.pictureLargePreview.PictureLargePreviewActivity;
import com.zaltalor.mobileprint.modules.myHome.member.MemberCenterActivity;
import com.zaltalor.mobileprint.modules.myHome.membership.MembershipOrderPayActivity;
import com.zaltalor.mobileprint.modules.myHome.setting.SettingActivity;
import com.zaltalor.mobileprint.modules.myHome.setting.SettingApiConfig;
import com.zaltalor.mobileprint.modules.myHome.setting.webview.SimpleWebViewActivity;

import dialog.LoadingDialog;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** The app's web pages: opened as the app opens them, and what a page asks of the app through its bridge. */
@RunWith(RobolectricTestRunner.class)
public class HybridWebJobTest {

    @Test
    public void myOrdersPageLoadsAndItsPayCallOpensThePayScreen() throws Exception {
        logIn("13900000061");
        // Not a member yet (the app keeps the signed-in user's profile).
        GlobalSource.INSTANCE.setUserInfo(new UserInfo());
        // setup() runs the screen through create, start and resume. The click does not launch
        // anything under Robolectric; it only queues the intent on the shadow, which the test
        // reads back and uses to build HybridWebActivity with the same extras.
        MemberCenterActivity center = Robolectric.buildActivity(MemberCenterActivity.class).setup().get();
        center.findViewById(R.id.tv_subtitle_name).performClick();
        Intent intent = shadowOf(center).getNextStartedActivity();
        assertEquals(HybridWebActivity.class.getName(), intent.getComponent().getClassName());

        HybridWebActivity page = Robolectric.buildActivity(HybridWebActivity.class, intent).setup().get();
        WebView web = page.findViewById(R.id.wvHybridWebBaseContainer);
        // The loaded address is waited for rather than asserted at once, and must equal the
        // my-order address exactly.
        waitUntil(() -> ZaltalorCloudApiConfig.ZALTALOR_MY_ORDER_URL.equals(shadowOf(web).getLastLoadedUrl()));
        assertEquals(page.getString(R.string.member_mine_order),
                ((TextView) page.findViewById(R.id.atvHybridWebBaseTitle)).getText().toString());

        // The page pays an unpaid order: the WebView calls the bridge on its own thread.
        HybridWebJsInterfaceImp bridge = (HybridWebJsInterfaceImp) shadowOf(web).getJavascriptInterface("JsInterface");
        off(() -> {
            // The JSON carries an orderId and a skuInfo with id and name. The asserts below expect
            // "o-77" back as the keyOrderId extra and "sku-12" as the id of the Sku parcelable
            // under keyOrderSku.
            bridge.nativeFeaturePay("{\"skuInfo\":{\"id\":\"sku-12\",\"name\":\"Year\"},\"orderId\":\"o-77\"}");
            return null;
        });
        // getNextStartedActivity removes the intent it returns from the queue, so the polling
        // lambda keeps it in this one-slot array. A lambda may only capture effectively final
        // locals, so a plain variable would not work here.
        Intent[] pay = new Intent[1];
        waitUntil(() -> (pay[0] = shadowOf(page).getNextStartedActivity()) != null);
        assertEquals(MembershipOrderPayActivity.class.getName(), pay[0].getComponent().getClassName());
        assertEquals("o-77", pay[0].getStringExtra("keyOrderId"));
        assertEquals("sku-12", ((Sku) pay[0].getParcelableExtra("keyOrderSku")).getId());
    }

    @Test
    public void thirdPartyShareListOfTheSettingsShowsItsPageThatClosesItself() throws Exception {
        // No logIn here: the settings screen and its third-party list are opened signed out.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.ll_third_party_info_list).performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(SimpleWebViewActivity.class.getName(), intent.getComponent().getClassName());

        SimpleWebViewActivity page = Robolectric.buildActivity(SimpleWebViewActivity.class, intent).setup().get();
        WebView web = page.findViewById(R.id.base_webView);
        // Unlike the hybrid screen, this page is expected to have loaded its address by the end of
        // setup(), so no waiting is done.
        assertEquals(SettingApiConfig.THIRD_SHARE_LIST, shadowOf(web).getLastLoadedUrl());
        assertEquals(page.getString(R.string.person_info_collect_share_list),
                ((TextView) page.findViewById(R.id.titleName)).getText().toString());

        // The bridge name is the same "JsInterface" as on the hybrid screen, but the object is
        // this activity's own nested interface class.
        SimpleWebViewActivity.AndroidJsInterface bridge = (SimpleWebViewActivity.AndroidJsInterface) shadowOf(web).getJavascriptInterface("JsInterface");
        off(() -> {
            bridge.jsMethodOfPop();
            return null;
        });
        // The pop call alone must leave the page finishing; no looper idling is done before the
        // check.
        assertTrue(page.isFinishing());
    }

    @Test
    public void aPageThatStylesItsBarInShortColoursStaysOpen() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.ll_third_party_info_list).performClick();
        SimpleWebViewActivity page = Robolectric.buildActivity(SimpleWebViewActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        WebView web = page.findViewById(R.id.base_webView);
        SimpleWebViewActivity.AndroidJsInterface bridge = (SimpleWebViewActivity.AndroidJsInterface) shadowOf(web).getJavascriptInterface("JsInterface");
        // The page asks for a gradient bar in CSS's three-digit colours.
        off(() -> {
            // styleType "1" with horizontalColors asks for a gradient. Both colours are in the
            // short "#rgb" form, not six digits. The test passes if the screen survives the call
            // and shows the title.
            bridge.jsMethodOfSetNavStyle("{\"title\":\"Writing\",\"styleType\":\"1\",\"horizontalColors\":[\"#fff\",\"#f0c\"]}");
            return null;
        });
        // The bar update is posted to the main thread, so the looper is drained before the title
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Writing", ((TextView) page.findViewById(R.id.titleName)).getText().toString());
    }

    @Test
    public void aLoadingThePageHidesAtOnceIsNotLeftOnScreen() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HybridWebActivity.class)
                .putExtra("url", ZaltalorCloudApiConfig.AI_FEEDBACK_URL);
        HybridWebActivity page = Robolectric.buildActivity(HybridWebActivity.class, intent).setup().get();
        WebView web = page.findViewById(R.id.wvHybridWebBaseContainer);
        HybridWebJsInterfaceImp bridge = (HybridWebJsInterfaceImp) shadowOf(web).getJavascriptInterface("JsInterface");
        // A quick request: the page shows its loading and hides it again at once.
        off(() -> {
            // Show and hide are issued back to back in one call, so the hide can reach the screen
            // before the show has taken effect.
            bridge.nativePopupShowLoading("{\"title\":\"Loading\"}");
            bridge.nativePopupHideLoading();
            return null;
        });
        // The looper clock is advanced one second, so any delayed show also runs. After that no
        // LoadingDialog fragment may be attached.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(page.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof LoadingDialog));
    }

    @Test
    public void theFeedbackPageAsksForTheLogsAndIsGivenTheirUpload() throws Exception {
        logIn("13900000062");
        // The log folder is created and given one file, "app.log", before the page asks for logs,
        // so the upload has something to zip.
        File logs = new File(FileUtilCompat.INSTANCE.getLogFileDirPath());
        logs.mkdirs();
        Files.write(new File(logs, "app.log").toPath(), "app log".getBytes(StandardCharsets.UTF_8));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HybridWebActivity.class)
                .putExtra("url", ZaltalorCloudApiConfig.AI_FEEDBACK_URL);
        HybridWebActivity page = Robolectric.buildActivity(HybridWebActivity.class, intent).setup().get();
        WebView web = page.findViewById(R.id.wvHybridWebBaseContainer);
        HybridWebJsInterfaceImp bridge = (HybridWebJsInterfaceImp) shadowOf(web).getJavascriptInterface("JsInterface");
        off(() -> {
            bridge.jsMethodOfGetLogs();
            return null;
        });

        // The log folder goes up zipped to the storage; the page is called back with its address.
        waitUntil(() -> String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).contains("callJsUploadFile"));
        // The callback script embeds the address inside a quoted string, so the match stops at the
        // first quote or backslash.
        Matcher url = Pattern.compile("https://[^\"\\\\]+").matcher(shadowOf(web).getLastEvaluatedJavascript());
        assertTrue(url.find());
        boolean logged = false;
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(TestApp.storage().object(url.group())))) {
            for (ZipEntry e = zip.getNextEntry(); e != null; e = zip.getNextEntry()) {
                logged |= e.getName().endsWith("app.log");
            }
        }
        assertTrue(logged);
    }

    @Test
    public void anAiDocumentWithATwoLineTitleIsPrintedWithItsTextBelowTheTitle() throws Exception {
        // A phone has shared storage; Robolectric starts with none.
        ShadowEnvironment.addExternalDir("emulated/0");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HybridWebActivity.class)
                .putExtra("url", ZaltalorCloudApiConfig.AI_FEEDBACK_URL);
        HybridWebActivity page = Robolectric.buildActivity(HybridWebActivity.class, intent).setup().get();
        WebView web = page.findViewById(R.id.wvHybridWebBaseContainer);
        HybridWebJsInterfaceImp bridge = (HybridWebJsInterfaceImp) shadowOf(web).getJavascriptInterface("JsInterface");
        // The page prints a formatted answer whose first line, its title, takes two lines on the
        // page (the test host measures each character one unit wide, so 555 fit on a line).
        JsonObject document = new JsonObject();
        document.addProperty("title", "Rain");
        // "Rain " repeated 120 times is 600 characters, more than the 555 that fit on a line but
        // fewer than 1110. That first line therefore wraps onto exactly two lines, and the text
        // after the newline makes a third.
        document.addProperty("content", "Rain ".repeat(120) + "\nIt rained all day.");
        document.addProperty("enableStyle", true);
        off(() -> {
            bridge.nativeFeatureAIGoPrint(document.toString());
            return null;
        });
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity below can
        // still read its file_list.
        waitUntil(() -> shadowOf(page).peekNextStartedActivity() != null);

        // Two title lines and one line of text, each on rows of its own.
        File pdf = new File(shadowOf(page).getNextStartedActivity().getStringArrayListExtra("file_list").get(0));
        try (PDDocument printed = Loader.loadPDF(pdf)) {
            // Page 0 of the printed PDF is rendered to an image, which is scanned row by row
            // below.
            BufferedImage sheet = new PDFRenderer(printed).renderImage(0);
            int lines = 0;
            boolean inLine = false;
            // A row counts as dark if any pixel's low byte (its blue channel) is under 128. A line
            // is counted on each change from a light row to a dark one. For example, rows light,
            // dark, dark, light, dark give 2, so each run of dark rows counts once.
            for (int y = 0; y < sheet.getHeight(); y++) {
                boolean dark = false;
                for (int x = 0; x < sheet.getWidth() && !dark; x++) {
                    dark = (sheet.getRGB(x, y) & 0xFF) < 128;
                }
                if (dark && !inLine) lines++;
                inLine = dark;
            }
            assertEquals(3, lines);
        }
    }

    @Test
    public void aPictureStillDownloadingWhenItsPreviewIsClosedIsLeftAlone() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HybridWebActivity.class)
                .putExtra("url", ZaltalorCloudApiConfig.AI_FEEDBACK_URL);
        HybridWebActivity page = Robolectric.buildActivity(HybridWebActivity.class, intent).setup().get();
        WebView web = page.findViewById(R.id.wvHybridWebBaseContainer);
        HybridWebJsInterfaceImp bridge = (HybridWebJsInterfaceImp) shadowOf(web).getJavascriptInterface("JsInterface");
        off(() -> {
            bridge.nativeFeaturePhotoBrowser("{\"selectIndex\":0,\"imageUrls\":[\"http://" + TestApp.cloud().hostAndPort() + "/files/guide/guide1.png\"]}");
            return null;
        });
        waitUntil(() -> shadowOf(page).peekNextStartedActivity() != null);
        // The picture downloads slowly: not before the user has closed its preview.
        ExecutorService io = Executors.newSingleThreadExecutor();
        CountDownLatch closed = new CountDownLatch(1);
        // The executor has a single thread, and this first task blocks it on the latch. Any work
        // the preview puts on RxJava's io scheduler (redirected to this executor below) therefore
        // cannot start until the preview is closed.
        io.submit(() -> {
            closed.await();
            return null;
        });
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        // Exceptions escaping on the test thread are collected rather than failing it, so a late
        // crash can be checked for. The previous handler is put back in finally.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.from(io));
        try {
            ActivityController<PictureLargePreviewActivity> preview =
                    Robolectric.buildActivity(PictureLargePreviewActivity.class, shadowOf(page).getNextStartedActivity()).setup();
            preview.get().findViewById(R.id.back).performClick();
            assertTrue(preview.get().isFinishing());
            // The preview is destroyed before the latch is released, so the download only finishes
            // after its screen is gone.
            preview.pause().stop().destroy();
            closed.countDown();
            // Tasks on one thread run in order, so this empty task completes only after every task
            // queued before it. It is bounded at 10 seconds.
            io.submit(() -> null).get(10, TimeUnit.SECONDS);
            // Results that io work posted back to the main thread run now, before the crash list
            // is checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(List.of(), crashes);
        } finally {
            // Passing null restores RxJava's default io scheduler for later tests.
            RxJavaPlugins.setIoSchedulerHandler(null);
            Thread.currentThread().setUncaughtExceptionHandler(handler);
            io.shutdown();
        }
    }
}
