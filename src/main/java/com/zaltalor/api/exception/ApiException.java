package com.zaltalor.api.exception;

/**
 * The server answered, but with a code other than success (or without the data it should carry).
 */
public class ApiException extends RuntimeException {

    private final int code;

    private String httpApiName;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public ApiException(int code, String message, String httpApiName) {
        this(code, message);
        this.httpApiName = httpApiName;
    }

    public int getCode() {
        return code;
    }

    public String getHttpApiName() {
        return httpApiName;
    }
}
