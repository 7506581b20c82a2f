/*
 * Generic record of one numbered step: its title and index, whether it succeeded, a result code
 * and text, elapsed duration, try count, and a payload of any type. A new step starts unsucceeded
 * with zero duration and zero tries, and callers update these through the setters as the step
 * runs.
 */
package com.zaltalor.picture.model_log.entity.base;

public class StepLog<T> {

    private String title;

    private int stepIndex;

    private boolean succeed;

    /**
     * Protected so subclasses can set the result directly; stays 0, and result_info stays null,
     * until set.
     */
    protected int result_type;

    protected String result_info;

    private float duration;

    private int try_count;

    /**
     * Payload of the caller's chosen type, for example a StepValue; may be null.
     */
    private T data;

    /**
     * No checks are made, so a null title or a negative index is stored as given.
     */
    public StepLog(String title, int stepIndex, T data) {
        this.title = title;
        this.stepIndex = stepIndex;
        this.data = data;
        this.succeed = false;
        this.duration = 0f;
        this.try_count = 0;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getStepIndex() {
        return stepIndex;
    }

    public void setStepIndex(int stepIndex) {
        this.stepIndex = stepIndex;
    }

    public boolean isSucceed() {
        return succeed;
    }

    public void setSucceed(boolean succeed) {
        this.succeed = succeed;
    }

    public int getResult_type() {
        return result_type;
    }

    public void setResult_type(int result_type) {
        this.result_type = result_type;
    }

    public String getResult_info() {
        return result_info;
    }

    public void setResult_info(String result_info) {
        this.result_info = result_info;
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

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * Unlike title, result_info is printed without quotes, and data appears through its own
     * toString or as "null".
     */
    @Override
    public String toString() {
        return "StepLog{" +
                "title='" + title + '\'' +
                ", stepIndex=" + stepIndex +
                ", succeed=" + succeed +
                ", result_type=" + result_type +
                ", result_info=" + result_info +
                ", duration=" + duration +
                ", try_count=" + try_count +
                ", data=" + data +
                '}';
    }
}
