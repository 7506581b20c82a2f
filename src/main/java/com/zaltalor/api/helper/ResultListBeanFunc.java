/*
 * Mirrors ResultBeanFunc for list answers and reuses its CODE_DATA_NULL, so both report a missing
 * payload with code -101.
 */
package com.zaltalor.api.helper;

import com.zaltalor.api.entity.ResponseCode;
import com.zaltalor.api.entity.ResultListBean;
import com.zaltalor.api.exception.ApiException;
import com.zaltalor.api.exception.ApiLimitException;

import java.util.List;

import io.reactivex.functions.Function;

/**
 * Unwraps a ResultListBean to its list, failing as ResultBeanFunc does.
 */
public class ResultListBeanFunc<T> implements Function<ResultListBean<T>, List<T>> {

    private final String httpApiName;

    public ResultListBeanFunc(String httpApiName) {
        this.httpApiName = httpApiName;
    }

    @Override
    public List<T> apply(ResultListBean<T> resultListBean) throws Exception {
        // Example: with success true, code OK and an empty list, the empty list is returned; the
        // same answer with a null list throws ApiException(-101, message).
        if (resultListBean.isSuccess() && resultListBean.getCode() == ResponseCode.OK) {
            if (resultListBean.getData() == null) {
                throw new ApiException(ResultBeanFunc.CODE_DATA_NULL, resultListBean.getMessage(), httpApiName);
            }
            return resultListBean.getData();
        }
        // Checked only after the success branch is ruled out. Any other failing code becomes a
        // plain ApiException with the server's code and message.
        if (resultListBean.getCode() == ResponseCode.FORBIDDEN) {
            throw new ApiLimitException(resultListBean.getCode(), resultListBean.getMessage(), httpApiName);
        }
        throw new ApiException(resultListBean.getCode(), resultListBean.getMessage(), httpApiName);
    }
}
