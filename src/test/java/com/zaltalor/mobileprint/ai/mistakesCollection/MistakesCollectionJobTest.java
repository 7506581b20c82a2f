/*
 * Exercises the mistakes collection under Robolectric against the cloud object from
 * TestApp.cloud(). Each test logs in its own user, seeds questions by subject, grade and semester,
 * and waits for the three subject tabs. Counts are read from each tab's label with tabText, and
 * rows from the selected tab's fragment with shownList and listed. The longer tests run through
 * record, edit, save, return, preview and print, or through master, paper print and delete, and
 * another covers filtering and the picker. Printing relies on the same A4 printer and service
 * bindings as the print tests, and the last test checks GradeSubjectsAdapter on its own.
 */
package com.zaltalor.mobileprint.ai.mistakesCollection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zaltalor.cloud.api.bean.mistakes.CustomMultiItemEntity;
import com.zaltalor.cloud.api.bean.mistakes.MistakesTitle;
import com.zaltalor.cloud.api.bean.mistakes.Subject;
import com.qualcomm.directoffice.render.service.OfficeToPdfService;
import com.qualcomm.directoffice.render.service.PrintFileDownloadService;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.zaltalor.cloud.standin.CloudStandIn;
import com.zaltalor.lldHttp.standin.PrinterStandIn;
import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.ai.mistakesCollection.adapter.GradeSubjectsAdapter;
import com.zaltalor.mobileprint.ai.mistakesCollection.dialog.GradeSubjectsDialogFragment;
import com.zaltalor.mobileprint.ai.mistakesCollection.dialog.RefurbishDialogFragment;
import com.zaltalor.mobileprint.ai.mistakesCollection.fragment.MistakesCollectionFragment;
import com.zaltalor.mobileprint.bean.ImageCropBean;
import com.zaltalor.mobileprint.base.Finger;
import com.zaltalor.mobileprint.base.TestApp;
import com.zaltalor.mobileprint.modules.content.ContentJobsTest;
import com.zaltalor.mobileprint.modules.content.SignedIn;
import com.zaltalor.mobileprint.modules.homePage.printerOption.PrintActivity;
import com.zaltalor.mobileprint.modules.homePage.printerOption.PrintJobTest;
import com.zaltalor.mobileprint.modules.homePage.printerOption.imageparse.FileToImageService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Mistakes collection: the user's own questions kept in the cloud for the grade and semester
 * chosen (first grade, first semester when none was chosen) are counted on one tab per subject,
 * and the shown subject's questions are listed. A question photographed for the shown subject is uploaded from
 * the edit screen, cleaned of handwriting by the cloud, saved and then counted and listed under it;
 * its picture opens in the full-screen preview and is the page of a paper printed of it.
 */
@RunWith(RobolectricTestRunner.class)
public class MistakesCollectionJobTest {

    /**
     * Reads the label from the tab's custom view; it holds the subject name and its count, as in
     * "Maths 2".
     */
    private static String tabText(TabLayout tabs, int i) {
        return ((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tv_tab_text_view)).getText().toString();
    }

    /** The list of the subject whose tab is selected, once its page is shown. */
    private static RecyclerView shownList(MistakesCollectionActivity screen) {
        TabLayout tabs = screen.findViewById(R.id.tl_mistakes);
        // Relies on the "f" + position tag that ViewPager2's FragmentStateAdapter gives its
        // fragments by default when item ids equal positions.
        Fragment f = screen.getSupportFragmentManager().findFragmentByTag("f" + tabs.getSelectedTabPosition());
        // Returns null for a page that exists but is not resumed, so a neighbouring page is never
        // read as the shown one.
        return f instanceof MistakesCollectionFragment && f.isResumed() ? f.requireView().findViewById(R.id.rv_mistakes) : null;
    }

    private static int listed(MistakesCollectionActivity screen) {
        RecyclerView list = shownList(screen);
        // Returns -1 when there is no list or adapter yet, so waits for counts such as 0, 1 or 2
        // cannot succeed before the list exists.
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    @Test
    public void questionsAreCountedPerSubjectListedAndPreviewed() throws Exception {
        // Another user's Chinese question must not be counted, and this user's second-grade maths
        // question falls outside the default grade, so the tabs read Chinese 0, Maths 2 and
        // English 0.
        CloudStandIn cloud = TestApp.cloud();
        cloud.putMistake(SignedIn.logIn("13600000042"), "chinese", "first_grade", "first_semester");
        CloudStandIn.User user = SignedIn.logIn("13600000041");
        cloud.putMistake(user, "math", "first_grade", "first_semester");
        cloud.putMistake(user, "math", "first_grade", "first_semester");
        cloud.putMistake(user, "math", "second_grade", "first_semester");

        // Every subject has its tab, with this user's questions of the first grade and semester (none in Chinese yet).
        ActivityController<MistakesCollectionActivity> shown = Robolectric.buildActivity(MistakesCollectionActivity.class).setup();
        // The controller is kept so the same activity can be paused, restarted and given a new
        // intent later.
        MistakesCollectionActivity screen = shown.get();
        TabLayout tabs = screen.findViewById(R.id.tl_mistakes);
        // The tabs are built only after the subjects arrive from the cloud, so the test waits for
        // all three.
        SignedIn.waitUntil(() -> tabs.getTabCount() == 3);
        assertEquals("Chinese 0", tabText(tabs, 0));
        assertEquals("Maths 2", tabText(tabs, 1));
        assertEquals("English 0", tabText(tabs, 2));
        // Selecting Maths shows its page, whose list must reach the two seeded questions.
        tabs.getTabAt(1).select();
        SignedIn.waitUntil(() -> listed(screen) == 2);

        // With Chinese shown, "Record" opens the camera over the collection; its photo goes on to the edit screen.
        tabs.getTabAt(0).select();
        // Chinese is selected first, so the question saved later belongs to Chinese; the
        // collection is then paused and stopped as if covered by the camera.
        screen.findViewById(R.id.llMistakesRecordMistakes).performClick();
        assertEquals(MistakesTakeCameraActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        shown.pause().stop();
        // The test page is drawn white with a dark grey block and a blue band; the grey block is
        // what the pixel count at the end looks for.
        BufferedImage page = new BufferedImage(300, 400, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = page.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 300, 400);
        g.setColor(Color.DARK_GRAY);
        g.fillRect(20, 40, 260, 120);
        g.setColor(Color.BLUE);
        g.fillRect(20, 200, 260, 30);
        g.dispose();
        // Written into the cache directory as a JPEG, so the edit screen loads a real image file.
        File photo = new File(screen.getCacheDir(), "question.jpg");
        ImageIO.write(page, "jpg", photo);
        ImageCropBean bean = new ImageCropBean();
        bean.setPath(photo.getPath());
        bean.setCropType(1);
        // The bundle from setBundleValue carries the bean into the edit screen.
        MistakesEditActivity edit = Robolectric.buildActivity(MistakesEditActivity.class, new Intent(screen, MistakesEditActivity.class)
                .putExtras(MistakesEditActivity.Companion.setBundleValue(bean, false))).setup().get();
        // Confirm is pressed only once the crop view has computed its eight point values.
        SignedIn.waitUntil(() -> edit.getImageCropView().getPoints() != null && edit.getImageCropView().getPoints().size() == 8);
        edit.findViewById(R.id.iv_confirm).performClick();
        // The result dialog is looked up under the tag MistakesEditActivity's simple name; the
        // array carries it out of the lambda.
        RefurbishDialogFragment[] result = new RefurbishDialogFragment[1];
        SignedIn.waitUntil(() -> (result[0] = (RefurbishDialogFragment) edit.getSupportFragmentManager()
                .findFragmentByTag(MistakesEditActivity.class.getSimpleName())) != null && result[0].getDialog() != null);
        // The user opens the picker of subject, grade and semester and keeps what it shows picked.
        result[0].getDialog().findViewById(R.id.tv_modify).performClick();
        // The picker is a child of the result dialog, so it is looked up in that fragment's child
        // manager under its class name.
        GradeSubjectsDialogFragment[] picker = new GradeSubjectsDialogFragment[1];
        SignedIn.waitUntil(() -> (picker[0] = (GradeSubjectsDialogFragment) result[0].getChildFragmentManager()
                .findFragmentByTag(GradeSubjectsDialogFragment.class.getName())) != null && picker[0].getDialog() != null);
        // The picker's current choice is kept and the result saved, which sends the user back to
        // the collection.
        Finger.tap(picker[0].getDialog().findViewById(R.id.btn_mistakes_selected_topic_composing));
        result[0].getDialog().findViewById(R.id.btn_save).performClick();
        Intent[] back = new Intent[1];
        SignedIn.waitUntil(() -> (back[0] = shadowOf(edit).getNextStartedActivity()) != null);

        // Android hands the intent to the collection still open if it is declared singleTask, else opens another.
        MistakesCollectionActivity again = screen.getPackageManager().getActivityInfo(back[0].getComponent(), 0).launchMode
                == ActivityInfo.LAUNCH_SINGLE_TASK ? shown.restart().newIntent(back[0]).resume().get()
                : Robolectric.buildActivity(MistakesCollectionActivity.class, back[0]).setup().get();
        // Passes only on the singleTask branch, because the other branch builds a new activity
        // instance.
        assertSame(screen, again);
        // The custom toast's text view shows the success-join message after the save.
        assertEquals(screen.getString(R.string.pt_mistakes_success_join), ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(com.zaltalor.baselib.R.id.toast_custom_tv)).getText().toString());
        TabLayout tabsAgain = again.findViewById(R.id.tl_mistakes);
        // The save adds one to Chinese only; Maths stays at 2.
        SignedIn.waitUntil(() -> tabsAgain.getTabCount() == 3 && "Chinese 1".equals(tabText(tabsAgain, 0)));
        assertEquals("Maths 2", tabText(tabsAgain, 1));

        // The saved question opens its cleaned picture full screen; "back" closes it.
        // (until the question came, the list's one row is its empty view)
        SignedIn.waitUntil(() -> listed(again) == 1
                && ContentJobsTest.row(shownList(again), 0).findViewById(R.id.iv_mistakes_pic) != null);
        // Tapping the question's picture opens the preview with a list of exactly one picture URL
        // served by the cloud under /files/testpaper/.
        ContentJobsTest.row(shownList(again), 0).findViewById(R.id.iv_mistakes_pic).performClick();
        Intent preview = shadowOf(again).getNextStartedActivity();
        assertEquals(1, preview.getStringArrayListExtra("beans").size());
        assertTrue(preview.getStringArrayListExtra("beans").get(0).startsWith("http://" + cloud.hostAndPort() + "/files/testpaper/"));
        MistakesPreviewDetailActivity detail = Robolectric.buildActivity(MistakesPreviewDetailActivity.class, preview).setup().get();
        RecyclerView pages = detail.findViewById(R.id.viewPager);
        // Laying the pager out creates its view holders, so position 0's item view exists; its
        // drawable arrives when the picture has loaded.
        ContentJobsTest.layOut(pages);
        ImageView picture = (ImageView) pages.findViewHolderForAdapterPosition(0).itemView;
        SignedIn.waitUntil(() -> picture.getDrawable() != null);
        assertEquals("1/1", ((TextView) detail.findViewById(R.id.page_number_textView)).getText().toString());
        // Back must finish the preview screen.
        detail.findViewById(R.id.back).performClick();
        assertTrue(detail.isFinishing());

        // Chosen in the manage mode and printed: the printer's page is the question's picture (its grey print kept).
        PrinterStandIn printer = PrintJobTest.chosenA4Printer(again);
        // As in the print flow, each service instance's binder is registered so the app's
        // bindService calls reach it.
        for (Class<? extends Service> service : List.of(PrintFileDownloadService.class, OfficeToPdfService.class)) {
            Intent bind = new Intent(again, service);
            shadowOf(again.getApplication()).setComponentNameAndServiceForBindServiceForIntent(bind, new ComponentName(again, service),
                    Robolectric.setupService(service).onBind(bind));
        }
        // Manage mode makes the select icons act; the one question is chosen and sent to print.
        again.findViewById(R.id.tv_manager).performClick();
        ContentJobsTest.row(shownList(again), 0).findViewById(R.id.iv_mistakes_select).performClick();
        again.findViewById(R.id.btn_test_paper_print).performClick();
        Intent[] print = new Intent[1];
        SignedIn.waitUntil(() -> (print[0] = shadowOf(again).getNextStartedActivity()) != null);
        // setClass gives the action-only intent the component buildActivity needs.
        PrintActivity printing = Robolectric.buildActivity(PrintActivity.class, print[0].setClass(again, PrintActivity.class)).setup().get();
        SignedIn.waitUntil(() -> FileToImageService.INSTANCE.getMFileToImageList().size() == 1);
        // Earlier patches are dropped so only this print's request is searched.
        printer.patches.clear();
        printing.findViewById(R.id.btn_complete).performClick();
        String[] sent = new String[1];
        SignedIn.waitUntil(() -> printer.patches.stream().anyMatch(p -> p.has("job_input") && p.getAsJsonObject("job_input").has("pdf")
                && (sent[0] = p.getAsJsonObject("job_input").getAsJsonObject("pdf").get("path").getAsString()) != null));
        // Desktop PDFBox is named in full because the imported PDDocument is the Android port's,
        // used in the next test.
        try (org.apache.pdfbox.pdmodel.PDDocument pdf = org.apache.pdfbox.Loader.loadPDF(new File(sent[0]))) {
            BufferedImage printed = new org.apache.pdfbox.rendering.PDFRenderer(pdf).renderImage(0);
            // A pixel counts as dark when its blue byte is below 100: the dark grey block (64, 64,
            // 64) counts, while white and the blue band (blue 255) do not.
            int dark = 0;
            for (int y = 0; y < printed.getHeight(); y++) {
                for (int x = 0; x < printed.getWidth(); x++) {
                    dark += (printed.getRGB(x, y) & 0xff) < 100 ? 1 : 0;
                }
            }
            // More than a twentieth of the page must be dark; for a 300 × 400 render that bar is
            // 6,000 pixels, while the grey block alone covers 31,200.
            assertTrue(dark + " dark pixels", dark > printed.getWidth() * printed.getHeight() / 20);
        }
    }

    /**
     * In the manage mode a question is marked mastered, the questions chosen are composed into a
     * paper that goes to the print screen as a PDF of one page a question, and a question deleted
     * leaves its subject's count and list.
     */
    @Test
    public void questionsAreMasteredPrintedAsAPaperAndDeleted() throws Exception {
        // Two English questions are seeded, so English lists two rows.
        CloudStandIn.User user = SignedIn.logIn("13600000043");
        TestApp.cloud().putMistake(user, "english", "first_grade", "first_semester");
        TestApp.cloud().putMistake(user, "english", "first_grade", "first_semester");
        MistakesCollectionActivity screen = Robolectric.buildActivity(MistakesCollectionActivity.class).setup().get();
        TabLayout tabs = screen.findViewById(R.id.tl_mistakes);
        SignedIn.waitUntil(() -> tabs.getTabCount() == 3);
        tabs.getTabAt(2).select();
        SignedIn.waitUntil(() -> listed(screen) == 2);

        // Each row starts as not mastered; tapping the label switches it, and the wait ends when
        // the row shows the mastered text.
        TextView master = ContentJobsTest.row(shownList(screen), 0).findViewById(R.id.tv_master);
        assertEquals(screen.getString(R.string.pt_mistakes_no_master), master.getText().toString());
        master.performClick();
        SignedIn.waitUntil(() -> screen.getString(R.string.pt_mistakes_master).contentEquals(
                ((TextView) ContentJobsTest.row(shownList(screen), 0).findViewById(R.id.tv_master)).getText()));
        // Each question shows the day it was put.
        assertTrue(((TextView) ContentJobsTest.row(shownList(screen), 0).findViewById(R.id.tv_time_and_count)).getText()
                .toString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d .*"));

        // Both rows are chosen in manage mode and printed as one paper.
        screen.findViewById(R.id.tv_manager).performClick();
        ContentJobsTest.row(shownList(screen), 0).findViewById(R.id.iv_mistakes_select).performClick();
        ContentJobsTest.row(shownList(screen), 1).findViewById(R.id.iv_mistakes_select).performClick();
        screen.findViewById(R.id.btn_test_paper_print).performClick();
        Intent[] print = new Intent[1];
        SignedIn.waitUntil(() -> (print[0] = shadowOf(screen).getNextStartedActivity()) != null);
        assertEquals("com.oem.mobileprint.PrintActivity", print[0].getAction());
        // http_bean holds a JSON array; its first entry must be a PDF whose file, fetched from its
        // URL, has one page per chosen question.
        JsonObject paper = JsonParser.parseString(print[0].getStringExtra("http_bean")).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("pdf", paper.get("type").getAsString());
        try (InputStream in = new URL(paper.get("url").getAsString()).openStream(); PDDocument pdf = PDDocument.load(in)) {
            assertEquals(2, pdf.getNumberOfPages());
        }

        // The other question chosen and deleted (confirmed in the dialog): the mastered one is left in its subject.
        ContentJobsTest.row(shownList(screen), 0).findViewById(R.id.iv_mistakes_select).performClick();
        // Idling lets the confirmation dialog show, and its positive button confirms the delete.
        screen.findViewById(R.id.btn_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.dialog_positive_button).performClick();
        // The deletion must reach both the list and the tab label: English drops from 2 to 1.
        SignedIn.waitUntil(() -> listed(screen) == 1 && "English 1".equals(tabText(tabs, 2)));
        assertEquals(screen.getString(R.string.pt_mistakes_master),
                ((TextView) ContentJobsTest.row(shownList(screen), 0).findViewById(R.id.tv_master)).getText().toString());
    }

    /** A question marked mastered is listed alone once the user filters the list by "mastered". */
    @Test
    public void filteredByMasteredOnlyTheMasteredQuestionIsListed() throws Exception {
        // Two Chinese questions are seeded; only the second is marked mastered.
        CloudStandIn.User user = SignedIn.logIn("13600000044");
        TestApp.cloud().putMistake(user, "chinese", "first_grade", "first_semester");
        TestApp.cloud().putMistake(user, "chinese", "first_grade", "first_semester");
        MistakesCollectionActivity screen = Robolectric.buildActivity(MistakesCollectionActivity.class).setup().get();
        TabLayout tabs = screen.findViewById(R.id.tl_mistakes);
        SignedIn.waitUntil(() -> tabs.getTabCount() == 3);
        tabs.getTabAt(0).select();
        SignedIn.waitUntil(() -> listed(screen) == 2);
        String mastered = screen.getString(R.string.pt_mistakes_master);
        ContentJobsTest.row(shownList(screen), 1).findViewById(R.id.tv_master).performClick();
        SignedIn.waitUntil(() -> mastered.contentEquals(((TextView) ContentJobsTest.row(shownList(screen), 1).findViewById(R.id.tv_master)).getText()));

        // The filter strip is opened, and its second entry, the mastered option, is chosen.
        screen.findViewById(R.id.tv_whether_master).performClick();
        ContentJobsTest.row(screen.findViewById(R.id.rv_filter), 1).performClick();
        // The filter must leave exactly one row, and that row must show the mastered text.
        SignedIn.waitUntil(() -> listed(screen) == 1 && ContentJobsTest.row(shownList(screen), 0).findViewById(R.id.tv_master) != null
                && mastered.contentEquals(((TextView) ContentJobsTest.row(shownList(screen), 0).findViewById(R.id.tv_master)).getText()));

        // The title (subject, grade and semester) tapped where it is drawn opens their choice.
        Finger.tap(screen.findViewById(R.id.ll_title));
        // The picker opened from the title lives in the activity's own fragment manager, under its
        // class name.
        GradeSubjectsDialogFragment[] picker = new GradeSubjectsDialogFragment[1];
        SignedIn.waitUntil(() -> (picker[0] = (GradeSubjectsDialogFragment) screen.getSupportFragmentManager()
                .findFragmentByTag(GradeSubjectsDialogFragment.class.getName())) != null && picker[0].getDialog() != null);
        // Tapping the picker's record button must close the dialog, either by removing it or by
        // hiding it.
        Finger.tap(picker[0].getDialog().findViewById(R.id.btn_mistakes_record_mistakes));
        SignedIn.waitUntil(() -> picker[0].getDialog() == null || !picker[0].getDialog().isShowing());
    }

    /** A filter strip closed by a change of subject opens again with one tap on its button. */
    @Test
    public void theFilterStripOpensWithOneTapAfterTheSubjectChanges() throws Exception {
        CloudStandIn.User user = SignedIn.logIn("13600000045");
        TestApp.cloud().putMistake(user, "chinese", "first_grade", "first_semester");
        MistakesCollectionActivity screen = Robolectric.buildActivity(MistakesCollectionActivity.class).setup().get();
        TabLayout tabs = screen.findViewById(R.id.tl_mistakes);
        SignedIn.waitUntil(() -> tabs.getTabCount() == 3);
        // The strip is held so its visibility can be checked after each tap.
        View strip = screen.findViewById(R.id.rv_filter);
        Finger.tap(screen.findViewById(R.id.tv_whether_master));
        assertEquals(View.VISIBLE, strip.getVisibility());
        // Tapping the Maths tab at its drawn position must hide the strip (GONE).
        Finger.tap(tabs.getTabAt(1).view);
        SignedIn.waitUntil(() -> strip.getVisibility() == View.GONE);
        // A single further tap must show the strip again.
        Finger.tap(screen.findViewById(R.id.tv_whether_master));
        assertEquals(View.VISIBLE, strip.getVisibility());
    }

    /** A default subject whose name holds two subjects' names: the picker opens with one of them picked, not both. */
    @Test
    public void thePickerOpensWithOneSubjectPicked() {
        // "Maths" is contained in "Maths Olympiad", so a selection matched on part of the name
        // would pick both subjects.
        Subject maths = new Subject("math", "Maths", false);
        Subject olympiad = new Subject("math_olympiad", "Maths Olympiad", false);
        // A title entry comes first, as in the picker's real list, and the subjects follow it.
        ArrayList<CustomMultiItemEntity> items = new ArrayList<>(List.of(new MistakesTitle("Subject"), maths, olympiad));
        // The default carries only a subject name, with empty grade and semester, and selects only
        // the subject whose name matches it whole.
        new GradeSubjectsAdapter(RuntimeEnvironment.getApplication(), items).setDefaultSelect(new kotlin.Triple<>("Maths Olympiad", "", ""));
        assertFalse(maths.isSelect());
        assertTrue(olympiad.isSelect());
    }
}
