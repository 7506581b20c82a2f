package com.zaltalor.mobileprint.ai.mistakesCollection;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zaltalor.cloud.standin.CloudStandIn;
import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.ai.mistakesCollection.fragment.MistakesCollectionFragment;
import com.zaltalor.mobileprint.base.TestApp;
import com.zaltalor.mobileprint.modules.content.SignedIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Mistakes collection: the questions kept in the cloud for the grade and semester chosen (first
 * grade, first semester when none was chosen) are counted on one tab per subject, and the shown
 * subject's questions are listed.
 */
@RunWith(RobolectricTestRunner.class)
public class MistakesCollectionJobTest {

    private static String tabText(TabLayout tabs, int i) {
        return ((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tv_tab_text_view)).getText().toString();
    }

    private static int listed(MistakesCollectionActivity screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof MistakesCollectionFragment && f.isResumed()) {
                RecyclerView list = f.requireView().findViewById(R.id.rv_mistakes);
                return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
            }
        }
        return -1;
    }

    @Test
    public void questionsAreCountedPerSubjectAndListed() throws Exception {
        SignedIn.logIn("13600000041");
        CloudStandIn cloud = TestApp.cloud();
        cloud.putMistake("math", "Maths", "first_grade", "first_semester");
        cloud.putMistake("chinese", "Chinese", "first_grade", "first_semester");
        cloud.putMistake("math", "Maths", "first_grade", "first_semester");
        cloud.putMistake("math", "Maths", "second_grade", "first_semester");

        MistakesCollectionActivity screen = Robolectric.buildActivity(MistakesCollectionActivity.class).setup().get();
        TabLayout tabs = screen.findViewById(R.id.tl_mistakes);
        SignedIn.waitUntil(() -> tabs.getTabCount() == 2);
        assertEquals("Maths 2", tabText(tabs, 0));
        assertEquals("Chinese 1", tabText(tabs, 1));
        SignedIn.waitUntil(() -> listed(screen) == 2);
    }
}
