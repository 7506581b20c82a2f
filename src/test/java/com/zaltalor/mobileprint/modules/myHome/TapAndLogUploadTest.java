package com.zaltalor.mobileprint.modules.myHome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.nfc.NfcAdapter;
import android.os.Looper;

import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.modules.content.SignedIn;
import com.zaltalor.mobileprint.modules.homePage.nfc.NFCActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import db.PtDatabase;
import db.logRecord.ApDistributionDbLog;
import logUpload.LogUploadClient;
import utils.CommonApp;

/**
 * NFC tap-to-connect reaches its screen through the tag filter, and a pending distribution log
 * whose files are gone is dropped instead of uploaded.
 */
@RunWith(RobolectricTestRunner.class)
public class TapAndLogUploadTest {

    @Test
    public void aTagOpensTheConnectScreenWhichRefusesATagItCannotRead() {
        Application app = RuntimeEnvironment.getApplication();
        Intent tag = new Intent(NfcAdapter.ACTION_TECH_DISCOVERED).setPackage(app.getPackageName());
        List<ResolveInfo> handlers = app.getPackageManager().queryIntentActivities(tag, 0);
        assertEquals(1, handlers.size());
        assertEquals(NFCActivity.class.getName(), handlers.get(0).activityInfo.name);

        NFCActivity screen = Robolectric.buildActivity(NFCActivity.class, tag).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(screen.getString(R.string.PT_AddDevice_ConnectedToWiFi_Failed), ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aLogWhoseFilesAreGoneIsDroppedNotUploaded() throws Exception {
        CommonApp.app = RuntimeEnvironment.getApplication();
        ApDistributionDbLog log = new ApDistributionDbLog();
        log.setAppLogFilePath(new File(CommonApp.app.getCacheDir(), "gone.log").getPath());
        log.setAppJsonFilePath(new File(CommonApp.app.getCacheDir(), "gone.json").getPath());
        SignedIn.off(() -> {
            PtDatabase.getInstance().apDistributionDbLogDao().insert(log);
            ApDistributionDbLog stored = PtDatabase.getInstance().apDistributionDbLogDao().getApDistributionLogList(10).get(0);
            LogUploadClient.INSTANCE.postApDistributionLogToCloud(stored);
            return null;
        });
        assertTrue(SignedIn.off(() -> PtDatabase.getInstance().apDistributionDbLogDao().getApDistributionLogList(10)).isEmpty());
    }
}
