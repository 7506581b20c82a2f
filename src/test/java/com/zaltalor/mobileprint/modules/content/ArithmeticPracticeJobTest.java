/*
 * Signs in, adds shared storage, opens the arithmetic practice screen through the content module
 * jump for entry code "005", and waits for the two groups the cloud sends. It closes and reopens
 * the first group's knowledge points, adds one step on the first point and two on the second,
 * checks that the button shows 15, and confirms the dialog. It then waits for the print intent.
 * The one PDF it carries is read as Latin-1 text so that question lines ending in ") '" can be
 * counted and two sample questions found.
 */
package com.zaltalor.mobileprint.modules.content;

import static com.zaltalor.mobileprint.modules.content.ContentJobsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltalor.cloud.api.bean.DepthBean;
import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.base.Finger;
import com.zaltalor.mobileprint.base.StartJumpActivity;
import com.zaltalor.mobileprint.modules.content.practice.ContentArithmeticPracticeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;

import dialog.DialogData;

/**
 * Oral maths: question counts chosen for two knowledge points are fetched as questions from the
 * cloud, which makes them into a PDF that goes to the print screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ArithmeticPracticeJobTest {

    @Test
    public void chosenPointsGoToPrintAsQuestionsWithAnswers() throws Exception {
        SignedIn.logIn("13500000071");
        // A phone has shared storage (asked about before the file is fetched); Robolectric starts with none.
        ShadowEnvironment.addExternalDir("emulated/0");
        Activity tab = Robolectric.buildActivity(Activity.class).setup().get();
        DepthBean entry = new DepthBean();
        entry.setCode("005");
        // The jump's intent is read from the tab's shadow and used to build the screen, so the
        // screen opens with the extras the app passes.
        StartJumpActivity.ContentModule(tab, entry);
        ContentArithmeticPracticeActivity screen = Robolectric.buildActivity(ContentArithmeticPracticeActivity.class,
                shadowOf(tab).getNextStartedActivity()).setup().get();
        RecyclerView groups = screen.findViewById(R.id.main_list);
        // The groups load asynchronously; waitUntil polls until the adapter holds both.
        SignedIn.waitUntil(() -> groups.getAdapter().getItemCount() == 2);

        // The first group, tapped where it is drawn, closes its knowledge points; tapped again, opens them.
        for (int shown : new int[] {View.GONE, View.VISIBLE}) {
            Finger.tap(groups.getChildAt(0).findViewById(R.id.main_line));
            // Advancing the main looper a second lets work posted by the tap run before the
            // visibility is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(shown, groups.getChildAt(0).findViewById(R.id.list_view).getVisibility());
        }
        // 5 additions and 10 subtractions within 10 (a step is 5 questions).
        RecyclerView points = row(groups, 0).findViewById(R.id.list_view);
        // row lays the lists out first, so the nested point rows exist; one add on point 0 gives 5
        // and two adds on point 1 give 10, 15 in all.
        row(points, 0).findViewById(R.id.add).performClick();
        View minus = row(points, 1);
        minus.findViewById(R.id.add).performClick();
        minus.findViewById(R.id.add).performClick();
        TextView practice = screen.findViewById(R.id.practice_button);
        assertEquals("生成练习(已选15题)", practice.getText().toString());
        practice.performClick();
        // The dialog opened by the practice button has to be answered with its gray button before
        // the print screen is started.
        DialogData.dialog_2.findViewById(R.id.gray_button).performClick();

        // A one-element array lets the polling lambda keep the intent it finds.
        Intent[] print = new Intent[1];
        SignedIn.waitUntil(() -> (print[0] = shadowOf(screen).getNextStartedActivity()) != null);
        assertEquals("com.oem.mobileprint.PrintActivity", print[0].getAction());
        List<String> files = print[0].getStringArrayListExtra("file_list");
        assertEquals(1, files.size());
        // ISO-8859-1 maps every byte to one char, so the binary PDF can be searched as text
        // without decoding errors.
        String pdf = new String(Files.readAllBytes(Paths.get(files.get(0))), StandardCharsets.ISO_8859_1);
        assertTrue(pdf.startsWith("%PDF"));
        // Splitting gives one more piece than there are separators: 16 pieces minus 1 is 15
        // question lines, one per question picked.
        assertEquals(15, pdf.split("\\) '").length - 1);
        assertTrue(pdf.contains("(1 + 1 = 2) '") && pdf.contains("(10 - 6 = 4) '"));
    }
}
