package com.zaltalor.api.exception;

/**
 * The server refused the call because the interface is rate limited (code 403).
 */
public class ApiLimitException extends RuntimeException {

    private final int code;

    private final String httpApiName;

    public ApiLimitException(int code, String message, String httpApiName) {
        super(message);
        this.code = code;
        this.httpApiName = httpApiName;
    }

    public int getCode() {
        return code;
    }

    public String getHttpApiName() {
        return httpApiName;
    }
}
