package com.zaltalor.mobileprint.modules.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.modules.content.practice.ContentPracticeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Dictation practice: the lessons of the first textbook of the first version are listed from the
 * cloud; a practice is made only of lessons chosen.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentPracticeJobTest {

    @Test
    public void lessonsAreListedAndOnlyChosenOnesMakeAPractice() throws Exception {
        SignedIn.logIn("13500000051");
        ContentPracticeActivity screen = Robolectric.buildActivity(ContentPracticeActivity.class).setup().get();
        RecyclerView lessons = screen.findViewById(R.id.main_list);
        SignedIn.waitUntil(() -> lessons.getAdapter().getItemCount() == 2);
        assertEquals("Grade 1", ((TextView) screen.findViewById(R.id.select_button_text)).getText().toString());

        // With no lesson chosen, nothing is made.
        TextView practice = screen.findViewById(R.id.practice_button);
        practice.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals("生成练习", practice.getText().toString());

        screen.findViewById(R.id.text2).performClick();
        assertEquals("生成练习(已选2课)", practice.getText().toString());
        assertEquals(screen.getString(R.string.PT_DeselectAll_Btn),
                ((TextView) screen.findViewById(R.id.text2)).getText().toString());
    }
}
