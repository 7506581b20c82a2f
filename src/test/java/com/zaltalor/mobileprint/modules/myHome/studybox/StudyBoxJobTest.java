package com.zaltalor.mobileprint.modules.myHome.studybox;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.zaltalor.cloud.api.bean.WorkBeanItem;
import com.zaltalor.cloud.standin.CloudStandIn;
import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.base.Finger;
import com.zaltalor.mobileprint.base.TestApp;
import com.zaltalor.mobileprint.modules.content.SignedIn;
import com.zaltalor.mobileprint.modules.homePage.document.DocumentActivity;
import com.zaltalor.mobileprint.modules.homePage.document.bean.FileBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import utils.CommonApp;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Study box: the user's own works kept in the cloud are shown under an "All" tab and one tab per
 * folder of the box; a file uploaded from the box into a chosen folder, one still empty, goes to
 * object storage and is saved as a work at its storage address; Manage in the title bar lets them be checked all.
 */
@RunWith(RobolectricTestRunner.class)
public class StudyBoxJobTest {

    private static List<Integer> listSizes(StudyBoxActivity screen) {
        List<Integer> sizes = new ArrayList<>();
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof StudyBoxFragment) {
                sizes.add(((StudyBoxFragment) f).getList().size());
            }
        }
        return sizes;
    }

    /** The file names listed on the tab shown, once a frame has been drawn. */
    private static List<String> shownNames(StudyBoxActivity screen) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        ViewPager pager = screen.findViewById(R.id.vp_file_list);
        ArrayList<View> found = new ArrayList<>();
        View tab = pager.getAdapter() == null ? null : ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
        if (tab != null) { // the tabs come with the box's folders
            tab.findViewsWithText(found, ".", View.FIND_VIEWS_WITH_TEXT);
        }
        List<String> names = new ArrayList<>();
        for (View v : found) {
            if (v.getId() == R.id.tv_dp_item_name) {
                names.add(((TextView) v).getText().toString());
            }
        }
        return names;
    }

    /** Taps the one shown view that reads the word, as a user does. */
    private static void tap(Activity screen, int word) {
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, screen.getString(word), View.FIND_VIEWS_WITH_TEXT);
        found.removeIf(v -> !screen.getString(word).contentEquals(((android.widget.TextView) v).getText()));
        assertEquals(screen.getString(word), 1, found.size());
        found.get(0).performClick();
    }

    @Test
    public void worksAreListedUnderAllAndUnderTheirCategory() throws Exception {
        CloudStandIn cloud = TestApp.cloud();
        cloud.putStudyWork(SignedIn.logIn("13700000032"), "math", "Maths", "someone-else.pdf");
        CloudStandIn.User user = SignedIn.logIn("13700000031");
        cloud.putStudyWork(user, "math", "Maths", "fractions.pdf");
        cloud.putStudyWork(user, "english", "English", "poems.docx");
        cloud.putStudyWork(user, "math", "Maths", "geometry.pdf");

        StudyBoxActivity screen = Robolectric.buildActivity(StudyBoxActivity.class).setup().get();
        // The pages kept beside the one shown are loaded too: "All" and the first category.
        SignedIn.waitUntil(() -> listSizes(screen).contains(3) && listSizes(screen).contains(2));
        assertEquals(2, listSizes(screen).size());

        // Upload: pick the (empty) Chinese folder in the box's subject popup, confirm, take "local document"
        // and get the file back from the document chooser as it answers the box.
        File file = new File(CommonApp.app.getCacheDir(), "homework.pdf");
        Files.write(file.toPath(), "%PDF-1.4 homework".getBytes(StandardCharsets.UTF_8));
        ShadowEnvironment.addExternalDir("emulated/0");
        screen.findViewById(R.id.btn_upload_file).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(2).performClick();
        popup.findViewById(R.id.btn_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View ways = ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("PrintUploadDialog"))
                .getDialog().getWindow().getDecorView();
        ArrayList<View> local = new ArrayList<>();
        ways.findViewsWithText(local, screen.getString(R.string.PT_LocalDocument_Title), View.FIND_VIEWS_WITH_TEXT);
        Finger.tap(local.get(0));
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(DocumentActivity.class.getName(), chooser.getComponent().getClassName());
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().putExtra("select_data", new FileBean(file.getPath())));
        // It is listed under Chinese, the tab shown after the upload, with the bytes that were stored.
        WorkBeanItem[] saved = new WorkBeanItem[1];
        SignedIn.waitUntil(() -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                for (WorkBeanItem w : f instanceof StudyBoxFragment ? ((StudyBoxFragment) f).getList() : new ArrayList<WorkBeanItem>()) {
                    saved[0] = w.getFileName().equals("homework.pdf") && w.getCategoryCode().equals("chinese") ? w : saved[0];
                }
            }
            return saved[0] != null;
        });
        assertEquals("https", java.net.URI.create(saved[0].getFileUrl()).getScheme());
        assertArrayEquals(Files.readAllBytes(file.toPath()), TestApp.storage().object(saved[0].getFileUrl()));
        // Manage, in the title bar, lets the works of the tab be checked all at once.
        tap(screen, R.string.PT_Print_Manager_Title);
        tap(screen, R.string.PT_CheckAll_Btn);
        tap(screen, R.string.PT_DeselectAll_Btn);
    }

    @Test
    public void aWorkIsMovedToAnotherFolderAndRenamed() throws Exception {
        TestApp.cloud().putStudyWork(SignedIn.logIn("13700000033"), "math", "Maths", "fractions.pdf");
        StudyBoxActivity screen = Robolectric.buildActivity(StudyBoxActivity.class).setup().get();
        SignedIn.waitUntil(() -> shownNames(screen).contains("fractions.pdf"));
        // Manage, check the work, Move, pick the English folder and confirm: the English tab lists it.
        tap(screen, R.string.PT_Print_Manager_Title);
        tap(screen, R.string.PT_CheckAll_Btn);
        tap(screen, R.string.study_box_move);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ArrayList<View> found = new ArrayList<>();
        popup.findViewsWithText(found, "English", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        popup.findViewById(R.id.btn_ok).performClick();
        TabLayout tabs = screen.findViewById(R.id.tl_tab);
        SignedIn.waitUntil(() -> shownNames(screen).contains("fractions.pdf")
                && "English".equals(((TextView) tabs.getTabAt(tabs.getSelectedTabPosition()).getCustomView().findViewById(R.id.tv_tab_text)).getText().toString()));
        // Manage, check it again, Rename, type a new name and confirm: it is listed under that name.
        tap(screen, R.string.PT_Print_Manager_Title);
        tap(screen, R.string.PT_CheckAll_Btn);
        tap(screen, R.string.study_box_rename);
        android.app.Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.et_search)).setText("halves");
        rename.findViewById(R.id.dialog_positive_button).performClick();
        SignedIn.waitUntil(() -> shownNames(screen).equals(List.of("halves.pdf")));
    }

    /** The screen made again by the system (after a turn of the phone) lists each tab's works again. */
    @Test
    public void theTabsListTheirWorksAgainOnceTheScreenIsMadeAgain() throws Exception {
        CloudStandIn.User user = SignedIn.logIn("13700000034");
        TestApp.cloud().putStudyWork(user, "math", "Maths", "fractions.pdf");
        TestApp.cloud().putStudyWork(user, "english", "English", "poems.docx");
        TestApp.cloud().putStudyWork(user, "math", "Maths", "geometry.pdf");
        ActivityController<StudyBoxActivity> shown = Robolectric.buildActivity(StudyBoxActivity.class).setup();
        SignedIn.waitUntil(() -> listSizes(shown.get()).contains(3) && listSizes(shown.get()).contains(2));

        StudyBoxActivity again = shown.recreate().get();
        SignedIn.waitUntil(() -> listSizes(again).contains(3) && listSizes(again).contains(2));
    }
}
