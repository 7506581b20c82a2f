/*
 * Provides one process-wide debouncer built on java.util.Timer. Each debounce call cancels any
 * pending timer and schedules a new one, so among calls made within the delay only the last
 * Runnable runs. Because the instance is shared, every caller debounces against the same pending
 * task. The Handler overload runs the Runnable on that Handler's thread, and the other runs it on
 * the Timer's background thread.
 */
package utils;

import android.os.Handler;

import java.util.Timer;
import java.util.TimerTask;

public class DebounceUtils {
    private static DebounceUtils instance;
    private Timer debounceTimer;

    private DebounceUtils() {
        // 私有构造函数，防止外部实例化
    }

    /**
     * Lazily creates the single instance, and the synchronized keyword keeps concurrent first
     * calls from creating two.
     */
    public static synchronized DebounceUtils getInstance() {
        if (instance == null) {
            instance = new DebounceUtils();
        }
        return instance;
    }

    public void debounce(Runnable runnable, long delay, Handler mainHandler) {
        // Cancelling first discards the previous Runnable if it has not fired yet.
        cancelDebounce();
        debounceTimer = new Timer();
        debounceTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Posting through mainHandler moves execution off the Timer thread, which makes UI
                // work safe when the handler is bound to the main looper.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        runnable.run();
                    }
                });
            }
        }, delay);
    }

    public void debounce(Runnable runnable, long delay) {
        cancelDebounce();
        debounceTimer = new Timer();
        debounceTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                runnable.run();
            }
        }, delay);
    }

    /**
     * Also usable on its own to drop a pending Runnable without scheduling a new one.
     */
    public void cancelDebounce() {
        if (debounceTimer != null) {
            debounceTimer.cancel();
            debounceTimer = null;
        }
    }
}
