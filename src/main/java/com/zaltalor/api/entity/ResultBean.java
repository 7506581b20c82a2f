/*
 * Holds one API answer. ResultBeanFunc accepts it only when success is true, code equals
 * ResponseCode.OK and data is not null, and turns anything else into an exception.
 */
package com.zaltalor.api.entity;

/**
 * The cloud API's answer envelope for one object: code, message, success flag and the payload.
 */
public class ResultBean<T> {

    /**
     * When the answer fails, this is compared to ResponseCode.FORBIDDEN to choose
     * ApiLimitException.
     */
    private int code;

    private String message;

    private boolean success;

    /**
     * Null here on an otherwise successful answer still fails, with code -101.
     */
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "ResultBean{code=" + code + ", message='" + message + "', success=" + success + ", data=" + data + '}';
    }
}
