package com.zaltalor.mobileprint.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.ai.creation.AiCreationActivity;
import com.zaltalor.mobileprint.modules.content.SignedIn;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;

/**
 * AI writing as the user does it: a signed-in user types a question on the AI writing screen and
 * sends it; the answer the cloud stand-in makes from the question is polled piece by piece and
 * typed into the conversation; an answer printed is written on the page handed to the print screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AiWritingTest {

    @Before
    public void signIn() throws Exception {
        SignedIn.logIn("13800000077");
    }

    /** Runs the main looper until the conversation shows the whole answer, or 20 s have passed. */
    private static String awaitAnswer(AiCreationActivity activity, String expected) throws InterruptedException {
        String shown = "";
        for (int i = 0; i < 200 && !expected.equals(shown); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            TextView answer = (TextView) last(activity.findViewById(R.id.rv_ai_c_session_content), R.id.atv_receiver_content);
            shown = answer == null ? "" : answer.getText().toString();
        }
        return shown;
    }

    /** The text of the last answer in the conversation, or "" before there is one. */
    private static String lastAnswer(AiCreationActivity activity) {
        TextView answer = (TextView) last(activity.findViewById(R.id.rv_ai_c_session_content), R.id.atv_receiver_content);
        return answer == null ? "" : answer.getText().toString();
    }

    /** The last view of the id in the conversation: that of its last answer. */
    private static View last(View view, int id) {
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = last(group.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void questionsSentAreAnsweredInTheConversation() throws Exception {
        ActivityController<AiCreationActivity> controller = Robolectric.buildActivity(AiCreationActivity.class).setup();
        AiCreationActivity activity = controller.get();
        TextView edit = activity.findViewById(R.id.aet_ai_prompt_edit);
        TextView send = activity.findViewById(R.id.acb_ai_prompt_operation);
        RecyclerView conversation = activity.findViewById(R.id.rv_ai_c_session_content);

        edit.setText("Write a poem about rain");
        send.performClick();
        assertEquals("Answer: Write a poem about rain", awaitAnswer(activity, "Answer: Write a poem about rain"));
        edit.setText("Make it shorter");
        send.performClick();
        assertEquals("Answer: Make it shorter", awaitAnswer(activity, "Answer: Make it shorter"));
        // Each question and each answer is one item of the conversation.
        assertEquals(4, conversation.getAdapter().getItemCount());

        // Once a conversation has begun, a blank question cannot be sent.
        edit.setText("  ");
        assertFalse(send.isEnabled());
        controller.destroy();
    }

    @Test
    public void anAnswerStoppedHalfWayLeavesTheNextQuestionItsOwnAnswer() throws Exception {
        ActivityController<AiCreationActivity> controller = Robolectric.buildActivity(AiCreationActivity.class).setup();
        AiCreationActivity activity = controller.get();
        TextView edit = activity.findViewById(R.id.aet_ai_prompt_edit);
        TextView send = activity.findViewById(R.id.acb_ai_prompt_operation);

        edit.setText("Write a poem about rain");
        send.performClick();
        // The first half of the answer is being typed and the rest is still on its way when the
        // user stops it and asks something else.
        for (int i = 0; i < 2000 && lastAnswer(activity).isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(1);
        }
        send.performClick();
        edit.setText("Make it shorter");
        send.performClick();
        assertEquals("Answer: Make it shorter", awaitAnswer(activity, "Answer: Make it shorter"));
        controller.destroy();
    }

    @Test
    public void sendingTheUntouchedPromptAsksItsSuggestedQuestion() throws Exception {
        ActivityController<AiCreationActivity> controller = Robolectric.buildActivity(AiCreationActivity.class).setup();
        AiCreationActivity activity = controller.get();
        TextView send = activity.findViewById(R.id.acb_ai_prompt_operation);

        send.performClick();
        String expected = "Answer: " + activity.getString(R.string.pt_default_ai_prompt_hint);
        assertEquals(expected, awaitAnswer(activity, expected));
        controller.destroy();
    }

    @Test
    public void anAnswerPrintedIsWrittenOnItsPage() throws Exception {
        // A phone has shared storage; Robolectric starts with none.
        ShadowEnvironment.addExternalDir("emulated/0");
        AiCreationActivity activity = Robolectric.buildActivity(AiCreationActivity.class).setup().get();
        ((TextView) activity.findViewById(R.id.aet_ai_prompt_edit)).setText("Write a poem about rain");
        activity.findViewById(R.id.acb_ai_prompt_operation).performClick();
        awaitAnswer(activity, "Answer: Write a poem about rain");
        last(activity.findViewById(R.id.rv_ai_c_session_content), R.id.acb_receiver_ai_content_print).performClick();
        SignedIn.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);

        File pdf = new File(shadowOf(activity).getNextStartedActivity().getStringArrayListExtra("file_list").get(0));
        try (PDDocument document = Loader.loadPDF(pdf)) {
            BufferedImage page = new PDFRenderer(document).renderImage(0);
            int darkest = 255;
            for (int y = 0; y < page.getHeight(); y++) {
                for (int x = 0; x < page.getWidth(); x++) {
                    darkest = Math.min(darkest, page.getRGB(x, y) & 0xFF);
                }
            }
            assertTrue(darkest < 128);
        }
    }
}
