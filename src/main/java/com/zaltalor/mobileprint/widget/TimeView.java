/*
 * Shows an elapsed duration that counts up once per second from a base value in milliseconds.
 * setBase stores the starting count and shows it at once. start posts a runnable on the view's
 * message queue that adds 1000 ms, redraws the text and reposts itself while isStart holds. stop,
 * which also runs when the view leaves its window, clears the flag and drops pending ticks.
 */
package com.zaltalor.mobileprint.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 自定义时间显示View
 */
public class TimeView extends AppCompatTextView {

    private static final String TAG = "TimeView";

    /**
     * The tick runnable reads this flag to decide whether to reschedule itself.
     */
    private boolean isStart = false;
    private long baseTime = 0;
    private long currentTime = 0;


    /**
     * These spans are in seconds, matching the value the formatter derives from milliseconds.
     */
    private static final long oneDayTime = 24 * 60 * 60;
    private static final long oneHourTime = 60 * 60;
    private static final long oneMinuteTime = 60;

    private StringBuffer sb = new StringBuffer();


    public TimeView(Context context) {
        super(context);
    }

    public TimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Log.e(TAG, "onDetachedFromWindow: 控件Detached Window");
        stop();
    }


    public void start() {
        isStart = true;
        // Removing first keeps a repeated start from queuing a second runnable that would tick
        // twice per second.
        removeCallbacks(mTickRunnable);
        post(mTickRunnable);
    }

    public void stop() {
        isStart = false;
        removeCallbacks(mTickRunnable);
    }

    public void setBase(long baseTime) {
        this.baseTime = baseTime;
        this.currentTime = baseTime;
        setText(getTimeStampRunningDay(this.currentTime, true));
    }

    private final Runnable mTickRunnable = new Runnable() {
        @Override
        public void run() {
            if (isStart) {
                // Each tick adds exactly one second to the counter rather than reading the clock.
                currentTime = currentTime + 1000L;
                setText(getTimeStampRunningDay(currentTime, true));
                postDelayed(mTickRunnable, 1000);
            } else {
                removeCallbacks(mTickRunnable);
            }
        }
    };

    /**
     * For example, 3,725,000 ms gives 3725 s, which is hour 1, minute 2 and second 5, formatted as
     * "1小时02:05". Passing false for whetherRound drops the seconds part.
     */
    public String getTimeStampRunningDay(long ms, boolean whetherRound) {
        long day = 0;
        long hour = 0;
        long minute = 0;
        long seconds = ms / 1000;
        // seconds转为day h min seconds
        if (seconds < oneMinuteTime && seconds >= 0) {
            day = 0;
            hour = 0;
            minute = 0;
        } else if (seconds >= oneMinuteTime && seconds < oneHourTime) {
            day = 0;
            hour = 0;
            minute = seconds / oneMinuteTime;
            seconds = seconds - minute * oneMinuteTime;
        } else if (seconds >= oneHourTime && seconds < oneDayTime) {
            day = 0;
            hour = seconds / oneHourTime;
            minute = (seconds - hour * oneHourTime) / oneMinuteTime;
            seconds = (seconds - hour * oneHourTime) - minute * oneMinuteTime;
        } else {
            // Only negative input reaches the inner else, so it prints "00:00".
            if (seconds >= oneDayTime) {
                day = seconds / oneDayTime;
                hour = (seconds - day * oneDayTime) / oneHourTime;
                minute = ((seconds - day * oneDayTime) - hour * oneHourTime) / oneMinuteTime;
                seconds = ((seconds - day * oneDayTime) - hour * oneHourTime) - minute * oneMinuteTime;
            } else {
                // 负数时间按 0 处理
                seconds = 0;
            }
        }
        // The buffer is shared across calls, so it is emptied before each format.
        sb.setLength(0);
        if (day > 0) {
            sb.append(day + "天");
        }
        if (hour > 0) {
            sb.append(hour + "小时");
        }
        // minute is never negative, so the minutes field is always printed, even when zero.
        if (minute >= 0) {
            sb.append(parseTimeToString(minute) + ":");
        }
        if (whetherRound) {
            sb.append(parseTimeToString(seconds));
        }

        return sb.toString();
    }


    /**
     * Values below 10 get a leading zero, so 5 becomes "05".
     */
    private String parseTimeToString(long time) {
        String result = time + "";
        if (time < 10) {
            return "0" + time;
        } else {
            return time + "";
        }
    }

}
