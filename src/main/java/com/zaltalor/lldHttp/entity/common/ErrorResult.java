/*
 * An immutable holder of a code, a message and details, with getters only. HttpStreamClient fills
 * it with -1 and the exception's message and text, or with the HTTP status, reason and body.
 * toString prints all three values.
 */
package com.zaltalor.lldHttp.entity.common;

/**
 * Error reply of the local print service: a code, a message and the details text.
 */
public class ErrorResult {
    private Integer code;
    private String message;
    private String details;

    public ErrorResult(Integer code, String message, String details) {
        this.code = code;
        this.message = message;
        this.details = details;
    }

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getDetails() {
        return details;
    }

    @Override
    public String toString() {
        return "ErrorResult{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", details='" + details + '\'' +
                '}';
    }
}
