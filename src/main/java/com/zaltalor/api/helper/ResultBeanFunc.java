/*
 * Maps a ResultBean to its payload as an RxJava Function. Every exception it throws carries the
 * httpApiName given at construction.
 */
package com.zaltalor.api.helper;

import com.zaltalor.api.entity.ResponseCode;
import com.zaltalor.api.entity.ResultBean;
import com.zaltalor.api.exception.ApiException;
import com.zaltalor.api.exception.ApiLimitException;

import io.reactivex.functions.Function;

/**
 * Unwraps a ResultBean to its data. A failed answer becomes ApiException (ApiLimitException for
 * 403); a successful answer without data becomes ApiException with code -101.
 */
public class ResultBeanFunc<T> implements Function<ResultBean<T>, T> {

    public static final int CODE_DATA_NULL = -101;

    private final String httpApiName;

    public ResultBeanFunc(String httpApiName) {
        this.httpApiName = httpApiName;
    }

    @Override
    public T apply(ResultBean<T> resultBean) throws Exception {
        // The flag and the code must both agree. Success true with any other code, or code OK with
        // success false, falls through to the error branches.
        if (resultBean.isSuccess() && resultBean.getCode() == ResponseCode.OK) {
            if (resultBean.getData() == null) {
                throw new ApiException(CODE_DATA_NULL, resultBean.getMessage(), httpApiName);
            }
            return resultBean.getData();
        }
        // ApiLimitException extends RuntimeException, not ApiException, so a catch of ApiException
        // alone does not see this case.
        if (resultBean.getCode() == ResponseCode.FORBIDDEN) {
            throw new ApiLimitException(resultBean.getCode(), resultBean.getMessage(), httpApiName);
        }
        throw new ApiException(resultBean.getCode(), resultBean.getMessage(), httpApiName);
    }
}
