package com.zaltalor.lldHttp.entity.common;

/**
 * How long a device query runs and how often it repeats, in seconds.
 */
public class JobSetting {
    private int duration;
    private int interval;

    public JobSetting(int duration, int interval) {
        this.duration = duration;
        this.interval = interval;
    }

    public int getDuration() {
        return duration;
    }

    public int getInterval() {
        return interval;
    }

    @Override
    public String toString() {
        return "JobSetting{" +
                "duration=" + duration +
                ", interval=" + interval +
                '}';
    }
}
