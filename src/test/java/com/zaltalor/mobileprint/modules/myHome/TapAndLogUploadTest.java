package com.zaltalor.mobileprint.modules.myHome;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.TagTechnology;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcelable;

import com.google.gson.JsonObject;
import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.base.TestApp;
import com.zaltalor.mobileprint.modules.content.SignedIn;
import com.zaltalor.mobileprint.modules.homePage.nfc.NFCActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import db.PtDatabase;
import db.logRecord.ApDistributionDbLog;
import logUpload.LogUploadClient;
import utils.CommonApp;

/**
 * NFC tap-to-connect reaches its screen through the tag filter, and a pending distribution log is
 * uploaded and reported, or dropped instead when its files are gone.
 */
@RunWith(RobolectricTestRunner.class)
public class TapAndLogUploadTest {

    @Test
    public void aTagOpensTheConnectScreenWhichRefusesATagItCannotRead() {
        Application app = RuntimeEnvironment.getApplication();
        Intent tag = new Intent(NfcAdapter.ACTION_TECH_DISCOVERED).setPackage(app.getPackageName());
        // Resolution goes through the manifest's intent filters, so the count of one fails if
        // another activity also declares the tech-discovered action.
        List<ResolveInfo> handlers = app.getPackageManager().queryIntentActivities(tag, 0);
        assertEquals(1, handlers.size());
        assertEquals(NFCActivity.class.getName(), handlers.get(0).activityInfo.name);

        // The intent carries no EXTRA_TAG, so the screen has nothing to read and is expected to
        // show the failure toast and finish.
        NFCActivity screen = Robolectric.buildActivity(NFCActivity.class, tag).setup().get();
        // The toast and the finish happen in posted work, so the assertions below would see
        // nothing without this idle.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(screen.getString(R.string.PT_AddDevice_ConnectedToWiFi_Failed), ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aTagThatIsNotMifareUltralightStillGivesItsPrinter() {
        Application app = RuntimeEnvironment.getApplication();
        // The tag lists only NFC_A with one empty extras bundle, so it offers no MIFARE Ultralight
        // technology to read from.
        Tag tag = Tag.createMockTag(new byte[]{1, 2, 3, 4}, new int[]{TagTechnology.NFC_A}, new Bundle[]{new Bundle()}, 0);
        // The data reaches the screen only through EXTRA_NDEF_MESSAGES, as a MIME text record
        // followed by an application record for this package.
        NdefMessage message = new NdefMessage(
                NdefRecord.createMime("text/plain", "DIRECT-printer/02:00:00:00:00:01".getBytes(StandardCharsets.UTF_8)),
                NdefRecord.createApplicationRecord(app.getPackageName()));
        Intent intent = new Intent(NfcAdapter.ACTION_NDEF_DISCOVERED).setPackage(app.getPackageName())
                .putExtra(NfcAdapter.EXTRA_TAG, tag)
                .putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES, new Parcelable[]{message});

        NFCActivity screen = Robolectric.buildActivity(NFCActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The printer named on the tag is looked for, instead of the failure toast.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aLogIsUploadedAndReportedAndOneWhoseFilesAreGoneIsDropped() throws Exception {
        SignedIn.logIn("13600000071");
        ApDistributionDbLog log = new ApDistributionDbLog();
        // Both paths point into the cache directory, but nothing is ever written there, so the
        // upload finds no files.
        log.setAppLogFilePath(new File(CommonApp.app.getCacheDir(), "gone.log").getPath());
        log.setAppJsonFilePath(new File(CommonApp.app.getCacheDir(), "gone.json").getPath());
        SignedIn.off(() -> {
            PtDatabase.getInstance().apDistributionDbLogDao().insert(log);
            // The row is read back through the DAO so that the upload gets the stored copy rather
            // than the object built above.
            ApDistributionDbLog stored = PtDatabase.getInstance().apDistributionDbLogDao().getApDistributionLogList(10).get(0);
            LogUploadClient.INSTANCE.postApDistributionLogToCloud(stored);
            return null;
        });
        // SignedIn.off returns its block's result, here the remaining rows; an empty list means
        // the row was dropped rather than kept for a retry.
        assertTrue(SignedIn.off(() -> PtDatabase.getInstance().apDistributionDbLogDao().getApDistributionLogList(10)).isEmpty());

        // A log whose files are there: both go to object storage, the cloud gets their paths, the files and row go.
        File appLog = new File(CommonApp.app.getCacheDir(), "ap.log");
        File appJson = new File(CommonApp.app.getCacheDir(), "ap.json");
        Files.write(appLog.toPath(), "app log".getBytes(StandardCharsets.UTF_8));
        Files.write(appJson.toPath(), "{}".getBytes(StandardCharsets.UTF_8));
        ApDistributionDbLog sent = new ApDistributionDbLog();
        sent.setAppLogFilePath(appLog.getPath());
        sent.setAppJsonFilePath(appJson.getPath());
        SignedIn.off(() -> {
            PtDatabase.getInstance().apDistributionDbLogDao().insert(sent);
            LogUploadClient.INSTANCE.postApDistributionLogToCloud(
                    PtDatabase.getInstance().apDistributionDbLogDao().getApDistributionLogList(10).get(0));
            return null;
        });
        // The upload finishes asynchronously, and deleting both local files is the signal awaited
        // before the report is read.
        SignedIn.waitUntil(() -> !appLog.exists() && !appJson.exists());
        JsonObject report = TestApp.cloud().logReports().get(0);
        String storage = "https://" + TestApp.storage().hostAndPort() + "/";
        assertArrayEquals("app log".getBytes(StandardCharsets.UTF_8), TestApp.storage().object(storage + report.get("app_log").getAsString()));
        assertArrayEquals("{}".getBytes(StandardCharsets.UTF_8), TestApp.storage().object(storage + report.get("app_json").getAsString()));
        // After a successful upload the row is removed, just like the one whose files were
        // missing.
        assertTrue(SignedIn.off(() -> PtDatabase.getInstance().apDistributionDbLogDao().getApDistributionLogList(10)).isEmpty());
    }
}
