/*
 * Checks that a document shared as a content URI, with no file path, makes FilePreviewManager show
 * the unsupported-format dialog. The manager reads the activity's intent and works on the
 * HandlerThread that HandlerThreadManager holds. The test runs that thread's looper before it
 * looks for the dialog.
 */
package com.pt.mobileapp.presenter.sharepresenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

import com.pt.mobileapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * A document shared from another app is read for preview.
 */
@RunWith(RobolectricTestRunner.class)
public class FilePreviewManagerTest {

    @Test
    public void aSharedDocumentWithoutAFilePathShowsTheFileError() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("content://com.example.files/shared/report.pdf"));
        intent.putExtra("file_type", "document");
        // setup() takes the activity through create, start and resume, so the manager reads this
        // intent with its file_type extra.
        Activity activity = Robolectric.buildActivity(Activity.class, intent).setup().get();
        HandlerThreadManager threads = new HandlerThreadManager(activity, () -> { });

        new FilePreviewManager(activity, threads).receiveData();

        assertNotNull(threads.getHandlerThread());
        // Runs the work queued on the background looper; without this no dialog would be shown
        // yet.
        shadowOf(threads.getHandlerThread().getLooper()).idle();
        AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(shown);
        assertEquals(activity.getString(R.string.file_preview_format_not_support), shadowOf(shown).getTitle().toString());
    }
}
