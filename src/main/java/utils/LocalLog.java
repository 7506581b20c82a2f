/*
 * Appends each message and a newline to local_log.txt in the app's internal files folder, opening
 * and closing the file on every call.
 */
package utils;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Appends lines to a log file in the app's files folder.
 */
public class LocalLog {

    private static final String FILE_NAME = "local_log.txt";

    public static void log(Context context, String message) {
        File file = new File(context.getFilesDir(), FILE_NAME);
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(message);
            writer.write("\n");
        } catch (IOException e) {
            // A failed write is only reported to logcat, and the message is dropped.
            Log.w("LocalLog", "log: " + e.getMessage());
        }
    }
}
