/*
 * Holds the outcome of a request: a success flag, a typed payload, and failure details such as
 * reason text, HTTP status code and message, exception message, and a server code and message. It
 * also carries flags telling the caller whether to show the reason and whether a retry is allowed.
 * Each constructor fills a different subset of fields, and the rest keep their defaults:
 * showFailureReason and canRetry true, reasonType and httpStatusCode 0, other flags false and
 * references null. The HTTP-status and exception constructors force a failure, and the data-only
 * constructor forces success.
 */
package com.zaltalor.api.entity;

import java.util.Date;

public class RequestResult<T> {

    /**
     * False by default; it changes only through the constructors that take it or force it, or
     * through setSuccess.
     */
    protected boolean isSuccess;

    /**
     * No constructor fills this; only setCode does.
     */
    protected String code;

    protected String message;

    protected String failureReason;

    /**
     * Defaults to true; only the four- and five-argument flag constructors and the setter change
     * it.
     */
    protected boolean showFailureReason = true;

    /**
     * Defaults to true; only the five-argument flag constructor and setCanRetry change it.
     */
    protected boolean canRetry = true;

    protected boolean isUserCancel;

    //string to int == >failureReason
    protected int reasonType = 0;

    /**
     * Stays 0 unless the status constructor or the setter fills it.
     */
    protected int httpStatusCode = 0;

    protected String httpStatusMsg;

    protected String exceptionMsg;

    protected Date serviceDate;

    protected T data;

    public RequestResult() {
    }

    public RequestResult(boolean isSuccess, String failureReason) {
        this.isSuccess = isSuccess;
        this.failureReason = failureReason;
    }

    public RequestResult(boolean isSuccess, String failureReason, boolean isUserCancel) {
        this.isSuccess = isSuccess;
        this.failureReason = failureReason;
        this.isUserCancel = isUserCancel;
    }

    public RequestResult(boolean isSuccess, String failureReason, boolean isUserCancel, boolean showFailureReason) {
        this.isSuccess = isSuccess;
        this.failureReason = failureReason;
        this.isUserCancel = isUserCancel;
        this.showFailureReason = showFailureReason;
    }

    public RequestResult(boolean isSuccess, String failureReason, boolean isUserCancel, boolean showFailureReason, boolean canRetry) {
        this.isSuccess = isSuccess;
        this.failureReason = failureReason;
        this.isUserCancel = isUserCancel;
        this.showFailureReason = showFailureReason;
        this.canRetry = canRetry;
    }


    public RequestResult(boolean isSuccess, String failureReason, T data) {
        this.isSuccess = isSuccess;
        this.failureReason = failureReason;
        this.data = data;
    }

    public RequestResult(boolean isSuccess, String failureReason, Date serviceDate, T data) {
        this.isSuccess = isSuccess;
        this.failureReason = failureReason;
        this.serviceDate = serviceDate;
        this.data = data;
    }

    /**
     * super() only reaches Object, and field initializers still run, so showFailureReason and
     * canRetry stay true while data stays null.
     */
    public RequestResult(String failureReason, int httpStatusCode, String httpStatusMsg) {
        super();
        this.isSuccess = false;
        this.failureReason = failureReason;
        this.httpStatusCode = httpStatusCode;
        this.httpStatusMsg = httpStatusMsg;
    }

    /**
     * httpStatusCode stays 0 here, so a failure built from an exception cannot be told apart by
     * status code.
     */
    public RequestResult(String failureReason, String exceptionMsg) {
        super();
        this.isSuccess = false;
        this.failureReason = failureReason;
        this.exceptionMsg = exceptionMsg;
    }

    /**
     * failureReason stays null on this success path.
     */
    public RequestResult(T data) {
        super();
        this.isSuccess = true;
        this.data = data;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public String getFailureReason() {
        return failureReason;
    }

    public void setFailureReason(String failureReason) {
        this.failureReason = failureReason;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public Date getServiceDate() {
        return serviceDate;
    }

    public void setServiceDate(Date serviceDate) {
        this.serviceDate = serviceDate;
    }

    public int getReasonType() {
        return reasonType;
    }

    public void setReasonType(int reasonType) {
        this.reasonType = reasonType;
    }

    public int getHttpStatusCode() {
        return httpStatusCode;
    }

    public void setHttpStatusCode(int httpStatusCode) {
        this.httpStatusCode = httpStatusCode;
    }

    public String getHttpStatusMsg() {
        return httpStatusMsg;
    }

    public void setHttpStatusMsg(String httpStatusMsg) {
        this.httpStatusMsg = httpStatusMsg;
    }

    public String getExceptionMsg() {
        return exceptionMsg;
    }

    public void setExceptionMsg(String exceptionMsg) {
        this.exceptionMsg = exceptionMsg;
    }

    public boolean isShowFailureReason() {
        return showFailureReason;
    }


    public void setShowFailureReason(boolean showFailureReason) {
        this.showFailureReason = showFailureReason;
    }

    public boolean isCanRetry() {
        return canRetry;
    }

    public boolean isUserCancel() {
        return isUserCancel;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setCanRetry(boolean canRetry) {
        this.canRetry = canRetry;
    }

    public void setUserCancel(boolean userCancel) {
        isUserCancel = userCancel;
    }

    /**
     * Leaves out code, message, the show, retry and cancel flags, and data.
     */
    public String toInfoString() {
        return "RequestResult{" +
                "isSuccess=" + isSuccess +
                ", failureReason='" + failureReason + '\'' +
                ", reasonType=" + reasonType +
                ", httpStatusCode=" + httpStatusCode +
                ", httpStatusMsg='" + httpStatusMsg + '\'' +
                ", exceptionMsg='" + exceptionMsg + '\'' +
                ", serviceDate=" + serviceDate +
                '}';
    }

    /**
     * Prints every field; data goes through its own toString, and null references print as null.
     */
    @Override
    public String toString() {
        return "RequestResult{" +
                "isSuccess=" + isSuccess +
                ", code='" + code + '\'' +
                ", message='" + message + '\'' +
                ", failureReason='" + failureReason + '\'' +
                ", showFailureReason=" + showFailureReason +
                ", canRetry=" + canRetry +
                ", isUserCancel=" + isUserCancel +
                ", reasonType=" + reasonType +
                ", httpStatusCode=" + httpStatusCode +
                ", httpStatusMsg='" + httpStatusMsg + '\'' +
                ", exceptionMsg='" + exceptionMsg + '\'' +
                ", serviceDate=" + serviceDate +
                ", data=" + data +
                '}';
    }
}
