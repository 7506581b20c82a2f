package com.zaltalor.mobileprint.modules.myHome.studybox;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.Fragment;

import com.zaltalor.cloud.api.bean.WorkBeanItem;
import com.zaltalor.cloud.standin.CloudStandIn;
import com.zaltalor.mobileprint.base.StartJumpActivity;
import com.zaltalor.mobileprint.base.TestApp;
import com.zaltalor.mobileprint.modules.content.SignedIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import utils.CommonApp;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Study box: the works kept in the cloud are shown under an "All" tab and one tab per category; a
 * file handed to the box for a category is uploaded to object storage and saved there as a work.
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

    @Test
    public void worksAreListedUnderAllAndUnderTheirCategory() throws Exception {
        SignedIn.logIn("13700000031");
        CloudStandIn cloud = TestApp.cloud();
        cloud.putStudyWork("math", "Maths", "fractions.pdf");
        cloud.putStudyWork("chinese", "Chinese", "poems.docx");
        cloud.putStudyWork("math", "Maths", "geometry.pdf");

        StudyBoxActivity screen = Robolectric.buildActivity(StudyBoxActivity.class).setup().get();
        // The pages kept beside the one shown are loaded too: "All" and the first category.
        SignedIn.waitUntil(() -> listSizes(screen).contains(3) && listSizes(screen).contains(2));
        assertEquals(2, listSizes(screen).size());

        File file = new File(CommonApp.app.getCacheDir(), "homework.pdf");
        Files.write(file.toPath(), "%PDF-1.4 homework".getBytes(StandardCharsets.UTF_8));
        StartJumpActivity.StudyBoxActivity(screen, "math", file.getPath(), null);
        StudyBoxActivity upload = Robolectric.buildActivity(StudyBoxActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        SignedIn.waitUntil(() -> listSizes(upload).contains(4) && listSizes(upload).contains(3));
        byte[] stored = null;
        for (Fragment f : upload.getSupportFragmentManager().getFragments()) {
            for (WorkBeanItem w : f instanceof StudyBoxFragment ? ((StudyBoxFragment) f).getList() : new ArrayList<WorkBeanItem>()) {
                stored = w.getFileName().equals("homework.pdf") ? TestApp.storage().object(w.getFileUrl()) : stored;
            }
        }
        assertArrayEquals(Files.readAllBytes(file.toPath()), stored);
    }
}
