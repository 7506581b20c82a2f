/*
 * A yes/no result built on RequestResult. isTrue and reason read and write the base's success flag
 * and failure reason, so both sets of names see the same values; only requestCode is held here.
 */
package com.zaltalor.api.entity;

/**
 * A yes/no outcome with its reason and the code the remote side answered.
 */
public class BooleanResult extends RequestResult<Object> {

    /**
     * Stays 0 until setRequestCode is called, because the constructor does not take it.
     */
    private int requestCode;

    public BooleanResult(boolean isTrue, String reason) {
        super(isTrue, reason);
    }

    public boolean isTrue() {
        return isSuccess();
    }

    public void setTrue(boolean isTrue) {
        setSuccess(isTrue);
    }

    public String getReason() {
        return getFailureReason();
    }

    public void setReason(String reason) {
        setFailureReason(reason);
    }

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    @Override
    public String toString() {
        return "BooleanResult{isTrue=" + isSuccess() + ", requestCode=" + requestCode + ", reasonType=" + getReasonType() + ", reason='" + getFailureReason() + "'}";
    }
}
