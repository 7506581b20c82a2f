/*
 * Holds one string value together with a duration and a try count, the same two measures StepLog
 * keeps per step; all three are given at construction and stay mutable through the setters.
 */
package com.zaltalor.picture.model_log.entity.base;

public class StepValue {

    private String value;

    private float duration;

    private int try_count;


    /**
     * Values are stored as given, so a null value or a negative count is kept.
     */
    public StepValue(String value, float duration, int try_count) {
        this.value = value;
        this.duration = duration;
        this.try_count = try_count;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public float getDuration() {
        return duration;
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }

    public int getTry_count() {
        return try_count;
    }

    public void setTry_count(int try_count) {
        this.try_count = try_count;
    }

    @Override
    public String toString() {
        return "StepValue{" +
                "value='" + value + '\'' +
                ", duration=" + duration +
                ", try_count=" + try_count +
                '}';
    }
}
