package com.zaltalor.mobileprint.modules.myHome.studybox;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;

import com.zaltalor.cloud.standin.CloudStandIn;
import com.zaltalor.mobileprint.base.TestApp;
import com.zaltalor.mobileprint.modules.content.SignedIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Study box: the works kept in the cloud are shown under an "All" tab and one tab per category.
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
    }
}
