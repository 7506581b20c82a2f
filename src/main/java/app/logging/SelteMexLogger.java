package app.logging;

import android.content.Context;
import android.util.Log;

import java.text.SimpleDateFormat;

/**
 * Log of the office SDK wrapper. SelteMex2.init sets the fields; debug lines are written only
 * when enableDebug is on, errors always.
 */
public final class SelteMexLogger {
    private static final String TAG = "SelteMex";

    public static Context context;
    public static boolean enableDebug;
    public static SimpleDateFormat dateFormat;

    public static void logDebug(String message) {
        if (enableDebug) {
            Log.d(TAG, String.valueOf(message));
        }
    }

    public static void logError(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
