/*
 * Opens two debug screens in Robolectric and drives one button on each. The LLD screen is judged
 * only by what it writes to the log, which the helpers search through ShadowLog. The picker screen
 * is judged by the intent it starts and by what it does with the result it gets back.
 */
package test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.zaltalor.lldHttp.LLDHttpCloudApi;
import com.zaltalor.lldHttp.entity.common.JobTarget;
import com.zaltalor.lldHttp.entity.print.PrintJobRequest;
import com.zaltalor.lldHttp.entity.print.PrintJobSetting;
import com.zaltalor.lldHttp.standin.PrinterStandIn;
import com.zaltalor.mobileprint.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import test.lldApi.LLDApiTestActivity;
import test.targetVersion.TargetVersion31TestActivity;

/** The two debug screens open and do one of their actions. */
@RunWith(RobolectricTestRunner.class)
public class DebugScreensTest {

    /**
     * True as soon as any captured log message contains the text; messages that are null are
     * skipped.
     */
    private static boolean logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg != null && item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Joins every matching message, one per line, for a failure message or for a search such as
     * the job id.
     */
    private static String said(String text) {
        StringBuilder lines = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg != null && item.msg.contains(text)) {
                lines.append(item.msg).append('\n');
            }
        }
        return lines.toString();
    }

    @Test
    public void theLldScreenListsThePrintersJobsAndThePickerScreenOpensThePicker() throws Exception {
        PrinterStandIn printer = PrinterStandIn.started(RuntimeEnvironment.getApplication().getCacheDir());
        PrintJobRequest request = new PrintJobRequest();
        request.setJob_target(new JobTarget(printer.printerIo, printer.printerName));
        request.setJob_setting(new PrintJobSetting());
        // A job is created first, so the list fetched below must contain its id; blockingFirst
        // waits for the first result.
        String jobId = LLDHttpCloudApi.INSTANCE.createPrintJob(request).blockingFirst().getData().getJob_id();

        LLDApiTestActivity lld = Robolectric.buildActivity(LLDApiTestActivity.class).setup().get();
        lld.findViewById(R.id.get_print_job_list_button).performClick();
        // A ten-second deadline. Each pass runs the main-thread tasks that are queued, then sleeps
        // briefly so that background work can advance.
        long end = System.currentTimeMillis() + 10_000;
        while (!logged("获取打印任务列表 成功")) {
            assertTrue("no job list came back: " + said("任务"), System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The success line must include the id of the job created above, not just report success.
        assertTrue(said("获取打印任务列表 成功").contains(jobId));

        TargetVersion31TestActivity picker = Robolectric.buildActivity(TargetVersion31TestActivity.class).setup().get();
        picker.findViewById(R.id.test_file_manager_not_tree_button).performClick();
        Intent open = shadowOf(picker).getNextStartedActivity();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, open.getAction());
        assertEquals("*/*", open.getType());
    }

    @Test
    public void aPickedDocumentWhoseProviderGivesNoNameIsNotCopiedAndTheScreenStays() {
        TargetVersion31TestActivity picker = Robolectric.buildActivity(TargetVersion31TestActivity.class).setup().get();
        picker.findViewById(R.id.test_file_manager_not_tree_button).performClick();
        Intent open = shadowOf(picker).getNextStartedActivity();
        // The provider of the picked document answers no display name.
        shadowOf(picker).receiveResult(open, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://docs.example/document/7")));
        shadowOf(Looper.getMainLooper()).idle();
        // The screen must stay open and start nothing further after a document with no name.
        assertFalse(picker.isFinishing());
        assertNull(shadowOf(picker).getNextStartedActivity());
    }
}
