/*
 * Extends the shared request result with an ErrorResult payload and two text forms of the
 * inherited fields. toErrorString prints a shorter set that leaves out showFailureReason,
 * canRetry, isUserCancel, serviceDate and data, while toString prints all of them. Both append
 * errorData last.
 */
package com.zaltalor.lldHttp.entity.base;

import com.zaltalor.api.entity.RequestResult;
import com.zaltalor.lldHttp.entity.common.ErrorResult;

public class LLDRequestResult<T> extends RequestResult<T> {

    /**
     * Kept apart from the inherited data field and stays null until setErrorData is called.
     */
    private ErrorResult errorData;

    public ErrorResult getErrorData() {
        return errorData;
    }

    public void setErrorData(ErrorResult errorData) {
        this.errorData = errorData;
    }


    /**
     * Both text forms are headed RequestResult, not LLDRequestResult. Any null field, such as an
     * unset errorData, prints as errorData=null.
     */
    public String toErrorString() {
        return "RequestResult{" +
                "isSuccess=" + isSuccess +
                ", code='" + code + '\'' +
                ", message='" + message + '\'' +
                ", failureReason='" + failureReason + '\'' +
                ", reasonType=" + reasonType +
                ", httpStatusCode=" + httpStatusCode +
                ", httpStatusMsg='" + httpStatusMsg + '\'' +
                ", exceptionMsg='" + exceptionMsg + '\'' +
                ", errorData=" + errorData +
                '}';
    }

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
                ", errorData=" + errorData +
                '}';
    }

}
