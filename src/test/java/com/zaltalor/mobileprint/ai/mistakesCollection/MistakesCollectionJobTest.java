package com.zaltalor.mobileprint.ai.mistakesCollection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zaltalor.cloud.standin.CloudStandIn;
import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.ai.mistakesCollection.dialog.RefurbishDialogFragment;
import com.zaltalor.mobileprint.ai.mistakesCollection.fragment.MistakesCollectionFragment;
import com.zaltalor.mobileprint.bean.ImageCropBean;
import com.zaltalor.mobileprint.base.TestApp;
import com.zaltalor.mobileprint.modules.content.ContentJobsTest;
import com.zaltalor.mobileprint.modules.content.SignedIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/**
 * Mistakes collection: the questions kept in the cloud for the grade and semester chosen (first
 * grade, first semester when none was chosen) are counted on one tab per subject, and the shown
 * subject's questions are listed. A question photographed for the shown subject is uploaded from
 * the edit screen, cleaned of handwriting by the cloud, saved and then counted and listed under it;
 * its picture opens in the full-screen preview.
 */
@RunWith(RobolectricTestRunner.class)
public class MistakesCollectionJobTest {

    private static String tabText(TabLayout tabs, int i) {
        return ((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tv_tab_text_view)).getText().toString();
    }

    /** The list of the subject whose tab is selected, once its page is shown. */
    private static RecyclerView shownList(MistakesCollectionActivity screen) {
        TabLayout tabs = screen.findViewById(R.id.tl_mistakes);
        Fragment f = screen.getSupportFragmentManager().findFragmentByTag("f" + tabs.getSelectedTabPosition());
        return f instanceof MistakesCollectionFragment && f.isResumed() ? f.requireView().findViewById(R.id.rv_mistakes) : null;
    }

    private static int listed(MistakesCollectionActivity screen) {
        RecyclerView list = shownList(screen);
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    @Test
    public void questionsAreCountedPerSubjectListedAndPreviewed() throws Exception {
        SignedIn.logIn("13600000041");
        CloudStandIn cloud = TestApp.cloud();
        cloud.putMistake("math", "Maths", "first_grade", "first_semester");
        cloud.putMistake("chinese", "Chinese", "first_grade", "first_semester");
        cloud.putMistake("math", "Maths", "first_grade", "first_semester");
        cloud.putMistake("math", "Maths", "second_grade", "first_semester");

        ActivityController<MistakesCollectionActivity> shown = Robolectric.buildActivity(MistakesCollectionActivity.class).setup();
        MistakesCollectionActivity screen = shown.get();
        TabLayout tabs = screen.findViewById(R.id.tl_mistakes);
        SignedIn.waitUntil(() -> tabs.getTabCount() == 2);
        assertEquals("Maths 2", tabText(tabs, 0));
        assertEquals("Chinese 1", tabText(tabs, 1));
        SignedIn.waitUntil(() -> listed(screen) == 2);

        // With Chinese shown, "Record" opens the camera over the collection; its photo goes on to the edit screen.
        tabs.getTabAt(1).select();
        screen.findViewById(R.id.llMistakesRecordMistakes).performClick();
        assertEquals(MistakesTakeCameraActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        shown.pause().stop();
        BufferedImage page = new BufferedImage(300, 400, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = page.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 300, 400);
        g.setColor(Color.BLUE);
        g.fillRect(20, 200, 260, 30);
        g.dispose();
        File photo = new File(screen.getCacheDir(), "question.jpg");
        ImageIO.write(page, "jpg", photo);
        ImageCropBean bean = new ImageCropBean();
        bean.setPath(photo.getPath());
        bean.setCropType(1);
        MistakesEditActivity edit = Robolectric.buildActivity(MistakesEditActivity.class, new Intent(screen, MistakesEditActivity.class)
                .putExtras(MistakesEditActivity.Companion.setBundleValue(bean, false))).setup().get();
        SignedIn.waitUntil(() -> edit.getImageCropView().getPoints() != null && edit.getImageCropView().getPoints().size() == 8);
        edit.findViewById(R.id.iv_confirm).performClick();
        RefurbishDialogFragment[] result = new RefurbishDialogFragment[1];
        SignedIn.waitUntil(() -> (result[0] = (RefurbishDialogFragment) edit.getSupportFragmentManager()
                .findFragmentByTag(MistakesEditActivity.class.getSimpleName())) != null && result[0].getDialog() != null);
        result[0].getDialog().findViewById(R.id.btn_save).performClick();
        Intent[] back = new Intent[1];
        SignedIn.waitUntil(() -> (back[0] = shadowOf(edit).getNextStartedActivity()) != null);

        MistakesCollectionActivity again = Robolectric.buildActivity(MistakesCollectionActivity.class, back[0]).setup().get();
        TabLayout tabsAgain = again.findViewById(R.id.tl_mistakes);
        SignedIn.waitUntil(() -> tabsAgain.getTabCount() == 2 && "Chinese 2".equals(tabText(tabsAgain, 1)));
        assertEquals("Maths 2", tabText(tabsAgain, 0));

        // The saved question (newest first) opens its cleaned picture full screen; "back" closes it.
        SignedIn.waitUntil(() -> listed(again) == 2);
        ContentJobsTest.row(shownList(again), 0).findViewById(R.id.iv_mistakes_pic).performClick();
        Intent preview = shadowOf(again).getNextStartedActivity();
        assertEquals(1, preview.getStringArrayListExtra("beans").size());
        assertTrue(preview.getStringArrayListExtra("beans").get(0).startsWith("http://" + cloud.hostAndPort() + "/files/testpaper/"));
        MistakesPreviewDetailActivity detail = Robolectric.buildActivity(MistakesPreviewDetailActivity.class, preview).setup().get();
        RecyclerView pages = detail.findViewById(R.id.viewPager);
        ContentJobsTest.layOut(pages);
        ImageView picture = (ImageView) pages.findViewHolderForAdapterPosition(0).itemView;
        SignedIn.waitUntil(() -> picture.getDrawable() != null);
        assertEquals("1/1", ((TextView) detail.findViewById(R.id.page_number_textView)).getText().toString());
        detail.findViewById(R.id.back).performClick();
        assertTrue(detail.isFinishing());
    }
}
