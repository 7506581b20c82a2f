package com.example.model_common.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Old log names of the print server are renamed to the date form the app's log upload reads. */
@RunWith(RobolectricTestRunner.class)
public class FileUtilCompatTest {

    @Test
    public void oldServerLogNamesTakeTheAppsDateForm() {
        FileUtilCompat files = FileUtilCompat.INSTANCE;
        assertEquals("20240131_235959_http_log.txt",
                files.coverOldLLDHttpLogNameToLogFileName("Wed Jan 31 23:59:59 China Standard Time 2024_http_log.txt"));
        assertEquals("20240131_235959_http_log.txt",
                files.coverOldLLDHttpLogNameToLogFileName("20240131_235959_http_log.txt"));
        // Any other name, with or without the marker, gets a random name.
        assertTrue(files.coverOldLLDHttpLogNameToLogFileName("today_http_log.txt").matches("[0-9a-f-]{36}-\\d+\\.txt"));
        assertTrue(files.coverOldLLDHttpLogNameToLogFileName("app.log").endsWith(".txt"));
    }
}
