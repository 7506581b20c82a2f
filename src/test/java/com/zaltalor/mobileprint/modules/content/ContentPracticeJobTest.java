/*
 * Signs in, opens dictation practice, and waits for the two lessons the cloud lists under "Grade
 * 1". A practice asked for with no lesson chosen starts nothing and leaves the button text plain.
 * One tapped lesson and then select-all raise the count shown on the button to 2. The print intent
 * then carries one PDF, whose bytes are read as Latin-1 text to check its page count and lesson
 * titles.
 */
package com.zaltalor.mobileprint.modules.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.base.Finger;
import com.zaltalor.mobileprint.modules.content.practice.ContentPracticeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

/**
 * Dictation practice: the lessons of the first textbook of the first version are listed from the
 * cloud; a practice is made only of lessons chosen, as a PDF from the cloud that goes to the print
 * screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentPracticeJobTest {

    @Test
    public void lessonsAreListedAndOnlyChosenOnesGoToPrintAsAPractice() throws Exception {
        SignedIn.logIn("13500000051");
        ShadowEnvironment.addExternalDir("emulated/0");
        ContentPracticeActivity screen = Robolectric.buildActivity(ContentPracticeActivity.class).setup().get();
        RecyclerView lessons = screen.findViewById(R.id.main_list);
        // Both lessons must load before they can be chosen.
        SignedIn.waitUntil(() -> lessons.getAdapter().getItemCount() == 2);
        assertEquals("Grade 1", ((TextView) screen.findViewById(R.id.select_button_text)).getText().toString());

        // With no lesson chosen, nothing is made.
        TextView practice = screen.findViewById(R.id.practice_button);
        practice.performClick();
        // Idling runs anything the click posted, so the null below proves no screen was started.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals("生成练习", practice.getText().toString());

        // A lesson tapped where it is drawn is chosen.
        Finger.tap(lessons.getChildAt(0));
        assertEquals("生成练习(已选1课)", practice.getText().toString());
        // text2 selects every lesson, which takes the count to 2 and turns its own label into
        // deselect-all.
        screen.findViewById(R.id.text2).performClick();
        assertEquals("生成练习(已选2课)", practice.getText().toString());
        assertEquals(screen.getString(R.string.PT_DeselectAll_Btn),
                ((TextView) screen.findViewById(R.id.text2)).getText().toString());

        practice.performClick();
        Intent[] print = new Intent[1];
        SignedIn.waitUntil(() -> (print[0] = shadowOf(screen).getNextStartedActivity()) != null);
        assertEquals("com.oem.mobileprint.PrintActivity", print[0].getAction());
        List<String> files = print[0].getStringArrayListExtra("file_list");
        assertEquals(1, files.size());
        String pdf = new String(Files.readAllBytes(Paths.get(files.get(0))), StandardCharsets.ISO_8859_1);
        // In a PDF, "/Count" in the page tree gives the number of pages, here one per lesson
        // chosen.
        assertTrue(pdf.startsWith("%PDF") && pdf.contains("/Count 2"));
        // "(1. __________) '" is a blank answer line drawn as PDF text.
        assertTrue(pdf.contains("(Lesson 1 - ") && pdf.contains("(Lesson 2 - ") && pdf.contains("(1. __________) '"));
    }
}
