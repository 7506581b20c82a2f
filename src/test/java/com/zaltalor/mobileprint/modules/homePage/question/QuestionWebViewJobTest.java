/*
 * Checks that the survey screen still shows its web page when its io-thread database read finishes
 * only after the user has left the screen. RxJava's io scheduler is routed onto a single-thread
 * executor whose one thread is parked on a latch. The read the screen queues therefore cannot run
 * until the screen has been paused, stopped and had its state saved. The latch is then released,
 * the read's result is delivered on the main looper, and the screen is brought back and checked.
 */
package com.zaltalor.mobileprint.modules.homePage.question;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.zaltalor.cloud.api.entity.question.QuestionData;
import com.zaltalor.mobileprint.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import db.PtDatabase;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * The survey screen reads its question from the database on the io thread, then adds its web page.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionWebViewJobTest {

    @Test
    public void theSurveyReadAfterTheScreenWasLeftIsStillShownOnReturn() throws Exception {
        QuestionData question = new QuestionData();
        question.setQuestionId("q9");
        question.setQuestionUrl("https://survey.invalid/q9");
        question.setInterceptSign("survey-done");
        // One thread runs tasks in the order they are submitted, so a blocked task holds back
        // every task queued after it, including the screen's read.
        ExecutorService io = Executors.newSingleThreadExecutor();
        // The get() waits for the insert, so the question row exists before the screen reads it.
        io.submit(() -> PtDatabase.getInstance().questionDao().insert(question)).get();
        // The database read waits until the user has left the screen.
        CountDownLatch left = new CountDownLatch(1);
        io.submit(() -> {
            left.await();
            return null;
        });
        // Must be set before the screen is built, so that its read lands on the parked executor.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.from(io));
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionWebViewActivity.class)
                    .putExtras(QuestionWebViewActivity.setBundleValue("q9"));
            ActivityController<QuestionWebViewActivity> screen = Robolectric.buildActivity(QuestionWebViewActivity.class, intent).setup();
            screen.pause().stop().saveInstanceState(new Bundle());
            left.countDown();
            // An empty task queued behind the read finishes only after the read has run, because
            // the executor has one thread; the wait is capped at 10 seconds.
            io.submit(() -> null).get(10, TimeUnit.SECONDS);
            // Runs the result that the read posted to the main thread while the screen was
            // stopped.
            shadowOf(Looper.getMainLooper()).idle();

            screen.restart().start().resume();
            assertNotNull(screen.get().getSupportFragmentManager().findFragmentById(R.id.content_layout));
        } finally {
            // Resets the handler so that other tests get the default io scheduler again.
            RxJavaPlugins.setIoSchedulerHandler(null);
            io.shutdown();
        }
    }
}
