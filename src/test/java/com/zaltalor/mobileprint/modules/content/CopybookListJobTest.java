/*
 * Signs in, opens the copybook list, and reads the second category, "Grade 1", with its three
 * topics. It opens the second topic's word list and waits for three words. A word picked and then
 * dropped leaves the make button disabled. Picking the first and third words and tapping make
 * sends one PDF to the print screen, checked with PDFBox to have two pages.
 */
package com.zaltalor.mobileprint.modules.content;

import static com.zaltalor.mobileprint.modules.content.ContentJobsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.base.Finger;
import com.zaltalor.mobileprint.modules.content.copybook.CopyBookActivity;
import com.zaltalor.mobileprint.modules.content.copybook.WordListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;

/**
 * Copybook list: a category's topics, a topic's words, and the words picked go to print as one
 * PDF of their pages.
 */
@RunWith(RobolectricTestRunner.class)
public class CopybookListJobTest {

    @Test
    public void wordsPickedFromATopicGoToPrintAsOnePdf() throws Exception {
        SignedIn.logIn("13900000301");
        CopyBookActivity book = Robolectric.buildActivity(CopyBookActivity.class).setup().get();
        RecyclerView categories = book.findViewById(R.id.copybook_class_recycler_view);
        // The category list is shown only once the cloud has answered.
        SignedIn.waitUntil(() -> categories.getVisibility() == View.VISIBLE);
        // Position 1 holds "Grade 1"; row binds its nested topic list.
        View category = row(categories, 1);
        assertEquals("Grade 1", ((TextView) category.findViewById(R.id.copybook_select_grade_tv)).getText().toString());
        RecyclerView topics = category.findViewById(R.id.copybook_topic_recycler_view);
        assertEquals(3, topics.getAdapter().getItemCount());
        // The second topic's study button opens its word list; the name in the intent comes from
        // that topic.
        row(topics, 1).findViewById(R.id.copybook_go_to_study_btn).performClick();

        Intent open = shadowOf(book).getNextStartedActivity();
        assertEquals("Topic 2 of topic-G1", open.getStringExtra(WordListActivity.EXTRA_COPYBOOK_TOPIC_NAME));
        WordListActivity words = Robolectric.buildActivity(WordListActivity.class, open).setup().get();
        RecyclerView list = words.findViewById(R.id.word_book_list_recycler_view);
        // All three words must load before rows are clicked.
        SignedIn.waitUntil(() -> list.getAdapter().getItemCount() == 3);
        View gen = words.findViewById(R.id.copybook_gen_btn);
        // A word picked and dropped again leaves nothing to make.
        row(list, 0).findViewById(R.id.word_list_select_layout).performClick();
        row(list, 0).findViewById(R.id.word_list_select_layout).performClick();
        assertFalse(gen.isEnabled());
        // The first word is picked again, then the third word: two words, two pages.
        row(list, 0).findViewById(R.id.word_list_select_layout).performClick();
        row(list, 2).findViewById(R.id.word_list_select_layout).performClick();
        Finger.tap(gen);

        Intent[] print = new Intent[1];
        SignedIn.waitUntil(() -> (print[0] = shadowOf(words).getNextStartedActivity()) != null);
        assertEquals("com.oem.mobileprint.PrintActivity", print[0].getAction());
        List<String> files = print[0].getStringArrayListExtra("file_list");
        assertEquals(1, files.size());
        // try-with-resources closes the PDDocument after its pages are counted.
        try (PDDocument pdf = PDDocument.load(new File(files.get(0)))) {
            assertEquals(2, pdf.getNumberOfPages());
        }
    }
}
