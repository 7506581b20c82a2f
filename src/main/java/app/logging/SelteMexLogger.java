package app.logging;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The office SDK's log. Debug lines are written only when enableDebug is set, errors always;
 * with a context both also go to a file per day (named by dateFormat) in the app's files folder.
 */
public final class SelteMexLogger {

    private static final String TAG = "SelteMex";

    public static Context context;
    public static boolean enableDebug;
    public static SimpleDateFormat dateFormat;

    private SelteMexLogger() {
    }

    public static void logDebug(String message) {
        if (!enableDebug) {
            return;
        }
        Log.d(TAG, String.valueOf(message));
        write("D", message);
    }

    public static void logError(String message) {
        Log.e(TAG, String.valueOf(message));
        write("E", message);
    }

    private static synchronized void write(String level, String message) {
        Context ctx = context;
        SimpleDateFormat format = dateFormat;
        if (ctx == null || format == null) {
            return;
        }
        File dir = new File(ctx.getFilesDir(), "seltemex_log");
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        Date now = new Date();
        File file = new File(dir, format.format(now) + ".log");
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(now.getTime() + " " + level + " " + message + "\n");
        } catch (IOException e) {
            Log.w(TAG, "write log: " + e.getMessage());
        }
    }
}
