/*
 * The same envelope as ResultBean, but with a list payload and no toString. ResultListBeanFunc
 * applies the same success, code and null checks to it.
 */
package com.zaltalor.api.entity;

import java.util.List;

/**
 * The cloud API's answer envelope for a list: code, message, success flag and the items.
 */
public class ResultListBean<T> {

    private int code;

    private String message;

    private boolean success;

    /**
     * A null list fails in ResultListBeanFunc with code -101, but an empty list passes through as
     * a result.
     */
    private List<T> data;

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

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }
}
