/*
 * Mutable result record for one storage upload: a success flag, the original, signed and
 * format-matched URLs, and on failure a reason type and message. Callers fill it through the
 * setters; nothing here keeps the failure fields empty on success or the URLs empty on failure.
 */
package com.zaltalor.oss.entity;

public class OssUploadResult {
    /**
     * Values for failureReasonType; a result whose type is never set keeps the int default 0,
     * which matches neither constant.
     */
    public static final int FAILURE_REASON_TYPE_SERVICE_EXCEPTION = 1;
    public static final int FAILURE_REASON_TYPE_CLIENT_EXCEPTION = 2;

    /**
     * False after the no-argument constructor, so a fresh result reads as failed until
     * setUploadSuccess(true) is called.
     */
    private boolean isUploadSuccess;

    //原始URL
    private String originalUrl;
    //签名URL
    private String signUrl;
    private String matchFormatUrl;

    private int failureReasonType;
    /**
     * Free-text message to go with failureReasonType; null until set.
     */
    private String failureReason;

    public OssUploadResult() {
    }

    public OssUploadResult(boolean isUploadSuccess) {
        this.isUploadSuccess = isUploadSuccess;
    }

    public boolean isUploadSuccess() {
        return isUploadSuccess;
    }

    public void setUploadSuccess(boolean uploadSuccess) {
        isUploadSuccess = uploadSuccess;
    }

    public String getOriginalUrl() {
        return originalUrl;
    }

    public void setOriginalUrl(String originalUrl) {
        this.originalUrl = originalUrl;
    }

    public String getSignUrl() {
        return signUrl;
    }

    public void setSignUrl(String signUrl) {
        this.signUrl = signUrl;
    }

    public String getMatchFormatUrl() {
        return matchFormatUrl;
    }

    public void setMatchFormatUrl(String matchFormatUrl) {
        this.matchFormatUrl = matchFormatUrl;
    }

    public int getFailureReasonType() {
        return failureReasonType;
    }

    public void setFailureReasonType(int failureReasonType) {
        this.failureReasonType = failureReasonType;
    }

    public String getFailureReason() {
        return failureReason;
    }

    public void setFailureReason(String failureReason) {
        this.failureReason = failureReason;
    }

    @Override
    public String toString() {
        return "OssUploadResult{" +
                "isUploadSuccess=" + isUploadSuccess +
                ", originalUrl='" + originalUrl + '\'' +
                ", signUrl='" + signUrl + '\'' +
                ", failureReasonType=" + failureReasonType +
                ", failureReason='" + failureReason + '\'' +
                '}';
    }
}
