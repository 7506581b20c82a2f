/*
 * Drives the exam-paper flow under Robolectric, step by step. It signs a user in and stores their
 * profile, then opens the exam-paper screen as the content page does. It switches subject through
 * the popup and opens a paper from the second tab. Finally it checks that the preview, with a
 * loopback printer set online, hands the print screen a PDF of the student paper only. Each screen
 * loads asynchronously, so every check that follows a load first waits with SignedIn.waitUntil.
 */
package com.zaltalor.mobileprint.modules.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.model_common.GlobalSource;
import com.google.android.material.tabs.TabLayout;
import com.zaltalor.cloud.api.ZaltalorCloudApi;
import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.base.Finger;
import com.zaltalor.mobileprint.base.StartJumpActivity;
import com.zaltalor.mobileprint.modules.content.exampaper.ExamPaperActivity;
import com.zaltalor.mobileprint.modules.content.filepreview.FilePreviewActivity;
import com.zaltalor.mobileprint.modules.homePage.function.MoreFunctionsJobTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.nio.file.Files;
import java.nio.file.Paths;

import bean.PrintBonjour;
import db.UserInfoDao;
import lanviRex.UserInfoExtensionKt;
import lld.BonjourUtils;

/**
 * Exam papers: a subject is chosen, the papers of its volume are listed by kind, and the one
 * picked is made by the cloud, previewed and sent to the print screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ExamPaperJobTest {

    @Test
    public void aPaperOfTheChosenSubjectIsMadeAndPrinted() throws Exception {
        // As on a device, there is a shared storage (the app's storage permission check asks of it).
        ShadowEnvironment.addExternalDir("emulated");
        SignedIn.logIn("13500000071");
        // The profile comes from the API's first emission, blocking. It is written through
        // UserInfoDao, and the stored record becomes the global user info, so the screens opened
        // below see a signed-in user.
        GlobalSource.INSTANCE.setUserInfo(SignedIn.off(() -> UserInfoDao.insertOrUpdateUserInfo(UserInfoExtensionKt.toDbUserInfo(
                ZaltalorCloudApi.getApiService().getUserProfile().blockingFirst().getData()))));
        // Opened as the content page opens it, for limited-time free papers.
        Activity content = Robolectric.buildActivity(Activity.class).setup().get();
        // The true argument opens the screen for limited-time free papers. The preview intent
        // checked further down is expected to carry LIMIT_FREE_FILE as its file type.
        StartJumpActivity.ExamPaperActivity(content, true);
        ExamPaperActivity screen = Robolectric.buildActivity(ExamPaperActivity.class, shadowOf(content).getNextStartedActivity()).setup().get();
        TabLayout tabs = screen.findViewById(R.id.tab_layout);
        // The two tabs are the paper kinds, filled once the server answers. The pager's pages are
        // looked up only after they exist.
        SignedIn.waitUntil(() -> tabs.getTabCount() == 2);
        View window = screen.getWindow().getDecorView();
        ViewPager pager = screen.findViewById(R.id.view_pager);
        // The window must be laid out before the pager has page views to find. Pages are then
        // found by their tag, which is their index: 0 for the first tab, 1 for the second.
        ContentJobsTest.layOut(window);
        // The current first page is kept so that a different view at tag 0 can show that the new
        // subject's papers have replaced it.
        View firstSubjectPapers = pager.findViewWithTag(0);
        Finger.tap(screen.findViewById(R.id.tv_period_subject));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The period's subjects stand in the popup, each tapped where it is drawn.
        Finger.tap(MoreFunctionsJobTest.find(popup, "Subject S2"));
        // The window is laid out again on every poll because the new subject's page view only
        // appears after layout.
        SignedIn.waitUntil(() -> {
            ContentJobsTest.layOut(window);
            return pager.findViewWithTag(0) != firstSubjectPapers;
        });
        assertEquals("PrimarySubject S2", ((TextView) screen.findViewById(R.id.tv_period_subject)).getText().toString());
        // The textbook line joins version, grade and volume as the screen shows them for the
        // chosen subject.
        assertEquals("Version S2|Grade 1Volume 1",
                ((TextView) screen.findViewById(R.id.tv_textbook_version_grade_volume)).getText().toString());
        // Switching subject keeps both paper kinds, and the first kind lists two papers.
        assertEquals(2, tabs.getTabCount());
        RecyclerView papers = pager.findViewWithTag(0).findViewById(R.id.rv_content);
        assertEquals(2, papers.getAdapter().getItemCount());
        // Selecting the second tab brings its page, tag 1, into the pager, so the next lookup
        // finds the final papers.
        tabs.getTabAt(1).select();
        RecyclerView finals = pager.findViewWithTag(1).findViewById(R.id.rv_content);
        ContentJobsTest.row(finals, 0).performClick();
        Intent preview = shadowOf(screen).getNextStartedActivity();
        assertEquals(FilePreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The preview receives the picked paper's id in the paperIdEnc extra.
        assertEquals("V-P1-S2/G1/U1/final1", preview.getStringExtra("paperIdEnc"));
        assertEquals(FilePreviewActivity.LIMIT_FREE_FILE, preview.getIntExtra(FilePreviewActivity.keyFileType, 0));

        // A printer on this machine's loopback address is set as the online device, so Print on
        // the preview has a device to go to.
        PrintBonjour printer = new PrintBonjour();
        printer.setPrintIp("127.0.0.1");
        BonjourUtils.getInstance().setOnLineDevice(printer);
        FilePreviewActivity file = Robolectric.buildActivity(FilePreviewActivity.class, preview).setup().get();
        file.findViewById(R.id.tv_print).performClick();
        Intent[] print = new Intent[1];
        // The print screen starts asynchronously. A one-element array lets the polled lambda hand
        // the intent back.
        SignedIn.waitUntil(() -> (print[0] = shadowOf(file).getNextStartedActivity()) != null);
        assertEquals("com.oem.mobileprint.PrintActivity", print[0].getAction());
        // The first file in file_list is read as text so that the paper's marker strings can be
        // searched directly in the PDF.
        String pdf = new String(Files.readAllBytes(Paths.get(print[0].getStringArrayListExtra("file_list").get(0))));
        // The questions only (the student's paper), not its answers.
        assertTrue(pdf.contains("(V-P1-S2/G1/U1/final1 student 2)"));
        assertFalse(pdf.contains("answer"));
    }
}
