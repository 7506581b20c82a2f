/*
 * Checks how the typewriter batches text: text passed to type while an earlier piece is still
 * being typed is queued and typed after it. Once finished is true, the listener's onTypeEnd
 * reports the whole typed text. Each test registers a listener that keeps only the finished text,
 * queues work, then advances the Robolectric main looper so the queued typing runs.
 */
package com.zaltalor.mobileprint.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

/** Texts handed to the typewriter while it still types are typed after it, whole. */
@RunWith(RobolectricTestRunner.class)
public class TypeWriterTest {

    @Test
    public void piecesHandedOverWhileTypingAreTypedAfterIt() {
        TypeWriter writer = new TypeWriter("answer");
        // One-slot array so the anonymous listener can write a result that the test method reads;
        // it stays null until an end with finished set arrives.
        String[] ended = new String[1];
        writer.setOnTypewriterListener(new TypeWriter.OnTypewriterListener() {
            @Override
            public void onTypeEnd(String text, boolean finished, String id) {
                // An end reported with finished false stores null, so only the final end can
                // satisfy the assertion below.
                ended[0] = finished ? text : null;
            }

            @Override public void onTypeStart(String text, String id) {}
            @Override public void onTyping(String text, String id) {}
            @Override public void onTypeCancel(String text) {}
            @Override public void onTypePause(String text) {}
            @Override public void onTypeResume(String text) {}
        });
        writer.type("Thinking done. ", false);
        writer.type(List.of("The answer ", "is 42."), true);
        // Moving the main looper's clock five seconds ahead runs the delayed typing steps for all
        // 32 characters of both calls.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("Thinking done. The answer is 42.", ended[0]);
    }

    @Test
    public void anEmptyBatchOnlyEndsTheTyping() {
        TypeWriter writer = new TypeWriter("answer");
        String[] ended = new String[1];
        writer.setOnTypewriterListener(new TypeWriter.OnTypewriterListener() {
            @Override
            public void onTypeEnd(String text, boolean finished, String id) {
                ended[0] = finished ? text : null;
            }

            @Override public void onTypeStart(String text, String id) {}
            @Override public void onTyping(String text, String id) {}
            @Override public void onTypeCancel(String text) {}
            @Override public void onTypePause(String text) {}
            @Override public void onTypeResume(String text) {}
        });
        // An empty list still carries finished true, which is what ends the typing.
        writer.type(List.of(), true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The end still arrives for an empty batch, carrying the empty string rather than null.
        assertEquals("", ended[0]);
    }
}
