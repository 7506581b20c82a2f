/*
 * Checks the built app from the host JVM: the package name and a non-empty app name come from the
 * packaged resources, and ZipUtils zips a cache folder.
 */
package com.zaltalor.mobileprint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import androidx.test.core.app.ApplicationProvider;
import com.zaltalor.baselib.utils.ZipUtils;
import java.io.File;
import java.nio.file.Files;
import java.util.zip.ZipFile;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The build's output runs on the host: the app's resource APK is loaded and the app's code runs on it. */
@RunWith(RobolectricTestRunner.class)
public class BuildTest {

    @Test
    public void resourcesLoadAndAppCodeRuns() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        assertEquals("com.zaltalor.mobileprint", context.getPackageName());
        assertTrue(context.getString(R.string.app_name).length() > 0);

        // The folder holds an empty subfolder and one file, so the zip must hold 2 entries: the
        // file and "empty/" as a directory entry, which shows that empty folders are kept.
        File folder = new File(context.getCacheDir(), "logs");
        new File(folder, "empty").mkdirs();
        Files.write(new File(folder, "a.txt").toPath(), "a".getBytes());
        File zip = new File(context.getCacheDir(), "logs.zip");
        ZipUtils.INSTANCE.zipFolder(folder, zip);
        try (ZipFile read = new ZipFile(zip)) {
            assertEquals(2, read.size());
            assertTrue(read.getEntry("empty/").isDirectory());
        }
    }
}
